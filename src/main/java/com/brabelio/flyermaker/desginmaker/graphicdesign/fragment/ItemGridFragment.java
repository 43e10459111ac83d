package com.brabelio.flyermaker.desginmaker.graphicdesign.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.brabelio.flyermaker.desginmaker.graphicdesign.R;
import com.brabelio.flyermaker.desginmaker.graphicdesign.utility.GridAdapter;
import com.brabelio.flyermaker.desginmaker.graphicdesign.utility.Item;

import java.util.ArrayList;

/**
 * A page of drawable items in a grid through GridAdapter. The page's position and the items'
 * resource ids travel in the arguments, so a recreated page shows the same items.
 */
public abstract class ItemGridFragment extends Fragment implements AdapterView.OnItemClickListener {
    private static final String ARG_POSITION = "position";
    private static final String ARG_RES_IDS = "resIds";

    protected static <T extends ItemGridFragment> T withItems(T fragment, int position, ArrayList<Item> items) {
        int[] resIds = new int[items.size()];
        for (int i = 0; i < resIds.length; i++) {
            resIds[i] = items.get(i).getResId();
        }
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        args.putIntArray(ARG_RES_IDS, resIds);
        fragment.setArguments(args);
        return fragment;
    }

    /** The page's position in its pager, which is the sticker category on the sticker pages. */
    protected int getPosition() {
        return requireArguments().getInt(ARG_POSITION);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GridView grid = (GridView) inflater.inflate(R.layout.fragment_grid, container, false);
        ArrayList<Item> items = new ArrayList<>();
        for (int resId : requireArguments().getIntArray(ARG_RES_IDS)) {
            items.add(new Item(resId));
        }
        grid.setAdapter(new GridAdapter(items));
        grid.setOnItemClickListener(this);
        return grid;
    }
}
