/*
 * Robolectric tests of the saved-designs grid. Each poster written with FileUtils.saveBitmap
 * becomes one cell. Tapping a cell starts PhotoShareActivity on that file's Uri with a
 * picresolution extra of 720. When the app folder is missing, the grid gets no adapter. openGrid
 * builds, shows and returns the activity's grid after idling the main looper.
 */
package com.brabelio.flyermaker.desginmaker.graphicdesign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.brabelio.flyermaker.desginmaker.graphicdesign.utility.FileUtils;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyWorkTest {
    private static RecyclerView openGrid() {
        MyWorkActivity myWork = Robolectric.buildActivity(MyWorkActivity.class).setup().visible().get();
        // Idling runs layout and any posted work, so the grid has its child views before they are
        // counted.
        shadowOf(Looper.getMainLooper()).idle();
        return myWork.findViewById(R.id.gridView);
    }

    @Test
    public void savedPostersAreListedAndATapOpensOne() {
        Bitmap poster = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        FileUtils.saveBitmap("Image-1.jpg", poster);
        FileUtils.saveBitmap("Image-2.jpg", poster);
        RecyclerView grid = openGrid();
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals(2, grid.getChildCount());

        // The cell is found from the file's position in MyWorkActivity.imageNames, so the test
        // does not depend on the order in which the folder is listed.
        int second = Arrays.asList(MyWorkActivity.imageNames).indexOf("Image-2.jpg");
        grid.getChildAt(second).performClick();
        Intent open = shadowOf((MyWorkActivity) grid.getContext()).getNextStartedActivity();
        assertEquals(PhotoShareActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(Uri.fromFile(new File(FileUtils.getAppDirNoCreate(), "Image-2.jpg")), open.getData());
        assertEquals(720, open.getIntExtra("picresolution", 0));
    }

    @Test
    public void missingFolderShowsAnEmptyScreen() {
        assertNull(openGrid().getAdapter());
    }
}
