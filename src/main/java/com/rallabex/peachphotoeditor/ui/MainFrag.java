/*
 * Runs the photo editing screen: a GL image view shows the loaded bitmap, and a row of tabs offers
 * one tab per catalog filter. A horizontal preset list sets the selected filter's config, and a
 * seek bar sets its value. Every edit ends in applyFilterChain, which joins the configs of all
 * filters in catalog order into one config string for the GL view and refreshes the per-tab change
 * flags. loadPhoto swaps the bitmap, sizes the image frame to the photo's aspect ratio, resets
 * every filter and enables the controls after a delay. Saving reads the rendered bitmap back from
 * the GL view, writes it through AppSetup and then shows DoneFragment with the saved path.
 */
package com.rallabex.peachphotoeditor.ui;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.rallabex.peachphotoeditor.R;
import com.rallabex.peachphotoeditor.a.FilterAdapter;
import com.rallabex.peachphotoeditor.base.BaseActivity;
import com.rallabex.peachphotoeditor.c.FilterCatalog;
import com.rallabex.peachphotoeditor.c.FilterItem;
import com.rallabex.peachphotoeditor.utils.ActionCallback;
import com.rallabex.peachphotoeditor.utils.AppSetup;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.vashisthg.startpointseekbar.StartPointSeekBar;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import org.wysaid.view.ImageGLSurfaceView;

/**
 * Keeps the edit state in the FilterItem objects of the static FilterCatalog.FILTERS array rather
 * than in its own fields, so values and configs set here stay on those shared items.
 */
public class MainFrag extends Fragment {

    @BindView(R.id.ivMain) ImageGLSurfaceView ivMain;
    @BindView(R.id.tabLayout) TabLayout tabLayout;
    @BindView(R.id.rvFilters) RecyclerView rvFilters;
    @BindView(R.id.seekBarsCont) View seekBarsCont;
    @BindView(R.id.sbValue) StartPointSeekBar sbValue;
    @BindView(R.id.ivCompare) ImageView ivCompare;
    @BindView(R.id.ivSave) ImageView ivSave;
    @BindView(R.id.ivCamera) ImageView ivCamera;
    @BindView(R.id.ivOpen) ImageView ivOpen;
    @BindView(R.id.tvOpenPhotos) TextView tvOpenPhotos;
    @BindView(R.id.ivReset) ImageView ivReset;
    @BindView(R.id.ivResetAll) ImageView ivResetAll;
    @BindView(R.id.progressBar) ProgressBar progressBar;
    @BindView(R.id.flMain) View flMain;
    @BindView(R.id.adView) AdView adView;
    @BindView(R.id.bottomToolbar) View bottomToolbar;

    private AppSetup photoManager;
    private Bitmap photo;
    /**
     * The same array object as FilterCatalog.FILTERS; its order fixes both the tab order and the
     * order of configs in the combined chain.
     */
    private FilterItem[] filters;
    /**
     * The filter whose tab is selected; the seek bar, the preset callback and the single reset
     * button all read and write this item.
     */
    private FilterItem currentFilter;
    /**
     * Created only once per fragment instance and reused when the view is recreated, so the preset
     * selection survives a new view.
     */
    private FilterAdapter filterAdapter;
    private Handler handler;
    /**
     * True only after the GL surface of the current view reports creation; setEditEnabled pushes
     * the bitmap only when this is true.
     */
    private boolean surfaceReady;

    private Toast exitToast;
    /**
     * Set by a first back press and cleared by exitResetTask; a press made while it is true
     * finishes the activity.
     */
    private boolean exitPending;
    /**
     * Measured once from flMain's first layout and kept afterwards, so each new photo is fitted
     * against the frame's original bounds rather than the size a previous photo shrank it to.
     */
    private Point viewSize;

