/*
 * Ribbon sticker page: the category and item resource ids go into arguments through withItems, and
 * StickerFragment handles taps.
 */
package com.brabelio.flyermaker.desginmaker.graphicdesign.fragment;

import com.brabelio.flyermaker.desginmaker.graphicdesign.utility.Item;

import java.util.ArrayList;

public class RibbonStickerFragment extends StickerFragment {
    public static RibbonStickerFragment newInstance(int category, ArrayList<Item> items) {
        return withItems(new RibbonStickerFragment(), category, items);
    }
}
