/*
 * Connects the views of a form-style activity layout to the activity's fields and sends clicks on
 * nine of those views to one click handler. Both constructors end in the two-argument one, which
 * finds each view by id in the root view, casts it to the field's type and assigns it. For
 * clickable views, it also attaches a debouncing listener and keeps the view locally. Most of the
 * form is yes/no or two-way checkbox pairs, text inputs and container layouts, and these are bound
 * without handlers. `unbind` later reverses all of this once, clearing the activity's fields and
 * then removing the nine listeners.
 */
package com.lantemex.wajm.ch.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantemex.wajm.R;

public class ShbljgActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity from construction until `unbind`. A null value means the bindings
   * were already cleared, which `unbind` checks before doing anything.
   */
  private ShbljgActivity target;

  /**
   * These nine fields mirror exactly the views that get a click listener below: the three action
   * controls and six text views. Without them, `unbind` could not remove the listeners, which hold
   * the activity.
   */
  private View btnEditViewRef;
  private View ibCloseViewRef;
  private View btnSubmitViewRef;
  private View tvBljcrqViewRef;
  private View tvBlbblyViewRef;
  private View tvBllxViewRef;
  private View tvZlfhcdViewRef;
  private View tvQfwzViewRef;
  private View tvMyzhjcrqViewRef;

  /**
   * Searches from the window's decor view, so the activity's content view has to exist when this
   * runs. Otherwise the first required lookup throws.
   */
  public ShbljgActivity_ViewBinding(ShbljgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required. A missing id or an unexpected widget type throws an
   * IllegalStateException whose message names the field, for example "field 'tvBljcrq'". Layout
   * edits that drop one of these ids therefore fail immediately at bind time. A failure partway
   * through leaves only the fields bound before it assigned.
   */
  public ShbljgActivity_ViewBinding(final ShbljgActivity target, View source) {
    this.target = target;

    // Reused for each clickable view so that the same found view can be cast, stored in the
    // activity, kept here and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_edit, "field 'btnEdit' and method 'onViewClicked'");
    target.btnEdit = Utils.castView(view, R.id.btn_edit, "field 'btnEdit'", ImageView.class);
    btnEditViewRef = view;
    // A debouncing listener drops a click that arrives while an earlier click is still being
    // handled, until a posted re-enable runs. This guards, for example, against a double tap on
    // submit running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners forward to the same handler with the clicked view, so it is up to the
        // activity to tell, from that view, which control was tapped.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onViewClicked'");
    target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
    ibCloseViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one call, and no reference is kept
    // here because there is no listener to remove later.
    target.llBl = Utils.findRequiredViewAsType(source, R.id.ll_bl, "field 'llBl'", LinearLayout.class);
    // The yes and no boxes of each pair are bound as independent fields. Nothing in this binding
    // links them, so any one-of-two behaviour is left to the activity.
    target.cbBljcYes = Utils.findRequiredViewAsType(source, R.id.cb_bljc_yes, "field 'cbBljcYes'", CheckBox.class);
    target.cbBljcNo = Utils.findRequiredViewAsType(source, R.id.cb_bljc_no, "field 'cbBljcNo'", CheckBox.class);
    // The text views given click handlers, this one and those that follow, are bound like the
    // buttons. Their clicks reach the same handler as edit, close and submit.
    view = Utils.findRequiredView(source, R.id.tv_bljcrq, "field 'tvBljcrq' and method 'onViewClicked'");
    target.tvBljcrq = Utils.castView(view, R.id.tv_bljcrq, "field 'tvBljcrq'", TextView.class);
    tvBljcrqViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_blbbly, "field 'tvBlbbly' and method 'onViewClicked'");
    target.tvBlbbly = Utils.castView(view, R.id.tv_blbbly, "field 'tvBlbbly'", TextView.class);
    tvBlbblyViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bllx, "field 'tvBllx' and method 'onViewClicked'");
    target.tvBllx = Utils.castView(view, R.id.tv_bllx, "field 'tvBllx'", TextView.class);
    tvBllxViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zlfhcd, "field 'tvZlfhcd' and method 'onViewClicked'");
    target.tvZlfhcd = Utils.castView(view, R.id.tv_zlfhcd, "field 'tvZlfhcd'", TextView.class);
    tvZlfhcdViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain text inputs sit between the clickable views. The order of lookups here does not affect
    // the result, because each one reads a different id.
    target.etZldx = Utils.findRequiredViewAsType(source, R.id.et_zldx, "field 'etZldx'", EditText.class);
    target.cbWmgYes = Utils.findRequiredViewAsType(source, R.id.cb_wmg_yes, "field 'cbWmgYes'", CheckBox.class);
    target.cbWmgNo = Utils.findRequiredViewAsType(source, R.id.cb_wmg_no, "field 'cbWmgNo'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_qfwz, "field 'tvQfwz' and method 'onViewClicked'");
    target.tvQfwz = Utils.castView(view, R.id.tv_qfwz, "field 'tvQfwz'", TextView.class);
    tvQfwzViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llWmgqf = Utils.findRequiredViewAsType(source, R.id.ll_wmgqf, "field 'llWmgqf'", LinearLayout.class);
    target.etZlgeshu = Utils.findRequiredViewAsType(source, R.id.et_zlgeshu, "field 'etZlgeshu'", EditText.class);
    target.etQyjl = Utils.findRequiredViewAsType(source, R.id.et_qyjl, "field 'etQyjl'", EditText.class);
    target.cbJblbjzyYes = Utils.findRequiredViewAsType(source, R.id.cb_jblbjzy_yes, "field 'cbJblbjzyYes'", CheckBox.class);
    target.cbJblbjzyNo = Utils.findRequiredViewAsType(source, R.id.cb_jblbjzy_no, "field 'cbJblbjzyNo'", CheckBox.class);
    target.etZygeshu = Utils.findRequiredViewAsType(source, R.id.et_zygeshu, "field 'etZygeshu'", EditText.class);
    target.llJblbjzy = Utils.findRequiredViewAsType(source, R.id.ll_jblbjzy, "field 'llJblbjzy'", LinearLayout.class);
    // The result checkboxes come in pairs ending in Ying and Yang, and each pair is bound as two
    // separate fields like the yes/no pairs above.
    target.cbQyYing = Utils.findRequiredViewAsType(source, R.id.cb_qy_ying, "field 'cbQyYing'", CheckBox.class);
    target.cbQyYang = Utils.findRequiredViewAsType(source, R.id.cb_qy_yang, "field 'cbQyYang'", CheckBox.class);
    target.cbMyzhjcYes = Utils.findRequiredViewAsType(source, R.id.cb_myzhjc_yes, "field 'cbMyzhjcYes'", CheckBox.class);
    target.cbMyzhjcNo = Utils.findRequiredViewAsType(source, R.id.cb_myzhjc_no, "field 'cbMyzhjcNo'", CheckBox.class);
    // This is the ninth and last clickable view, so after it every reference that `unbind` relies
    // on has been assigned.
    view = Utils.findRequiredView(source, R.id.tv_myzhjcrq, "field 'tvMyzhjcrq' and method 'onViewClicked'");
    target.tvMyzhjcrq = Utils.castView(view, R.id.tv_myzhjcrq, "field 'tvMyzhjcrq'", TextView.class);
    tvMyzhjcrqViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining checkbox pairs and the final container are bound without handlers. Each of
    // these 17 fields is one of the 43 that `unbind` clears.
    target.cbHpYing = Utils.findRequiredViewAsType(source, R.id.cb_hp_ying, "field 'cbHpYing'", CheckBox.class);
    target.cbHpYang = Utils.findRequiredViewAsType(source, R.id.cb_hp_yang, "field 'cbHpYang'", CheckBox.class);
    target.cbGpcYing = Utils.findRequiredViewAsType(source, R.id.cb_gpc_ying, "field 'cbGpcYing'", CheckBox.class);
    target.cbGpcYang = Utils.findRequiredViewAsType(source, R.id.cb_gpc_yang, "field 'cbGpcYang'", CheckBox.class);
    target.cbCdYing = Utils.findRequiredViewAsType(source, R.id.cb_cd_ying, "field 'cbCdYing'", CheckBox.class);
    target.cbCdYang = Utils.findRequiredViewAsType(source, R.id.cb_cd_yang, "field 'cbCdYang'", CheckBox.class);
    target.cbArgYing = Utils.findRequiredViewAsType(source, R.id.cb_arg_ying, "field 'cbArgYing'", CheckBox.class);
    target.cbArgYang = Utils.findRequiredViewAsType(source, R.id.cb_arg_yang, "field 'cbArgYang'", CheckBox.class);
    target.cbGsYing = Utils.findRequiredViewAsType(source, R.id.cb_gs_ying, "field 'cbGsYing'", CheckBox.class);
    target.cbGsYang = Utils.findRequiredViewAsType(source, R.id.cb_gs_yang, "field 'cbGsYang'", CheckBox.class);
    target.cbCkYing = Utils.findRequiredViewAsType(source, R.id.cb_ck_ying, "field 'cbCkYing'", CheckBox.class);
    target.cbCkYang = Utils.findRequiredViewAsType(source, R.id.cb_ck_yang, "field 'cbCkYang'", CheckBox.class);
    target.cbCksYing = Utils.findRequiredViewAsType(source, R.id.cb_cks_ying, "field 'cbCksYing'", CheckBox.class);
    target.cbCksYang = Utils.findRequiredViewAsType(source, R.id.cb_cks_yang, "field 'cbCksYang'", CheckBox.class);
    target.cbMucYing = Utils.findRequiredViewAsType(source, R.id.cb_muc_ying, "field 'cbMucYing'", CheckBox.class);
    target.cbMucYang = Utils.findRequiredViewAsType(source, R.id.cb_muc_yang, "field 'cbMucYang'", CheckBox.class);
    target.llMyzhjc = Utils.findRequiredViewAsType(source, R.id.ll_myzhjc, "field 'llMyzhjc'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShbljgActivity target = this.target;
    // Clearing `target` before the fields means a repeated call stops here with an exception
    // rather than running the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's references to its views are gone, and any of its code that reads
    // these fields after unbinding sees null.
    target.btnEdit = null;
    target.ibClose = null;
    target.btnSubmit = null;
    target.llBl = null;
    target.cbBljcYes = null;
    target.cbBljcNo = null;
    target.tvBljcrq = null;
    target.tvBlbbly = null;
    target.tvBllx = null;
    target.tvZlfhcd = null;
    target.etZldx = null;
    target.cbWmgYes = null;
    target.cbWmgNo = null;
    target.tvQfwz = null;
    target.llWmgqf = null;
    target.etZlgeshu = null;
    target.etQyjl = null;
    target.cbJblbjzyYes = null;
    target.cbJblbjzyNo = null;
    target.etZygeshu = null;
    target.llJblbjzy = null;
    target.cbQyYing = null;
    target.cbQyYang = null;
    target.cbMyzhjcYes = null;
    target.cbMyzhjcNo = null;
    target.tvMyzhjcrq = null;
    target.cbHpYing = null;
    target.cbHpYang = null;
    target.cbGpcYing = null;
    target.cbGpcYang = null;
    target.cbCdYing = null;
    target.cbCdYang = null;
    target.cbArgYing = null;
    target.cbArgYang = null;
    target.cbGsYing = null;
    target.cbGsYang = null;
    target.cbCkYing = null;
    target.cbCkYang = null;
    target.cbCksYing = null;
    target.cbCksYang = null;
    target.cbMucYing = null;
    target.cbMucYang = null;
    target.llMyzhjc = null;

    // The listeners capture the activity, so removing them stops the views from keeping it
    // reachable. Each reference is non-null here, because the constructor either set all nine or
    // threw before returning.
    btnEditViewRef.setOnClickListener(null);
    btnEditViewRef = null;
    ibCloseViewRef.setOnClickListener(null);
    ibCloseViewRef = null;
    btnSubmitViewRef.setOnClickListener(null);
    btnSubmitViewRef = null;
    tvBljcrqViewRef.setOnClickListener(null);
    tvBljcrqViewRef = null;
    tvBlbblyViewRef.setOnClickListener(null);
    tvBlbblyViewRef = null;
    tvBllxViewRef.setOnClickListener(null);
    tvBllxViewRef = null;
    tvZlfhcdViewRef.setOnClickListener(null);
    tvZlfhcdViewRef = null;
    tvQfwzViewRef.setOnClickListener(null);
    tvQfwzViewRef = null;
    tvMyzhjcrqViewRef.setOnClickListener(null);
    tvMyzhjcrqViewRef = null;
  }
}
