/*
 * Robolectric tests of PostCreatorActivity and its StickerView: adding and styling text stickers,
 * swapping panels by the kind of sticker tapped, reset, and saving the composed poster to the app
 * folder before handing it to PhotoShareActivity. openEditor writes a solid-colour PNG to the
 * cache and opens the editor on its Uri. idle, tap and tapSticker drive the main looper and touch
 * events; StickerPickerTest reuses openEditor and idle. Stickers are added through static methods
 * of PostCreatorActivity, which act on the open editor. Saving needs the storage permission;
 * without it, request code 123 is sent.
 */
package com.brabelio.flyermaker.desginmaker.graphicdesign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.brabelio.flyermaker.desginmaker.graphicdesign.utility.FileUtils;
import com.brabelio.flyermaker.desginmaker.graphicdesign.utility.HorizontalListView;
import com.brabelio.flyermaker.desginmaker.graphicdesign.utility.ResourceCatalog;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import uz.shift.colorpicker.LineColorPicker;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PostCreatorTest {
    /**
     * The opaque colour of the opened picture. The saved poster is probed for it in the middle
     * column, a tenth of the way down.
     */
    static final int IMAGE_COLOR = 0xFF2E7D32;

    /** Opens the editor on a plain picture, as the crop screen does. */
    static PostCreatorActivity openEditor() throws Exception {
        Bitmap picture = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
        picture.eraseColor(IMAGE_COLOR);
        // Writing to the cache directory keeps this picture out of the app folder, whose file
        // count savingKeepsEveryEarlierDesign checks.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PostCreatorActivity editor = Robolectric.buildActivity(PostCreatorActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PostCreatorActivity.class).setData(Uri.fromFile(file))).setup().visible().get();
        idle();
        return editor;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger put down and lifted at (x, y) of the view. */
    static void tap(View view, float x, float y) {
        // Down and up fall on the same point, so StickerView sees no move past the touch slop and
        // treats the touch as a click, not a drag.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    static void tapSticker(StickerView stickers, Sticker sticker) {
        // getCorners lists x,y pairs clockwise from the top left. Entries 0,1 and 4,5 are opposite
        // corners, and their midpoint is the sticker's centre in view coordinates.
        float[] c = sticker.getCorners();
        tap(stickers, (c[0] + c[4]) / 2, (c[1] + c[5]) / 2);
    }

    @Test
    public void textIsStyledAndThePosterSavedForSharing() throws Exception {
        PostCreatorActivity editor = openEditor();
        editor.findViewById(R.id.addtext).performClick();
        assertEquals(AddTextEditor.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        // addTextSticker is called directly, without going through the AddTextEditor screen.
        PostCreatorActivity.addTextSticker("Sale");
        idle();
        StickerView stickers = editor.findViewById(R.id.sticker_image);
        TextSticker text = (TextSticker) stickers.getStickers().get(0);
        assertEquals("Sale", text.getText());
        assertEquals(Color.RED, text.getTextColor());

        tapSticker(stickers, text);
        // Tapping a text sticker swaps the footer for the font and colour panel. Its picker starts
        // at the first catalogue colour, and the first child of the font strip holds 27 entries.
        assertEquals(View.GONE, editor.findViewById(R.id.footerlayout).getVisibility());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.fontandcolorlayout).getVisibility());
        LineColorPicker picker = editor.findViewById(R.id.picker);
        assertEquals(Color.parseColor(ResourceCatalog.colorHexes[0]), picker.getColor());
        HorizontalListView fonts = editor.findViewById(R.id.hlvFont);
        assertEquals(27, ((ViewGroup) fonts.getChildAt(0)).getChildCount());

        ((ViewGroup) fonts.getChildAt(0)).getChildAt(3).performClick();
        // Clicking the fourth font entry must leave a non-null typeface other than the default.
        assertNotSame(Typeface.DEFAULT, text.getTypeface());
        assertTrue(text.getTypeface() != null);
        // The picker is treated as equal cells, one per catalogue colour. A tap at 5.5 cell widths
        // lands in the middle of cell index 5.
        float cell = (float) picker.getWidth() / ResourceCatalog.colorHexes.length;
        tap(picker, cell * 5.5f, picker.getHeight() / 2f);
        int blue = Color.parseColor(ResourceCatalog.colorHexes[5]);
        assertEquals(blue, text.getTextColor());

        // With READ_EXTERNAL_STORAGE granted, the save goes ahead;
        // saveWithoutPermissionAsksAndSavesNothing covers the refused case.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        editor.findViewById(R.id.save).performClick();
        Intent share = shadowOf(editor).getNextStartedActivity();
        assertEquals(PhotoShareActivity.class.getName(), share.getComponent().getClassName());
        // The share screen gets the display width as its resolution and the Uri of a numbered
        // Image-N.jpg in the app folder. The editor then finishes.
        assertEquals(editor.getResources().getDisplayMetrics().widthPixels, share.getIntExtra("picresolution", 0));
        File saved = new File(share.getData().getPath());
        assertEquals(FileUtils.getAppDirNoCreate(), saved.getParentFile());
        assertTrue(saved.getName().matches("Image-\\d+\\.jpg"));
        assertTrue(editor.isFinishing());

        Bitmap poster = BitmapFactory.decodeFile(saved.getPath());
        View main = editor.findViewById(R.id.mainlayout);
        // The poster has mainlayout's size. The picture colour at the probe point and pixels in
        // the chosen text colour show both the background and the sticker were drawn.
        assertEquals(main.getWidth(), poster.getWidth());
        assertEquals(main.getHeight(), poster.getHeight());
        assertEquals(IMAGE_COLOR, poster.getPixel(poster.getWidth() / 2, poster.getHeight() / 10));
        int textPixels = 0;
        for (int y = 0; y < poster.getHeight(); y++) {
            for (int x = 0; x < poster.getWidth(); x++) {
                textPixels += poster.getPixel(x, y) == blue ? 1 : 0;
            }
        }
        // Only exact colour matches count, so more than 20 is taken as proof the text was drawn.
        assertTrue("the text is drawn in its colour", textPixels > 20);
    }

    @Test
    public void stylingWithoutASelectedStickerOnlyToasts() throws Exception {
        PostCreatorActivity editor = openEditor();
        editor.findViewById(R.id.addimages).performClick();
        LineColorPicker picker = editor.findViewById(R.id.picker);
        // Neither the colour tap nor the font click has a text sticker to style. The count of two
        // covers every toast the test's clicks raised.
        tap(picker, 1, 1);
        assertEquals("Please Select TextSticker First.", ShadowToast.getTextOfLatestToast());
        ((ViewGroup) ((HorizontalListView) editor.findViewById(R.id.hlvFont)).getChildAt(0)).getChildAt(0).performClick();
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void drawableStickerBringsTheFooterBackAndResetClears() throws Exception {
        PostCreatorActivity editor = openEditor();
        StickerView stickers = editor.findViewById(R.id.sticker_image);
        PostCreatorActivity.addTextSticker("A");
        // Stickers are kept in the order added, so after idling, index 0 is the text sticker and
        // index 1 the drawable from category 0.
        PostCreatorActivity.addStickerFromCategory(0, 0);
        idle();
        tapSticker(stickers, stickers.getStickers().get(0));
        assertEquals(View.VISIBLE, editor.findViewById(R.id.fontandcolorlayout).getVisibility());
        tapSticker(stickers, stickers.getStickers().get(1));
        assertEquals(View.VISIBLE, editor.findViewById(R.id.footerlayout).getVisibility());
        assertEquals(View.GONE, editor.findViewById(R.id.fontandcolorlayout).getVisibility());

        // Reset empties the sticker list, and back finishes the editor.
        editor.findViewById(R.id.reset).performClick();
        assertTrue(stickers.getStickers().isEmpty());
        editor.findViewById(R.id.back).performClick();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void saveWithoutPermissionAsksAndSavesNothing() throws Exception {
        PostCreatorActivity editor = openEditor();
        editor.findViewById(R.id.save).performClick();
        // Without the permission, the editor asks for it with code 123 and stays open. The app
        // folder is then either missing or empty.
        assertEquals(123, shadowOf(editor).getLastRequestedPermission().requestCode);
        assertFalse(editor.isFinishing());
        String[] files = FileUtils.getAppDirNoCreate().list();
        assertTrue(files == null || files.length == 0);
    }

    @Test
    public void savingKeepsEveryEarlierDesign() throws Exception {
        File dir = FileUtils.getAppDir();
        // Ten thousand empty numbered files are made first. The save must add one non-empty file,
        // PostCreatorActivity.savedFile, without overwriting any of them. Afterwards the folder
        // holds 10001 files and every other one is still empty.
        for (int i = 0; i < 10000; i++) {
            assertTrue(new File(dir, "Image-" + i + ".jpg").createNewFile());
        }
        PostCreatorActivity editor = openEditor();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        editor.findViewById(R.id.save).performClick();
        assertTrue(new File(shadowOf(editor).getNextStartedActivity().getData().getPath()).length() > 0);
        assertEquals(10001, dir.list().length);
        for (File earlier : dir.listFiles()) {
            assertTrue(earlier.length() == 0 || earlier.equals(PostCreatorActivity.savedFile));
        }
    }

    @Test
    public void saveToUnwritableStorageToastsAndStays() throws Exception {
        // The app folder lies on read-only storage.
        Files.createSymbolicLink(FileUtils.getAppDirNoCreate().toPath(), Paths.get("/proc/self"));
        PostCreatorActivity editor = openEditor();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        editor.findViewById(R.id.save).performClick();
        assertEquals("Could not save the image.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(editor).getNextStartedActivity());
        assertFalse(editor.isFinishing());
    }
}
