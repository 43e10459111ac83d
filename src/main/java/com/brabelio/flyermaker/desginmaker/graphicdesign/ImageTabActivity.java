/*
 * Background picker screen: a one-page ViewPager under a TabLayout, whose single tab shows a
 * BackgroundListFragment built from ResourceCatalog.backgroundItems. onCreateContent only calls
 * setupViewPager. That method gives the pager its adapter before calling setupWithViewPager,
 * because the tabs and their titles are read from the adapter the pager already holds.
 */
package com.brabelio.flyermaker.desginmaker.graphicdesign;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lw.internalmarkiting.ui.activities.BaseActivity;
import com.brabelio.flyermaker.desginmaker.graphicdesign.fragment.BackgroundListFragment;
import com.brabelio.flyermaker.desginmaker.graphicdesign.utility.Item;
import com.brabelio.flyermaker.desginmaker.graphicdesign.utility.ResourceCatalog;

import java.util.ArrayList;

public class ImageTabActivity extends BaseActivity {

    ViewPager viewPager;
    ImageTabPagerAdapter pagerAdapter;
    TabLayout tabLayout;
    public ArrayList<Item> images;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tab;
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        this.setupViewPager();
    }

    private void setupViewPager() {
        this.viewPager = this.findViewById(R.id.pager);
        // The adapter is a non-static inner class, so it is created through this activity instance
        // and can write the activity's images field.
        this.pagerAdapter = this.new ImageTabPagerAdapter(this.getSupportFragmentManager());
        this.viewPager.setAdapter(this.pagerAdapter);
        this.tabLayout = this.findViewById(R.id.tabs);
        this.tabLayout.setupWithViewPager(this.viewPager);
    }

    /**
     * Builds one fragment per page; getCount limits the pager to position 0.
     */
    public class ImageTabPagerAdapter extends FragmentPagerAdapter {
        public ImageTabPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            // Only position 0 is ever requested, so getPageTitle's default branch is not reached
            // through the pager.
            return 1;
        }

        @Override
        public Fragment getItem(int position) {
            // images points at the shared ResourceCatalog.backgroundItems list, the same list handed
            // to the fragment.
            ImageTabActivity.this.images = ResourceCatalog.backgroundItems;
            // Position is always 0 here, given the single page.
            return BackgroundListFragment.newInstance(position, ImageTabActivity.this.images);
        }

        @Override
        public CharSequence getPageTitle(int index) {
            switch(index) {
                case 0:
                    return "Select Background";
                default:
                    return null;
            }
        }
    }
}
