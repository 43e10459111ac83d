/*
 * Banner sticker page: newInstance stores the category number and the items' resource ids in
 * arguments through withItems, and StickerFragment handles taps.
 */
package com.brabelio.flyermaker.desginmaker.graphicdesign.fragment;

import com.brabelio.flyermaker.desginmaker.graphicdesign.utility.Item;

import java.util.ArrayList;

public class BannerStickerFragment extends StickerFragment {
    public static BannerStickerFragment newInstance(int category, ArrayList<Item> items) {
        return withItems(new BannerStickerFragment(), category, items);
    }
}
