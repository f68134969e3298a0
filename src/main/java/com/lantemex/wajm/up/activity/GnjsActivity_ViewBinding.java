/*
 * Binds GnjsActivity's close button, with its clicks sent to onViewClicked, and the text view
 * tvVn, and reverses both in unbind. The one-argument constructor searches the window's decor
 * view. unbind throws if called a second time.
 */
package com.lantemex.wajm.up.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantemex.wajm.R;

public class GnjsActivity_ViewBinding implements Unbinder {
  private GnjsActivity target;

  /**
   * Only the clickable view is kept, so its listener can be removed after the target's fields are
   * nulled.
   */
  private View ibCloseView;

  public GnjsActivity_ViewBinding(GnjsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GnjsActivity_ViewBinding(final GnjsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onViewClicked'");
    target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
    ibCloseView = view;
    // A debouncing listener drops a click that follows another too closely, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A plain lookup and cast with no listener, so nothing needs to be kept for unbind.
    target.tvVn = Utils.findRequiredViewAsType(source, R.id.tv_vn, "field 'tvVn'", TextView.class);
  }

  @Override
  public void unbind() {
    GnjsActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibClose = null;
    target.tvVn = null;

    ibCloseView.setOnClickListener(null);
    ibCloseView = null;
  }
}
