/*
 * Hosts the background cropping step. It reads the "pos" extra, looks up that entry in
 * ResourceCatalog.backgroundItems, loads its drawable into the static
 * BackgroundCropFragment.image, and shows a BackgroundCropFragment in R.id.container. The image is
 * reloaded on every creation, but the fragment is added only when there is no saved state, because
 * after recreation the fragment manager restores the one it had. openPostCreator starts
 * PostCreatorActivity for a given Uri unless this activity is finishing.
 */
package com.brabelio.flyermaker.desginmaker.graphicdesign;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lw.internalmarkiting.ui.activities.BaseActivity;
import com.brabelio.flyermaker.desginmaker.graphicdesign.fragment.BackgroundCropFragment;
import com.brabelio.flyermaker.desginmaker.graphicdesign.utility.FontUtils;
import com.brabelio.flyermaker.desginmaker.graphicdesign.utility.ResourceCatalog;

public class CropNewActivity extends BaseActivity {
    Intent intent;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_basic;
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        this.intent = this.getIntent();
        // A missing extra gives 0, the first background; an index outside the list makes get throw
        // IndexOutOfBoundsException.
        int position = this.intent.getIntExtra("pos", 0);

        int resId = ResourceCatalog.backgroundItems.get(position).getResId();

        // Assigned before the fragment transaction, so the static image is already set when the
        // fragment is created.
        BackgroundCropFragment.image = BackgroundCropFragment.loadImage(this.context, resId);
        if(savedInstanceState == null) {
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.container, BackgroundCropFragment.newInstance());
            fragmentTransaction.commit();
        }
        FontUtils.applyTypeface(this.findViewById(R.id.root_layout));
        this.setupToolbar();
    }

    private void setupToolbar() {
        this.setSupportActionBar(this.findViewById(R.id.toolbar));
        ActionBar actionBar = this.getSupportActionBar();
        FontUtils.setStyledTitle(actionBar, "Crop Photo");
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow therefore behaves like the Back key.
        this.onBackPressed();
        return super.onSupportNavigateUp();
    }

    public void openPostCreator(Uri uri) {
        // A finishing activity does not start the next screen.
        if(!this.isFinishing()) {

            Intent intent = PostCreatorActivity.createIntent(this, uri);
            this.startActivity(intent);
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
