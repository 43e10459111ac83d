/*
 * Festival sticker page; newInstance passes its category and items to withItems, and
 * StickerFragment handles each tap.
 */
package com.brabelio.flyermaker.desginmaker.graphicdesign.fragment;

import com.brabelio.flyermaker.desginmaker.graphicdesign.utility.Item;

import java.util.ArrayList;

public class FestivalStickerFragment extends StickerFragment {
    public static FestivalStickerFragment newInstance(int category, ArrayList<Item> items) {
        return withItems(new FestivalStickerFragment(), category, items);
    }
}
