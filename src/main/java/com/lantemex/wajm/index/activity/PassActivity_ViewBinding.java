/*
 * Binds PassActivity's close button, two password fields and submit button to its fields, and
 * sends clicks on the two buttons to onViewClicked. Only the buttons get listeners; the edit texts
 * are just looked up and cast. unbind nulls all four fields, removes both listeners and throws if
 * called a second time.
 */
package com.lantemex.wajm.index.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantemex.wajm.R;

public class PassActivity_ViewBinding implements Unbinder {
  private PassActivity target;

  /**
   * Only the clickable views are kept here, because unbind must reach them to remove listeners
   * after the target's fields are nulled.
   */
  private View ibCloseView;
  private View btnSubmitView;

  public PassActivity_ViewBinding(PassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source must contain all four ids; a missing one fails the lookup with the description string
   * in its message.
   */
  public PassActivity_ViewBinding(final PassActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onViewClicked'");
    target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
    ibCloseView = view;
    // A debouncing listener drops a click that follows another too closely, so a double tap on
    // submit does not send two requests at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Lookup and cast happen in one call, since no listener needs the raw view.
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etSurepassword = Utils.findRequiredViewAsType(source, R.id.et_surepassword, "field 'etSurepassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PassActivity target = this.target;
    // Guards against a second unbind, which would find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibClose = null;
    target.etPassword = null;
    target.etSurepassword = null;
    target.btnSubmit = null;

    ibCloseView.setOnClickListener(null);
    ibCloseView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
