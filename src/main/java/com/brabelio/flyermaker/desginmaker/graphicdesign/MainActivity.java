/*
 * Home screen with a navigation drawer, two main buttons and an exit confirmation. onCreateContent
 * loads the asset font, wires the drawer entries and the buttons to the shared onClick, asks for
 * storage read permission, and shows the start promo dialog. onClick maps each view id either to
 * an Intent, which is started once after the switch, or to a direct action, and then closes the
 * drawer. The Back key and the quit entry open the same exit dialog, and request code 123 ties
 * requestStoragePermission to onRequestPermissionsResult.
 */
package com.brabelio.flyermaker.desginmaker.graphicdesign;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.lw.internalmarkiting.ui.activities.BaseActivity;
import com.lw.internalmarkiting.ui.view.StartPromoDialog;
import com.lw.internalmarkiting.util.AppActions;

public class MainActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Assigned in setupDrawer; onClick closes it on every click, so it must be set before any
     * click arrives.
     */
    private DrawerLayout drawerLayout;
    Typeface appFont;
    LinearLayout postMakerButton;
    LinearLayout myWorkButton;
    TextView primaryText;
    TextView secondaryText;

    /**
     * Does nothing below API 23, where the permission comes with installation, or when it is
     * already granted.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void requestStoragePermission() {
        // runtime permissions exist from API 23 on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // if permission is not granted
            if(checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ) {
                // True when the user has turned the request down before, so an explanation is
                // shown first.
                if(shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    // explain why access is needed, then ask for it
                    showPermissionDialog("You need to allow access to get Image From gallery",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Uses the same request code 123 that
                                    // onRequestPermissionsResult checks.
                                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}
                                            , 123);
                                }
                            });
                }
                else {
                    // ask right away
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 123);
                }
            }
        }
    }
    /**
     * Static helper for other screens to open this one with a plain Intent.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        // Loaded before setupMainButtons, which applies it to both text views; a missing asset
        // makes createFromAsset throw and stops creation.
        appFont = Typeface.createFromAsset(getAssets(), "ffont1.ttf");
        this.setupDrawer();
        setupMainButtons();
        StartPromoDialog.show(activity);
    }

    private void setupDrawer() {
        this.drawerLayout = this.findViewById(R.id.drawer);
        // Opens the drawer from the START edge, matching the GravityCompat.START used to close it
        // in onClick.
        this.findViewById(R.id.ivDrawer).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                MainActivity.this.drawerLayout.openDrawer(GravityCompat.START);
            }
        });
        this.findViewById(R.id.nav_home).setOnClickListener(this);
        this.findViewById(R.id.nav_my_work).setOnClickListener(this);
        this.findViewById(R.id.nav_rate).setOnClickListener(this);
        this.findViewById(R.id.nav_share).setOnClickListener(this);
        this.findViewById(R.id.nav_quit).setOnClickListener(this);
        this.findViewById(R.id.nav_privacy).setOnClickListener(this);
    }
    private void setupMainButtons(){
        primaryText = findViewById(R.id.textView);
        secondaryText = findViewById(R.id.textView2);
        primaryText.setTypeface(appFont);
        secondaryText.setTypeface(appFont);
        postMakerButton = findViewById(R.id.postmaker);
        myWorkButton = findViewById(R.id.mywork);
        postMakerButton.setOnClickListener(this);
        myWorkButton.setOnClickListener(this);
        // Runs at the end of button setup, so each time the screen is created without the
        // permission, the user is asked again.
        requestStoragePermission();
    }
    @Override
    public void onBackPressed() {
        // Back never finishes the screen directly; leaving happens only through the dialog's Yes
        // button.
        showExitDialog();
    }
    @Override
    public void onClick(View view) {
        // Stays null for entries that act directly, such as the dialog, privacy, rate and share,
        // so nothing is started for them.
        Intent openactivity = null;
        switch (view.getId()){
            case R.id.postmaker:
                openactivity = new Intent(context,ImageTabActivity.class);
                break;
            case R.id.mywork:
                openactivity = new Intent(context,MyWorkActivity.class);
                break;
            case R.id.nav_quit:
                showExitDialog();
                break;
            case R.id.nav_privacy:
                AppActions.openPrivacyPolicy(context);
                break;
            case R.id.nav_rate:
                AppActions.rateApp(context);
                break;
            case R.id.nav_share:
                AppActions.shareApp(context, "Want to make posters??");
                break;
            // Same target as the mywork button, so the drawer entry and the main button open the
            // same screen.
            case R.id.nav_my_work:
                openactivity = new Intent(context,MyWorkActivity.class);
                break;
            default:
                break;
        }
        if (openactivity != null) {
            startActivity(openactivity);
        }
        // Runs for every click handled here, including the two main buttons.
        drawerLayout.closeDrawer(GravityCompat.START);
    }
    private void showExitDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // With setCancelable(false), Back and taps outside do not close the dialog, so the user
        // has to pick Yes, No or Privacy Policy.
        builder.setMessage("Are you sure you want to exit?")
                .setCancelable(false)
                .setPositiveButton("Yes", (dialog, id) -> onExitConfirmed(dialog, id))
                .setNegativeButton("No", (dialog, id) -> dialog.cancel())
                .setNeutralButton("Privacy Policy", (dialog, id) -> onPrivacyPolicyClicked(dialog, id));
        AlertDialog alert = builder.create();
        alert.show();
    }
    /**
     * finish closes only this activity; screens below it in the task stay.
     */
    private void onExitConfirmed(DialogInterface dialog, int id) {
        finish();
    }

    private void onPrivacyPolicyClicked(DialogInterface dialog, int id) {
        AppActions.openPrivacyPolicy(context);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        //Checking the request code our request code
        if (requestCode == 123) {
            //If permission is granted
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //Displaying a toast
                Toast.makeText(this, "Permission Granted", Toast.LENGTH_SHORT).show();
            } else {
                //Displaying another toast if permission is not granted
                Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
            }
        }
        else {
            // Other request codes go to the base class unchanged.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
    }
    /**
     * Cancel has no listener, so it only dismisses the dialog and no permission request is made.
     */
    private void showPermissionDialog(String s, DialogInterface.OnClickListener onClickListener) {
        new AlertDialog.Builder(this)
                .setMessage(s)
                .setPositiveButton("OK", onClickListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }
}
