/*
 * Guards taps app-wide: handle sets busy, runs the action with the tapped view, then always
 * schedules busy to clear 500 ms later on the main thread, even if the action throws. handle does
 * not read busy itself, so skipping a blocked tap is up to the caller. applyTouchEffect is
 * separate and only changes the view's alpha.
 */
package com.rallabex.peachphotoeditor.utils;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

/** One tap at a time: after an action runs, taps stay blocked for a short while. */
public class ClickHelper {
    private static final long BUSY_MILLIS = 500;
    private static ClickHelper instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One shared Runnable: each handle posts it again without removing earlier posts, so with
     * several quick actions busy clears 500 ms after the first one.
     */
    private final Runnable release = new Runnable() {
        @Override public void run() {
            busy = false;
        }
    };
    public boolean busy;

    public static synchronized ClickHelper getInstance() {
        if (instance == null) instance = new ClickHelper();
        return instance;
    }

    public void handle(View view, ActionCallback action) {
        busy = true;
        try {
            action.onAction(view);
        } finally {
            handler.postDelayed(release, BUSY_MILLIS);
        }
    }

    /** The view dims while it is pressed. */
    @SuppressLint("ClickableViewAccessibility")
    public void applyTouchEffect(View view) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) v.setAlpha(0.5f);
                else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) v.setAlpha(1f);
                // Returning false leaves the event to the view's own handling, so clicks and long
                // clicks still fire.
                return false;
            }
        });
    }
}
