/*
 * Builds and starts intents to other apps. Images leave the app as content uris from a
 * FileProvider whose authority is the package name plus ".fileprovider", with a read grant, so
 * receivers need no file access. openEditor and openCamera start activities for results 201 and
 * 202. The caller must keep the camera's uri, since only it tells where the photo is written.
 * Shares to a named app first check that its package is installed and otherwise show a Snackbar.
 */
package com.rallabex.peachphotoeditor.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.FileProvider;

import com.google.android.material.snackbar.Snackbar;
import com.rallabex.peachphotoeditor.R;

import java.io.File;
import java.io.IOException;

/** Intents to other apps: the gallery picker, the camera, sharing and e-mail. */
public class ShareHelper {
    private static ShareHelper instance;

    public static synchronized ShareHelper getInstance() {
        if (instance == null) instance = new ShareHelper();
        return instance;
    }

    private Uri uriForFile(Activity activity, File file) {
        // getUriForFile throws IllegalArgumentException when the file lies outside the paths the
        // provider is configured to share.
        return FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
    }

    /** Starts the image picker for result 201. */
    public void openEditor(Activity activity) {
        // CATEGORY_OPENABLE limits results to uris that can be opened as streams, which
        // copyToTempFile needs.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(intent, 201);
    }

    /** Starts the camera for result 202; it writes the photo to the returned uri. */
    public Uri openCamera(Activity activity) {
        try {
            // An empty temp file in the cache is created first; the camera app fills it through
            // the granted uri.
            Uri output = uriForFile(activity, File.createTempFile("camera", ".jpg", activity.getCacheDir()));
            // The write grant is what lets the camera app write into the app's private cache file.
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, output)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            activity.startActivityForResult(intent, 202);
            // Returned right after starting the camera; the file stays empty until the result with
            // code 202 arrives.
            return output;
        } catch (IOException e) {
            e.printStackTrace();
            // null means no file was created and no camera was started.
            return null;
        }
    }

    /** Sends the image at path to packageName, or through a chooser when it is null. */
    public void share(Activity activity, String path, String packageName) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("image/*")
                .putExtra(Intent.EXTRA_STREAM, uriForFile(activity, new File(path)))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // With a chooser the user picks the target; with a package the intent goes straight to
        // that app.
        if (packageName == null) intent = Intent.createChooser(intent, activity.getString(R.string.share));
        else intent.setPackage(packageName);
        activity.startActivity(intent);
    }

    /** Shares to one app; when it is not installed, says so on anchor instead. */
    private void shareToApp(Activity activity, String path, View anchor, String packageName, int appName) {
        try {
            // Serves only as an installed check; the returned PackageInfo is not needed.
            activity.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The app's display name is filled into appNotInstalled, giving the message DoneTest
            // reads from the Snackbar.
            Snackbar.make(anchor, activity.getString(R.string.appNotInstalled, activity.getString(appName)), Snackbar.LENGTH_SHORT).show();
            return;
        }
        share(activity, path, packageName);
    }

    /**
     * The four share methods differ only in package name and display-name resource.
     */
    public void shareToInsta(Activity activity, String path, View anchor) {
        shareToApp(activity, path, anchor, "com.instagram.android", R.string.instagram);
    }

    public void shareToWhatsapp(Activity activity, String path, View anchor) {
        shareToApp(activity, path, anchor, "com.whatsapp", R.string.whatsapp);
    }

    public void shareToFacebook(Activity activity, String path, View anchor) {
        shareToApp(activity, path, anchor, "com.facebook.katana", R.string.facebook);
    }

    public void shareToTwitter(Activity activity, String path, View anchor) {
        shareToApp(activity, path, anchor, "com.twitter.android", R.string.twitter);
    }

    /** Opens an e-mail to address; cc is added when it is not empty. No mail app: nothing. */
    public void sendEmail(Activity activity, String subject, String text, String address, String cc) {
        // ACTION_SENDTO with the mailto: scheme limits handlers to mail apps; the recipient goes
        // in EXTRA_EMAIL as an array, not in the uri.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                .putExtra(Intent.EXTRA_EMAIL, new String[] {address})
                .putExtra(Intent.EXTRA_SUBJECT, subject)
                .putExtra(Intent.EXTRA_TEXT, text);
        // A null or empty cc adds no EXTRA_CC.
        if (!TextUtils.isEmpty(cc)) intent.putExtra(Intent.EXTRA_CC, new String[] {cc});
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // A device without a mail app gets neither a crash nor a message.
            e.printStackTrace();
        }
    }
}
