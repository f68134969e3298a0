/*
 * Connects RegisterActivity's views and click handling in the ButterKnife binding form. The
 * constructor looks each view up in the given root and assigns it to the activity's field. For the
 * six clickable views, it also keeps a reference and sets a debounced listener that forwards the
 * clicked view to onViewClicked(View). unbind reverses all of this: it clears the fields, detaches
 * the listeners and drops the saved views, and it may run only once.
 */
package com.lantemex.wajm.index.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantemex.wajm.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private RegisterActivity target;

  /**
   * Each saved view lets unbind detach its listener after the matching activity field has already
   * been set to null.
   */
  private View viewIbClose;

  private View viewBtnGetcode;

  private View viewBtnNext;

  private View viewLlYs;

  private View viewTvXieyixiangqing;

  private View viewLlGly;

  /**
   * Binds against the window's decor view, which holds the content set by setContentView, so the
   * activity must call setContentView first.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under source; the description string names the
    // field and method in that error message.
    view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onViewClicked'");
    target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
    viewIbClose = view;
    // The debouncing listener drops clicks that arrive in quick succession and passes the clicked
    // view on, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_getcode, "field 'btnGetcode' and method 'onViewClicked'");
    target.btnGetcode = Utils.castView(view, R.id.btn_getcode, "field 'btnGetcode'", Button.class);
    viewBtnGetcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handling are found and type-checked in a single call.
    target.tvYs = Utils.findRequiredViewAsType(source, R.id.tv_ys, "field 'tvYs'", TextView.class);
    target.tvYsHg = Utils.findRequiredViewAsType(source, R.id.tv_ys_hg, "field 'tvYsHg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_ys, "field 'llYs' and method 'onViewClicked'");
    target.llYs = Utils.castView(view, R.id.ll_ys, "field 'llYs'", LinearLayout.class);
    viewLlYs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvGly = Utils.findRequiredViewAsType(source, R.id.tv_gly, "field 'tvGly'", TextView.class);
    target.tvGlyHg = Utils.findRequiredViewAsType(source, R.id.tv_gly_hg, "field 'tvGlyHg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_gly, "field 'llGly' and method 'onViewClicked'");
    target.llGly = Utils.castView(view, R.id.ll_gly, "field 'llGly'", LinearLayout.class);
    viewLlGly = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etZsxm = Utils.findRequiredViewAsType(source, R.id.et_zsxm, "field 'etZsxm'", EditText.class);
    target.etSfzh = Utils.findRequiredViewAsType(source, R.id.et_sfzh, "field 'etSfzh'", EditText.class);
    target.etSjhm = Utils.findRequiredViewAsType(source, R.id.et_sjhm, "field 'etSjhm'", EditText.class);
    target.etYzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'etYzm'", EditText.class);
    target.llUserPass = Utils.findRequiredViewAsType(source, R.id.ll_user_pass, "field 'llUserPass'", LinearLayout.class);
    target.cbXieyi = Utils.findRequiredViewAsType(source, R.id.cb_xieyi, "field 'cbXieyi'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_xieyixiangqing, "field 'tvXieyixiangqing' and method 'onViewClicked'");
    target.tvXieyixiangqing = Utils.castView(view, R.id.tv_xieyixiangqing, "field 'tvXieyixiangqing'", TextView.class);
    viewTvXieyixiangqing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibClose = null;
    target.btnGetcode = null;
    target.btnNext = null;
    target.tvYs = null;
    target.tvYsHg = null;
    target.llYs = null;
    target.tvGly = null;
    target.tvGlyHg = null;
    target.llGly = null;
    target.etZsxm = null;
    target.etSfzh = null;
    target.etSjhm = null;
    target.etYzm = null;
    target.llUserPass = null;
    target.cbXieyi = null;
    target.tvXieyixiangqing = null;

    // Listeners are removed through the saved views because the activity's fields were set to null
    // just above.
    viewIbClose.setOnClickListener(null);
    viewIbClose = null;
    viewBtnGetcode.setOnClickListener(null);
    viewBtnGetcode = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewLlYs.setOnClickListener(null);
    viewLlYs = null;
    viewLlGly.setOnClickListener(null);
    viewLlGly = null;
    viewTvXieyixiangqing.setOnClickListener(null);
    viewTvXieyixiangqing = null;
  }
}
