/*
 * Shows every row of a ListAdapter side by side in a LinearLayout inside a horizontal scroll view.
 * setAdapter builds all row views at once with no recycling, and it wires each row's click to the
 * item click listener.
 */
package com.brabelio.flyermaker.desginmaker.graphicdesign.utility;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A sideways scrolling list of an adapter's rows. A tap on a row reports its position to the item
 * click listener.
 */
public class HorizontalListView extends HorizontalScrollView {
    private final LinearLayout rows;
    private AdapterView.OnItemClickListener onItemClickListener;

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        // Wrap-content width lets the strip grow wider than the screen, which gives the scroll
        // view something to scroll.
        addView(rows, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(ListAdapter adapter) {
        // Calling setAdapter again replaces the old rows rather than adding to them.
        rows.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View row = adapter.getView(i, null, rows);
            row.setOnClickListener(v -> {
                // The listener is read at click time, so it may be set before or after setAdapter;
                // the parent passed on is null.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(null, v, position, adapter.getItemId(position));
                }
            });
            rows.addView(row);
        }
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
