/*
 * Connects the three views of ZqtysActivity under a root view to its fields and routes their
 * clicks to onViewClicked, then undoes all of it in unbind. The constructor finds each view by id,
 * casts it to the field's type and keeps the view so unbind can remove its listener. unbind may
 * run once; a second call throws.
 */
package com.lantemex.wajm.ch.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantemex.wajm.R;

public class ZqtysActivity_ViewBinding implements Unbinder {
  private ZqtysActivity target;

  private View ibCloseView;
  private View ivZqtysView;
  private View btnSubmitView;

  public ZqtysActivity_ViewBinding(ZqtysActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ZqtysActivity_ViewBinding(final ZqtysActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the layout lacks the id, so a missing view
    // shows up at bind time, not as a null field.
    view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onViewClicked'");
    target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
    ibCloseView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zqtys, "field 'ivZqtys' and method 'onViewClicked'");
    target.ivZqtys = Utils.castView(view, R.id.iv_zqtys, "field 'ivZqtys'", ImageView.class);
    ivZqtysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    ZqtysActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target marks the binding as used, so a later call fails the check above.
    this.target = null;

    target.ibClose = null;
    target.ivZqtys = null;
    target.btnSubmit = null;

    // The listeners hold the activity, so removing them stops the views from keeping it reachable
    // after unbind.
    ibCloseView.setOnClickListener(null);
    ibCloseView = null;
    ivZqtysView.setOnClickListener(null);
    ivZqtysView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
