/*
 * Robolectric tests drive MainActivity through each way a photo enters the app: the gallery
 * picker, the camera, a photo shared or handed to edit by another app, and the storage permission
 * request. Each route is expected to start the crop screen. Photos.finishCrop answers that crop,
 * and the test then checks the size of the bitmap shown and that saving became possible. A test
 * follows a fixed order: grant storage, start, tap, answer the picker or camera, answer the crop,
 * then assert. Each step consumes the next activity started for a result, so skipping one would
 * hand the wrong intent to the next.
 */
package com.rallabex.peachphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.rallabex.peachphotoeditor.ui.MainActivity;

import java.io.File;
import java.io.FileInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImportTest {
    /**
     * A main intent with no data or stream, so the activity starts with nothing to load.
     */
    private static final Intent LAUNCHER = new Intent(Intent.ACTION_MAIN);

    /**
     * ivSave being enabled is the sign that a photo was loaded. StartTest shows it disabled right
     * after launch.
     */
    private void assertLoaded(Activity activity, int width, int height) {
        Bitmap shown = Photos.shownPhoto(activity);
        assertEquals(width, shown.getWidth());
        assertEquals(height, shown.getHeight());
        assertTrue(activity.findViewById(R.id.ivSave).isEnabled());
    }

    @Test
    public void galleryPhotoIsCroppedAndLoadedDownSampled() throws Exception {
        // Storage is granted first so the tap opens the picker at once. Without the grant, the tap
        // requests the permission with code 101 instead, as the last test shows.
        Photos.grantStorage();
        MainActivity activity = Photos.start(LAUNCHER).get();
        Photos.click(activity.findViewById(R.id.tvOpenPhotos));

        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(201, picker.requestCode);
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The shadow resolver serves these bytes when the app opens the picked uri. Without the
        // registration, the app could not read the 2000x1000 source.
        shadowOf(activity.getContentResolver()).registerInputStream(picked, new FileInputStream(Photos.jpeg(2000, 1000)));
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(picked));
        // The crop answers with a 2000x1000 photo, yet 1000x500 is expected: the test requires the
        // loaded bitmap to be halved on each side, the down-sampling the test name refers to.
        Photos.finishCrop(activity, Photos.jpeg(2000, 1000));

        assertLoaded(activity, 1000, 500);
    }

    @Test
    public void cameraPhotoIsCroppedAndLoaded() throws Exception {
        Photos.grantStorage();
        MainActivity activity = Photos.start(LAUNCHER).get();
        Photos.click(activity.findViewById(R.id.ivCamera));

        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        assertEquals(202, camera.requestCode);
        // The capture intent carries the uri the camera must write to. The test writes an 800x600
        // JPEG there itself and then returns RESULT_OK with null data, since the photo is at that
        // uri and not in the result.
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Photos.writeJpeg(activity.getContentResolver().openOutputStream(output), 800, 600);
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        Photos.finishCrop(activity, Photos.jpeg(800, 600));

        // At 800x600 the photo is expected at full size, unlike the 2000x1000 gallery photo.
        assertLoaded(activity, 800, 600);
    }

    @Test
    public void photoSentFromAnotherAppIsLoadedOnColdLaunchAndWhileRunning() throws Exception {
        Photos.grantStorage();
        Uri sent = Uri.parse("content://other.app/photo.jpg");
        // The stream is registered on the application's resolver before the activity exists,
        // because a cold launch reads the shared uri during setup.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(sent, new FileInputStream(Photos.jpeg(1200, 900)));
        // ACTION_SEND carries the photo in EXTRA_STREAM. Because start runs setup, the crop should
        // already be started when finishCrop looks for it.
        ActivityController<MainActivity> controller = Photos.start(
                new Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, sent));
        Photos.finishCrop(controller.get(), Photos.jpeg(1200, 900));
        assertLoaded(controller.get(), 1200, 900);

        Uri edited = Uri.parse("content://other.app/edit.jpg");
        shadowOf(controller.get().getContentResolver())
                .registerInputStream(edited, new FileInputStream(Photos.jpeg(600, 400)));
        // newIntent delivers to the activity that is already running, this time as ACTION_EDIT
        // with the uri as data rather than as a stream. The second crop's photo must replace the
        // first, 1200x900 giving way to 600x400.
        controller.newIntent(new Intent(Intent.ACTION_EDIT).setDataAndType(edited, "image/jpeg"));
        Photos.finishCrop(controller.get(), Photos.jpeg(600, 400));
        assertLoaded(controller.get(), 600, 400);
    }

    @Test
    public void withoutStorageAccessTheActionWaitsForTheGrant() throws Exception {
        // No grant here, so the tap on ivOpen must end in a permission request with code 101
        // rather than in a picker.
        MainActivity activity = Photos.start(LAUNCHER).get();
        Photos.click(activity.findViewById(R.id.ivOpen));
        assertEquals(101, shadowOf(activity).getLastRequestedPermission().requestCode);
        // Anything started so far is dropped, so the null check below sees only what the denial
        // itself starts.
        shadowOf(activity).clearNextStartedActivities();

        String[] permissions = {Manifest.permission.READ_MEDIA_IMAGES};
        // The dialog's answer is simulated by calling the callback directly. A denial must start
        // nothing.
        activity.onRequestPermissionsResult(101, permissions, new int[] {PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The shadow's permission state is set to match the granted result the activity is about
        // to receive.
        Photos.grantStorage();
        activity.onRequestPermissionsResult(101, permissions, new int[] {PackageManager.PERMISSION_GRANTED});
        // The grant resumes the waiting action: the picker starts with request code 201, the same
        // code as a direct tap in the first test.
        assertEquals(201, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }
}
