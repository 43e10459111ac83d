/*
 * Music sticker page; its category and items reach the arguments through withItems, and
 * StickerFragment handles taps.
 */
package com.brabelio.flyermaker.desginmaker.graphicdesign.fragment;

import com.brabelio.flyermaker.desginmaker.graphicdesign.utility.Item;

import java.util.ArrayList;

public class MusicStickerFragment extends StickerFragment {
    public static MusicStickerFragment newInstance(int category, ArrayList<Item> items) {
        return withItems(new MusicStickerFragment(), category, items);
    }
}
