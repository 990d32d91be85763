/*
 * Stand-in for gpuimage-plus's ImageGLSurfaceView, which no registry serves: a GL renderer, so it
 * is not rebuilt. It shows the bitmap it is given unfiltered, keeps the filter config and the
 * intensities it is given, and hands back a copy of the bitmap as the result.
 */
package org.wysaid.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImageGLSurfaceView extends ImageView {

    public interface OnSurfaceCreatedCallback {
        void surfaceCreated();
    }

    public interface QueryResultBitmapCallback {
        void get(Bitmap bmp);
    }

    public enum DisplayMode {
        DISPLAY_ASPECT_FIT
    }

    private OnSurfaceCreatedCallback surfaceCreatedCallback;
    private Bitmap bitmap;
    private String filterConfig = "";
    private float filterIntensity = 1f;
    private int filterIntensityIndex = -1;

    public ImageGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The surface exists once the view is attached; the callback fires then. */
    public void setSurfaceCreatedCallback(OnSurfaceCreatedCallback callback) {
        surfaceCreatedCallback = callback;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (surfaceCreatedCallback != null) surfaceCreatedCallback.surfaceCreated();
    }

    public void setDisplayMode(DisplayMode mode) {
        // The mode argument is ignored and FIT_CENTER is always set, whereas the library's view
        // stores the mode and fits its GL viewport to it.
        setScaleType(ScaleType.FIT_CENTER);
    }

    @Override
    public void setImageBitmap(Bitmap bmp) {
        bitmap = bmp;
        super.setImageBitmap(bmp);
    }

    public void setFilterWithConfig(String config) {
        filterConfig = config;
    }

    /** Intensity of the whole chain. */
    public void setFilterIntensity(float intensity) {
        filterIntensity = intensity;
        filterIntensityIndex = -1;
    }

    /** Intensity of the filter at index in the chain. */
    public void setFilterIntensityForIndex(float intensity, int index) {
        filterIntensity = intensity;
        filterIntensityIndex = index;
    }

    public String getFilterConfig() {
        return filterConfig;
    }

    public float getFilterIntensity() {
        return filterIntensity;
    }

    /** The chain index of the last intensity, or -1 when it was set for the whole chain. */
    public int getFilterIntensityIndex() {
        return filterIntensityIndex;
    }

    /** Hands a copy of the shown bitmap to callback, later, as the render thread would. */
    public void getResultBitmap(final QueryResultBitmapCallback callback) {
        final Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, false);
        post(new Runnable() {
            @Override public void run() {
                callback.get(result);
            }
        });
    }

    /** Releases the bitmap and the filter. */
    public void release() {
        bitmap = null;
        filterConfig = "";
        super.setImageBitmap(null);
    }
}
