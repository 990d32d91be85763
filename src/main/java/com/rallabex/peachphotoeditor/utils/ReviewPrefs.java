/*
 * Singleton around one boolean in the private preferences file "review", read fresh from
 * SharedPreferences on every call.
 */
package com.rallabex.peachphotoeditor.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** Whether the done screen still asks for feedback; kept in the app's SharedPreferences. */
public class ReviewPrefs {
    private static final String PREFS = "review";
    private static final String SHOW_FEEDBACK = "showFeedback";
    private static ReviewPrefs instance;

    public static synchronized ReviewPrefs getInstance() {
        if (instance == null) instance = new ReviewPrefs();
        return instance;
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public boolean shouldShowFeedback(Context context) {
        // Defaults to true, so a fresh install shows the feedback row until setShowFeedback(false)
        // runs.
        return prefs(context).getBoolean(SHOW_FEEDBACK, true);
    }

    public void setShowFeedback(Context context, boolean show) {
        // apply writes to disk in the background but updates the in-memory value at once, so a
        // read right after sees the new value.
        prefs(context).edit().putBoolean(SHOW_FEEDBACK, show).apply();
    }
}
