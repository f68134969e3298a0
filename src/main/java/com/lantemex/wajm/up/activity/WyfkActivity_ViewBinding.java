/*
 * Connects WyfkActivity to its layout. It finds the close button, the content field and the submit
 * button, stores them in the activity, and routes the two buttons' clicks to onViewClicked.
 * unbind, allowed once, nulls the fields and removes both listeners.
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

public class WyfkActivity_ViewBinding implements Unbinder {
  private WyfkActivity target;

  /**
   * Only the two clickable views are kept here, because they are the ones whose listeners unbind
   * must remove.
   */
  private View ibCloseView;
  private View btnSubmitView;

  public WyfkActivity_ViewBinding(WyfkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WyfkActivity_ViewBinding(final WyfkActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if ib_close is missing. castView throws if it
    // is not an ImageButton.
    view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onViewClicked'");
    target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
    ibCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text field receives no click listener, so it has no stored view and unbind only nulls
    // its field.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // Debounced so a quick double tap on submit calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WyfkActivity target = this.target;
    // The first unbind clears target, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibClose = null;
    target.etContent = null;
    target.btnSubmit = null;

    // Removing the listeners stops clicks that are already queued from reaching the activity after
    // unbind.
    ibCloseView.setOnClickListener(null);
    ibCloseView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
