/*
 * Connects ZhxxActivity's annotated fields and onViewClicked to the views of its layout. The
 * constructor finds each required view under source and stores it in the target. The close button
 * and the head image also get debounced click listeners that call onViewClicked, while the five
 * TextViews are only assigned. unbind clears the fields, detaches the listeners and refuses a
 * second call.
 */
package com.lantemex.wajm.up.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantemex.wajm.R;

public class ZhxxActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which also uses it as the already-unbound marker.
   */
  private ZhxxActivity target;

  private View ibCloseView;
  /**
   * Held only so unbind can detach the listener set on the head image.
   */
  private View ivTouxiangView;

  public ZhxxActivity_ViewBinding(ZhxxActivity target) {
    // Searches from the window's decor view, which requires the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  public ZhxxActivity_ViewBinding(final ZhxxActivity target, View source) {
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
    // A view that is both stored and clickable is looked up once, then cast with its own field
    // name for the error text if the type does not match.
    view = Utils.findRequiredView(source, R.id.iv_touxiang, "field 'ivTouxiang' and method 'onViewClicked'");
    target.ivTouxiang = Utils.castView(view, R.id.iv_touxiang, "field 'ivTouxiang'", ImageView.class);
    ivTouxiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup fails with the given description if the id is missing or the view is not a
    // TextView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
    target.tvSfzh = Utils.findRequiredViewAsType(source, R.id.tv_sfzh, "field 'tvSfzh'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    ZhxxActivity target = this.target;
    // Throwing here makes a double unbind visible rather than clearing a target that is already
    // detached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibClose = null;
    target.ivTouxiang = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvRole = null;
    target.tvSfzh = null;
    target.tvPhone = null;

    ibCloseView.setOnClickListener(null);
    ibCloseView = null;
    ivTouxiangView.setOnClickListener(null);
    ivTouxiangView = null;
  }
}
