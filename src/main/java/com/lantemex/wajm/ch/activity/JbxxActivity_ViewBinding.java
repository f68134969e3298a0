/*
 * Wires the JbxxActivity's view fields to views found in a layout tree and routes every bound
 * click to the activity's single onViewClicked handler. The constructor looks up each required
 * view, casts it to the field's type and stores it on the activity; views that take clicks are
 * also kept in this object's own fields. unbind reverses this by nulling the activity's fields and
 * detaching each listener, and it may succeed only once per binding. Construction must come first,
 * and after unbind the activity's bound fields are null, so any later use of them fails.
 */
package com.lantemex.wajm.ch.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;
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

/**
 * Holds the activity plus one reference per clickable view, because unbind must reach those views
 * again to remove their listeners after the activity's fields are cleared.
 */
public class JbxxActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses null here as its "already
   * cleared" marker.
   */
  private JbxxActivity target;

  /**
   * Each field of this kind keeps a clickable view so unbind can detach its listener; views bound
   * without a listener get no such field.
   */
  private View view7f08006a;
  private View view7f0801ef;
  private View view7f080071;
  private View view7f0803a6;
  private View view7f08040a;
  private View view7f0803f1;
  private View view7f08040b;
  private View view7f0803ac;
  private View view7f080409;
  private View view7f0803a5;
  private View view7f080097;
  private View view7f080096;
  private View view7f08038f;
  private View view7f080421;
  private View view7f0803aa;
  private View view7f0803b4;
  private View view7f080219;
  private View view7f08005f;
  private View view7f08021b;
  private View view7f080061;
  private View view7f08021d;
  private View view7f080063;

  /**
   * Searches the window's decor view, i.e. the whole window, so the activity's content must
   * already be set, or the required lookups below fail.
   */
  public JbxxActivity_ViewBinding(JbxxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required, so one missing id or wrong view type stops the binding partway
   * with an IllegalStateException whose message includes the description string, e.g. "field
   * 'btnEdit'".
   */
  public JbxxActivity_ViewBinding(final JbxxActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the handler because this view fills a field and
    // also receives a click listener; it appears only in the error text.
    view = Utils.findRequiredView(source, R.id.btn_edit, "field 'btnEdit' and method 'onViewClicked'");
    // castView is separate from the lookup so the stored View and the typed field refer to the
    // same object; a view that is not an ImageView fails here instead of at first use.
    target.btnEdit = Utils.castView(view, R.id.btn_edit, "field 'btnEdit'", ImageView.class);
    view7f08006a = view;
    // The anonymous listener captures the final target, so it keeps the activity reachable until
    // unbind removes it; the debouncing base class drops clicks that come too quickly after one
    // already being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All clickable views call this same method with the clicked View, so the activity has to
        // tell them apart by that argument.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onViewClicked'");
    target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
    view7f0801ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view7f080071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Fields that need no click handling use the combined find-and-cast call and get no entry in
    // this object, so unbind only nulls them.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    // This pair of checkboxes is bound without listeners, unlike the cbFufa pair further down, so
    // any reaction to their state happens only when the activity reads them.
    target.cbNan = Utils.findRequiredViewAsType(source, R.id.cb_nan, "field 'cbNan'", CheckBox.class);
    target.cbNv = Utils.findRequiredViewAsType(source, R.id.cb_nv, "field 'cbNv'", CheckBox.class);
    target.etMinzu = Utils.findRequiredViewAsType(source, R.id.et_minzu, "field 'etMinzu'", EditText.class);
    target.etNianling = Utils.findRequiredViewAsType(source, R.id.et_nianling, "field 'etNianling'", EditText.class);
    // Clickable text views like this one are bound as TextView, not EditText, so their content
    // reaches them through the click handler rather than typing.
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    view7f0803a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etShenfenzhenghao = Utils.findRequiredViewAsType(source, R.id.et_shenfenzhenghao, "field 'etShenfenzhenghao'", EditText.class);
    target.etBenrenshoujihao = Utils.findRequiredViewAsType(source, R.id.et_benrenshoujihao, "field 'etBenrenshoujihao'", EditText.class);
    target.etLianxirenshoujihao = Utils.findRequiredViewAsType(source, R.id.et_lianxirenshoujihao, "field 'etLianxirenshoujihao'", EditText.class);
    // Bound with a listener; its field and the stored view are the same object, so unbind clears
    // both references.
    view = Utils.findRequiredView(source, R.id.tv_ruzuriqi, "field 'tvRuzuriqi' and method 'onViewClicked'");
    target.tvRuzuriqi = Utils.castView(view, R.id.tv_ruzuriqi, "field 'tvRuzuriqi'", TextView.class);
    view7f08040a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Like the gender pair, this yes/no pair is only stored, with no click routing.
    target.cbLcsyYes = Utils.findRequiredViewAsType(source, R.id.cb_lcsy_yes, "field 'cbLcsyYes'", CheckBox.class);
    target.cbLcsyNo = Utils.findRequiredViewAsType(source, R.id.cb_lcsy_no, "field 'cbLcsyNo'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_jzqy, "field 'tvJzqy' and method 'onViewClicked'");
    target.tvJzqy = Utils.castView(view, R.id.tv_jzqy, "field 'tvJzqy'", TextView.class);
    view7f0803f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etJiuzhenkeshi = Utils.findRequiredViewAsType(source, R.id.et_jiuzhenkeshi, "field 'etJiuzhenkeshi'", EditText.class);
    target.etZhuzhenyisheng = Utils.findRequiredViewAsType(source, R.id.et_zhuzhenyisheng, "field 'etZhuzhenyisheng'", EditText.class);
    target.etZhuyuanhao = Utils.findRequiredViewAsType(source, R.id.et_zhuyuanhao, "field 'etZhuyuanhao'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_ryrq, "field 'tvRyrq' and method 'onViewClicked'");
    target.tvRyrq = Utils.castView(view, R.id.tv_ryrq, "field 'tvRyrq'", TextView.class);
    view7f08040b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cyrq, "field 'tvCyrq' and method 'onViewClicked'");
    target.tvCyrq = Utils.castView(view, R.id.tv_cyrq, "field 'tvCyrq'", TextView.class);
    view7f0803ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ruyuanzhenduan, "field 'tvRuyuanzhenduan' and method 'onViewClicked'");
    target.tvRuyuanzhenduan = Utils.castView(view, R.id.tv_ruyuanzhenduan, "field 'tvRuyuanzhenduan'", TextView.class);
    view7f080409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chuyuanzhenduan, "field 'tvChuyuanzhenduan' and method 'onViewClicked'");
    target.tvChuyuanzhenduan = Utils.castView(view, R.id.tv_chuyuanzhenduan, "field 'tvChuyuanzhenduan'", TextView.class);
    view7f0803a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This yes/no pair, unlike cbLcsy, goes through onViewClicked, so toggling either one reaches
    // the activity right away.
    view = Utils.findRequiredView(source, R.id.cb_fufa_yes, "field 'cbFufaYes' and method 'onViewClicked'");
    target.cbFufaYes = Utils.castView(view, R.id.cb_fufa_yes, "field 'cbFufaYes'", CheckBox.class);
    view7f080097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_fufa_no, "field 'cbFufaNo' and method 'onViewClicked'");
    target.cbFufaNo = Utils.castView(view, R.id.cb_fufa_no, "field 'cbFufaNo'", CheckBox.class);
    view7f080096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The three text views from here through tvCnlcfenqi each get their own listener but share the
    // one handler.
    view = Utils.findRequiredView(source, R.id.tv_bclcfenqi, "field 'tvBclcfenqi' and method 'onViewClicked'");
    target.tvBclcfenqi = Utils.castView(view, R.id.tv_bclcfenqi, "field 'tvBclcfenqi'", TextView.class);
    view7f08038f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tnmfenqi, "field 'tvTnmfenqi' and method 'onViewClicked'");
    target.tvTnmfenqi = Utils.castView(view, R.id.tv_tnmfenqi, "field 'tvTnmfenqi'", TextView.class);
    view7f080421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cnlcfenqi, "field 'tvCnlcfenqi' and method 'onViewClicked'");
    target.tvCnlcfenqi = Utils.castView(view, R.id.tv_cnlcfenqi, "field 'tvCnlcfenqi'", TextView.class);
    view7f0803aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain input fields with no listener; any reaction to what is typed in them is set up outside
    // this binding.
    target.etShengao = Utils.findRequiredViewAsType(source, R.id.et_shengao, "field 'etShengao'", EditText.class);
    target.etTizhong = Utils.findRequiredViewAsType(source, R.id.et_tizhong, "field 'etTizhong'", EditText.class);
    // Bound as a display-only TextView with no listener.
    target.tvBmi = Utils.findRequiredViewAsType(source, R.id.tv_bmi, "field 'tvBmi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ecogpf, "field 'tvEcogpf' and method 'onViewClicked'");
    target.tvEcogpf = Utils.castView(view, R.id.tv_ecogpf, "field 'tvEcogpf'", TextView.class);
    view7f0803b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etJzyy = Utils.findRequiredViewAsType(source, R.id.et_jzyy, "field 'etJzyy'", EditText.class);
    // Images and delete buttons come in three pairs (ivImage1/btDel1 through ivImage3/btDel3); all
    // six are clickable and each keeps its own stored view for unbind.
    view = Utils.findRequiredView(source, R.id.iv_image1, "field 'ivImage1' and method 'onViewClicked'");
    target.ivImage1 = Utils.castView(view, R.id.iv_image1, "field 'ivImage1'", ImageView.class);
    view7f080219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_del1, "field 'btDel1' and method 'onViewClicked'");
    target.btDel1 = Utils.castView(view, R.id.bt_del1, "field 'btDel1'", Button.class);
    view7f08005f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_image2, "field 'ivImage2' and method 'onViewClicked'");
    target.ivImage2 = Utils.castView(view, R.id.iv_image2, "field 'ivImage2'", ImageView.class);
    view7f08021b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_del2, "field 'btDel2' and method 'onViewClicked'");
    target.btDel2 = Utils.castView(view, R.id.bt_del2, "field 'btDel2'", Button.class);
    view7f080061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_image3, "field 'ivImage3' and method 'onViewClicked'");
    target.ivImage3 = Utils.castView(view, R.id.iv_image3, "field 'ivImage3'", ImageView.class);
    view7f08021d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_del3, "field 'btDel3' and method 'onViewClicked'");
    target.btDel3 = Utils.castView(view, R.id.bt_del3, "field 'btDel3'", Button.class);
    view7f080063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last four bindings need no clicks; actvJzyy is typed as AutoCompleteTextView, so a
    // mismatched view type in the layout fails here.
    target.llRzrq = Utils.findRequiredViewAsType(source, R.id.ll_rzrq, "field 'llRzrq'", LinearLayout.class);
    target.etXueyaSsy = Utils.findRequiredViewAsType(source, R.id.et_xueya_ssy, "field 'etXueyaSsy'", EditText.class);
    target.etXueyaSzy = Utils.findRequiredViewAsType(source, R.id.et_xueya_szy, "field 'etXueyaSzy'", EditText.class);
    target.actvJzyy = Utils.findRequiredViewAsType(source, R.id.actv_jzyy, "field 'actvJzyy'", AutoCompleteTextView.class);
  }

  @Override
  public void unbind() {
    JbxxActivity target = this.target;
    // A second call finds target null and throws instead of running again, since the stored views
    // are already null and would throw a NullPointerException partway through.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field nulling so that any later call is rejected even if something below
    // throws.
    this.target = null;

    // Only the activity's fields are nulled here; the views themselves stay in the layout until
    // their listeners are removed below.
    target.btnEdit = null;
    target.ibClose = null;
    target.btnSubmit = null;
    target.tvName = null;
    target.cbNan = null;
    target.cbNv = null;
    target.etMinzu = null;
    target.etNianling = null;
    target.tvCity = null;
    target.etShenfenzhenghao = null;
    target.etBenrenshoujihao = null;
    target.etLianxirenshoujihao = null;
    target.tvRuzuriqi = null;
    target.cbLcsyYes = null;
    target.cbLcsyNo = null;
    target.tvJzqy = null;
    target.etJiuzhenkeshi = null;
    target.etZhuzhenyisheng = null;
    target.etZhuyuanhao = null;
    target.tvRyrq = null;
    target.tvCyrq = null;
    target.tvRuyuanzhenduan = null;
    target.tvChuyuanzhenduan = null;
    target.cbFufaYes = null;
    target.cbFufaNo = null;
    target.tvBclcfenqi = null;
    target.tvTnmfenqi = null;
    target.tvCnlcfenqi = null;
    target.etShengao = null;
    target.etTizhong = null;
    target.tvBmi = null;
    target.tvEcogpf = null;
    target.etJzyy = null;
    target.ivImage1 = null;
    target.btDel1 = null;
    target.ivImage2 = null;
    target.btDel2 = null;
    target.ivImage3 = null;
    target.btDel3 = null;
    target.llRzrq = null;
    target.etXueyaSsy = null;
    target.etXueyaSzy = null;
    target.actvJzyy = null;

    // Setting the listener to null drops the anonymous listener and with it the captured activity
    // reference; the stored view is then nulled so this object no longer holds it.
    view7f08006a.setOnClickListener(null);
    view7f08006a = null;
    view7f0801ef.setOnClickListener(null);
    view7f0801ef = null;
    view7f080071.setOnClickListener(null);
    view7f080071 = null;
    view7f0803a6.setOnClickListener(null);
    view7f0803a6 = null;
    view7f08040a.setOnClickListener(null);
    view7f08040a = null;
    view7f0803f1.setOnClickListener(null);
    view7f0803f1 = null;
    view7f08040b.setOnClickListener(null);
    view7f08040b = null;
    view7f0803ac.setOnClickListener(null);
    view7f0803ac = null;
    view7f080409.setOnClickListener(null);
    view7f080409 = null;
    view7f0803a5.setOnClickListener(null);
    view7f0803a5 = null;
    // The cbFufa pair is detached like the rest; the cbLcsy pair never had listeners, so it
    // appears only in the field nulling above.
    view7f080097.setOnClickListener(null);
    view7f080097 = null;
    view7f080096.setOnClickListener(null);
    view7f080096 = null;
    view7f08038f.setOnClickListener(null);
    view7f08038f = null;
    view7f080421.setOnClickListener(null);
    view7f080421 = null;
    view7f0803aa.setOnClickListener(null);
    view7f0803aa = null;
    view7f0803b4.setOnClickListener(null);
    view7f0803b4 = null;
    // The image and delete-button pairs are detached last, in the same order they were bound in
    // the constructor.
    view7f080219.setOnClickListener(null);
    view7f080219 = null;
    view7f08005f.setOnClickListener(null);
    view7f08005f = null;
    view7f08021b.setOnClickListener(null);
    view7f08021b = null;
    view7f080061.setOnClickListener(null);
    view7f080061 = null;
    view7f08021d.setOnClickListener(null);
    view7f08021d = null;
    view7f080063.setOnClickListener(null);
    view7f080063 = null;
  }
}