    /**
     * Reused across calls to applyFilterChain and cleared at the start of each call instead of
     * being reallocated.
     */
    private StringBuilder filterConfig;
    private Toast tooltipToast;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        photoManager = AppSetup.getInstance();
        filters = FilterCatalog.FILTERS;
        handler = new Handler();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.frag_main, container, false);
        ButterKnife.bind(this, view);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        return view;
    }

    @Override
    public void onDestroyView() {
        // The GL view is released before the base class tears the view down.
        ivMain.release();
        super.onDestroyView();
    }

    @OnClick({R.id.ivCamera, R.id.tvOpenPhotos, R.id.ivOpen, R.id.ivReset, R.id.ivResetAll, R.id.ivSave})
    void onClick(View view) {
        switch (view.getId()) {
            // Both the text prompt and the open icon hand the same "EDIT" action to MainActivity;
            // the camera icon sends "CAMERA".
            case R.id.tvOpenPhotos: ((MainActivity) getActivity()).handleAction("EDIT"); break;
            case R.id.ivOpen: ((MainActivity) getActivity()).handleAction("EDIT"); break;
            case R.id.ivCamera: ((MainActivity) getActivity()).handleAction("CAMERA"); break;
            case R.id.ivReset:
                // Only the current filter is reset; a preset filter keeps its config here, unlike
                // resetAllFilters, which clears every preset config.
                currentFilter.reset();
                syncSeekBar();
                applyFilterChain();
                break;
            case R.id.ivResetAll: resetAllFilters(); break;
            case R.id.ivSave: saveImage(); break;
        }
    }

    @OnLongClick({R.id.ivCamera, R.id.ivOpen, R.id.ivReset, R.id.ivResetAll, R.id.ivSave})
    boolean onLongClick(View view) {
        switch (view.getId()) {
            case R.id.ivOpen: showTooltip(view, getString(R.string.openPhotos)); return true;
            case R.id.ivCamera: showTooltip(view, getString(R.string.openCamera)); return true;
            case R.id.ivReset: showTooltip(view, getString(R.string.reset)); return true;
            case R.id.ivResetAll: showTooltip(view, getString(R.string.resetAll)); return true;
            case R.id.ivSave: showTooltip(view, getString(R.string.save)); return true;
        }
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A recreated view has a new GL surface that is not created yet, so bitmap pushes must
        // wait for surfaceCreated.
        surfaceReady = false;

        // Holding the compare button shows the unfiltered photo
        ivCompare.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // DOWN clears the filter config to show the plain photo, and UP or CANCEL rebuilds
                // the full chain. Returning true keeps this view receiving the UP event.
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    ivCompare.setActivated(false);
                    applyFilterChain();
                } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ivCompare.setActivated(true);
                    ivMain.setFilterWithConfig("");
                }

                return true;
            }
        });

        ivMain.setSurfaceCreatedCallback(new ImageGLSurfaceView.OnSurfaceCreatedCallback() {
            @Override
            public void surfaceCreated() {
                surfaceReady = true;
                ivMain.setDisplayMode(ImageGLSurfaceView.DisplayMode.DISPLAY_ASPECT_FIT);
                // The photo may still be null here; setEditEnabled pushes it again later once
                // editing is enabled.
                ivMain.setImageBitmap(photo);
            }
        });

        rvFilters.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        if (filterAdapter == null)
            filterAdapter = new FilterAdapter(getActivity(), progressBar, FilterCatalog.ITEMS, new ActionCallback() {
                @Override public void onAction(Object data) {
                    // Picking a preset copies its config and adjustable flag into the current
                    // filter, resets the filter, and then re-applies the seek bar range before
                    // rebuilding the chain so the bar matches the reset value.
                    FilterItem item = (FilterItem) data;
                    currentFilter.setConfig(item.getConfig());
                    currentFilter.adjustable = item.adjustable;
                    currentFilter.reset();
                    applyFilterRange();
                    applyFilterChain();
                    updateSeekBarVisibility(true);
                }
            });

        rvFilters.setAdapter(filterAdapter);
        OverScrollDecoratorHelper.setUpOverScroll(rvFilters, OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL);

        sbValue.setOnSeekBarChangeListener(seekBarListener);
        sbValue.setThumbColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override public void onTabUnselected(TabLayout.Tab tab) {
                setTabSelected(false, tab);
            }

            // Selection first switches currentFilter and the seek bar range, then tints the tab
            // with the accent colour; deselection restores the theme colour.
            @Override public void onTabSelected(TabLayout.Tab tab) {
                selectFilter((FilterItem) tab.getTag());
                setTabSelected(true, tab);
            }

            @Override public void onTabReselected(TabLayout.Tab tab) {}
        });

        setupTabs();
        // Makes the first catalog filter current so the click, seek bar and preset handlers always
        // have a filter to act on.
        selectFilter(filters[0]);
        createTooltip();

        int themeColor = ContextCompat.getColor(getActivity(), R.color.themeColor);
        ivOpen.setColorFilter(themeColor);
        ivCamera.setColorFilter(themeColor);
    }

    private StartPointSeekBar.OnSeekBarChangeListener seekBarListener = new StartPointSeekBar.OnSeekBarChangeListener() {
        @Override public void onValueChanged(StartPointSeekBar seekBar, float progress) {
            // The equality check skips rebuilding the chain when the bar reports the value the
            // filter already holds, for example after syncSeekBar sets it programmatically.
            if (seekBar == sbValue && currentFilter.value != progress) {
                currentFilter.value = progress;
                applyFilterChain();
            }
        }

        @Override public void onStopTrackingTouch(StartPointSeekBar seekBar, float progress) {}
    };

    /**
     * Clears every filter, then moves the seek bar, the preset list selection and its scroll
     * position back to the start before rebuilding the chain.
     */
    private void resetAllFilters() {
        resetFilters();
        syncSeekBar();

        filterAdapter.setSelectedPosition(0);
        rvFilters.scrollToPosition(0);

        updateSeekBarVisibility(true);
        applyFilterChain();
    }

    private void setEditEnabled(boolean enabled) {
        // Re-sends the bitmap to the GL view only once its surface exists; before that
        // surfaceCreated does it.
        if (enabled && surfaceReady && photo != null)
            ivMain.setImageBitmap(photo);

        int ivColor = ContextCompat.getColor(getActivity(), enabled ? R.color.themeColor : R.color.grey_dark);
        rvFilters.setVisibility(enabled ? View.VISIBLE : View.GONE);
        updateSeekBarVisibility(enabled);

        ivResetAll.setEnabled(enabled);
        ivCompare.setEnabled(enabled);
        ivSave.setEnabled(enabled);

        ivResetAll.setColorFilter(ivColor);
        ivCompare.setColorFilter(ivColor);
        ivSave.setColorFilter(ivColor);

        TabLayout.Tab tab;
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            tab = tabLayout.getTabAt(i);
            // When enabling, tab 0 is selected and tinted with the accent colour and every other
            // tab with the theme colour; when disabling, all tabs get the grey tint.
            if (enabled) {
                if (i == 0) {
                    tab.select();
                    setTabSelected(true, tab);
                } else {
                    setTabSelected(false, tab);
                }
            } else {
                tintTab(tab, ivColor);
            }
        }

        // The first child of the TabLayout holds the tab views; disabling each one stops taps on
        // tabs while no photo is loaded.
        ViewGroup tabStrip = (ViewGroup) tabLayout.getChildAt(0);
        for (int i = 0; i < tabStrip.getChildCount(); i++)
            tabStrip.getChildAt(i).setEnabled(enabled);
    }

    private void syncSeekBar() {
        sbValue.setProgress(currentFilter.value);
    }

    private void applyFilterRange() {
        // The range comes from the current filter's min, max and default values, and the thumb is
        // then moved to its current value.
        sbValue.setRange(currentFilter.minValue, currentFilter.maxValue, currentFilter.defaultValue);
        syncSeekBar();
    }

    private void updateTabIndicators() {
        FilterItem filter;
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            filter = (FilterItem) tab.getTag();
            ImageView ivFlag = tab.getCustomView().findViewById(R.id.ivFlag);

            // A preset filter counts as changed when it has any config, and any other filter when
            // its value differs from its default; a changed filter's tab shows the flag icon.
            if (filter.hasPresets ? !TextUtils.isEmpty(filter.getConfig()) : filter.value != filter.defaultValue)
                ivFlag.setVisibility(View.VISIBLE);
            else
                ivFlag.setVisibility(View.INVISIBLE);
        }
    }

    private void setupTabs() {
        // Tabs are rebuilt from scratch, so calling this again does not duplicate them.
        tabLayout.removeAllTabs();

        FilterItem filter;
        TabLayout.Tab tab;
        ImageView ivTab, ivFlag;
        TextView tvTab;
        for (int i = 0; i < filters.length; i++) {
            filter = filters[i];
            tab = tabLayout.newTab();
            tab.setCustomView(R.layout.view_tab_item);

            View customView = tab.getCustomView();

            ivTab = customView.findViewById(R.id.ivTab);
            tvTab = customView.findViewById(R.id.tvTab);
            ivFlag = customView.findViewById(R.id.ivFlag);
            // Each tab stores its FilterItem as a tag, which the tab listener and
            // updateTabIndicators read back.
            ivFlag.setColorFilter(ContextCompat.getColor(getActivity(), R.color.themeColor));

            tvTab.setText(filter.title);
            ivTab.setImageResource(filter.iconRes);

            tab.setTag(filter);
            tabLayout.addTab(tab);
        }

        updateTabIndicators();
        // Controls start disabled when no photo is loaded and enabled when a recreated view
        // already has one.
        setEditEnabled(photo != null);
    }

    private void tintTab(TabLayout.Tab tab, int color) {
        ImageView ivTab = tab.getCustomView().findViewById(R.id.ivTab);
        TextView tvTab = tab.getCustomView().findViewById(R.id.tvTab);

        ivTab.setColorFilter(color);
        tvTab.setTextColor(color);
    }

    private void setTabSelected(boolean isSelect, TabLayout.Tab tab) {
        tintTab(tab, ContextCompat.getColor(getActivity(), isSelect ? R.color.colorAccent : R.color.themeColor));
    }

    private void selectFilter(FilterItem filter) {
        currentFilter = filter;
        applyFilterRange();

        // The preset list is shown only for filters with presets and only when a photo exists; a
        // filter without presets always hides it.
        if (currentFilter.hasPresets) {
            if (photo != null) {
                rvFilters.setVisibility(View.VISIBLE);
            }
        } else {
            rvFilters.setVisibility(View.GONE);
        }

        updateSeekBarVisibility(true);
    }

    private void saveImage() {
        // A visible progress bar marks a save in progress, so repeated taps do not start a second
        // read-back.
        if (photo == null || progressBar.getVisibility() == View.VISIBLE) return;

        ivMain.getResultBitmap(imageProcessedListener);
        progressBar.setVisibility(View.VISIBLE);
    }

    private ImageGLSurfaceView.QueryResultBitmapCallback imageProcessedListener = new ImageGLSurfaceView.QueryResultBitmapCallback() {
        @Override public void get(final Bitmap bmp) {
            // The fragment may have been detached while the bitmap was rendered; in that case
            // nothing is saved.
            if (getActivity() == null) return;

            final String path = photoManager.saveBitmap(bmp, photoManager.getOutputDir(getActivity()).getPath());
            // The rendered bitmap is recycled as soon as it has been written, since only the saved
            // path is used afterwards.
            bmp.recycle();

            getActivity().runOnUiThread(new Runnable() {
                @Override public void run() {
                    // The fragment may also be detached while this task waits for the UI thread.
                    if (getActivity() == null) return;
                    progressBar.setVisibility(View.GONE);
                    // A null path leaves the user on this screen with only the spinner hidden.
                    if (path != null) {
                        photoManager.notifySaved(getActivity(), path);
                        ((BaseActivity) getActivity()).showFragment(DoneFragment.class.getName(), DoneFragment.createArguments(path));
                        ((BaseActivity) getActivity()).onFragmentShown();
                    }
                }
            });
        }
    };

    private void resetFilters() {
        for (FilterItem filter : filters) {
            // Only preset filters lose their config; every filter is reset.
            if (filter.hasPresets) filter.setConfig("");
            filter.reset();
        }
    }

    private void waitForLayout(final View view) {
        if (view == null) return;

        ViewTreeObserver vto = view.getViewTreeObserver();
        if (vto.isAlive()) {
            // The listener removes itself on its first call, so viewSize is recorded once and
            // reflects the frame before any resizing.
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override public void onGlobalLayout() {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }

                    viewSize = new Point(view.getWidth(), view.getHeight());
                    resizeView(view);
                }
            });
        }
    }

    private void resizeView(View view) {
        // Example: with a 3000 by 2000 photo and a 1080 by 1500 frame, the frame is set to 1080 by
        // 720.
        Point fit = fitSize(new Point(photo.getWidth(), photo.getHeight()), viewSize);

        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = fit.x;
        lp.height = fit.y;
        view.setLayoutParams(lp);
    }

    private void updateSeekBarVisibility(boolean show) {
        // The bar is shown only for a filter that has a config and is adjustable; show false
        // always hides it without reading the photo.
        if (show && !TextUtils.isEmpty(currentFilter.getConfig()) && currentFilter.adjustable) {
            // Without a photo the current visibility is left unchanged
            if (photo == null)
                return;
            seekBarsCont.setVisibility(View.VISIBLE);
        } else
            seekBarsCont.setVisibility(View.GONE);
    }

    // Scales src to fit inside dst while keeping its aspect ratio
    public Point fitSize(Point src, Point dst) {
        // Example: src 2000 by 3000 and dst 1080 by 1000 give aspect 0.667 and a height of 1620,
        // which exceeds 1000, so height becomes 1000 and width 666 after the cast truncates.
        float aspect = (float) src.x / src.y;
        float newWidth = dst.x;
        float newHeight = newWidth / aspect;

        if (newHeight > dst.y) {
            newHeight = dst.y;
            newWidth = aspect * newHeight;
        }

        return new Point((int) newWidth, (int) newHeight);
    }

    // A second press within the delay closes the activity
    public void onBackPressed() {
        if (exitToast == null) {
            exitToast = Toast.makeText(getActivity(), R.string.pressBackAgainToExit, Toast.LENGTH_SHORT);
        }

        exitToast.show();
        if (exitPending)
            getActivity().supportFinishAfterTransition();
        else
            exitPending = true;

        // Each press schedules its own reset without cancelling earlier ones, so presses at 0 ms
        // and 1000 ms exit, while a second press at 1600 ms only arms the exit again.
        handler.postDelayed(exitResetTask, 1500);
    }

    public void loadPhoto(String path) {
        tvOpenPhotos.setVisibility(View.GONE);

        // The previous bitmap is recycled before it is replaced.
        if (photo != null && !photo.isRecycled())
            photo.recycle();

        // The loader receives 1500 by 1500 as its size arguments.
        photo = photoManager.loadBitmap(path, 1500, 1500);

        // The first load waits for flMain's layout to learn its size, and later loads resize
        // straight from the stored viewSize.
        if (viewSize == null)
            waitForLayout(flMain);
        else
            resizeView(flMain);

        resetAllFilters();

        // Editing controls are enabled after a 500 ms delay, not immediately after loading. A view
        // destroyed by then is skipped; a new view enables them in setupTabs.
        handler.postDelayed(new Runnable() {
            @Override public void run() {
                if (getView() != null) setEditEnabled(true);
            }
        }, 500);
    }

    private void applyFilterChain() {
        // Example: filters with configs "A", empty and "B" produce "A B"; each non-empty config
        // adds one trailing space, and the last space is removed.
        if (filterConfig == null)
            filterConfig = new StringBuilder();
        else
            filterConfig.delete(0, filterConfig.length());

        for (FilterItem item : filters) {
            String config = item.getConfig();
            if (!TextUtils.isEmpty(config))
                filterConfig.append(config).append(" ");
        }

        filterConfig.deleteCharAt(filterConfig.length() - 1);

        ivMain.setFilterWithConfig(String.valueOf(filterConfig));

        FilterItem first = filters[0];
        // Because the first filter's config is non-empty, it is first in the chain, which is why
        // index 0 addresses it when the current filter is adjustable; otherwise its value is
        // applied as the overall intensity.
        if (first.hasPresets && !TextUtils.isEmpty(first.getConfig()) && first.value != first.defaultValue) {
            if (currentFilter.adjustable) ivMain.setFilterIntensityForIndex(first.value, 0);
            else ivMain.setFilterIntensity(first.value);
        }

        // Runs after every chain rebuild, so the tab flags always follow the latest values and
        // configs.
        updateTabIndicators();
    }

    private void createTooltip() {
        TextView tvTooltip = new TextView(getActivity());
        tvTooltip.setTextColor(ContextCompat.getColor(getActivity(), R.color.themeColor));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            tvTooltip.setTextAppearance(R.style.textWhite12DP);
        else
            tvTooltip.setTextAppearance(getActivity(), R.style.textWhite12DP);

        // The toast's view is replaced by the styled TextView, which showTooltip later fetches and
        // fills.
        tooltipToast = Toast.makeText(getActivity(), "", Toast.LENGTH_SHORT);
        tooltipToast.setView(tvTooltip);
    }

    private void showTooltip(View v, String text) {
        TextView tvTooltip = (TextView) tooltipToast.getView();
        tvTooltip.setText(text);

        if (v != null) {
            int[] loc = new int[2];
            v.getLocationOnScreen(loc);
            // Centres the tooltip horizontally on the view: a view at screen x 100 and 48 wide has
            // its centre at 124, and a tooltip 80 wide gives x 84; y is the view's vertical
            // centre.
            int x = loc[0] + (v.getRight() - v.getLeft()) / 2 - tvTooltip.getWidth() / 2;
            int y = loc[1] + (v.getBottom() - v.getTop()) / 2;
            tooltipToast.setGravity(Gravity.TOP + Gravity.LEFT, x, y);
        } else {
            tooltipToast.setGravity(Gravity.CENTER, 0, 0);
        }

        tooltipToast.show();
    }

    private Runnable exitResetTask = new Runnable() {
        @Override public void run() {
            // Ends the double-press window that onBackPressed opened.
            exitPending = false;
        }
    };
}
