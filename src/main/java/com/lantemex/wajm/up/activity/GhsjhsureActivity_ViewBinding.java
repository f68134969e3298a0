/*
 * Connects GhsjhsureActivity's annotated fields and its onViewClicked handler to its layout's
 * views, built by ButterKnife.bind(this) in onCreate. Each view is found by id under a source view
 * and cast into its field. The three buttons get a debouncing listener that forwards to
 * onViewClicked, while the two input fields are only assigned. unbind clears fields and listeners
 * and works only once.
 */
package com.lantemex.wajm.up.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantemex.wajm.R;

public class GhsjhsureActivity_ViewBinding implements Unbinder {
  private GhsjhsureActivity target;

  /**
   * Held so unbind can detach the listeners independently of the activity's fields.
   */
  private View ibCloseView;
  private View btnGetcodeView;
  private View btnGhsjhView;

  public GhsjhsureActivity_ViewBinding(GhsjhsureActivity target) {
    // Searches from the decor view, so it only works after setContentView has filled the window.
    this(target, target.getWindow().getDecorView());
  }

  public GhsjhsureActivity_ViewBinding(final GhsjhsureActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException with this description when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onViewClicked'");
    target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
    ibCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_getcode, "field 'btnGetcode' and method 'onViewClicked'");
    target.btnGetcode = Utils.castView(view, R.id.btn_getcode, "field 'btnGetcode'", Button.class);
    btnGetcodeView = view;
    // Debouncing drops rapid repeat taps, so a quick double tap does not reach onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ghsjh, "field 'btnGhsjh' and method 'onViewClicked'");
    target.btnGhsjh = Utils.castView(view, R.id.btn_ghsjh, "field 'btnGhsjh'", Button.class);
    btnGhsjhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Input fields take no clicks, so a typed lookup both finds them and checks their class in one
    // call.
    target.etXinshoujihao = Utils.findRequiredViewAsType(source, R.id.et_xinshoujihao, "field 'etXinshoujihao'", EditText.class);
    target.etYzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'etYzm'", EditText.class);
  }

  @Override
  public void unbind() {
    GhsjhsureActivity target = this.target;
    // A null target means the bindings were already cleared, so a second unbind throws instead of
    // failing on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibClose = null;
    target.btnGetcode = null;
    target.btnGhsjh = null;
    target.etXinshoujihao = null;
    target.etYzm = null;

    ibCloseView.setOnClickListener(null);
    ibCloseView = null;
    btnGetcodeView.setOnClickListener(null);
    btnGetcodeView = null;
    btnGhsjhView.setOnClickListener(null);
    btnGhsjhView = null;
  }
}
