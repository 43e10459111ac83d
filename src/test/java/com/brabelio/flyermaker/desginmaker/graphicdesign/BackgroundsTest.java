/*
 * Walks the background flow end to end. ImageTabActivity's single tab offers 39 backgrounds, and a
 * tap at position 30 opens CropNewActivity. Done without any gesture saves the crop, and
 * PostCreatorActivity then shows the saved image. The second case opens the crop screen with no
 * pos, recreates it, and checks the first background and the Up button.
 */
package com.brabelio.flyermaker.desginmaker.graphicdesign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.brabelio.flyermaker.desginmaker.graphicdesign.fragment.BackgroundCropFragment;
import com.brabelio.flyermaker.desginmaker.graphicdesign.utility.ResourceCatalog;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackgroundsTest {
    private static <T extends AppCompatActivity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().visible().get();
        // Idling lets posted work and layout finish before views are read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void tappedBackgroundIsCroppedIntoTheEditor() {
        ImageTabActivity tabs = open(ImageTabActivity.class, null);
        TabLayout tabLayout = tabs.findViewById(R.id.tabs);
        assertEquals(1, tabLayout.getTabCount());
        assertEquals("Select Background", tabLayout.getTabAt(0).getText());
        GridView grid = ((ViewPager) tabs.findViewById(R.id.pager)).findViewById(R.id.grid);
        assertEquals(39, grid.getAdapter().getCount());
        // Sends position 30 to the grid's listener directly, without a touch.
        grid.performItemClick(null, 30, 30);
        Intent cropIntent = shadowOf(tabs).getNextStartedActivity();
        assertEquals(30, cropIntent.getIntExtra("pos", -1));

        CropNewActivity crop = open(CropNewActivity.class, cropIntent);
        assertEquals("Crop Photo", crop.getSupportActionBar().getTitle().toString());
        Bitmap source = BitmapFactory.decodeResource(crop.getResources(), ResourceCatalog.backgroundItems.get(30).getResId());
        // BackgroundCropFragment.image is static, so the bitmap the crop screen loaded can be read
        // here and compared pixel by pixel.
        assertTrue(source.sameAs(BackgroundCropFragment.image));
        View frame = crop.findViewById(R.id.crop_image);
        // Done with no gesture crops with the initial centred fit, which the expected region below
        // rebuilds.
        crop.findViewById(R.id.done).performClick();
        Intent editorIntent = shadowOf(crop).getNextStartedActivity();
        assertEquals(PostCreatorActivity.class.getName(), editorIntent.getComponent().getClassName());

        // The frame is filled by the centred image at first, so the crop is the centre part of the
        // image with the frame's shape.
        float scale = Math.max((float) frame.getWidth() / source.getWidth(), (float) frame.getHeight() / source.getHeight());
        // For a 1000x800 frame on a 2000x1000 source, scale is 0.8 and the visible area 1250x1000,
        // so left is 375, top is 0, and the region spans 375..1625 by 0..1000.
        float width = frame.getWidth() / scale;
        float height = frame.getHeight() / scale;
        int left = Math.round((source.getWidth() - width) / 2);
        int top = Math.round((source.getHeight() - height) / 2);
        // The right and bottom edges are rounded separately and the size taken as their
        // difference, matching getCropRect's rounding of each edge.
        Bitmap expected = Bitmap.createBitmap(source, left, top,
                Math.round((source.getWidth() + width) / 2) - left, Math.round((source.getHeight() + height) / 2) - top);
        // The editor intent's data is a file Uri, so its path is the saved PNG.
        Bitmap saved = BitmapFactory.decodeFile(editorIntent.getData().getPath());
        assertTrue(expected.sameAs(saved));

        PostCreatorActivity editor = open(PostCreatorActivity.class, editorIntent);
        ImageView shown = editor.findViewById(R.id.imageView1);
        // The editor's image must hold exactly the saved pixels.
        assertTrue(saved.sameAs(((BitmapDrawable) shown.getDrawable()).getBitmap()));
    }

    @Test
    public void missingPosOpensTheFirstBackgroundOnceAndUpGoesBack() {
        // An empty Intent carries no pos extra.
        ActivityController<CropNewActivity> controller = Robolectric.buildActivity(CropNewActivity.class, new Intent()).setup();
        // Recreating must not add a second crop fragment on top of the restored one.
        controller.recreate();
        CropNewActivity crop = controller.get();
        assertEquals(1, crop.getSupportFragmentManager().getFragments().size());
        // Without pos, the first background, b_1, is loaded.
        Bitmap first = BitmapFactory.decodeResource(crop.getResources(), R.drawable.b_1);
        assertTrue(first.sameAs(BackgroundCropFragment.image));
        crop.onSupportNavigateUp();
        assertTrue(crop.isFinishing());
    }
}
