/*
 * Finds each view of ZhyaqActivity by id, assigns the activity's fields, and routes clicks on the
 * close button, the three rows and the exit text to onViewClicked. The five clickable views are
 * also kept in fields so unbind can detach their listeners; the phone number text is only
 * assigned. Binding must come after setContentView, since every lookup is required.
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

public class ZhyaqActivity_ViewBinding implements Unbinder {
  private ZhyaqActivity target;

  private View ibCloseView;
  private View llZhxxView;
  private View llGhsjhView;
  private View llXgmmView;
  private View tvTuichuView;

  public ZhyaqActivity_ViewBinding(ZhyaqActivity target) {
    // Binds against the window's decor view, so the layout's views must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  public ZhyaqActivity_ViewBinding(final ZhyaqActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is absent, and castView throws
    // if the view's type differs from the field's.
    view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onViewClicked'");
    target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
    ibCloseView = view;
    // Each listener is debounced, so rapid repeat taps within a burst are dropped instead of
    // opening the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhxx, "field 'llZhxx' and method 'onViewClicked'");
    target.llZhxx = Utils.castView(view, R.id.ll_zhxx, "field 'llZhxx'", LinearLayout.class);
    llZhxxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ghsjh, "field 'llGhsjh' and method 'onViewClicked'");
    target.llGhsjh = Utils.castView(view, R.id.ll_ghsjh, "field 'llGhsjh'", LinearLayout.class);
    llGhsjhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xgmm, "field 'llXgmm' and method 'onViewClicked'");
    target.llXgmm = Utils.castView(view, R.id.ll_xgmm, "field 'llXgmm'", LinearLayout.class);
    llXgmmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tuichu, "field 'tvTuichu' and method 'onViewClicked'");
    target.tvTuichu = Utils.castView(view, R.id.tv_tuichu, "field 'tvTuichu'", TextView.class);
    tvTuichuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Not clickable, so it is only looked up and assigned, and unbind just nulls the field.
    target.tvPhonenumber = Utils.findRequiredViewAsType(source, R.id.tv_phonenumber, "field 'tvPhonenumber'", TextView.class);
  }

  @Override
  public void unbind() {
    ZhyaqActivity target = this.target;
    // Throws if unbind is called a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibClose = null;
    target.llZhxx = null;
    target.llGhsjh = null;
    target.llXgmm = null;
    target.tvTuichu = null;
    target.tvPhonenumber = null;

    // Clearing each listener removes the anonymous listener's reference to the activity before the
    // stored view is dropped.
    ibCloseView.setOnClickListener(null);
    ibCloseView = null;
    llZhxxView.setOnClickListener(null);
    llZhxxView = null;
    llGhsjhView.setOnClickListener(null);
    llGhsjhView = null;
    llXgmmView.setOnClickListener(null);
    llXgmmView = null;
    tvTuichuView.setOnClickListener(null);
    tvTuichuView = null;
  }
}
