/*
 * Lets the user pan and zoom a bitmap behind a fixed frame and saves the framed part as a PNG. One
 * Matrix, which maps bitmap pixels to view pixels, is shared by every step. The layout listener
 * resets it to a centred fit, and the scale detector and drag handler post-concatenate onto it
 * before keepCovered corrects it. getCropRect inverts it to read the frame back in bitmap pixels.
 * The static image must be set before onCreateView, since the layout listener, keepCovered and
 * getCropRect all read its size.
 */
package com.brabelio.flyermaker.desginmaker.graphicdesign.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.brabelio.flyermaker.desginmaker.graphicdesign.CropNewActivity;
import com.brabelio.flyermaker.desginmaker.graphicdesign.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shows image filling a fixed frame, the crop view itself, centred at first. One finger moves the
 * image and two fingers zoom it, and the image always covers the frame. Done writes the part inside the frame to a file
 * in the cache and hands its Uri to CropNewActivity.openPostCreator.
 */
public class BackgroundCropFragment extends Fragment {
    /** The image to crop. CropNewActivity sets it before the fragment is shown. */
    public static Bitmap image;

    /**
     * Post-operations apply in view space, so gesture deltas and focus points, which are view
     * coordinates, are applied as they come.
     */
    private final Matrix matrix = new Matrix();
    private ImageView cropImage;
    private ScaleGestureDetector scaleDetector;
    /**
     * Last touch position seen by onImageTouch, so a drag moves the image by the distance between
     * two consecutive events.
     */
    private float lastX;
    private float lastY;

    public static BackgroundCropFragment newInstance() {
        return new BackgroundCropFragment();
    }

    public static Bitmap loadImage(Context context, int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_crop, container, false);
        cropImage = view.findViewById(R.id.crop_image);
        cropImage.setImageBitmap(image);
        cropImage.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // Only a change of size resets the fit; a re-layout at the same size keeps the user's
            // pan and zoom.
            if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                // Centre-crop fit: the larger ratio makes both sides at least fill the frame. For
                // a 1000x800 frame and a 2000x1000 image the ratios are 0.5 and 0.8, so scale 0.8
                // gives 1600x800, and the translation (1000-1600)/2 = -300, 0 centres it.
                float scale = Math.max((float) (right - left) / image.getWidth(), (float) (bottom - top) / image.getHeight());
                matrix.setScale(scale, scale);
                matrix.postTranslate((right - left - image.getWidth() * scale) / 2, (bottom - top - image.getHeight() * scale) / 2);
                cropImage.setImageMatrix(matrix);
            }
        });
        scaleDetector = new ScaleGestureDetector(requireContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scaling about the fingers' focus keeps the point under them fixed; zooming out
                // can open gaps, which keepCovered closes.
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                keepCovered();
                return true;
            }
        });
        cropImage.setOnTouchListener((v, event) -> onImageTouch(event));
        view.findViewById(R.id.done).setOnClickListener(v -> saveCrop());
        return view;
    }

    private boolean onImageTouch(MotionEvent event) {
        // The detector sees every event first, so isInProgress below already reflects the current
        // gesture.
        scaleDetector.onTouchEvent(event);
        // Pans only on a one-finger move with no pinch running, so a pinch never also drags the
        // image.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
            matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
            keepCovered();
        }
        // Stored on every action, down and pointer changes included, so the first move after a
        // touch or a pinch measures from the latest point and the image does not jump.
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }

    /** Scales the image up to cover the frame where it falls short, then moves it over any gap. */
    private void keepCovered() {
        int width = cropImage.getWidth();
        int height = cropImage.getHeight();
        RectF bounds = new RectF(0, 0, image.getWidth(), image.getHeight());
        matrix.mapRect(bounds);
        // A value above 1 means the mapped image is narrower or shorter than the frame. For a
        // 1000x800 frame and a 900x900 mapped image, cover = max(1.11, 0.89) = 1.11, which scales
        // it to about 1000x1000 around the frame centre.
        float cover = Math.max(width / bounds.width(), height / bounds.height());
        if (cover > 1) {
            matrix.postScale(cover, cover, width / 2f, height / 2f);
            bounds.set(0, 0, image.getWidth(), image.getHeight());
            matrix.mapRect(bounds);
        }
        // Once the image is at least as wide as the frame, only one side can show a gap. A left
        // edge at 30 gives dx = -30, and a right edge at 950 in a 1000-wide frame gives dx = 50;
        // the vertical works the same way.
        float dx = bounds.left > 0 ? -bounds.left : Math.max(0, width - bounds.right);
        float dy = bounds.top > 0 ? -bounds.top : Math.max(0, height - bounds.bottom);
        matrix.postTranslate(dx, dy);
        cropImage.setImageMatrix(matrix);
    }

    /** The part of image inside the frame, in the image's own pixels. */
    private Rect getCropRect() {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        RectF frame = new RectF(0, 0, cropImage.getWidth(), cropImage.getHeight());
        // Mapping the view's frame through the inverse gives the visible area in bitmap pixels.
        inverse.mapRect(frame);
        Rect crop = new Rect();
        // Each edge is rounded to the nearest pixel on its own, so the width can differ by one
        // from a rounded width.
        frame.round(crop);
        // Clips rounding past the bitmap's edge, since Bitmap.createBitmap throws when the region
        // leaves the source.
        crop.intersect(0, 0, image.getWidth(), image.getHeight());
        return crop;
    }

    private void saveCrop() {
        Rect crop = getCropRect();
        Bitmap cropped = Bitmap.createBitmap(image, crop.left, crop.top, crop.width(), crop.height());
        // The name is fixed, so each Done overwrites the previous crop in the cache directory.
        File file = new File(requireContext().getCacheDir(), "crop.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect and the saved pixels match
            // cropped exactly.
            cropped.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Toast.makeText(requireContext(), "Could not save the crop.", Toast.LENGTH_SHORT).show();
            // If the write fails, the user stays on the crop screen and the editor is not opened.
            return;
        }
        ((CropNewActivity) requireActivity()).openPostCreator(Uri.fromFile(file));
    }
}
