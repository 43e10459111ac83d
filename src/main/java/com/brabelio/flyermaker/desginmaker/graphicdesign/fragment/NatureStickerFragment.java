/*
 * Nature sticker page: newInstance stores the category number and items' resource ids through
 * withItems, and StickerFragment handles taps.
 */
package com.brabelio.flyermaker.desginmaker.graphicdesign.fragment;

import com.brabelio.flyermaker.desginmaker.graphicdesign.utility.Item;

import java.util.ArrayList;

public class NatureStickerFragment extends StickerFragment {
    public static NatureStickerFragment newInstance(int category, ArrayList<Item> items) {
        return withItems(new NatureStickerFragment(), category, items);
    }
}
