/*
 * Hosts the app's screens as fragments in R.id.container. showFragment swaps in a new instance
 * tagged with its class name, so callers find it with findFragmentByTag(className).
 * onFragmentShown forces the queued commit to run at once.
 */
package com.rallabex.peachphotoeditor.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.rallabex.peachphotoeditor.R;

/**
 * Shows the app's screens as fragments in the container of its layout, each under its class
 * name as tag.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Replaces the shown fragment with a new instance of className. A fragment that was shown
     * before goes to the back stack, so back returns to it.
     */
    public void showFragment(String className, Bundle args) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction()
                .replace(R.id.container, Fragment.instantiate(this, className, args), className);
        // Only the very first fragment skips the back stack, so back on the first screen has
        // nothing to pop and goes to the activity; each later fragment records its name so back
        // restores the one it replaced.
        if (fm.findFragmentById(R.id.container) != null) transaction.addToBackStack(className);
        // commit is asynchronous: until onFragmentShown or the main loop runs it,
        // findFragmentByTag does not yet return the new fragment.
        transaction.commit();
    }

    /** Runs the pending transaction now, so the fragment just shown is on screen. */
    public void onFragmentShown() {
        getSupportFragmentManager().executePendingTransactions();
    }
}
