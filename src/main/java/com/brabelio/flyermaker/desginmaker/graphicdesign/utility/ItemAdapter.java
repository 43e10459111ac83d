/*
 * RecyclerView adapter that shows each item's image, center-cropped, in the row_bggridview layout
 * and reports taps by position. onCreateViewHolder inflates a row, and onBindViewHolder passes the
 * item at that position to bind. bind loads the image with Glide and installs a click listener.
 * The listener passes the holder's current adapter position to the OnItemClickListener, if one is
 * set.
 */
package com.brabelio.flyermaker.desginmaker.graphicdesign.utility;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.brabelio.flyermaker.desginmaker.graphicdesign.R;

import java.util.ArrayList;

public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemViewHolder> {

    private ArrayList<Item> items;

    /**
     * Optional; it is read when a tap happens, so it can be set or replaced after binding.
     */
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public ItemAdapter(ArrayList<Item> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }


    class ItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;

        public ItemViewHolder(View view) {
            super(view);
            this.imageView = view.findViewById(R.id.defaultbg);
        }

        /**
         * A resId of -1 loads the URL, any other value loads that resource, and center crop fills
         * the view.
         */
        public void bind(Item item) {
            (item.getResId() == -1
                    ? Glide.with(this.itemView.getContext()).load(item.getUrl())
                    : Glide.with(this.itemView.getContext()).load(Integer.valueOf(item.getResId()))
            )
                    .placeholder(R.drawable.loading_image)
                    .error(R.drawable.ic_stub)
                    .centerCrop()
                    .into(this.imageView);

            // Each bind installs a new listener, replacing the one from the previous item.
            this.itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (listener != null) {
                        // The position is read at tap time, so it follows moves; during a pending
                        // layout it can be RecyclerView.NO_POSITION (-1), which is passed on as it
                        // is.
                        listener.onItemClick(getAdapterPosition());
                    }
                }
            });
        }
    }


    @Override
    public void onBindViewHolder(ItemViewHolder itemViewHolder, int i) {
        itemViewHolder.bind(this.items.get(i));
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type i is not used, so every row has the same layout.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_bggridview, viewGroup, false);
        return new ItemViewHolder(inflate);
    }


}
