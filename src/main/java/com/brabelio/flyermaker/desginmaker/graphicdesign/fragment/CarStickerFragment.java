/*
 * Car sticker page: the category number and item resource ids travel in arguments through
 * withItems, and StickerFragment handles taps.
 */
package com.brabelio.flyermaker.desginmaker.graphicdesign.fragment;

import com.brabelio.flyermaker.desginmaker.graphicdesign.utility.Item;

import java.util.ArrayList;

public class CarStickerFragment extends StickerFragment {
    public static CarStickerFragment newInstance(int category, ArrayList<Item> items) {
        return withItems(new CarStickerFragment(), category, items);
    }
}
