/*
 * Connects the widgets of a YsrzshActivity screen to that activity's fields and sends taps on
 * eight of them to its single onViewClicked method. The constructor resolves each ID under one
 * root view and writes the result into the target. For each tappable widget it also keeps the view
 * privately and installs a debounced click listener. unbind reverses this and may run only once.
 * The three bt_del buttons and the rl_image layouts are bound as fields only and get no listener
 * here.
 */
package com.lantemex.wajm.up.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantemex.wajm.R;

public class YsrzshActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private YsrzshActivity target;

  /**
   * Each view field below keeps one tappable widget so unbind can still reach it and detach its
   * listener after the target's own field has been nulled.
   */
  private View view7f0801ef;

  private View view7f080219;

  private View view7f08021b;

  private View view7f08021d;

  private View view7f080214;

  private View view7f080241;

  private View view7f080075;

  private View view7f080068;

  /**
   * Searches from the window's decor view, so every ID is looked up across the whole activity
   * window; the content view must already be set, or the required lookups fail.
   */
  public YsrzshActivity_ViewBinding(YsrzshActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required, so a missing ID or a widget of the wrong class throws an
   * IllegalStateException that quotes the description string. Fields assigned before the failing
   * lookup stay set on the target.
   */
  public YsrzshActivity_ViewBinding(final YsrzshActivity target, View source) {
    this.target = target;

    View view;
    target.btnEdit = Utils.findRequiredViewAsType(source, R.id.btn_edit, "field 'btnEdit'", ImageButton.class);
    // Tappable widgets are fetched as a plain View first, so the same reference can be cast into
    // the target's field and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onViewClicked'");
    target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
    view7f0801ef = view;
    // The debouncing listener drops a repeat tap that arrives before the main thread re-enables
    // clicks, so a fast double tap calls onViewClicked once. The view is passed on so the target
    // can switch on its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTouxiang = Utils.findRequiredViewAsType(source, R.id.iv_touxiang, "field 'ivTouxiang'", ImageView.class);
    target.tvYsm = Utils.findRequiredViewAsType(source, R.id.tv_ysm, "field 'tvYsm'", TextView.class);
    target.tvYszy = Utils.findRequiredViewAsType(source, R.id.tv_yszy, "field 'tvYszy'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvYiyuan = Utils.findRequiredViewAsType(source, R.id.tv_yiyuan, "field 'tvYiyuan'", TextView.class);
    target.etKeshi = Utils.findRequiredViewAsType(source, R.id.et_keshi, "field 'etKeshi'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_image1, "field 'ivImage1' and method 'onViewClicked'");
    target.ivImage1 = Utils.castView(view, R.id.iv_image1, "field 'ivImage1'", ImageView.class);
    view7f080219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only found and stored here; a tap on this button reaches no handler through this binding,
    // and the same holds for the other two bt_del buttons.
    target.btDel1 = Utils.findRequiredViewAsType(source, R.id.bt_del1, "field 'btDel1'", Button.class);
    target.rlImage1 = Utils.findRequiredViewAsType(source, R.id.rl_image1, "field 'rlImage1'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_image2, "field 'ivImage2' and method 'onViewClicked'");
    target.ivImage2 = Utils.castView(view, R.id.iv_image2, "field 'ivImage2'", ImageView.class);
    view7f08021b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btDel2 = Utils.findRequiredViewAsType(source, R.id.bt_del2, "field 'btDel2'", Button.class);
    target.rlImage2 = Utils.findRequiredViewAsType(source, R.id.rl_image2, "field 'rlImage2'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_image3, "field 'ivImage3' and method 'onViewClicked'");
    target.ivImage3 = Utils.castView(view, R.id.iv_image3, "field 'ivImage3'", ImageView.class);
    view7f08021d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btDel3 = Utils.findRequiredViewAsType(source, R.id.bt_del3, "field 'btDel3'", Button.class);
    target.rlImage3 = Utils.findRequiredViewAsType(source, R.id.rl_image3, "field 'rlImage3'", RelativeLayout.class);
    // iv_fanmian and iv_zhengmian share the same handler as the close button and the images, so
    // the target must tell them apart by ID.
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
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.tvBtgyy = Utils.findRequiredViewAsType(source, R.id.tv_btgyy, "field 'tvBtgyy'", TextView.class);
    // btn_tongguo and btn_butongguo also route to onViewClicked, which brings the views with
    // listeners to eight, one per private view field.
    view = Utils.findRequiredView(source, R.id.btn_tongguo, "field 'btnTongguo' and method 'onViewClicked'");
    target.btnTongguo = Utils.castView(view, R.id.btn_tongguo, "field 'btnTongguo'", Button.class);
    view7f080075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_butongguo, "field 'btnButongguo' and method 'onViewClicked'");
    target.btnButongguo = Utils.castView(view, R.id.btn_butongguo, "field 'btnButongguo'", Button.class);
    view7f080068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBtgyy = Utils.findRequiredViewAsType(source, R.id.ll_btgyy, "field 'llBtgyy'", LinearLayout.class);
    target.llShenghe = Utils.findRequiredViewAsType(source, R.id.ll_shenghe, "field 'llShenghe'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the field to a local and nulls it before clearing anything, so a second call fails
    // the null check and throws instead of clearing twice.
    YsrzshActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to its widgets. Any activity code that
    // reads them after unbind sees null.
    target.btnEdit = null;
    target.ibClose = null;
    target.ivTouxiang = null;
    target.tvYsm = null;
    target.tvYszy = null;
    target.tvCity = null;
    target.tvYiyuan = null;
    target.etKeshi = null;
    target.ivImage1 = null;
    target.btDel1 = null;
    target.rlImage1 = null;
    target.ivImage2 = null;
    target.btDel2 = null;
    target.rlImage2 = null;
    target.ivImage3 = null;
    target.btDel3 = null;
    target.rlImage3 = null;
    target.ivFanmian = null;
    target.ivZhengmian = null;
    target.etRemark = null;
    target.tvBtgyy = null;
    target.btnTongguo = null;
    target.btnButongguo = null;
    target.llBtgyy = null;
    target.llShenghe = null;

    // Each listener is an anonymous class that holds the target, so removing it stops the widget
    // from keeping the activity reachable. The private reference is dropped afterwards.
    view7f0801ef.setOnClickListener(null);
    view7f0801ef = null;
    view7f080219.setOnClickListener(null);
    view7f080219 = null;
    view7f08021b.setOnClickListener(null);
    view7f08021b = null;
    view7f08021d.setOnClickListener(null);
    view7f08021d = null;
    view7f080214.setOnClickListener(null);
    view7f080214 = null;
    view7f080241.setOnClickListener(null);
    view7f080241 = null;
    view7f080075.setOnClickListener(null);
    view7f080075 = null;
    view7f080068.setOnClickListener(null);
    view7f080068 = null;
  }
}
