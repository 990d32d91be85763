/*
 * Robolectric tests of saving and the done screen. Each test starts MainActivity through Photos
 * and, where needed, loads a generated JPEG into MainFrag. It then clicks views and reads the next
 * started intent from the activity's shadow. Together they cover saving at full size with a media
 * scan, back navigation, the share intents, the feedback row with its ReviewPrefs flag, the
 * privacy link and the double-back exit.
 */
package com.rallabex.peachphotoeditor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.rallabex.peachphotoeditor.ui.DoneFragment;
import com.rallabex.peachphotoeditor.ui.MainActivity;
import com.rallabex.peachphotoeditor.ui.MainFrag;
import com.rallabex.peachphotoeditor.utils.ReviewPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

/**
 * NATIVE graphics mode makes BitmapFactory really encode and decode, so the saved file's
 * dimensions can be read back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DoneTest {
    private MainActivity activity;

    private MainFrag mainFrag() {
        return (MainFrag) activity.getSupportFragmentManager().findFragmentByTag(MainFrag.class.getName());
    }

    /**
     * Shared setup: loads a 640x480 photo, idles 500 ms before tapping save, and returns the path
     * the done screen shows in tvPath.
     */
    private String saved() throws Exception {
        activity = Photos.start(new Intent(Intent.ACTION_MAIN)).get();
        mainFrag().loadPhoto(Photos.jpeg(640, 480).getPath());
        Photos.idle(500);
        Photos.click(activity.findViewById(R.id.ivSave));
        return ((TextView) activity.findViewById(R.id.tvPath)).getText().toString();
    }

    private Intent tap(int id) {
        Photos.click(activity.findViewById(id));
        // Reading the next started intent also removes it from the shadow's queue, so each tap
        // sees only what it started, and null means nothing started.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void saveWritesTheResultAndShowsTheDoneScreenOnlyWithAPhoto() throws Exception {
        activity = Photos.start(new Intent(Intent.ACTION_MAIN)).get();
        // With no photo loaded, save must not open the done screen.
        Photos.click(activity.findViewById(R.id.ivSave));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(DoneFragment.class.getName()));

        String path = saved();
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, size);
        // 640x480 in and 640x480 out: the save keeps the photo's full size.
        assertEquals(640, size.outWidth);
        assertEquals(480, size.outHeight);
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(path));

        // Back from the done screen returns to the editor without finishing the activity.
        activity.onBackPressed();
        Photos.idle(0);
        assertTrue(mainFrag().isVisible());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void shareSendsTheImageThroughAChooserOrToTheNamedApp() throws Exception {
        saved();
        Intent chooser = tap(R.id.share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The authority follows ShareHelper's package-name-plus-.fileprovider rule.
        assertEquals("com.rallabex.peachphotoeditor.fileprovider", stream.getAuthority());

        // No package with that name is installed under Robolectric by default, so nothing starts
        // and the Snackbar says so.
        assertNull(tap(R.id.shareInsta));
        TextView message = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Instagram is not installed", message.getText().toString());

        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        // Once the package is registered with the shadow package manager, the direct share targets
        // it and carries the same content uri as the chooser.
        shadowOf(activity.getPackageManager()).installPackage(whatsapp);
        Intent direct = tap(R.id.sharewhatsapp);
        assertEquals("com.whatsapp", direct.getPackage());
        assertEquals(stream, direct.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void feedbackRowAsksForAReviewOrWritesToSupportOneTapAtATime() throws Exception {
        saved();
        // The share click's intent is not read here, so the next tap returns that chooser; the
        // null that follows shows the tvAngry tap itself started nothing, coming right after
        // share.
        activity.findViewById(R.id.share).performClick();
        Photos.idle(0);
        assertEquals(Intent.ACTION_CHOOSER, tap(R.id.tvAngry).getAction());
        assertNull(shadowOf(activity).getNextStartedActivity());

        View contFeedback = activity.findViewById(R.id.contFeedback);
        assertEquals(View.VISIBLE, contFeedback.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tvPrivacyPolicy).getVisibility());
        // tvHappy starts no activity and leaves both the row and the flag as they were.
        assertNull(tap(R.id.tvHappy));
        assertEquals(View.VISIBLE, contFeedback.getVisibility());
        assertTrue(ReviewPrefs.getInstance().shouldShowFeedback(activity));

        // A later tvAngry tap opens the support e-mail, with address and subject taken from string
        // resources.
        Intent email = tap(R.id.tvAngry);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertArrayEquals(new String[] {activity.getString(R.string.emailSupport)}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals(activity.getString(R.string.appFeedback), email.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void afterFeedbackThePrivacyLinkShowsAndBackFinishes() throws Exception {
        // Clearing the flag before the done screen opens makes it show the privacy link instead of
        // the feedback row.
        ReviewPrefs.getInstance().setShowFeedback(RuntimeEnvironment.getApplication(), false);
        saved();
        assertEquals(View.GONE, activity.findViewById(R.id.contFeedback).getVisibility());
        Intent view = tap(R.id.tvPrivacyPolicy);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse(activity.getString(R.string.privacyPolicyUrl)), view.getData());
        Photos.click(activity.findViewById(R.id.fabBack));
        // fabBack finishes the activity rather than returning to the editor.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backTwiceWithinTheDelayExits() throws Exception {
        activity = Photos.start(new Intent(Intent.ACTION_MAIN)).get();
        activity.onBackPressed();
        // The first back shows the toast. The second, at 1600 ms, is too late to exit but starts a
        // new window, and the third, 1000 ms later, falls inside it, so the window lies between
        // 1000 and 1600 ms.
        assertEquals(activity.getString(R.string.pressBackAgainToExit), ShadowToast.getTextOfLatestToast());
        Photos.idle(1600);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        Photos.idle(1000);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nativeLibraryGetsNullForAMissingAsset() throws Exception {
        activity = Photos.start(new Intent(Intent.ACTION_MAIN)).get();
        // loadImageCallback is what the native filter library calls for images by name; a missing
        // asset must yield null, not an exception.
        assertNull(activity.loadImageCallback.loadImage("missing.png", null));
    }
}
