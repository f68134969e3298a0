/*
 * Connects ZhglActivity's annotated fields and click method to the views of its layout. The
 * two-argument constructor finds each required view under source and stores it in the target's
 * field. For the close and add buttons it also installs a debounced click listener that calls
 * onViewClicked, and unbind reverses all of this.
 */
package com.lantemex.wajm.up.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantemex.wajm.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ZhglActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses null here to reject a second call.
   */
  private ZhglActivity target;

  /**
   * Kept so unbind can remove the click listeners after the target's fields are cleared.
   */
  private View ibCloseView;
  private View ivAddView;

  public ZhglActivity_ViewBinding(ZhglActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ZhglActivity_ViewBinding(final ZhglActivity target, View source) {
    this.target = target;

    View view;
    // The description string names what needs this view and appears in the error raised when the
    // id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onViewClicked'");
    target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
    ibCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvZhgl = Utils.findRequiredViewAsType(source, R.id.lv_zhgl, "field 'lvZhgl'", ListView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ZhglActivity target = this.target;
    // A second unbind fails fast instead of clearing a target that is already detached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibClose = null;
    target.ivAdd = null;
    target.lvZhgl = null;
    target.refreshlayout = null;

    ibCloseView.setOnClickListener(null);
    ibCloseView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
  }
}
