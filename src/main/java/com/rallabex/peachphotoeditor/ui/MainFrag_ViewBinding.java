/*
 * Butter Knife binding for MainFrag. The constructor looks up each view by id in source, stores it
 * in the fragment's field and attaches listeners, and unbind undoes all of it. Construction must
 * come after the layout is inflated, because every lookup is required and throws when the id is
 * absent. unbind may run only once: a second call throws. The two listener arrays are kept so that
 * unbind detaches exactly the views that were wired.
 */
package com.rallabex.peachphotoeditor.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.rallabex.peachphotoeditor.R;
import com.vashisthg.startpointseekbar.StartPointSeekBar;

import org.wysaid.view.ImageGLSurfaceView;

/**
 * Fills MainFrag's 16 fields, routes the six buttons to onClick and the five with a tooltip to
 * onLongClick.
 */
public class MainFrag_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null here marks the binding as already released.
   */
  private MainFrag target;

  private View[] clickViews;

  private View[] longClickViews;

  public MainFrag_ViewBinding(final MainFrag target, View source) {
    this.target = target;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view has another class, so a layout change fails at bind time rather than as a later
    // NullPointerException.
    target.ivMain = Utils.findRequiredViewAsType(source, R.id.ivMain, "field 'ivMain'", ImageGLSurfaceView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.rvFilters = Utils.findRequiredViewAsType(source, R.id.rvFilters, "field 'rvFilters'", RecyclerView.class);
    // seekBarsCont, flMain and bottomToolbar are only needed as plain Views, so they are found
    // without a type check.
    target.seekBarsCont = Utils.findRequiredView(source, R.id.seekBarsCont, "field 'seekBarsCont'");
    target.sbValue = Utils.findRequiredViewAsType(source, R.id.sbValue, "field 'sbValue'", StartPointSeekBar.class);
    target.ivCompare = Utils.findRequiredViewAsType(source, R.id.ivCompare, "field 'ivCompare'", ImageView.class);
    target.ivSave = Utils.findRequiredViewAsType(source, R.id.ivSave, "field 'ivSave' and methods 'onClick' and 'onLongClick'", ImageView.class);
    target.ivCamera = Utils.findRequiredViewAsType(source, R.id.ivCamera, "field 'ivCamera' and methods 'onClick' and 'onLongClick'", ImageView.class);
    target.ivOpen = Utils.findRequiredViewAsType(source, R.id.ivOpen, "field 'ivOpen' and methods 'onClick' and 'onLongClick'", ImageView.class);
    target.tvOpenPhotos = Utils.findRequiredViewAsType(source, R.id.tvOpenPhotos, "field 'tvOpenPhotos' and method 'onClick'", TextView.class);
    target.ivReset = Utils.findRequiredViewAsType(source, R.id.ivReset, "field 'ivReset' and methods 'onClick' and 'onLongClick'", ImageView.class);
    target.ivResetAll = Utils.findRequiredViewAsType(source, R.id.ivResetAll, "field 'ivResetAll' and methods 'onClick' and 'onLongClick'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.flMain = Utils.findRequiredView(source, R.id.flMain, "field 'flMain'");
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    target.bottomToolbar = Utils.findRequiredView(source, R.id.bottomToolbar, "field 'bottomToolbar'");

    // tvOpenPhotos is the only view with a click handler but no long-click handler, which is why
    // the two arrays differ by it.
    clickViews = new View[] {target.ivCamera, target.tvOpenPhotos, target.ivOpen, target.ivReset, target.ivResetAll, target.ivSave};
    for (View view : clickViews) {
      // DebouncingOnClickListener drops further clicks on any debounced view until a task it posts
      // to the main thread has run, so two quick taps on different buttons do not both reach
      // onClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
    longClickViews = new View[] {target.ivCamera, target.ivOpen, target.ivReset, target.ivResetAll, target.ivSave};
    for (View view : longClickViews) {
      view.setOnLongClickListener(new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
          // The fragment's boolean is passed back as is; true consumes the long press, so the
          // normal click does not follow on release.
          return target.onLongClick(v);
        }
      });
    }
  }

  @Override
  public void unbind() {
    MainFrag target = this.target;
    // The target doubles as the bound flag, so a second unbind is caught here instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // The anonymous listeners hold target; clearing them lets the fragment be collected even if
    // the views outlive it.
    for (View view : clickViews) view.setOnClickListener(null);
    for (View view : longClickViews) view.setOnLongClickListener(null);
    clickViews = null;
    longClickViews = null;
    // All 16 fields end up null, so MainFrag must not touch these views after unbind.
    target.ivMain = null;
    target.tabLayout = null;
    target.rvFilters = null;
    target.seekBarsCont = null;
    target.sbValue = null;
    target.ivCompare = null;
    target.ivSave = null;
    target.ivCamera = null;
    target.ivOpen = null;
    target.tvOpenPhotos = null;
    target.ivReset = null;
    target.ivResetAll = null;
    target.progressBar = null;
    target.flMain = null;
    target.adView = null;
    target.bottomToolbar = null;
  }
}
