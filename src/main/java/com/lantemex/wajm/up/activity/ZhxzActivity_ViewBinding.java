/*
 * Looks up each view of ZhxzActivity by id, stores it in the activity's fields, and routes the
 * close and submit clicks to onViewClicked; unbind reverses all of this. Only the two clickable
 * views are kept here, because unbind needs them to remove their listeners.
 */
package com.lantemex.wajm.up.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantemex.wajm.R;

public class ZhxzActivity_ViewBinding implements Unbinder {
  private ZhxzActivity target;

  private View ibCloseView;
  private View btnSubmitView;

  public ZhxzActivity_ViewBinding(ZhxzActivity target) {
    // Uses the window's decor view as the root, so every id must already be in the content view
    // when binding runs; findRequiredView throws if one is missing.
    this(target, target.getWindow().getDecorView());
  }

  public ZhxzActivity_ViewBinding(final ZhxzActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onViewClicked'");
    target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
    ibCloseView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, which helps keep a
    // rapid double tap from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    target.cbGuanliyuan = Utils.findRequiredViewAsType(source, R.id.cb_guanliyuan, "field 'cbGuanliyuan'", CheckBox.class);
    target.cbYishi = Utils.findRequiredViewAsType(source, R.id.cb_yishi, "field 'cbYishi'", CheckBox.class);
    target.cbNan = Utils.findRequiredViewAsType(source, R.id.cb_nan, "field 'cbNan'", CheckBox.class);
    target.cbNv = Utils.findRequiredViewAsType(source, R.id.cb_nv, "field 'cbNv'", CheckBox.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvZhms = Utils.findRequiredViewAsType(source, R.id.tv_zhms, "field 'tvZhms'", TextView.class);
  }

  @Override
  public void unbind() {
    ZhxzActivity target = this.target;
    // A second unbind throws rather than passing silently. The target reference is cleared first,
    // then the activity's fields, then the listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibClose = null;
    target.tvName = null;
    target.cbGuanliyuan = null;
    target.cbYishi = null;
    target.cbNan = null;
    target.cbNv = null;
    target.tvPhone = null;
    target.btnSubmit = null;
    target.tvZhms = null;

    // Detaching each listener drops the anonymous class's reference to the activity.
    ibCloseView.setOnClickListener(null);
    ibCloseView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
