/*
 * Binds YyxxwhActivity's views for ButterKnife. The constructor finds the close button, the add
 * image and the drop-down menu in a root view and stores them in the activity's fields. It gives
 * both buttons debouncing listeners that forward to onViewClicked. unbind clears the fields and
 * listeners and may run only once.
 */
package com.lantemex.wajm.up.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantemex.dropdownmenu.DropDownMenu;
import com.lantemex.wajm.R;

public class YyxxwhActivity_ViewBinding implements Unbinder {
  private YyxxwhActivity target;

  private View ibCloseView;
  private View ivAddView;

  public YyxxwhActivity_ViewBinding(YyxxwhActivity target) {
    // Searches the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public YyxxwhActivity_ViewBinding(final YyxxwhActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent; the text names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onViewClicked'");
    target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
    ibCloseView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", DropDownMenu.class);
  }

  @Override
  public void unbind() {
    YyxxwhActivity target = this.target;
    // A second call throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibClose = null;
    target.ivAdd = null;
    target.mDropDownMenu = null;

    // Removing the listeners means the views no longer hold a reference to the activity.
    ibCloseView.setOnClickListener(null);
    ibCloseView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
  }
}
