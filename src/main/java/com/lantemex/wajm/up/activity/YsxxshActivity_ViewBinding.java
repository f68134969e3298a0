/*
 * Looks up the views of a YsxxshActivity by resource id and stores them in the activity's fields.
 * It also routes clicks on three of those views to the activity's onViewClicked. The three
 * clickable views are kept in private fields so that unbind can detach their listeners later.
 * After unbind, this binding cannot be used again.
 */
package com.lantemex.wajm.up.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantemex.wajm.R;

public class YsxxshActivity_ViewBinding implements Unbinder {
  private YsxxshActivity target;

  private View view7f0801ef;

  private View view7f080256;

  private View view7f080262;

  public YsxxshActivity_ViewBinding(YsxxshActivity target) {
    // Searching from the window's decor view means every required id must be somewhere in the
    // activity's content layout.
    this(target, target.getWindow().getDecorView());
  }

  public YsxxshActivity_ViewBinding(final YsxxshActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, so a layout without one of
    // these views fails at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onViewClicked'");
    target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
    view7f0801ef = view;
    // The debouncing listener drops a repeat click that comes in before the first one has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvAll and tvDaishenhe are bound as fields only, and no click listener is attached to them
    // here.
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_all, "field 'llAll' and method 'onViewClicked'");
    target.llAll = Utils.castView(view, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    view7f080256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDaishenhe = Utils.findRequiredViewAsType(source, R.id.tv_daishenhe, "field 'tvDaishenhe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_daishenhe, "field 'llDaishenhe' and method 'onViewClicked'");
    target.llDaishenhe = Utils.castView(view, R.id.ll_daishenhe, "field 'llDaishenhe'", LinearLayout.class);
    view7f080262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YsxxshActivity target = this.target;
    // The first unbind clears target, so any second call fails here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibClose = null;
    target.tvAll = null;
    target.llAll = null;
    target.tvDaishenhe = null;
    target.llDaishenhe = null;

    // Removing the listeners stops these views from holding the anonymous listeners that reference
    // the activity.
    view7f0801ef.setOnClickListener(null);
    view7f0801ef = null;
    view7f080256.setOnClickListener(null);
    view7f080256 = null;
    view7f080262.setOnClickListener(null);
    view7f080262 = null;
  }
}
