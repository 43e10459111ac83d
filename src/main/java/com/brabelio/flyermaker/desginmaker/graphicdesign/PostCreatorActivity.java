/*
 * Edits a picture: the image whose URI arrives as the intent data is shown beneath a transparent
 * StickerView, and the user adds text and picture stickers, restyles text stickers and saves the
 * result. Header and footer buttons go through onClick, which either swaps the footer and the
 * font-and-color panel in place or opens another screen. Touching a text sticker also opens that
 * panel, where font and color picks act on the view's current sticker. The static appContext and
 * stickerView are shared with the public static add methods, so an instance must have run
 * initViews before those are called. Saving snapshots mainLayout to a JPEG, hands its URI to
 * PhotoShareActivity and finishes.
 */
package com.brabelio.flyermaker.desginmaker.graphicdesign;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Layout;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.lw.internalmarkiting.ui.activities.BaseActivity;
import com.brabelio.flyermaker.desginmaker.graphicdesign.utility.FileUtils;
import com.brabelio.flyermaker.desginmaker.graphicdesign.utility.FontAdapter;
import com.brabelio.flyermaker.desginmaker.graphicdesign.utility.HorizontalListView;
import com.brabelio.flyermaker.desginmaker.graphicdesign.utility.Item;
import com.brabelio.flyermaker.desginmaker.graphicdesign.utility.ResourceCatalog;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;

import java.io.File;
import java.util.ArrayList;

import uz.shift.colorpicker.LineColorPicker;

