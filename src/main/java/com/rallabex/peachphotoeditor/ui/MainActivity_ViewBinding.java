/*
 * Binds MainActivity's toolbar field to the R.id.toolbar view, throwing if that view is missing or
 * is not a Toolbar, and clears it in unbind, which may run only once.
 */
package com.rallabex.peachphotoeditor.ui;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallabex.peachphotoeditor.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.toolbar = null;
    target = null;
  }
}
