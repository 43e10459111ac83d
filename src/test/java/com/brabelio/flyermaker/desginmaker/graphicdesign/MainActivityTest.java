/*
 * Drives MainActivity's home screen on the Robolectric main looper. It covers the post maker
 * button, the exit dialog on back, the storage permission rationale and request, the permission
 * result toasts, and the navigation drawer. The helpers start the activity visibly and let the
 * clock run, since dialog clicks and the drawer's slide finish only as time passes.
 */
package com.brabelio.flyermaker.desginmaker.graphicdesign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.lw.internalmarkiting.util.AppActions;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity start() {
        // Visible and idled, so views are laid out and any startup dialog is already showing.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static void settle() {
        // Runs the main looper one second ahead so delayed work from a button click can finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Draws frames while the clock runs: the drawer slides only as it is drawn. */
    private static void slide(MainActivity main) {
        View screen = main.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        // 50 frames of 20 ms each cover one second of the drawer's animation.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            screen.draw(canvas);
        }
    }

    @Test
    public void mainButtonOpensItsScreenAndBackAsksBeforeExit() {
        MainActivity main = start();
        // A custom typeface is set on textView, so it differs from the default one.
        assertNotSame(Typeface.DEFAULT, ((TextView) main.findViewById(R.id.textView)).getTypeface());
        main.findViewById(R.id.postmaker).performClick();
        assertEquals(ImageTabActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Back does not exit at once; it shows a dialog that cannot be cancelled.
        main.onBackPressed();
        AlertDialog exit = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertFalse(shadowOf(exit).isCancelable());
        // The neutral button opens the privacy policy URL.
        exit.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        settle();
        assertEquals(AppActions.PRIVACY_POLICY_URL, shadowOf(main).getNextStartedActivity().getDataString());
        // The negative button closes the dialog and keeps the activity running.
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertFalse(exit.isShowing());
        assertFalse(main.isFinishing());

        // A second back shows a fresh dialog, whose positive button finishes the activity.
        main.onBackPressed();
        exit = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void storagePermissionIsExplainedThenAskedWithCode123() {
        // When a rationale should be shown, startup explains the storage request before asking for
        // it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);
        MainActivity main = start();
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("You need to allow access to get Image From gallery",
                shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // The positive button asks for the permission with request code 123.
        assertEquals(123, shadowOf(main).getLastRequestedPermission().requestCode);
    }

    @Test
    public void grantedPermissionAsksNothing() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = start();
        // With the permission already granted, there is neither a dialog nor a request.
        assertNull(ShadowAlertDialog.getLatestDialog());
        assertNull(shadowOf(main).getLastRequestedPermission());
    }

    @Test
    public void permissionResultToastsGrantedOnlyForAGrant() {
        MainActivity main = start();
        String[] asked = {Manifest.permission.READ_EXTERNAL_STORAGE};
        main.onRequestPermissionsResult(123, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("Permission Granted", ShadowToast.getTextOfLatestToast());
        main.onRequestPermissionsResult(123, asked, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast());
        // An empty result array counts as denied.
        main.onRequestPermissionsResult(123, asked, new int[0]);
        assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast());
        // One toast per call, three in all.
        assertEquals(3, ShadowToast.shownToastCount());
    }

    @Test
    public void drawerOpensAndItsItemsActThenClose() {
        MainActivity main = start();
        DrawerLayout drawer = main.findViewById(R.id.drawer);
        // The drawer reaches the open state only as frames are drawn, hence slide.
        main.findViewById(R.id.ivDrawer).performClick();
        slide(main);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        // My Work closes the drawer and starts MyWorkActivity.
        main.findViewById(R.id.nav_my_work).performClick();
        slide(main);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertEquals(MyWorkActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        main.findViewById(R.id.nav_share).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        // Share starts a chooser that wraps the share intent in EXTRA_INTENT, and that intent's
        // text begins with the given line.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Want to make posters??"));

        // Quit shows an exit confirmation dialog with this message.
        main.findViewById(R.id.nav_quit).performClick();
        assertTrue(ShadowAlertDialog.getLatestDialog().isShowing());
        assertEquals("Are you sure you want to exit?",
                shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage().toString());
    }
}
