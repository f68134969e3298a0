/*
 * Connects ZqtysNewActivity's annotated fields and click method to real views. The constructor
 * finds each id under a root view, checks and casts its type, stores it on the target, and gives
 * the four clickable views a debouncing listener that forwards to onViewClicked. Those four views
 * are also kept here so that unbind can null the target's fields and detach their listeners.
 */
package com.lantemex.wajm.ch.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantemex.wajm.R;

public class ZqtysNewActivity_ViewBinding implements Unbinder {
  private ZqtysNewActivity target;

  private View btnSudoClick;

  private View ibCloseClick;

  private View tvSignClick;

  private View btnSubmitClick;

  /**
   * Uses the window's decor view as the root, so any id in the content view is found. It must run
   * after setContentView.
   */
  public ZqtysNewActivity_ViewBinding(ZqtysNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZqtysNewActivity_ViewBinding(final ZqtysNewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_sudo, "field 'btnSudo' and method 'onViewClicked'");
    target.btnSudo = Utils.castView(view, R.id.btn_sudo, "field 'btnSudo'", TextView.class);
    btnSudoClick = view;
    // Clicks that repeat in rapid succession are dropped, so a double tap on submit does not reach
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onViewClicked'");
    target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
    ibCloseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onViewClicked'");
    target.tvSign = Utils.castView(view, R.id.tv_sign, "field 'tvSign'", TextView.class);
    tvSignClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are looked up and cast in one step.
    target.ivSign = Utils.findRequiredViewAsType(source, R.id.iv_sign, "field 'ivSign'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
  }

  @Override
  public void unbind() {
    ZqtysNewActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSudo = null;
    target.ibClose = null;
    target.tvSign = null;
    target.ivSign = null;
    target.tvDate = null;
    target.btnSubmit = null;
    target.ll = null;
    target.sv = null;

    // Removing the listeners stops the views from keeping the activity reachable through their
    // click handlers.
    btnSudoClick.setOnClickListener(null);
    btnSudoClick = null;
    ibCloseClick.setOnClickListener(null);
    ibCloseClick = null;
    tvSignClick.setOnClickListener(null);
    tvSignClick = null;
    btnSubmitClick.setOnClickListener(null);
    btnSubmitClick = null;
  }
}
