package com.valtelix.camera.utils;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Files of the camera: folders and saved pictures.
 */
public class FileUtil {

    /**
     * Creates the folder (and its parents) when it does not exist.
     */
    public static boolean initDir(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    /**
     * Saves the bitmap as a JPEG in dir, relative to the external storage directory.
     *
     * @return the absolute path of the file, or "" when it could not be written
     */
    public static String saveBitmap(String dir, Bitmap bitmap) {
        File folder = new File(Environment.getExternalStorageDirectory(), dir);
        initDir(folder.getPath());
        File file = new File(folder, "picture_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            return "";
        }
    }
}
