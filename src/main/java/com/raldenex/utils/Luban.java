package com.raldenex.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks a photo before upload: scales it down by powers of two until its longer side is at most
 * 1280 px and writes it as a JPEG of quality 80 into outDir.
 */
public class Luban {

    private static final int MAX_SIDE = 1280;

    /**
     * Returns the compressed file, or null when the source cannot be read or the copy not written.
     * fileName names the copy; null gives a time-based name.
     */
    public File Compress(File src, String outDir, String fileName) {
        if (src == null || !src.exists()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(src.getPath(), options);
        int longer = Math.max(options.outWidth, options.outHeight);
        int sample = 1;
        while (longer / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(src.getPath(), options);
        if (bitmap == null) {
            return null;
        }
        File dir = new File(outDir);
        dir.mkdirs();
        File out = new File(dir, fileName != null ? fileName : "luban_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
        } catch (IOException e) {
            return null;
        } finally {
            bitmap.recycle();
        }
        return out;
    }
}
