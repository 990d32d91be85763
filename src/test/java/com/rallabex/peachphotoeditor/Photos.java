/*
 * Shared helpers for the import tests. They write real JPEG files of a chosen size into the app's
 * cache, grant storage, and start MainActivity with static state from earlier tests cleared. They
 * also tap views and let the main looper run, and answer a started UCrop request by copying a file
 * to its output uri. start must come before click and finishCrop. finishCrop expects the crop to
 * be the next activity started for a result, so any picker or camera request must be taken off
 * first.
 */
package com.rallabex.peachphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.core.content.FileProvider;

import com.rallabex.peachphotoeditor.ui.MainActivity;
import com.rallabex.peachphotoeditor.utils.ClickHelper;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** What the tests share: a real JPEG, the app started, taps, and the crop screen's answer. */
final class Photos {
    private Photos() {}

    /**
     * The photo is one flat colour at JPEG quality 90; only its width and height matter to the
     * tests. The stream is closed here, so callers pass it in and need not close it.
     */
    static void writeJpeg(OutputStream out, int width, int height) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 120, 40));
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
    }

    static File jpeg(int width, int height) throws IOException {
        // A new, uniquely named file in the app's cache dir, so several photos in one test never
        // overwrite each other.
        File file = File.createTempFile("photo", ".jpg", RuntimeEnvironment.getApplication().getCacheDir());
        writeJpeg(Files.newOutputStream(file.toPath()), width, height);
        return file;
    }

    static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
    }

    /** Each test has new folders, so FileProvider's roots, cached statically, are dropped. */
    static ActivityController<MainActivity> start(Intent intent) throws ReflectiveOperationException {
        // Reads FileProvider's private static sCache by reflection. This throws
        // NoSuchFieldException if the androidx version in use names the field differently.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // ClickHelper.getInstance() lives for the whole test process, so its busy flag is reset to
        // keep a value left by an earlier test from carrying over.
        ClickHelper.getInstance().busy = false;
        // setup takes the activity through create, start and resume, so a launch intent is handled
        // before this returns.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        // With zero millis this runs only tasks already due, without moving the clock.
        idle(0);
        return controller;
    }

    static void idle(long millis) {
        // Moves the paused main looper's clock forward by millis and runs every task due up to
        // then, including delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void click(View view) {
        view.performClick();
        // Work the tap posts with a delay of up to 600 ms has run before the test looks at the
        // result.
        idle(600);
    }

    /** Answers the started crop as the crop screen would: the photo written at its output uri. */
    static void finishCrop(Activity activity, File photo) throws IOException {
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        // Fails if a picker or camera request was left unanswered, since that would be the next
        // one taken.
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        Uri output = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // The output uri's path is used as a local file path, and REPLACE_EXISTING overwrites
        // whatever is already there.
        Files.copy(photo.toPath(), new File(output.getPath()).toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        // The result carries the output uri under UCrop.EXTRA_OUTPUT_URI, the extra that UCrop's
        // result is read from.
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        // The app is given 500 ms of looper time to load the cropped file before the assertions.
        idle(500);
    }

    static Bitmap shownPhoto(Activity activity) {
        // The casts require ivMain to hold a BitmapDrawable. It throws ClassCastException for any
        // other drawable and NullPointerException when none is set.
        return ((BitmapDrawable) ((android.widget.ImageView) activity.findViewById(R.id.ivMain)).getDrawable()).getBitmap();
    }
}
