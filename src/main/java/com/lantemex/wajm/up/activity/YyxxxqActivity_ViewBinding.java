/*
 * Connects YyxxxqActivity to its layout. It finds the close button, the city label, the name field
 * and the submit button, and stores them in the activity. Only the two buttons get debouncing
 * listeners that call onViewClicked, and unbind can run once to null the four fields and remove
 * both listeners.
 */
package com.lantemex.wajm.up.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantemex.wajm.R;

public class YyxxxqActivity_ViewBinding implements Unbinder {
  private YyxxxqActivity target;

  /**
   * Kept for the two clickable views only, so unbind can remove their listeners after the
   * activity's fields are nulled.
   */
  private View ibCloseView;
  private View btnSubmitView;

  public YyxxxqActivity_ViewBinding(YyxxxqActivity target) {
    // Searches from the decor view, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  public YyxxxqActivity_ViewBinding(final YyxxxqActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if ib_close is missing, and castView throws if
    // it is not an ImageButton.
    view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onViewClicked'");
    target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
    ibCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_city and et_name are found and type-checked only. The activity writes text into them in
    // onCreate, right after binding.
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // Debounced, so a double tap on submit does not start two update requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YyxxxqActivity target = this.target;
    // Clearing target on the first call makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibClose = null;
    target.tvCity = null;
    target.etName = null;
    target.btnSubmit = null;

    // Removing the listeners stops queued clicks from reaching the activity after unbind.
    ibCloseView.setOnClickListener(null);
    ibCloseView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
