/*
 * Singleton helper for the app's file work. getPathFromIntent turns a picked uri into a readable
 * path, copying content uris into the cache through copyToTempFile, and loadBitmap decodes such a
 * path at reduced size. saveBitmap, getOutputDir and notifySaved write a result and announce it to
 * the media scanner. The helper keeps no state beyond its instance, and every method takes the
 * Context it needs.
 */
package com.rallabex.peachphotoeditor.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Files of the app: imported photos copied to temp files, decoding, and saving the results. */
public class AppSetup {
    private static AppSetup instance;

    /**
     * Lazy and synchronized, so concurrent first calls share one instance.
     */
    public static synchronized AppSetup getInstance() {
        if (instance == null) instance = new AppSetup();
        return instance;
    }

    public Uri pathToUri(String path) {
        return path == null ? null : Uri.fromFile(new File(path));
    }

    /** Copies what uri points to into a new file of the cache; null when it cannot be read. */
    public String copyToTempFile(Context context, Uri uri, String suffix) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // createTempFile picks a unique name in the cache dir, so repeated imports never
            // overwrite each other; nothing here deletes the files.
            File temp = File.createTempFile("import", suffix, context.getCacheDir());
            try (OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                // Copies 8192-byte chunks until read returns -1; a 20000-byte photo takes reads of
                // 8192, 8192 and 3616 bytes.
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            }
            return temp.getPath();
        } catch (IOException | SecurityException e) {
            // SecurityException is caught too, since a uri whose grant has lapsed throws it rather
            // than IOException; either way the caller gets null.
            e.printStackTrace();
            return null;
        }
    }

    /** The picker returns a uri: a file uri is read in place, any other is copied to a file. */
    public String getPathFromIntent(Context context, Intent data) {
        Uri uri = data == null ? null : data.getData();
        if (uri == null) return null;
        // A file uri already names a path on disk and is returned without copying; any other
        // scheme is copied, always with a .jpg suffix.
        if ("file".equals(uri.getScheme())) return uri.getPath();
        return copyToTempFile(context, uri, ".jpg");
    }

    /** Decodes path, halving its size until it fits maxWidth x maxHeight. */
    public Bitmap loadBitmap(String path, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the width and height, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // Doubles the sample size while either side exceeds its limit: 4000x3000 with limits
        // 1920x1080 tries 2 (2000x1500), then 4 (1000x750), and stops at 4.
        while (options.outWidth / sampleSize > maxWidth || options.outHeight / sampleSize > maxHeight)
            sampleSize *= 2;
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        // The second decode uses that power of two, so the result fits the limits and keeps the
        // aspect ratio.
        return BitmapFactory.decodeFile(path, options);
    }

    public File getOutputDir(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // mkdirs returns false when the directory already exists, so its result is not used.
        dir.mkdirs();
        return dir;
    }

    /** Writes bitmap as a JPEG into dir; returns its path, or null when it could not be written. */
    public String saveBitmap(Bitmap bitmap, String dir) {
        // The name is IMG_ followed by the current time in milliseconds.
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            // Quality 95 of 100; a false from compress means nothing usable was written, and it is
            // reported as null like an IOException.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out)) return null;
            return file.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void notifySaved(Context context, String path) {
        // Registers the file with the media store so gallery apps list it; no completion callback
        // is passed.
        MediaScannerConnection.scanFile(context, new String[] {path}, new String[] {"image/jpeg"}, null);
    }
}
