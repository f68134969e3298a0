/*
 * Connects SettingActivity to its layout. It finds four required views, stores each one in the
 * matching activity field, and attaches a debouncing click listener that calls onViewClicked.
 * unbind can run only once; it nulls the activity's fields and then detaches every listener.
 */
package com.lantemex.wajm.up.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantemex.wajm.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * One field for each clickable view, kept so unbind can detach its listener without reading the
   * activity's fields, which it has already nulled.
   */
  private View ibCloseView;
  private View llZhyaqView;
  private View llGnjsView;
  private View llYszcView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches from the decor view, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Each view follows the same steps: findRequiredView throws if the id is absent, castView
    // throws if the type does not match, then the view is saved and gets its listener.
    view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onViewClicked'");
    target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
    ibCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // All three rows share the one onViewClicked method, which tells them apart by the id of the
    // view passed in.
    view = Utils.findRequiredView(source, R.id.ll_zhyaq, "field 'llZhyaq' and method 'onViewClicked'");
    target.llZhyaq = Utils.castView(view, R.id.ll_zhyaq, "field 'llZhyaq'", LinearLayout.class);
    llZhyaqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gnjs, "field 'llGnjs' and method 'onViewClicked'");
    target.llGnjs = Utils.castView(view, R.id.ll_gnjs, "field 'llGnjs'", LinearLayout.class);
    llGnjsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yszc, "field 'llYszc' and method 'onViewClicked'");
    target.llYszc = Utils.castView(view, R.id.ll_yszc, "field 'llYszc'", LinearLayout.class);
    llYszcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Guards against a second unbind, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled first. The listeners are then removed using the references
    // this object kept.
    target.ibClose = null;
    target.llZhyaq = null;
    target.llGnjs = null;
    target.llYszc = null;

    // Removing each listener stops a late click from calling into the activity after unbind.
    ibCloseView.setOnClickListener(null);
    ibCloseView = null;
    llZhyaqView.setOnClickListener(null);
    llZhyaqView = null;
    llGnjsView.setOnClickListener(null);
    llGnjsView = null;
    llYszcView.setOnClickListener(null);
    llYszcView = null;
  }
}
