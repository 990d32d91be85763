/*
 * Hosts the editing flow. It shows MainFrag on every start and takes images from ACTION_SEND and
 * ACTION_EDIT intents, request 201 results and camera captures. Each image becomes a local file,
 * is cropped with uCrop, and the crop's output path is handed to MainFrag.loadPhoto. handleAction
 * records the action and checks permission first; onRequestPermissionsResult repeats it only when
 * the first result is granted. The activity also registers a callback that loads bitmaps for the
 * CGE native library from the app's assets.
 */
package com.rallabex.peachphotoeditor.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallabex.peachphotoeditor.R;
import com.rallabex.peachphotoeditor.base.BaseActivity;
import com.rallabex.peachphotoeditor.utils.AppSetup;
import com.rallabex.peachphotoeditor.utils.PermissionManager;
import com.rallabex.peachphotoeditor.utils.ShareHelper;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.wysaid.nativePort.CGENativeLibrary;

public class MainActivity extends BaseActivity {
    private ShareHelper shareHelper;
    /**
     * Last action passed to handleAction, replayed after a permission grant.
     */
    private String currentAction;
    /**
     * Uri from the latest ACTION_SEND or ACTION_EDIT intent, read when ACTION_INTENT_FILTER runs.
     */
    private Uri intentUri;
    /**
     * Set by openCamera and read on a request 202 result; if it is null there, the result is
     * dropped.
     */
    private Uri cameraUri;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private AppSetup imageManager;

