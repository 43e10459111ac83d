/*
 * Lets the user pick a sticker category: a TabLayout over a ViewPager shows nine pages, each a
 * category fragment. StickerPagerAdapter builds each page's fragment from its position. It hands
 * the fragment that position as a category index, together with that category's list from
 * ResourceCatalog. It also gives the tab titles in the same order.
 */
package com.brabelio.flyermaker.desginmaker.graphicdesign;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.brabelio.flyermaker.desginmaker.graphicdesign.fragment.BannerStickerFragment;
import com.brabelio.flyermaker.desginmaker.graphicdesign.fragment.BirthdayStickerFragment;
import com.brabelio.flyermaker.desginmaker.graphicdesign.fragment.CarStickerFragment;
import com.brabelio.flyermaker.desginmaker.graphicdesign.fragment.FestivalStickerFragment;
import com.brabelio.flyermaker.desginmaker.graphicdesign.fragment.LoveStickerFragment;
import com.brabelio.flyermaker.desginmaker.graphicdesign.fragment.MusicStickerFragment;
import com.brabelio.flyermaker.desginmaker.graphicdesign.fragment.NatureStickerFragment;
import com.brabelio.flyermaker.desginmaker.graphicdesign.fragment.PartyStickerFragment;
import com.brabelio.flyermaker.desginmaker.graphicdesign.fragment.RibbonStickerFragment;
import com.brabelio.flyermaker.desginmaker.graphicdesign.utility.ResourceCatalog;
import com.brabelio.flyermaker.desginmaker.graphicdesign.utility.Item;

import java.util.ArrayList;

public class StickerTabActivity extends AppCompatActivity {

    /**
     * Built once in initViews from the support fragment manager.
     */
    private StickerPagerAdapter pagerAdapter;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * Public and reassigned on every getItem call, so it holds the list of the page built most
     * recently; ViewPager builds neighbouring pages ahead, so this need not be the visible page.
     */
    public ArrayList<Item> stickers;

    /**
     * The tabs take their count and titles from the adapter, so they match the nine pages.
     */
    private void initViews() {
        viewPager = findViewById(R.id.pager);
        pagerAdapter = new StickerPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab);
        initViews();
    }

    /**
     * Maps page positions 0 to 8 onto the category fragments and titles; FragmentPagerAdapter
     * keeps each built fragment, so getItem runs for a page only while the fragment manager does
     * not already hold it.
     */
    public class StickerPagerAdapter extends FragmentPagerAdapter {

        public StickerPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Each page gets its position and its category list; the position must match the category
         * branches in addStickerFromCategory. Positions outside 0 to 8 return null.
         */
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    stickers = ResourceCatalog.bannerItems;
                    return BannerStickerFragment.newInstance(0, stickers);

                case 1:
                    stickers = ResourceCatalog.festivalItems;
                    return FestivalStickerFragment.newInstance(1, stickers);

                case 2:
                    stickers = ResourceCatalog.partyItems;
                    return PartyStickerFragment.newInstance(2, stickers);

                // For position 3 the Love page gets index 3 and loveItems, the same pair
                // addStickerFromCategory uses for category 3.
                case 3:
                    stickers = ResourceCatalog.loveItems;
                    return LoveStickerFragment.newInstance(3, stickers);

                case 4:
                    stickers = ResourceCatalog.birthdayItems;
                    return BirthdayStickerFragment.newInstance(4, stickers);

                case 5:
                    stickers = ResourceCatalog.musicItems;
                    return MusicStickerFragment.newInstance(5, stickers);

                case 6:
                    stickers = ResourceCatalog.natureItems;
                    return NatureStickerFragment.newInstance(6, stickers);

                case 7:
                    stickers = ResourceCatalog.carItems;
                    return CarStickerFragment.newInstance(7, stickers);

                case 8:
                    stickers = ResourceCatalog.ribbonItems;
                    return RibbonStickerFragment.newInstance(8, stickers);
            }

            return null;
        }

        @Override
        public int getCount() {
            // Must equal the nine cases in getItem and getPageTitle; a higher count would reach
            // their null returns.
            return 9;
        }

        @Override
        public CharSequence getPageTitle(int position) {

            // Titles follow the same order as getItem, so tab 7, "car", is the page built from
            // carItems.
            switch (position) {
                case 0:
                    return "Offer And Sale Banner";
                case 1:
                    return "Festival";
                case 2:
                    return "Party";
                case 3:
                    return "Love";
                case 4:
                    return "Birthday";
                case 5:
                    return "Music";
                case 6:
                    return "Nature";
                case 7:
                    return "car";
                case 8:
                    return "Ribbon";
            }

            return null;
        }

    }

}
