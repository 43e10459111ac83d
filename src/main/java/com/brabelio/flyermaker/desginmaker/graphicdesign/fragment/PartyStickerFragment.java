/*
 * Party sticker page; withItems keeps its category number and item resource ids in arguments, and
 * StickerFragment handles taps.
 */
package com.brabelio.flyermaker.desginmaker.graphicdesign.fragment;

import com.brabelio.flyermaker.desginmaker.graphicdesign.utility.Item;

import java.util.ArrayList;

public class PartyStickerFragment extends StickerFragment {
    public static PartyStickerFragment newInstance(int category, ArrayList<Item> items) {
        return withItems(new PartyStickerFragment(), category, items);
    }
}
