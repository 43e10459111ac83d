/*
 * Shows a finished image and offers ways to share it. onCreateContent records the screen width,
 * binds the views and starts ImageLoadTask. Its onPreExecute reads the Uri and resolution from the
 * Intent; doInBackground resolves a file path, reads the EXIF rotation, sizes the target box and
 * decodes a scaled, rotated bitmap; onPostExecute shows the bitmap or finishes with a toast.
 * imagePath, targetWidth, targetHeight and resultBitmap are fields shared between these steps and
 * the share handlers. The general share uses a file Uri, while sharing to one package uses a
 * FileProvider Uri.
 */
package com.brabelio.flyermaker.desginmaker.graphicdesign;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.lw.internalmarkiting.ui.activities.BaseActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class PhotoShareActivity extends BaseActivity {
    private ImageView finalImage;
    private int screenWidth;
    private Uri imageUri = null;
    private String imagePath;
    private Bitmap resultBitmap;
    /**
     * Longer side in pixels; starts as the screen width and is replaced by the "picresolution"
     * extra when present.
     */
    private int resolution;
    /**
     * Set by computeTargetSize and read by decodeScaledBitmap, so that order is required.
     */
    private int targetWidth;
    private int targetHeight;
    ImageButton saveButton;
    ImageButton shareButton;
    ImageButton facebookButton;
    ImageButton instagramButton;

    // fits the longer side of the image to the given size, keeping the aspect ratio
    private void computeTargetSize(String imagePath, float newWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Reads only the dimensions into options, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        int bitmapWidth = options.outWidth;
        int bitmapHeight = options.outHeight;
        float ratio = (float)bitmapWidth / (float)bitmapHeight;
        // Example: 4000x3000 with size 720 gives ratio 1.333, so width 720 and height 540; a
        // square image takes the else branch and gives 720x720.
        if(ratio > 1.0F) {
            this.targetWidth = (int)newWidth;
            this.targetHeight = (int)((float)this.targetWidth / ratio);
        } else {
            this.targetHeight = (int)newWidth;
            this.targetWidth = (int)((float)this.targetHeight * ratio);
        }

    }

    /**
     * Turns the EXIF orientation tag into degrees. An unreadable file gives 0, and so does every
     * other tag value, including flipped orientations.
     */
    private float getExifRotation(String imagePath) {
        float rotation = 0.0F;

        int orientation;
        try {
            ExifInterface exif = new ExifInterface(imagePath);
            orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException e) {
            e.printStackTrace();
            return 0.0F;
        }

        if(orientation == ExifInterface.ORIENTATION_ROTATE_90) {
            rotation = 90.0F;
        } else if(orientation == ExifInterface.ORIENTATION_ROTATE_180) {
            rotation = 180.0F;
        } else if(orientation == ExifInterface.ORIENTATION_ROTATE_270) {
            rotation = 270.0F;
        }

        return rotation;
    }

    /**
     * Runs on the UI thread from onPreExecute, before doInBackground reads these fields; the
     * default uses screenWidth, so it must run after onCreateContent has set it.
     */
    private void readIntent() {
        Intent intent = this.getIntent();
        this.imageUri = intent.getData();
        this.resolution = intent.getIntExtra("picresolution", this.screenWidth);
    }

    /**
     * With no cursor the Uri's own path is used; otherwise the "_data" column of the first row is
     * returned.
     */
    private String getRealPath(Uri contentUri) {
        Cursor cursor = this.getContentResolver().query(contentUri, null, null, null, null);
        if(cursor == null) {
            return contentUri.getPath();
        } else {
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex("_data");
            String path = cursor.getString(idx);
            cursor.close();
            return path;
        }
    }
    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, which turns
     * the result to false.
     */
    private boolean isAppInstalled(String packageName, Context context) {
        boolean installed = true;

        try {
            context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }

        return installed;
    }


    /**
     * Loads the image off the UI thread while a progress dialog blocks the screen.
     */
    public class ImageLoadTask extends AsyncTask<Void, Void, Void> {
        ProgressDialog progressDialog;
        Float rotation;
        /**
         * Stays null when no decode is attempted; onPostExecute tests it with Boolean.TRUE.equals,
         * so null counts as not loaded.
         */
        Boolean loaded;

        protected void onPreExecute() {
            this.progressDialog = ProgressDialog.show(PhotoShareActivity.this, "", "Loading...");
            // The dialog cannot be cancelled by the user and is dismissed at the end of
            // onPostExecute.
            this.progressDialog.setCancelable(false);
            PhotoShareActivity.this.readIntent();
            super.onPreExecute();
        }

        protected Void doInBackground(Void... params) {
            if(imageUri == null) {
                loaded = false;
                return null;
            }

            imagePath = getRealPath(PhotoShareActivity.this.imageUri);
            // When the path ends in .png, .jpg, .jpeg or .bmp, the image is decoded; otherwise
            // loaded stays null and the screen reports unsupported media.
            if(imagePath != null && PhotoShareActivity.this.imagePath.endsWith(".png") || PhotoShareActivity.this.imagePath.endsWith(".jpg") || PhotoShareActivity.this.imagePath.endsWith(".jpeg") || PhotoShareActivity.this.imagePath.endsWith(".bmp")) {
                rotation = getExifRotation(PhotoShareActivity.this.imagePath);
                // Target size is computed before decoding because decodeScaledBitmap reads
                // targetWidth and targetHeight.
                computeTargetSize(PhotoShareActivity.this.imagePath, (float)PhotoShareActivity.this.resolution);
                resultBitmap = decodeScaledBitmap(PhotoShareActivity.this.imagePath, rotation);
                loaded = true;
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if(Boolean.TRUE.equals(loaded)) {
                // A missing bitmap, or one with 5 pixels or fewer on either side, is rejected as
                // unsupported.
                if(resultBitmap != null && resultBitmap.getHeight() > 5 && resultBitmap.getWidth() > 5) {
                    finalImage.setImageBitmap(resultBitmap);
                } else {
                    Toast.makeText(getApplicationContext(), "Image Format not supported .", Toast.LENGTH_SHORT).show();
                    PhotoShareActivity.this.finish();
                }
            } else {
                Toast.makeText(getApplicationContext(), "Unsupported media file.", Toast.LENGTH_SHORT).show();
                PhotoShareActivity.this.finish();
            }

            // finish does not end this method, so the dialog is dismissed on every path.
            this.progressDialog.dismiss();
            super.onPostExecute(result);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photoshare;
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        DisplayMetrics metrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        this.screenWidth = metrics.widthPixels;
        // Default resolution, set before the task starts; readIntent may replace it.
        this.resolution = this.screenWidth;
        this.finalImage = this.findViewById(R.id.finalimg);
        this.saveButton = this.findViewById(R.id.save_btn);
        this.shareButton = this.findViewById(R.id.share_btn);
        this.facebookButton = this.findViewById(R.id.fb);
        this.instagramButton = this.findViewById(R.id.share_insta);
        (new PhotoShareActivity.ImageLoadTask()).execute(new Void[0]);
        // The save button only closes the screen.
        saveButton.setOnClickListener(v -> onBackClicked(v));
        shareButton.setOnClickListener(v -> shareImage(v));
        facebookButton.setOnClickListener(v -> shareToFacebook(v));
        instagramButton.setOnClickListener(v -> shareToInstagram(v));
    }

    private void onBackClicked(View v){
        finish();
    }
    private void shareImage(View v){
        // A VmPolicy built with no detections replaces the current one, so StrictMode does not
        // report the file Uri shared below.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        File file = new File(imagePath);

        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/png");

        // Uses a plain file Uri of imagePath, which ImageLoadTask set.
        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));

        startActivity(Intent.createChooser(share, "Share Image"));
    }
    /**
     * Both app-specific handlers only pass a package name and a display name to shareToApp.
     */
    private void shareToFacebook(View v){
        String facebookPackage = "com.facebook.katana";
        shareToApp(facebookPackage,"Facebook");
    }
    private void shareToInstagram(View v){
        String instagramPackage = "com.instagram.android";
        shareToApp(instagramPackage,"Instagram");
    }
    /**
     * Decodes in two passes: bounds first to choose a power-of-two sample size, then the pixels,
     * followed by a matrix that scales to the target box and rotates. It returns null when
     * decoding fails or an IOException occurs.
     */
    public Bitmap decodeScaledBitmap(String path, float rotation) {
        InputStream stream;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            stream = new FileInputStream(path);
            BitmapFactory.decodeStream(stream, null, options);
            stream.close();
            int width = options.outWidth;
            int height = options.outHeight;
            int newWidth = this.targetWidth;
            int newHeight = this.targetHeight;
            int scale = 1;

            // halve the sample size until the width is close to the target
            while(width / 2 > newWidth) {
                width /= 2;
                height /= 2;
                scale *= 2;

            }

            // Scales come from the halved dimensions: 720/1000 and 540/750 both give 0.72 in the
            // example above.
            float widthScale = (float)newWidth / (float)width;
            float heightScale = (float)newHeight / (float)height;
            options.inJustDecodeBounds = false;
            options.inDither = false;
            options.inSampleSize = scale;
            // inScaled false stops density scaling, so only inSampleSize shrinks the decode.
            options.inScaled = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            stream = new FileInputStream(path);
            Bitmap sampledSrcBitmap = BitmapFactory.decodeStream(stream, null, options);
            stream.close();
            Matrix matrix = new Matrix();
            matrix.postScale(widthScale, heightScale);
            // Scale is applied first, then rotation, so the 720x540 box becomes 540x720 for a 90
            // degree tag.
            matrix.postRotate(rotation);
            if(sampledSrcBitmap != null) {
                return Bitmap.createBitmap(sampledSrcBitmap, 0, 0, sampledSrcBitmap.getWidth(), sampledSrcBitmap.getHeight(), matrix, true);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
    public void shareToApp(String ApplicationPackageName, String appName) {
        Intent shareIntent;
        File file = new File(imagePath);
        // The authority has to match a FileProvider the app declares, and the file has to be under
        // its configured paths, or getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(this.context, "com.brabelio.flyermaker.desginmaker.graphicdesign.provider", file);
        shareIntent = new Intent(Intent.ACTION_SEND);
        // The text is the app name joined to a store link built from getPackageName().
        shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name)+ "Try it Now https://play.google.com/store/apps/details?id=" + getPackageName());
        shareIntent.setType("image/png");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        boolean isAppInstalled = isAppInstalled(ApplicationPackageName,this);
        if (isAppInstalled) {
            // setPackage limits the chooser to the given app; when that app is missing only a
            // toast appears.
            shareIntent.setPackage(ApplicationPackageName);
            startActivity(Intent.createChooser(shareIntent, "Share Image"));
        } else {
            Toast.makeText(getApplicationContext(), "Please Install "+appName, Toast.LENGTH_LONG).show();

        }

    }
}
