/*
 * Finds the views of a YsxxshallActivity by resource id and assigns them to the activity's fields.
 * Clicks on the close button, the search box and the quit text are sent to the activity's
 * onViewClicked. Those three views are kept in private fields so that unbind can remove their
 * listeners, and a second unbind throws.
 */
package com.lantemex.wajm.up.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantemex.dropdownmenu.DropDownMenu;
import com.lantemex.wajm.R;

public class YsxxshallActivity_ViewBinding implements Unbinder {
  private YsxxshallActivity target;

  private View view7f0801ef;

  private View view7f080194;

  private View view7f080407;

  public YsxxshallActivity_ViewBinding(YsxxshallActivity target) {
    // Using the decor view as the root means every id must be present in the activity's content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public YsxxshallActivity_ViewBinding(final YsxxshallActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onViewClicked'");
    target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
    view7f0801ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search box gets a click listener too, although the activity's onViewClicked takes no
    // action for it.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onViewClicked'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", EditText.class);
    view7f080194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quit, "field 'tvQuit' and method 'onViewClicked'");
    target.tvQuit = Utils.castView(view, R.id.tv_quit, "field 'tvQuit'", TextView.class);
    view7f080407 = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The dropdown menu is bound only as a field; the activity wires its item clicks itself in
    // initView.
    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", DropDownMenu.class);
  }

  @Override
  public void unbind() {
    YsxxshallActivity target = this.target;
    // The first unbind clears target, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibClose = null;
    target.etSearch = null;
    target.tvQuit = null;
    target.mDropDownMenu = null;

    // Detaching the listeners means these views no longer hold listeners that reference the
    // activity.
    view7f0801ef.setOnClickListener(null);
    view7f0801ef = null;
    view7f080194.setOnClickListener(null);
    view7f080194 = null;
    view7f080407.setOnClickListener(null);
    view7f080407 = null;
  }
}
