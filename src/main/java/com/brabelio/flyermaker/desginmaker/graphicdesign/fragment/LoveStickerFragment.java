/*
 * Love sticker page: withItems stores its category number and item resource ids in arguments, and
 * taps go to StickerFragment.
 */
package com.brabelio.flyermaker.desginmaker.graphicdesign.fragment;

import com.brabelio.flyermaker.desginmaker.graphicdesign.utility.Item;

import java.util.ArrayList;

public class LoveStickerFragment extends StickerFragment {
    public static LoveStickerFragment newInstance(int category, ArrayList<Item> items) {
        return withItems(new LoveStickerFragment(), category, items);
    }
}
