/*
 * Connects XieyiActivity's close button: it finds the required ib_close view, assigns it to
 * ibClose, and installs a debounced listener that calls onViewClicked. The view is kept so unbind
 * can remove the listener. unbind also nulls the field and throws on a second call.
 */
package com.lantemex.wajm.index.activity;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantemex.wajm.R;

public class XieyiActivity_ViewBinding implements Unbinder {
  private XieyiActivity target;

  private View ibCloseView;

  public XieyiActivity_ViewBinding(XieyiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public XieyiActivity_ViewBinding(final XieyiActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onViewClicked'");
    target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
    ibCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The click is forwarded without the view, because the target method takes no parameter.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    XieyiActivity target = this.target;
    // target is cleared right after this check, so a repeat call fails here instead of touching
    // null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibClose = null;

    ibCloseView.setOnClickListener(null);
    ibCloseView = null;
  }
}
