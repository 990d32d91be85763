/*
 * Connects DoneFragment's annotated fields and its onClick method to the inflated layout. The
 * constructor looks up each required view by id and casts it into the matching field. It gives ten
 * views a DebouncingOnClickListener that forwards to target.onClick, and keeps its own reference
 * to each of those views so unbind can detach the listeners, even where the fragment has no field.
 * unbind nulls every field, removes all ten listeners and may run only once.
 */
package com.rallabex.peachphotoeditor.ui;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallabex.peachphotoeditor.R;
import com.google.android.gms.ads.AdView;

public class DoneFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null target means the bindings are already cleared.
   */
  private DoneFragment target;

  /**
   * Each view* field holds a clickable view only so unbind can remove its listener; six of them,
   * the share buttons and fabBack, have no field in DoneFragment.
   */
  private View viewTvHappy;

  private View viewTvSad;

  private View viewTvAngry;

  private View viewTvPrivacyPolicy;

  private View viewShare;

  private View viewShareInsta;

  private View viewShareWhatsapp;

  private View viewShareFacebook;

  private View viewShareTwitter;

  private View viewFabBack;

  public DoneFragment_ViewBinding(final DoneFragment target, View source) {
    this.target = target;
    View view;
    // findRequiredViewAsType throws with the quoted description if the id is missing or the view
    // has another type, so the layout must contain every id used here.
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.bottomlayout = Utils.findRequiredViewAsType(source, R.id.bottomlayout, "field 'bottomlayout'", HorizontalScrollView.class);
    target.tvPath = Utils.findRequiredViewAsType(source, R.id.tvPath, "field 'tvPath'", TextView.class);
    // contFeedback is typed as plain View, so only its presence is checked and no cast is needed.
    target.contFeedback = Utils.findRequiredView(source, R.id.contFeedback, "field 'contFeedback'");
    // For views that are both a field and a click target, the view is found once, cast into the
    // field, and kept in viewTvHappy for unbind.
    view = Utils.findRequiredView(source, R.id.tvHappy, "field 'tvHappy' and method 'onClick'");
    target.tvHappy = Utils.castView(view, R.id.tvHappy, "field 'tvHappy'", TextView.class);
    viewTvHappy = view;
    // The debouncing listener filters rapid repeat clicks before they reach target.onClick, on top
    // of the busy check in DoneFragment.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSad, "field 'tvSad' and method 'onClick'");
    target.tvSad = Utils.castView(view, R.id.tvSad, "field 'tvSad'", TextView.class);
    viewTvSad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAngry, "field 'tvAngry' and method 'onClick'");
    target.tvAngry = Utils.castView(view, R.id.tvAngry, "field 'tvAngry'", TextView.class);
    viewTvAngry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPrivacyPolicy, "field 'tvPrivacyPolicy' and method 'onClick'");
    target.tvPrivacyPolicy = Utils.castView(view, R.id.tvPrivacyPolicy, "field 'tvPrivacyPolicy'", TextView.class);
    viewTvPrivacyPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The share buttons and fabBack have no fields, so each gets only the listener and is kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.share, "method 'onClick'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareInsta, "method 'onClick'");
    viewShareInsta = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sharewhatsapp, "method 'onClick'");
    viewShareWhatsapp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareFacebook, "method 'onClick'");
    viewShareFacebook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareTwitter, "method 'onClick'");
    viewShareTwitter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabBack, "method 'onClick'");
    viewFabBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the check and the clearing below use the same reference after
    // this.target is nulled.
    DoneFragment target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.adView = null;
    target.imageView = null;
    target.bottomlayout = null;
    target.tvPath = null;
    target.contFeedback = null;
    target.tvHappy = null;
    target.tvSad = null;
    target.tvAngry = null;
    target.tvPrivacyPolicy = null;
    // Every clickable view loses its listener, so later clicks cannot reach a fragment whose view
    // fields are now null.
    for (View view : new View[] {viewTvHappy, viewTvSad, viewTvAngry, viewTvPrivacyPolicy, viewShare,
        viewShareInsta, viewShareWhatsapp, viewShareFacebook, viewShareTwitter, viewFabBack}) {
      view.setOnClickListener(null);
    }
    // Drops the view references so the binding no longer holds the layout.
    viewTvHappy = viewTvSad = viewTvAngry = viewTvPrivacyPolicy = viewShare = null;
    viewShareInsta = viewShareWhatsapp = viewShareFacebook = viewShareTwitter = viewFabBack = null;
  }
}