public class PostCreatorActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set to the activity in initViews and read by the static add methods and by initStickerView;
     * being static, it holds whichever instance ran initViews last.
     */
    static Context appContext;
    /**
     * Colors for the picker, parsed in the same order as ResourceCatalog.colorHexes; index 0 is
     * the first selection.
     */
    int[] colorPalette;
    /**
     * Stays null until saveAndShareImage writes a file, then points at the latest saved JPEG.
     */
    public static File savedFile;
    /**
     * Static so addStickerFromCategory and addTextSticker can reach it without an instance;
     * initStickerView reassigns it on every creation.
     */
    private static StickerView stickerView;

    /**
     * Reassigned by applyTextColor and applyFont from the view's current sticker and by
     * addTextSticker with each new sticker, so it is only a working reference.
     */
    private static TextSticker currentTextSticker;
    /**
     * Its clickable state follows the selection: enabled when a text sticker is touched, disabled
     * for other stickers and when the sticker picker is opened.
     */
    private ImageView fontAndColorButton;

    private View footerLayout;
    private View fontAndColorLayout;
    private RelativeLayout mainLayout;
    private LineColorPicker colorPicker;
    private HorizontalListView fontListView;
    /**
     * Screen width in pixels, measured in onCreateContent and sent to the share screen as the
     * picresolution extra.
     */
    private int displayWidth;

    /**
     * The URI goes in the intent data, where initViews reads it to load the background image.
     */
    public static Intent createIntent(Activity activity, Uri uri) {
        Intent intent = new Intent(activity, PostCreatorActivity.class);
        intent.setData(uri);
        return intent;
    }

    /**
     * Does nothing below API 23 or when the permission is already granted; request code 123 is the
     * one onRequestPermissionsResult checks.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void requestStoragePermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // When a rationale is expected, the app shows its own dialog first and asks only
            // after OK; otherwise it asks at once.
            if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                showPermissionRationale((dialog, which) -> onRationaleAccepted(dialog, which));
            } else {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 123);
            }
        }
    }

    /**
     * Builds the palette, loads the background and wires every header and footer button to
     * onClick; appContext must be assigned before initStickerView, which creates a TextSticker
     * with it.
     */
    private void initViews() {
        Uri data = getIntent().getData();
        mainLayout = findViewById(R.id.mainlayout);
        // Color.parseColor throws IllegalArgumentException for any entry it cannot parse, which
        // would stop the screen from being set up.
        colorPalette = new int[ResourceCatalog.colorHexes.length];
        for (int i = 0; i < colorPalette.length; i++) {
            colorPalette[i] = Color.parseColor(ResourceCatalog.colorHexes[i]);
        }
        appContext = this;
        initStickerView();
        ImageView mImageView = findViewById(R.id.imageView1);
        // The background comes from the URI passed through createIntent.
        mImageView.setImageURI(data);

        ((BitmapDrawable) mImageView.getDrawable()).getBitmap();

        View headerLayout = findViewById(R.id.headerlayout);
        ImageView backImageView = headerLayout.findViewById(R.id.back);
        ImageView resetImageView = headerLayout.findViewById(R.id.reset);
        ImageView saveImageView = headerLayout.findViewById(R.id.save);
        footerLayout = findViewById(R.id.footerlayout);
        ImageView addTextImageView = footerLayout.findViewById(R.id.addtext);
        ImageView addStickerImageView = footerLayout.findViewById(R.id.addsticker);
        fontAndColorButton = footerLayout.findViewById(R.id.addimages);
        fontAndColorLayout = findViewById(R.id.fontandcolorlayout);
        ImageView backIvFont = fontAndColorLayout.findViewById(R.id.backivfont);
        colorPicker = fontAndColorLayout.findViewById(R.id.picker);
        // The picker gets the whole palette and starts on its first color; picks only take effect
        // once setupColorPicker has attached a listener.
        colorPicker.setColors(colorPalette);
        colorPicker.setSelectedColor(colorPalette[0]);
        fontListView = fontAndColorLayout.findViewById(R.id.hlvFont);
        // All seven buttons share onClick, which tells them apart by view ID.
        addTextImageView.setOnClickListener(this);
        addStickerImageView.setOnClickListener(this);
        fontAndColorButton.setOnClickListener(this);
        backIvFont.setOnClickListener(this);
        backImageView.setOnClickListener(this);
        resetImageView.setOnClickListener(this);
        saveImageView.setOnClickListener(this);
    }

    /**
     * Bound to the rationale dialog's OK button; it makes the same request, with the same code, as
     * requestStoragePermission.
     */
    private void onRationaleAccepted(DialogInterface dialogInterface, int i) {
        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 123);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_post_creator;
    }

    /**
     * The width is measured before initViews so it is ready when saving.
     */
    @Override
    protected void onCreateContent(Bundle bundle) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        displayWidth = displayMetrics.widthPixels;
        initViews();
    }

    /**
     * The list position indexes ResourceCatalog.fontFiles, so that array must follow the same
     * order as the fontItems shown by the adapter.
     */
    private void onFontItemClicked(AdapterView<?> parent, View view, int position, long id) {
        applyFont(position);
    }

    /**
     * Cases that act in place return at once; only addsticker and addtext leave the switch with an
     * intent, so startActivity is never reached with null.
     */
    @Override
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.addimages:
                footerLayout.setVisibility(View.GONE);
                fontAndColorLayout.setVisibility(View.VISIBLE);
                // Opening the panel from the footer button rebuilds the font list and re-attaches
                // the color listener each time.
                setupFontList();
                setupColorPicker();
                return;
            case R.id.addsticker:
                // The font-and-color button stays disabled until a text sticker is touched again.
                fontAndColorButton.setClickable(false);
                intent = new Intent(PostCreatorActivity.this, StickerTabActivity.class);
                break;
            case R.id.addtext:
                intent = new Intent(PostCreatorActivity.this, AddTextEditor.class);
                break;
            case R.id.back:
                finish();
                return;
            case R.id.backivfont:
                fontAndColorLayout.setVisibility(View.GONE);
                footerLayout.setVisibility(View.VISIBLE);
                return;
            case R.id.reset:
                // Only the stickers are removed; the background image stays.
                stickerView.removeAllStickers();
                return;
            case R.id.save:
                // Below API 23 the permission is granted at install, so the save runs; otherwise a
                // missing permission only starts the request, and the user must tap save again
                // after granting it.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    saveAndShareImage();
                    return;
                } else {
                    requestStoragePermission();
                    return;
                }
            default:
                return;
        }
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request 123 is handled here, and only with a toast; the save is not retried.
        if (requestCode == 123) {
            // An empty result array, as when the request is cancelled, counts as denied.
            Toast.makeText(this, grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED ? "Permission Granted" : "Permission Denied", Toast.LENGTH_SHORT).show();
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Unlocks on every return to the front, so stickers are editable again after the text or
        // sticker screens.
        stickerView.setLocked(false);
    }

    /**
     * Binds the StickerView, registers the listener that swaps the footer and the font-and-color
     * panel, and prepares the view for editing.
     */
    private void initStickerView() {
        stickerView = findViewById(R.id.sticker_image);
        stickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerAdded(Sticker sticker) {
            }

            @Override
            public void onStickerDeleted(Sticker sticker) {
            }

            // Clicked, drag finished, touched down and zoom finished share one rule: a text sticker
            // opens the font and color panel and enables fontAndColorButton; any other sticker
            // brings back the footer.
            @Override
            public void onStickerClicked(Sticker sticker) {
                if (sticker instanceof TextSticker) {
                    fontAndColorButton.setClickable(true);
                    footerLayout.setVisibility(View.GONE);
                    fontAndColorLayout.setVisibility(View.VISIBLE);
                    setupFontList();
                    setupColorPicker();
                    return;
                }
                fontAndColorLayout.setVisibility(View.GONE);
                footerLayout.setVisibility(View.VISIBLE);
                fontAndColorButton.setClickable(false);
            }

            @Override
            public void onStickerDragFinished(Sticker sticker) {
                if (sticker instanceof TextSticker) {
                    fontAndColorButton.setClickable(true);
                    footerLayout.setVisibility(View.GONE);
                    fontAndColorLayout.setVisibility(View.VISIBLE);
                    setupFontList();
                    setupColorPicker();
                    return;
                }
                fontAndColorLayout.setVisibility(View.GONE);
                footerLayout.setVisibility(View.VISIBLE);
                fontAndColorButton.setClickable(false);
            }

            @Override
            public void onStickerTouchedDown(Sticker sticker) {
                if (sticker instanceof TextSticker) {
                    fontAndColorButton.setClickable(true);
                    footerLayout.setVisibility(View.GONE);
                    fontAndColorLayout.setVisibility(View.VISIBLE);
                    setupFontList();
                    setupColorPicker();
                    return;
                }
                fontAndColorLayout.setVisibility(View.GONE);
                footerLayout.setVisibility(View.VISIBLE);
                fontAndColorButton.setClickable(false);
            }

            @Override
            public void onStickerZoomFinished(Sticker sticker) {
                if (sticker instanceof TextSticker) {
                    fontAndColorButton.setClickable(true);
                    footerLayout.setVisibility(View.GONE);
                    fontAndColorLayout.setVisibility(View.VISIBLE);
                    setupFontList();
                    setupColorPicker();
                    return;
                }
                fontAndColorLayout.setVisibility(View.GONE);
                footerLayout.setVisibility(View.VISIBLE);
                fontAndColorButton.setClickable(false);
            }

            @Override
            public void onStickerDoubleTapped(Sticker sticker) {
            }
        });
        // A transparent background lets the image beneath show through the sticker layer.
        stickerView.setBackgroundColor(Color.TRANSPARENT);
        stickerView.setLocked(false);
        stickerView.setConstrained(true);
        // Starting value only; applyTextColor, applyFont and addTextSticker each replace it before
        // use.
        currentTextSticker = new TextSticker(appContext);
    }

    /**
     * category is in tab order (0 banner to 8 ribbon), and position is the item within it. Any
     * other category leaves the list empty, so get(position) throws. Needs an instance created
     * first so appContext and stickerView are set.
     */
    public static void addStickerFromCategory(int position, int category) {
        ArrayList<Item> arrayList = new ArrayList<>();
        if (category == 0) {
            arrayList = ResourceCatalog.bannerItems;
        } else if (category == 1) {
            arrayList = ResourceCatalog.festivalItems;
        } else if (category == 2) {
            arrayList = ResourceCatalog.partyItems;
        } else if (category == 3) {
            arrayList = ResourceCatalog.loveItems;
        } else if (category == 4) {
            arrayList = ResourceCatalog.birthdayItems;
        } else if (category == 5) {
            arrayList = ResourceCatalog.musicItems;
        } else if (category == 6) {
            arrayList = ResourceCatalog.natureItems;
        } else if (category == 7) {
            arrayList = ResourceCatalog.carItems;
        } else if (category == 8) {
            arrayList = ResourceCatalog.ribbonItems;
        }
        // For example, category 2 and position 0 take the first entry of partyItems and turn its
        // resource ID into the drawable for the new sticker.
        Drawable drawable = ContextCompat.getDrawable(appContext, arrayList.get(position).getResId());
        stickerView.addSticker(new DrawableSticker(drawable), 24);
    }

    /**
     * Sets the listener again on each call, replacing the previous one, so every color pick goes
     * to applyTextColor.
     */
    private void setupColorPicker() {
        colorPicker.setOnColorChangedListener(color -> applyTextColor(color));
    }

    /**
     * A fresh FontAdapter is built on each call, so the list is rebuilt every time the panel
     * opens.
     */
    private void setupFontList() {
        fontListView.setAdapter(new FontAdapter(this, R.layout.hlisttext_row, ResourceCatalog.fontItems));
        fontListView.setOnItemClickListener((parent, view, position, id) -> onFontItemClicked(parent, view, position, id));
    }

    /**
     * Acts on whichever sticker the view has selected at the moment of the pick; with none
     * selected it only shows a toast.
     */
    private void applyTextColor(int color) {
        currentTextSticker = (TextSticker) stickerView.getCurrentSticker();
        if (currentTextSticker != null) {
            currentTextSticker.setTextColor(color);
            // Re-centering and resizing after the change let the sticker refit its text before
            // replace puts it back and invalidate redraws.
            currentTextSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
            currentTextSticker.resizeText();
            stickerView.replace(currentTextSticker);
            stickerView.invalidate();
            return;
        }
        Toast.makeText(getApplicationContext(), "Please Select TextSticker First.", Toast.LENGTH_SHORT).show();
    }

    private void applyFont(int position) {
        // The typeface is loaded before the selection check, so position must be a valid index
        // into fontFiles even when no sticker is selected.
        Typeface typeface = Typeface.createFromAsset(getAssets(), ResourceCatalog.fontFiles[position]);
        currentTextSticker = (TextSticker) stickerView.getCurrentSticker();
        if (currentTextSticker != null) {
            currentTextSticker.setTypeface(typeface);
            currentTextSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
            currentTextSticker.resizeText();
            stickerView.replace(currentTextSticker);
            stickerView.invalidate();
            return;
        }
        Toast.makeText(getApplicationContext(), "Please Select TextSticker First.", Toast.LENGTH_SHORT).show();
    }

    /**
     * Creates a centered, resized TextSticker from the given text and adds it to the shared view;
     * like addStickerFromCategory, it needs an instance to have run initViews.
     */
    public static void addTextSticker(String text) {
        currentTextSticker = new TextSticker(appContext);
        currentTextSticker.setText(text);
        // New text starts opaque red.
        currentTextSticker.setTextColor(Color.RED);
        currentTextSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
        currentTextSticker.resizeText();
        stickerView.addSticker(currentTextSticker);
    }

    /**
     * Locks the stickers and snapshots mainLayout; on success it opens the share screen and closes
     * the editor, and on failure it unlocks and stays.
     */
    private void saveAndShareImage() {
        stickerView.setLocked(true);
        // The drawing cache renders mainLayout, so the image and every sticker on it end up in one
        // bitmap.
        mainLayout.setDrawingCacheEnabled(true);
        mainLayout.buildDrawingCache();
        Bitmap drawingCache = mainLayout.getDrawingCache(true);
        // The time in milliseconds keeps each name new, so no earlier save is overwritten.
        String fileName = "Image-" + System.currentTimeMillis() + ".jpg";
        // saveBitmap returns the written path; a null path is taken as failure below.
        String path = FileUtils.saveBitmap(fileName, drawingCache);
        // Turning the cache off releases it, so this comes only after saveBitmap has used the
        // bitmap.
        mainLayout.setDrawingCacheEnabled(false);
        if (path == null) {
            // Nothing was written; the editor stays open with the design unlocked.
            stickerView.setLocked(false);
            Toast.makeText(getApplicationContext(), "Could not save the image.", Toast.LENGTH_SHORT).show();
            return;
        }
        // The path saveBitmap wrote, so the share screen gets the saved file.
        savedFile = new File(path);
        Uri uri = Uri.fromFile(savedFile);
        Intent intent = new Intent(PostCreatorActivity.this, PhotoShareActivity.class);
        intent.setData(uri);
        // The screen width in pixels travels with the image.
        intent.putExtra("picresolution", displayWidth);
        startActivity(intent);
        System.gc();
        // Finishing after the share screen starts closes the editor, so going back from sharing
        // does not return to the locked design.
        finish();
    }

    /**
     * OK runs the given listener; Cancel has no listener, so it closes the dialog without
     * requesting anything.
     */
    private void showPermissionRationale(DialogInterface.OnClickListener onClickListener) {
        new AlertDialog.Builder(this).setMessage("You need to allow access to get Image From gallery").setPositiveButton("OK", onClickListener).setNegativeButton("Cancel", null).create().show();
    }
}
