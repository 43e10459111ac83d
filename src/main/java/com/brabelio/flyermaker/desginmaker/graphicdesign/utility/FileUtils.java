package com.brabelio.flyermaker.desginmaker.graphicdesign.utility;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {

    /**
     * Returns the PostMaker folder under public Pictures and creates it if needed. It falls back
     * to the storage root when Pictures is null or the folder cannot be made, so the caller gets a
     * directory either way.
     */
    public static File getAppDir() {
        File FilePath = Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO ? Environment.getExternalStorageDirectory() : Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (FilePath == null) {
            return Environment.getExternalStorageDirectory();
        }
        FilePath = new File(FilePath, "PostMaker");
        if (FilePath.isDirectory()) {
            return FilePath;
        }
        if (FilePath.isFile()) {
            FilePath.delete();
        }
        if (FilePath.mkdirs()) {
            return FilePath;
        }
        return Environment.getExternalStorageDirectory();
    }

    /**
     * Same path as getAppDir, but nothing is created, so the folder may not exist yet.
     */
    public static File getAppDirNoCreate() {
        return new File(Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO ? Environment.getExternalStorageDirectory() : Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "PostMaker");
    }


    /**
     * Writes the bitmap as PNG into the app folder under the given name and returns its full path,
     * or null when the file cannot be opened. A file of that name is overwritten. The quality of
     * 100 has no effect, since PNG is lossless.
     */
    public static String saveBitmap(String fileName, Bitmap bitmap) {
        File file = new File(getAppDir().getAbsolutePath(), fileName);
        FileOutputStream fileOutputStream = null;
        try {
            file.createNewFile();
            fileOutputStream = new FileOutputStream(file);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
        try {
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (IOException e2) {
            e2.printStackTrace();
        }
        return file.getAbsolutePath();
    }
}
