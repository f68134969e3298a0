/*
 * Connects XgmmActivity to its layout: the constructor finds each view by id under the given root,
 * stores it in the activity's fields and routes clicks on the close and save buttons to
 * onViewClicked. unbind reverses all of it. The one-argument form uses the window's decor view as
 * root, so it only finds views once setContentView has run.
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

public class XgmmActivity_ViewBinding implements Unbinder {
  private XgmmActivity target;

  /**
   * The two clickable views are kept so unbind can take their listeners off again.
   */
  private View ibCloseView;

  private View btnBaocunView;

  public XgmmActivity_ViewBinding(XgmmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public XgmmActivity_ViewBinding(final XgmmActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onViewClicked'");
    target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
    ibCloseView = view;
    // DebouncingOnClickListener drops clicks that arrive right after one is handled, so a quick
    // double tap on a button reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etOldpass = Utils.findRequiredViewAsType(source, R.id.et_oldpass, "field 'etOldpass'", EditText.class);
    target.etNewpass = Utils.findRequiredViewAsType(source, R.id.et_newpass, "field 'etNewpass'", EditText.class);
    target.etSurepass = Utils.findRequiredViewAsType(source, R.id.et_surepass, "field 'etSurepass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_baocun, "field 'btnBaocun' and method 'onViewClicked'");
    target.btnBaocun = Utils.castView(view, R.id.btn_baocun, "field 'btnBaocun'", Button.class);
    btnBaocunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    XgmmActivity target = this.target;
    // Bindings can be cleared once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibClose = null;
    target.etOldpass = null;
    target.etNewpass = null;
    target.etSurepass = null;
    target.btnBaocun = null;

    // Removing the listeners stops the views from holding the activity through the click
    // callbacks.
    ibCloseView.setOnClickListener(null);
    ibCloseView = null;
    btnBaocunView.setOnClickListener(null);
    btnBaocunView = null;
  }
}
