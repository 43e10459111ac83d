/*
 * Birthday sticker page; withItems puts its category number and item resource ids into arguments,
 * and taps go to StickerFragment.
 */
package com.brabelio.flyermaker.desginmaker.graphicdesign.fragment;

import com.brabelio.flyermaker.desginmaker.graphicdesign.utility.Item;

import java.util.ArrayList;

public class BirthdayStickerFragment extends StickerFragment {
    public static BirthdayStickerFragment newInstance(int category, ArrayList<Item> items) {
        return withItems(new BirthdayStickerFragment(), category, items);
    }
}