    /**
     * The crop writes into a new temp .jpg in the external cache directory; if the file cannot be
     * created, the IOException is printed and no crop starts.
     */
    private void startCropFromPath(final String path) {
        try {
            Uri source=imageManager.pathToUri(path);
            File temp=File.createTempFile("temp", ".jpg", getExternalCacheDir());
            Uri destination=Uri.fromFile(temp);
            startCrop(source, destination);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void sendPathToFragment(String path) {
        if (path == null) return;
        // MainFrag is found by the tag equal to its class name; if it is not attached, the path is
        // dropped.
        MainFrag mainfrag = ((MainFrag) getSupportFragmentManager().findFragmentByTag(MainFrag.class.getName()));
        if (mainfrag != null)
            mainfrag.loadPhoto(path);
    }

    private void handleIncomingUri(Uri uri) {
        if (uri == null) return;
        intentUri = uri;
        handleAction("ACTION_INTENT_FILTER");
    }

    /**
     * Each known action first calls checkPermission, and when that returns false it stops here.
     * EDIT then opens the editor, CAMERA opens the camera, ACTION_INTENT_FILTER copies and crops
     * the incoming uri, and ACTION_GALLERY_CREATIONS and SAMPLE only check permission. Any other
     * action does nothing.
     */
    public void handleAction(String action) {
        // Stored before the permission check so onRequestPermissionsResult can replay the action.
        currentAction = action;
        boolean success;
        if (action.equals("EDIT")) {
            success = PermissionManager.getInstance().checkPermission(this);
            if (success) shareHelper.openEditor(this);
        } else if (action.equals("CAMERA")) {
            success = PermissionManager.getInstance().checkPermission(this);
            if (success) cameraUri = shareHelper.openCamera(this);
        } else if (action.equals("ACTION_GALLERY_CREATIONS") || action.equals("SAMPLE"))
            success = PermissionManager.getInstance().checkPermission(this);
        else if (action.equals("ACTION_INTENT_FILTER")) {
            success = PermissionManager.getInstance().checkPermission(this);
            if (success) {
                if (imageManager == null) imageManager = AppSetup.getInstance();
                // The incoming uri is first copied to a temp .jpg, and that copy is what gets
                // cropped.
                String path = imageManager.copyToTempFile(this, intentUri, ".jpg");
                startCropFromPath(path);
            }
        }
    }

    public void startCrop(Uri source, Uri destination) {
        UCrop.Options options = new UCrop.Options();
        options.setToolbarColor(ContextCompat.getColor(this, R.color.black));
        options.setStatusBarColor(ContextCompat.getColor(this, R.color.black));
        options.setActiveWidgetColor(ContextCompat.getColor(this, R.color.colorAccent));
        options.setToolbarTitle(getString(R.string.crop));
        // The cropped output is capped at 2000 by 2000 pixels, and the result comes back in
        // onActivityResult as UCrop.REQUEST_CROP.
        UCrop uCrop = UCrop.of(source, destination)
            .withMaxResultSize(2000, 2000)
            .withOptions(options);
        uCrop.start(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String path = null;
        // A request 201 result becomes a path through getPathFromIntent, and request 202 copies
        // the camera uri to a temp file; both then fall through to startCropFromPath.
        if (requestCode == 201 && resultCode == RESULT_OK) {
            path = imageManager.getPathFromIntent(this, data);
        } else if (requestCode == 202 && resultCode == RESULT_OK) {
            if (cameraUri == null) return;
            path = imageManager.copyToTempFile(this, cameraUri, ".jpg");
        } else if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            final Uri resultUri = UCrop.getOutput(data);
            if (resultUri != null) {
                sendPathToFragment(resultUri.getPath());
            }
            return;
        } else {
            // Cancelled results and unknown request codes do nothing.
            return;
        }
        startCropFromPath(path);
    }

    @Override
    public void onBackPressed() {
        MainFrag mainfrag = ((MainFrag) getSupportFragmentManager().findFragmentByTag(MainFrag.class.getName()));
        // Back goes to MainFrag while it is visible; otherwise the default back handling runs.
        if (mainfrag != null && mainfrag.isVisible()) mainfrag.onBackPressed();
        else super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().hide();
        shareHelper = ShareHelper.getInstance();
        imageManager = AppSetup.getInstance();
        // Registers the asset loader defined below with the CGE native library, with null as its
        // extra argument.
        CGENativeLibrary.setLoadImageCallback(loadImageCallback, null);
        Intent intent = getIntent();
        // MainFrag is shown on every launch. Edit and send launches then go straight to import,
        // and the crop's result reaches this MainFrag through sendPathToFragment.
        showFragment(MainFrag.class.getName(), null);
        if (intent != null && intent.getAction() != null && (intent.getAction().equals(Intent.ACTION_EDIT) || intent.getAction().equals(Intent.ACTION_SEND)))
            onNewIntent(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent == null || intent.getAction() == null) return;
        if (intent.getAction().equals(Intent.ACTION_SEND)) {
            try {
                // ACTION_SEND carries the image in EXTRA_STREAM, while ACTION_EDIT below uses the
                // intent data; on an exception the stack trace is printed and the intent is
                // ignored.
                Uri source = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                handleIncomingUri(source);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (intent.getAction().equals(Intent.ACTION_EDIT)) {
            try {
                Uri source = intent.getData();
                handleIncomingUri(source);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request codes 101 and 102 are handled, and only the first grant result is checked;
        // an empty result array replays nothing.
        if (requestCode == 101 || requestCode == 102) {
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) handleAction(currentAction);
            }
        }
    }

    /**
     * The library passes a name that is opened as an app asset; if the asset is missing, the error
     * is logged and null is returned.
     */
    public CGENativeLibrary.LoadImageCallback loadImageCallback = new CGENativeLibrary.LoadImageCallback() {

        @Override
        public Bitmap loadImage(String name, Object arg) {
            Log.i("libCGE_java", "Loading file: " + name);

            AssetManager am = getAssets();
            InputStream is;
            try {
                is = am.open(name);
            } catch (IOException e) {
                Log.e("libCGE_java", "Can not open file " + name);
                return null;
            }

            // decodeStream returns null for data it cannot decode; the stream is closed either
            // way, and a failure to close is ignored.
            Bitmap bmp = BitmapFactory.decodeStream(is);
            try {
                is.close();
            } catch (IOException e) {
            }
            return bmp;
        }

        @Override
        public void loadImageOK(Bitmap bmp, Object arg) {
            Log.i("libCGE_java", "Loading bitmap over, you can choose to recycle or cache");
            // The bitmap is recycled once the library reports it is finished, so it must not be
            // used after this call.
            bmp.recycle();
        }

    };
}
