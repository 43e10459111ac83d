/*
 * Adapter for a grid of images. Each cell inflates row_bggridview only when there is no view to
 * reuse, and its GridViewHolder keeps the ImageView as the view's tag. Each bind asks Glide for
 * either a drawable resource or a URL, with a loading placeholder and an error image.
 */
package com.brabelio.flyermaker.desginmaker.graphicdesign.utility;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.brabelio.flyermaker.desginmaker.graphicdesign.R;

import java.util.ArrayList;

public class GridAdapter extends BaseAdapter {

    /**
     * Held by reference, so count and positions read the caller's list.
     */
    private ArrayList<Item> items;

    public GridAdapter(ArrayList<Item> items) {
        this.items = items;
    }


    @Override
    public Item getItem(int i) {
        return this.items.get(i);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position: the item at index 3 has id 3.
        return i;
    }


    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        GridViewHolder gridViewHolder;
        if (view == null) {
            // The layout is inflated once per cell view; recycled views keep their holder.
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_bggridview, viewGroup, false);
            gridViewHolder = new GridViewHolder();
            gridViewHolder.image = view.findViewById(R.id.defaultbg);
            view.setTag(gridViewHolder);
        } else {
            gridViewHolder = (GridViewHolder) view.getTag();
        }
        // The parent's context is handed to Glide; loading into the same ImageView again replaces
        // a load still pending on a recycled cell.
        gridViewHolder.loadImage(viewGroup.getContext(), this.items.get(i));

        return view;
    }

    /**
     * Kept as the cell view's tag so recycled cells skip findViewById.
     */
    public static class GridViewHolder {
        private ImageView image;

        void loadImage(Context context, Item item) {
            int resId = item.getResId();
            RequestManager requestManager = Glide.with(context);
            // a resource id of -1 means the image is loaded from the item's URL
            (resId == -1
                    ? requestManager.load(item.getUrl())
                    : requestManager.load(Integer.valueOf(item.getResId())))
                    .placeholder(R.drawable.loading_image)
                    .error(R.drawable.ic_stub)
                    .into(this.image);
        }
    }

}
