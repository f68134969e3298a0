/*
 * Connects YsrzActivity to a large layout. It finds 17 required views and stores each one in the
 * matching activity field. Twelve of them also get a debouncing click listener, and all twelve
 * call the same onViewClicked method, so the activity must tell them apart by view id. unbind can
 * run once; it nulls the 17 fields and then removes the 12 listeners using the references this
 * class keeps.
 */
package com.lantemex.wajm.up.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantemex.wajm.R;

/**
 * Holds the activity and one reference for each clickable view between construction and unbind.
 */
public class YsrzActivity_ViewBinding implements Unbinder {
  private YsrzActivity target;

  /**
   * Each View field below belongs to a view that gets a listener. Views that are only read, such
   * as tvYszy, have no entry here.
   */
  private View ibCloseView;

  private View tvCityView;

  private View tvYiyuanView;

  private View ivImage1View;

  private View ivImage2View;

  private View ivImage3View;

  private View btDel1View;

  private View btDel2View;

  private View btDel3View;

  private View ivZhengmianView;

  private View ivFanmianView;

  private View btnSubmitView;

  public YsrzActivity_ViewBinding(YsrzActivity target) {
    // Uses the decor view as the lookup root, so setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binding stops at the first view that is missing or of the wrong type, because findRequiredView
   * and castView throw. Fields assigned earlier keep their values and later ones stay unset.
   */
  public YsrzActivity_ViewBinding(final YsrzActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are bound in four steps: find the view, cast it into the activity field,
    // save the reference for unbind, and attach a debouncing listener.
    view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onViewClicked'");
    target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
    ibCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_city and tv_yiyuan are TextViews, yet they are clickable, and their clicks go to
    // onViewClicked like the buttons.
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    tvCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yiyuan, "field 'tvYiyuan' and method 'onViewClicked'");
    target.tvYiyuan = Utils.castView(view, R.id.tv_yiyuan, "field 'tvYiyuan'", TextView.class);
    tvYiyuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_yszy and et_keshi are only looked up and type-checked. They get no listener and no stored
    // reference.
    target.tvYszy = Utils.findRequiredViewAsType(source, R.id.tv_yszy, "field 'tvYszy'", TextView.class);
    target.etKeshi = Utils.findRequiredViewAsType(source, R.id.et_keshi, "field 'etKeshi'", EditText.class);
    // The three image slots each get their own listener. They and the three delete buttons below
    // all reach onViewClicked and are told apart only by id.
    view = Utils.findRequiredView(source, R.id.iv_image1, "field 'ivImage1' and method 'onViewClicked'");
    target.ivImage1 = Utils.castView(view, R.id.iv_image1, "field 'ivImage1'", ImageView.class);
    ivImage1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_image2, "field 'ivImage2' and method 'onViewClicked'");
    target.ivImage2 = Utils.castView(view, R.id.iv_image2, "field 'ivImage2'", ImageView.class);
    ivImage2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_image3, "field 'ivImage3' and method 'onViewClicked'");
    target.ivImage3 = Utils.castView(view, R.id.iv_image3, "field 'ivImage3'", ImageView.class);
    ivImage3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // bt_del1 to bt_del3 must be Buttons in the layout, or castView throws.
    view = Utils.findRequiredView(source, R.id.bt_del1, "field 'btDel1' and method 'onViewClicked'");
    target.btDel1 = Utils.castView(view, R.id.bt_del1, "field 'btDel1'", Button.class);
    btDel1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_del2, "field 'btDel2' and method 'onViewClicked'");
    target.btDel2 = Utils.castView(view, R.id.bt_del2, "field 'btDel2'", Button.class);
    btDel2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_del3, "field 'btDel3' and method 'onViewClicked'");
    target.btDel3 = Utils.castView(view, R.id.bt_del3, "field 'btDel3'", Button.class);
    btDel3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_zhengmian and iv_fanmian are clickable ImageViews bound in the same way as the image
    // slots.
    view = Utils.findRequiredView(source, R.id.iv_zhengmian, "field 'ivZhengmian' and method 'onViewClicked'");
    target.ivZhengmian = Utils.castView(view, R.id.iv_zhengmian, "field 'ivZhengmian'", ImageView.class);
    ivZhengmianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fanmian, "field 'ivFanmian' and method 'onViewClicked'");
    target.ivFanmian = Utils.castView(view, R.id.iv_fanmian, "field 'ivFanmian'", ImageView.class);
    ivFanmianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // et_remark is a plain EditText lookup and gets no listener.
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    // Submit is debounced like every other clickable view here, so a double tap sends a single
    // onViewClicked call.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_touxiang and tv_ysm are looked up last and, like the other display-only views, have no
    // listener to remove later.
    target.ivTouxiang = Utils.findRequiredViewAsType(source, R.id.iv_touxiang, "field 'ivTouxiang'", ImageView.class);
    target.tvYsm = Utils.findRequiredViewAsType(source, R.id.tv_ysm, "field 'tvYsm'", TextView.class);
  }

  @Override
  public void unbind() {
    YsrzActivity target = this.target;
    // The first unbind clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 17 activity fields are nulled, both clickable and display-only, so the activity holds no
    // views after unbind.
    target.ibClose = null;
    target.tvCity = null;
    target.tvYiyuan = null;
    target.tvYszy = null;
    target.etKeshi = null;
    target.ivImage1 = null;
    target.ivImage2 = null;
    target.ivImage3 = null;
    target.btDel1 = null;
    target.btDel2 = null;
    target.btDel3 = null;
    target.ivZhengmian = null;
    target.ivFanmian = null;
    target.etRemark = null;
    target.btnSubmit = null;
    target.ivTouxiang = null;
    target.tvYsm = null;

    // Listeners are removed only from the 12 stored views, and each reference is dropped right
    // after its listener is removed.
    ibCloseView.setOnClickListener(null);
    ibCloseView = null;
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    tvYiyuanView.setOnClickListener(null);
    tvYiyuanView = null;
    ivImage1View.setOnClickListener(null);
    ivImage1View = null;
    ivImage2View.setOnClickListener(null);
    ivImage2View = null;
    ivImage3View.setOnClickListener(null);
    ivImage3View = null;
    btDel1View.setOnClickListener(null);
    btDel1View = null;
    btDel2View.setOnClickListener(null);
    btDel2View = null;
    btDel3View.setOnClickListener(null);
    btDel3View = null;
    ivZhengmianView.setOnClickListener(null);
    ivZhengmianView = null;
    ivFanmianView.setOnClickListener(null);
    ivFanmianView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
