/*
 * Robolectric tests of the editing screen. Each test loads a generated 400x300 JPEG into MainFrag.
 * It then touches tabs, presets, the seek bar and the buttons, and reads the filter string and
 * intensity back from the ImageGLSurfaceView. DEFAULTS is the chain the adjustment tabs produce at
 * their default values, and a chosen preset's config goes in front of it.
 */
package com.rallabex.peachphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.rallabex.peachphotoeditor.c.FilterItem;
import com.rallabex.peachphotoeditor.ui.MainActivity;
import com.rallabex.peachphotoeditor.ui.MainFrag;

import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.wysaid.view.ImageGLSurfaceView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditTest {
    /**
     * The five adjustments of FilterCatalog.FILTERS at their defaults, in tab order and joined by
     * single spaces; the Presets tab adds nothing while its config is empty.
     */
    private static final String DEFAULTS = "@adjust brightness 0.00 @adjust contrast 1.00 "
            + "@adjust saturation 1.00 @adjust exposure 0.00 @adjust sharpen 0.00";
    private MainActivity activity;
    private ImageGLSurfaceView ivMain;
    private TabLayout tabs;
    private RecyclerView rvFilters;
    private View sbValue;

    @Before
    public void loadPhoto() throws Exception {
        activity = Photos.start(new Intent(Intent.ACTION_MAIN)).get();
        MainFrag mainFrag = (MainFrag) activity.getSupportFragmentManager().findFragmentByTag(MainFrag.class.getName());
        mainFrag.loadPhoto(Photos.jpeg(400, 300).getPath());
        Photos.idle(500);
        ivMain = activity.findViewById(R.id.ivMain);
        tabs = activity.findViewById(R.id.tabLayout);
        rvFilters = activity.findViewById(R.id.rvFilters);
        sbValue = activity.findViewById(R.id.sbValue);
    }

    private void touch(View view, int action, float x) {
        // A touch at x on the view's vertical middle; idle(0) then runs whatever the event posted.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, view.getHeight() / 2f, 0));
        Photos.idle(0);
    }

    private void slideTo(float fraction) {
        // Down and up at the same spot; fraction 0.5 hits the middle, which is about 0.5 for a 0
        // to 1 preset and 0 for Brightness's -1 to 1.
        touch(sbValue, MotionEvent.ACTION_DOWN, sbValue.getWidth() * fraction);
        touch(sbValue, MotionEvent.ACTION_UP, sbValue.getWidth() * fraction);
    }

    private void pickPreset(int position) {
        // The holder is only found once laid out, so the position must be on screen.
        rvFilters.findViewHolderForAdapterPosition(position).itemView.performClick();
        Photos.idle(0);
    }

    private int tabColor(int index) {
        return ((TextView) tabs.getTabAt(index).getCustomView().findViewById(R.id.tvTab)).getCurrentTextColor();
    }

    /**
     * ivFlag on a tab is VISIBLE when that tab's filter has moved from its default.
     */
    private int flag(int index) {
        return tabs.getTabAt(index).getCustomView().findViewById(R.id.ivFlag).getVisibility();
    }

    private int color(int res) {
        return ContextCompat.getColor(activity, res);
    }

    @Test
    public void tabSwitchShowsPresetsOnlyOnThePresetTab() {
        assertEquals(View.VISIBLE, rvFilters.getVisibility());
        tabs.getTabAt(1).select();
        Photos.idle(0);
        assertEquals(View.GONE, rvFilters.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.seekBarsCont).getVisibility());
        assertEquals(color(R.color.colorAccent), tabColor(1));
        assertEquals(color(R.color.themeColor), tabColor(0));
    }

    @Test
    public void presetTapSetsItsConfigAndIntensityFollowsTheSeekBar() {
        assertEquals(DEFAULTS, ivMain.getFilterConfig());
        pickPreset(1);
        // The preset's config comes first, then the adjustments: Mono gives "@adjust saturation 0
        // " followed by DEFAULTS.
        assertEquals("@adjust saturation 0 " + DEFAULTS, ivMain.getFilterConfig());
        assertEquals(View.VISIBLE, flag(0));
        TextView title = rvFilters.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvFilter);
        assertEquals(color(R.color.colorAccent), title.getCurrentTextColor());

        slideTo(0.5f);
        // The 0.05 tolerance allows for the seek bar's pixel rounding; index 0 shows the intensity
        // applies to the first filter of the chain, the preset.
        assertEquals(0.5f, ivMain.getFilterIntensity(), 0.05f);
        assertEquals(0, ivMain.getFilterIntensityIndex());

        // With the progress bar visible, FilterAdapter ignores the tap, so Mono's config stays.
        activity.findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
        pickPreset(4);
        assertEquals("@adjust saturation 0 " + DEFAULTS, ivMain.getFilterConfig());
    }

    @Test
    public void seekBarChangesTheCurrentFilterAndFlagsItsTab() {
        tabs.getTabAt(1).select();
        Photos.idle(0);
        // Brightness starts at its default, so its flag is hidden until the slider moves.
        assertEquals(View.INVISIBLE, flag(1));
        slideTo(1f);
        // The right end sets Brightness to its maximum of 1, printed 1.00; the left end gives
        // -1.00.
        assertEquals(DEFAULTS.replace("brightness 0.00", "brightness 1.00"), ivMain.getFilterConfig());
        assertEquals(View.VISIBLE, flag(1));
        slideTo(0f);
        assertTrue(ivMain.getFilterConfig().startsWith("@adjust brightness -1.00 "));
    }

    @Test
    public void compareShowsTheOriginalWhileHeld() {
        pickPreset(1);
        View ivCompare = activity.findViewById(R.id.ivCompare);
        touch(ivCompare, MotionEvent.ACTION_DOWN, 1);
        // While held, compare applies an empty config, showing the photo unfiltered, and marks the
        // button activated; release restores the full chain.
        assertEquals("", ivMain.getFilterConfig());
        assertTrue(ivCompare.isActivated());
        touch(ivCompare, MotionEvent.ACTION_UP, 1);
        assertEquals("@adjust saturation 0 " + DEFAULTS, ivMain.getFilterConfig());
        assertFalse(ivCompare.isActivated());
    }

    @Test
    public void resetRestoresOneFilterAndResetAllClearsThePreset() {
        pickPreset(1);
        tabs.getTabAt(1).select();
        Photos.idle(0);
        slideTo(1f);
        // Reset returns only the current tab, Brightness, to 0.00 and keeps the Mono preset.
        Photos.click(activity.findViewById(R.id.ivReset));
        assertEquals("@adjust saturation 0 " + DEFAULTS, ivMain.getFilterConfig());

        slideTo(1f);
        // Reset all also clears the preset and every flag, and moves the preset selection back to
        // None at row 0.
        Photos.click(activity.findViewById(R.id.ivResetAll));
        assertEquals(DEFAULTS, ivMain.getFilterConfig());
        assertEquals(View.INVISIBLE, flag(0));
        assertEquals(View.INVISIBLE, flag(1));
        tabs.getTabAt(0).select();
        Photos.idle(0);
        TextView none = rvFilters.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvFilter);
        assertEquals(color(R.color.colorAccent), none.getCurrentTextColor());
    }

    @Test
    public void filterConfigCarriesTheValueInAnyLocaleAndResetKeepsIt() {
        // Built directly so the formatting is checked without the UI: 1.25 prints as 1.25 even
        // under a locale that uses a comma.
        FilterItem contrast = new FilterItem("Contrast", 0, "@adjust contrast %.2f", 0.5f, 1.5f, 1f, true, false);
        contrast.value = 1.25f;
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            assertEquals("@adjust contrast 1.25", contrast.getConfig());
        } finally {
            Locale.setDefault(locale);
        }
        // reset brings value back to 1, and setConfig replaces the string, which without a % comes
        // back unformatted.
        contrast.reset();
        assertEquals("@adjust contrast 1.00", contrast.getConfig());
        contrast.setConfig("@adjust saturation 0");
        assertEquals("@adjust saturation 0", contrast.getConfig());
    }

    @Test
    public void longPressShowsTheButtonsLabel() {
        // A long press shows the button's label as a toast whose view is read as a TextView.
        activity.findViewById(R.id.ivResetAll).performLongClick();
        assertEquals(activity.getString(R.string.resetAll), ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }
}
