/*
 * Robolectric test of the sticker picker. The add-sticker button of an editor from
 * PostCreatorTest.openEditor starts StickerTabActivity, which is built from that intent and has
 * nine category tabs. Choosing an item in the sixth tab's grid finishes the picker. After idling,
 * the matching drawable appears as a sticker in the still-open editor, sitting in its bottom-right
 * corner.
 */
package com.brabelio.flyermaker.desginmaker.graphicdesign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.GridView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brabelio.flyermaker.desginmaker.graphicdesign.fragment.MusicStickerFragment;

import com.brabelio.flyermaker.desginmaker.graphicdesign.utility.ResourceCatalog;
import com.google.android.material.tabs.TabLayout;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.StickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerPickerTest {
    @Test
    public void stickerPickedInALaterTabLandsInTheEditor() throws Exception {
        PostCreatorActivity editor = PostCreatorTest.openEditor();
        editor.findViewById(R.id.addsticker).performClick();
        Intent pick = shadowOf(editor).getNextStartedActivity();
        StickerTabActivity picker = Robolectric.buildActivity(StickerTabActivity.class, pick).setup().visible().get();
        PostCreatorTest.idle();

        TabLayout tabs = picker.findViewById(R.id.tabs);
        assertEquals(9, tabs.getTabCount());
        assertEquals("Offer And Sale Banner", tabs.getTabAt(0).getText());
        assertEquals("Ribbon", tabs.getTabAt(8).getText());
        ViewPager pager = picker.findViewById(R.id.pager);
        // Paging to index 5 without animation, then idling, creates that page's fragment. The grid
        // is the root view of the MusicStickerFragment among the manager's fragments.
        pager.setCurrentItem(5, false);
        PostCreatorTest.idle();
        GridView grid = null;
        for (Fragment page : picker.getSupportFragmentManager().getFragments()) {
            if (page instanceof MusicStickerFragment) {
                grid = (GridView) page.getView();
            }
        }
        assertEquals(ResourceCatalog.musicItems.size(), grid.getAdapter().getCount());
        // The item at position 2 is checked below against the music_15 drawable.
        grid.performItemClick(null, 2, 2);
        assertTrue(picker.isFinishing());
        PostCreatorTest.idle();

        StickerView stickers = editor.findViewById(R.id.sticker_image);
        DrawableSticker sticker = (DrawableSticker) stickers.getStickers().get(0);
        Bitmap expected = ((BitmapDrawable) editor.getDrawable(R.drawable.music_15)).getBitmap();
        assertTrue(expected.sameAs(((BitmapDrawable) sticker.getDrawable()).getBitmap()));
        float[] corners = sticker.getCorners();
        // Corner entries 4 and 5 are the bottom-right point. Within a pixel, that point must match
        // the view's width and height.
        assertEquals(stickers.getWidth(), corners[4], 1);
        assertEquals(stickers.getHeight(), corners[5], 1);
    }
}
