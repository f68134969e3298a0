/*
 * Connects XzyyActivity to its layout. It finds four required views and stores them in the
 * activity's fields. The close button, tv_city and submit each get a debouncing listener that
 * calls onViewClicked, and unbind can run once to undo all of this.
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

public class XzyyActivity_ViewBinding implements Unbinder {
  private XzyyActivity target;

  /**
   * References to the three clickable views, kept only so unbind can remove their listeners.
   */
  private View ibCloseView;

  private View tvCityView;

  private View btnSubmitView;

  public XzyyActivity_ViewBinding(XzyyActivity target) {
    // Searches from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public XzyyActivity_ViewBinding(final XzyyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onViewClicked'");
    target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
    ibCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_city must be a TextView, and its clicks go to the same onViewClicked method as the
    // buttons.
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    tvCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view with id tv_name must be an EditText in the layout. findRequiredViewAsType throws if
    // it is missing or of another type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    // Submit is bound last. It uses the same pattern as the close button: find, cast, store, then
    // attach the listener.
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
    XzyyActivity target = this.target;
    // A repeated unbind throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All four activity fields are nulled, including tvName, which has no listener to remove.
    target.ibClose = null;
    target.tvCity = null;
    target.tvName = null;
    target.btnSubmit = null;

    // Only the three views that received listeners are detached here.
    ibCloseView.setOnClickListener(null);
    ibCloseView = null;
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
