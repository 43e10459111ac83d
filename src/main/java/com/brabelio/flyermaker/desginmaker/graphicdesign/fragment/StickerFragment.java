package com.brabelio.flyermaker.desginmaker.graphicdesign.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.brabelio.flyermaker.desginmaker.graphicdesign.PostCreatorActivity;

/**
 * A sticker category's grid. A tap adds that sticker to the editor and closes the picker.
 */
public abstract class StickerFragment extends ItemGridFragment {
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PostCreatorActivity.addStickerFromCategory(position, getPosition());
        requireActivity().finish();
    }
}
