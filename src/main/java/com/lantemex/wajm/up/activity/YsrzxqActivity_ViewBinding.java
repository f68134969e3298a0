/*
 * Attaches the widgets of the YsrzxqActivity screen to that activity's fields and sends taps on
 * thirteen of them to its single onViewClicked method. The constructor resolves every ID under one
 * root view and writes the result into the target. For each tappable widget it also keeps the view
 * privately and installs a debounced click listener. unbind reverses this once: it nulls the
 * target's fields, removes each listener through the private view fields, and refuses a second
 * call. Besides the close, image and submit widgets, the bt_del buttons, btn_edit, tv_city and
 * tv_yiyuan take taps here too.
 */
package com.lantemex.wajm.up.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantemex.wajm.R;

public class YsrzxqActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means unbind has already run.
   */
  private YsrzxqActivity target;

  /**
   * One private field per tappable widget, thirteen in all, kept only so unbind can remove the
   * listener it installed.
   */
  private View view7f0801ef;

  private View view7f080219;

  private View view7f08005f;

  private View view7f08021b;

  private View view7f080061;

  private View view7f08021d;

  private View view7f080063;

  private View view7f0803a6;

  private View view7f08006a;

  private View view7f080214;

  private View view7f080241;

  private View view7f080071;

  private View view7f080434;

  /**
   * Searches from the window's decor view, so this form works only after the activity has set its
   * content view.
   */
  public YsrzxqActivity_ViewBinding(YsrzxqActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing ID, or a widget not of the expected class, throws an
   * IllegalStateException that quotes the description string. Fields bound before the failure stay
   * set on the target.
   */
  public YsrzxqActivity_ViewBinding(final YsrzxqActivity target, View source) {
    this.target = target;

    View view;
    // The widget is found as a plain View, cast for the field, then kept for unbind, so the field
    // and the listener refer to the same object.
    view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onViewClicked'");
    target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
    view7f0801ef = view;
    // Every listener calls the same method with the tapped view, so onViewClicked must switch on
    // the view's ID to tell the thirteen sources apart. Debouncing drops a second tap that lands
    // before the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTouxiang = Utils.findRequiredViewAsType(source, R.id.iv_touxiang, "field 'ivTouxiang'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_image1, "field 'ivImage1' and method 'onViewClicked'");
    target.ivImage1 = Utils.castView(view, R.id.iv_image1, "field 'ivImage1'", ImageView.class);
    view7f080219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each bt_del button gets its own listener here, right after its matching image. No layout
    // wrapping the images is bound at all in this binding.
    view = Utils.findRequiredView(source, R.id.bt_del1, "field 'btDel1' and method 'onViewClicked'");
    target.btDel1 = Utils.castView(view, R.id.bt_del1, "field 'btDel1'", Button.class);
    view7f08005f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_image2, "field 'ivImage2' and method 'onViewClicked'");
    target.ivImage2 = Utils.castView(view, R.id.iv_image2, "field 'ivImage2'", ImageView.class);
    view7f08021b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_del2, "field 'btDel2' and method 'onViewClicked'");
    target.btDel2 = Utils.castView(view, R.id.bt_del2, "field 'btDel2'", Button.class);
    view7f080061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_image3, "field 'ivImage3' and method 'onViewClicked'");
    target.ivImage3 = Utils.castView(view, R.id.iv_image3, "field 'ivImage3'", ImageView.class);
    view7f08021d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_del3, "field 'btDel3' and method 'onViewClicked'");
    target.btDel3 = Utils.castView(view, R.id.bt_del3, "field 'btDel3'", Button.class);
    view7f080063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYsm = Utils.findRequiredViewAsType(source, R.id.tv_ysm, "field 'tvYsm'", TextView.class);
    target.tvYszy = Utils.findRequiredViewAsType(source, R.id.tv_yszy, "field 'tvYszy'", TextView.class);
    // tv_city is a TextView, yet it receives taps through the same handler as the buttons.
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    view7f0803a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etKeshi = Utils.findRequiredViewAsType(source, R.id.et_keshi, "field 'etKeshi'", EditText.class);
    // btn_edit is cast to ImageView, so the widget in the layout must be an ImageView or a
    // subclass of it, or the cast throws.
    view = Utils.findRequiredView(source, R.id.btn_edit, "field 'btnEdit' and method 'onViewClicked'");
    target.btnEdit = Utils.castView(view, R.id.btn_edit, "field 'btnEdit'", ImageView.class);
    view7f08006a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fanmian, "field 'ivFanmian' and method 'onViewClicked'");
    target.ivFanmian = Utils.castView(view, R.id.iv_fanmian, "field 'ivFanmian'", ImageView.class);
    view7f080214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zhengmian, "field 'ivZhengmian' and method 'onViewClicked'");
    target.ivZhengmian = Utils.castView(view, R.id.iv_zhengmian, "field 'ivZhengmian'", ImageView.class);
    view7f080241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_submit is one more source for onViewClicked; only the view's ID distinguishes it from
    // the other twelve.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view7f080071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.tvBtgyy = Utils.findRequiredViewAsType(source, R.id.tv_btgyy, "field 'tvBtgyy'", TextView.class);
    // tv_yiyuan is bound after the remark fields but, like tv_city, is a tappable TextView. The
    // order does not change behaviour, since each lookup is independent.
    view = Utils.findRequiredView(source, R.id.tv_yiyuan, "field 'tvYiyuan' and method 'onViewClicked'");
    target.tvYiyuan = Utils.castView(view, R.id.tv_yiyuan, "field 'tvYiyuan'", TextView.class);
    view7f080434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBtgyy = Utils.findRequiredViewAsType(source, R.id.ll_btgyy, "field 'llBtgyy'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the method clear the field first, so a repeated call fails the null
    // check and throws.
    YsrzxqActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's hold on its widgets; code in the activity that
    // reads them after unbind sees null.
    target.ibClose = null;
    target.ivTouxiang = null;
    target.ivImage1 = null;
    target.btDel1 = null;
    target.ivImage2 = null;
    target.btDel2 = null;
    target.ivImage3 = null;
    target.btDel3 = null;
    target.tvYsm = null;
    target.tvYszy = null;
    target.tvCity = null;
    target.etKeshi = null;
    target.btnEdit = null;
    target.ivFanmian = null;
    target.ivZhengmian = null;
    target.btnSubmit = null;
    target.etRemark = null;
    target.tvBtgyy = null;
    target.tvYiyuan = null;
    target.llBtgyy = null;

    // Removing each listener breaks the link from the widget to the anonymous class that holds the
    // target; the private reference is dropped afterwards.
    view7f0801ef.setOnClickListener(null);
    view7f0801ef = null;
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
    view7f0803a6.setOnClickListener(null);
    view7f0803a6 = null;
    view7f08006a.setOnClickListener(null);
    view7f08006a = null;
    view7f080214.setOnClickListener(null);
    view7f080214 = null;
    view7f080241.setOnClickListener(null);
    view7f080241 = null;
    view7f080071.setOnClickListener(null);
    view7f080071 = null;
    view7f080434.setOnClickListener(null);
    view7f080434 = null;
  }
}
