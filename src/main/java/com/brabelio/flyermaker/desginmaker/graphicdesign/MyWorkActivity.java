/*
 * Lists the files in the app's output directory as a grid and opens a tapped one in
 * PhotoShareActivity with resolution 720. loadSavedImages fills the static imagePaths and
 * imageNames arrays in the same order as the adapter's items. A click position therefore indexes
 * all three alike, which openImage relies on.
 */
package com.brabelio.flyermaker.desginmaker.graphicdesign;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.lw.internalmarkiting.ui.activities.BaseActivity;
import com.brabelio.flyermaker.desginmaker.graphicdesign.utility.FileUtils;
import com.brabelio.flyermaker.desginmaker.graphicdesign.utility.Item;
import com.brabelio.flyermaker.desginmaker.graphicdesign.utility.ItemAdapter;

import java.io.File;
import java.util.ArrayList;

public class MyWorkActivity extends BaseActivity {
    /**
     * Static, so the arrays are shared by all instances and replaced on every load.
     */
    public static String[] imageNames;
    public static String[] imagePaths = null;
    private void loadSavedImages() {

        File outputdir;
        ArrayList<Item> items;
        items = new ArrayList();
        outputdir = FileUtils.getAppDirNoCreate();
        File[] list;
        // outputdir keeps the File obtained above, and isDirectory checks the file system again,
        // so the listing goes ahead only if that path is now a directory.
        if (!outputdir.exists()) {
            FileUtils.getAppDir();
        }

        if (outputdir.isDirectory()) {
            list = outputdir.listFiles();
            // listFiles returns null on an I/O error, in which case the arrays stay as they were
            // and no grid is shown.
            if (list != null) {
                int length = list.length;
                imagePaths = new String[length];
                imageNames = new String[length];
                for (int i = 0; i < length; i++) {
                    imagePaths[i] = list[i].getAbsolutePath();
                    imageNames[i] = list[i].getName();
                    Item item = new Item();
                    item.setUrl(list[i].getAbsolutePath());
                    items.add(item);
                }
                // With no files the adapter is never set, so the grid stays empty.
                if (length > 0) {
                    RecyclerView gridView = findViewById(R.id.gridView);

                    ItemAdapter adapter = new ItemAdapter(items);
                    gridView.setAdapter(adapter);
                    adapter.setOnItemClickListener(this::openImage);
                }
            }
        }
    }
    /**
     * pos comes from the adapter's click listener and matches the array order filled above.
     */
    private void openImage(int pos){
        if (imageNames[pos] != null) {
            Uri uri = Uri.fromFile(new File(imagePaths[pos]));
            Intent intent = new Intent(this,PhotoShareActivity.class);
            intent.setData(uri);
            // Read by PhotoShareActivity.readIntent as the length of the longer side in pixels.
            intent.putExtra("picresolution", 720);
            startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mywork;
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        this.loadSavedImages();
    }
}
