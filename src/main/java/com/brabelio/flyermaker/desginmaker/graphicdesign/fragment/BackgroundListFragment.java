/*
 * Backgrounds page built on ItemGridFragment. A tap starts CropNewActivity with the tapped grid
 * position as the "pos" extra, and BackgroundsTest shows that this picks the background at that
 * index.
 */
package com.brabelio.flyermaker.desginmaker.graphicdesign.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brabelio.flyermaker.desginmaker.graphicdesign.CropNewActivity;
import com.brabelio.flyermaker.desginmaker.graphicdesign.utility.Item;

import java.util.ArrayList;

/**
 * The backgrounds' grid. A tap opens the crop screen on that background's index.
 */
public class BackgroundListFragment extends ItemGridFragment {
    public static BackgroundListFragment newInstance(int position, ArrayList<Item> items) {
        return withItems(new BackgroundListFragment(), position, items);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        startActivity(new Intent(requireContext(), CropNewActivity.class).putExtra("pos", position));
    }
}
