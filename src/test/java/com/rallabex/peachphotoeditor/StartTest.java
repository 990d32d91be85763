/*
 * One check of what a launch with no photo shows: a hidden action bar and MainFrag added under its
 * class name as tag. It also checks for one tab per FilterCatalog filter, each with its custom
 * title view, the editing buttons disabled and the prompt to open photos visible.
 */
package com.rallabex.peachphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.rallabex.peachphotoeditor.c.FilterCatalog;
import com.rallabex.peachphotoeditor.ui.MainActivity;
import com.rallabex.peachphotoeditor.ui.MainFrag;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsMainFragWithTabsAndEditingDisabled() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(activity.getSupportActionBar().isShowing());
        // The lookup tag is the class name, so the fragment must be added with that tag. The cast
        // assumes whatever has it is a MainFrag.
        MainFrag mainFrag = (MainFrag) activity.getSupportFragmentManager().findFragmentByTag(MainFrag.class.getName());
        assertNotNull(mainFrag);
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        // Tab count must equal FILTERS.length, so each filter added to the catalog adds a tab.
        assertEquals(FilterCatalog.FILTERS.length, tabs.getTabCount());
        // getCustomView returns null for a tab without a custom view, which would throw here.
        TextView firstTitle = tabs.getTabAt(0).getCustomView().findViewById(R.id.tvTab);
        assertEquals(FilterCatalog.FILTERS[0].title, firstTitle.getText().toString());
        // Save, compare and reset stay disabled until a photo loads. ImportTest checks that ivSave
        // then becomes enabled.
        assertFalse(activity.findViewById(R.id.ivSave).isEnabled());
        assertFalse(activity.findViewById(R.id.ivCompare).isEnabled());
        assertFalse(activity.findViewById(R.id.ivResetAll).isEnabled());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvOpenPhotos).getVisibility());
    }
}
