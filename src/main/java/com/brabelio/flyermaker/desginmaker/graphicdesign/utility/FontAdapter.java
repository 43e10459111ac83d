/*
 * List adapter that shows a sample word in each item's font. getView inflates layoutRes only when
 * there is no view to reuse and stores the label in a FontViewHolder tag. On every bind it loads
 * the typeface from the item's asset path. The context must be an Activity, because the inflater
 * is taken from it by a cast.
 */
package com.brabelio.flyermaker.desginmaker.graphicdesign.utility;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.brabelio.flyermaker.desginmaker.graphicdesign.R;

import java.util.ArrayList;

public class FontAdapter extends ArrayAdapter<Item> {
    Context context;
    /**
     * The same list is passed to the superclass, so getView reads the list the ArrayAdapter
     * counts.
     */
    ArrayList<Item> items = new ArrayList<>();
    int layoutRes;

    static class FontViewHolder {
        Typeface font;
        TextView label;

        FontViewHolder() {
        }
    }

    public FontAdapter(Context context, int resource, ArrayList<Item> items) {
        super(context, resource, items);
        this.layoutRes = resource;
        this.context = context;
        this.items = items;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        FontViewHolder fontViewHolder;
        if (view == null) {
            // Throws ClassCastException if the context is not an Activity.
            view = ((Activity) this.context).getLayoutInflater().inflate(this.layoutRes, viewGroup, false);
            fontViewHolder = new FontViewHolder();
            fontViewHolder.label = view.findViewById(R.id.item_text);
            view.setTag(fontViewHolder);
        } else {
            fontViewHolder = (FontViewHolder) view.getTag();
        }
        Item item = this.items.get(i);
        // each row shows the font of its own item, also in recycled views
        fontViewHolder.font = Typeface.createFromAsset(this.context.getAssets(), item.getAssetPath());
        fontViewHolder.label.setTypeface(fontViewHolder.font);
        // Every row shows the same text; only the font differs.
        fontViewHolder.label.setText("Text");
        return view;
    }
}
