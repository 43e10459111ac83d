/*
 * Robolectric tests of PhotoShareActivity, which takes an image Uri and a picresolution extra,
 * loads the image behind a dialog and shows it scaled. open builds the intent, starts the activity
 * and polls until the latest dialog closes. shown then reads the bitmap out of the finalimg view.
 * The tests cover scaling and the share chooser, EXIF rotation, sharing to a named app only when
 * its package is installed, and the toast and finish for a missing or too thin image.
 */
package com.brabelio.flyermaker.desginmaker.graphicdesign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import com.brabelio.flyermaker.desginmaker.graphicdesign.utility.FileUtils;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoShareTest {
    /**
     * Writes a blank bitmap of the given size through saveBitmap and wraps the path that
     * saveBitmap returns.
     */
    private static File poster(String name, int width, int height) {
        return new File(FileUtils.saveBitmap(name, Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)));
    }

    /** Opens the share screen and lets its background load finish. */
    private static PhotoShareActivity open(File file, int resolution) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoShareActivity.class);
        // A null file leaves the intent with neither data nor extras, which is the missing-image
        // case.
        if (file != null) {
            intent.setData(Uri.fromFile(file)).putExtra("picresolution", resolution);
        }
        PhotoShareActivity share = Robolectric.buildActivity(PhotoShareActivity.class, intent).setup().get();
        // The loop sleeps 10 ms, then runs queued main-thread work, until the dialog closes. It
        // gives up after 300 rounds, about three seconds.
        for (int i = 0; i < 300 && ShadowDialog.getLatestDialog().isShowing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return share;
    }

    private static Bitmap shown(PhotoShareActivity share) {
        return ((BitmapDrawable) ((ImageView) share.findViewById(R.id.finalimg)).getDrawable()).getBitmap();
    }

    @Test
    public void savedPosterIsShownScaledAndShared() throws Exception {
        File file = poster("Image-7.jpg", 400, 200);
        PhotoShareActivity share = open(file, 100);
        // A still-showing dialog here means the loop timed out rather than the load finishing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // 400 by 200 at resolution 100 gives 100 by 50, a quarter of each side, so the 2:1 ratio
        // is kept.
        assertEquals(100, shown(share).getWidth());
        assertEquals(50, shown(share).getHeight());

        // Share starts a chooser titled Share Image that wraps an image/png send intent streaming
        // the original file Uri. The save button then finishes the activity.
        share.findViewById(R.id.share_btn).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Image", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", send.getType());
        assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
        share.findViewById(R.id.save_btn).performClick();
        assertTrue(share.isFinishing());
    }

    @Test
    public void exifOrientationTurnsTheImage() throws Exception {
        Bitmap picture = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        File file = new File(FileUtils.getAppDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ExifInterface exif = new ExifInterface(file.getPath());
        // EXIF orientation 6 means rotate 90 degrees clockwise. The 400 by 200 picture therefore
        // comes out as 50 by 100: the same quarter scale with the sides swapped.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, "6");
        exif.saveAttributes();
        Bitmap turned = shown(open(file, 100));
        assertEquals(50, turned.getWidth());
        assertEquals(100, turned.getHeight());
    }

    @Test
    public void appSharesGoOnlyToInstalledApps() throws Exception {
        // Only the Instagram package is installed in the shadow package manager. So the Facebook
        // button only toasts, while the Instagram button starts a share.
        PackageInfo instagram = new PackageInfo();
        instagram.packageName = "com.instagram.android";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(instagram);
        PhotoShareActivity share = open(poster("Image-8.jpg", 40, 40), 40);

        share.findViewById(R.id.fb).performClick();
        assertEquals("Please Install Facebook", ShadowToast.getTextOfLatestToast());
        share.findViewById(R.id.share_insta).performClick();
        // The started intent is a chooser, and its wrapped EXTRA_INTENT carries the package
        // restriction.
        Intent send = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.instagram.android", send.getPackage());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // This stream is a content Uri from the app's file provider authority, not a file Uri. Its
        // path still ends at the Pictures/PostMaker file that saveBitmap wrote.
        assertEquals("com.brabelio.flyermaker.desginmaker.graphicdesign.provider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("/Pictures/PostMaker/Image-8.jpg"));
    }

    @Test
    public void missingOrTooSmallImageEndsWithItsToast() throws Exception {
        // No data gives the unsupported-media toast and finishes the activity.
        PhotoShareActivity none = open(null, 0);
        assertEquals("Unsupported media file.", ShadowToast.getTextOfLatestToast());
        assertTrue(none.isFinishing());

        // A 500 by 2 image at resolution 720 is refused with the format toast. The activity
        // finishes and the loading dialog is closed.
        PhotoShareActivity thin = open(poster("Image-9.jpg", 500, 2), 720);
        assertEquals("Image Format not supported .", ShadowToast.getTextOfLatestToast());
        assertTrue(thin.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
