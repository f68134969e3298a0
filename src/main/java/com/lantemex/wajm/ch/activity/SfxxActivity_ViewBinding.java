/*
 * Binds the views of an activity's layout to that activity's fields and routes clicks on seven of
 * them to its single click handler. The constructors look up each view by id in the given root
 * view, cast it, store it in the activity's field and, for the clickable ones, attach a debouncing
 * listener. The clickable views are also kept here, so `unbind` can detach their listeners after
 * clearing the activity's fields. Binding must happen after the activity's layout is in place, and
 * `unbind` may be called only once after that.
 */
package com.lantemex.wajm.ch.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantemex.wajm.R;

public class SfxxActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until `unbind`. It also serves as the marker that bindings are
   * still live, so a second `unbind` can be detected.
   */
  private SfxxActivity target;

  /**
   * Only views that get a click listener are kept. There are seven of them, and `unbind` needs
   * them to remove each listener. Views bound without a handler have no such field, because
   * nothing needs to be detached from them.
   */
  private View btnEditViewRef;
  private View ibCloseViewRef;
  private View btnSubmitViewRef;
  private View tvBsyyZlmdViewRef;
  private View tvZlpgPgbzViewRef;
  private View tvZlpgPgjgViewRef;
  private View tvJzhsjViewRef;

  /**
   * Uses the window's decor view as the search root. The activity's content must already be set
   * when this runs, or every required lookup fails.
   */
  public SfxxActivity_ViewBinding(SfxxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws an IllegalStateException carrying the quoted description if the id
   * is absent from `source` or the view is of another type. Renaming or removing one of these ids
   * in the layout therefore fails here, at bind time, rather than later as a null field.
   */
  public SfxxActivity_ViewBinding(final SfxxActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_edit, "field 'btnEdit' and method 'onViewClicked'");
    target.btnEdit = Utils.castView(view, R.id.btn_edit, "field 'btnEdit'", ImageView.class);
    btnEditViewRef = view;
    // A debouncing listener ignores a click that arrives before the handling of an earlier click
    // has been cleared by its posted re-enable. This keeps a quick double tap on, for example, the
    // submit button from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same method with the clicked view, so the activity itself
        // must tell the sources apart from that view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onViewClicked'");
    target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
    ibCloseViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one call and are not kept here.
    target.cbBsyyYes = Utils.findRequiredViewAsType(source, R.id.cb_bsyy_yes, "field 'cbBsyyYes'", CheckBox.class);
    target.cbBsyyNo = Utils.findRequiredViewAsType(source, R.id.cb_bsyy_no, "field 'cbBsyyNo'", CheckBox.class);
    target.llBsyy = Utils.findRequiredViewAsType(source, R.id.ll_bsyy, "field 'llBsyy'", LinearLayout.class);
    target.etBsyyYwmc = Utils.findRequiredViewAsType(source, R.id.et_bsyy_ywmc, "field 'etBsyyYwmc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_bsyy_zlmd, "field 'tvBsyyZlmd' and method 'onViewClicked'");
    target.tvBsyyZlmd = Utils.castView(view, R.id.tv_bsyy_zlmd, "field 'tvBsyyZlmd'", TextView.class);
    tvBsyyZlmdViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zlpg_pgbz, "field 'tvZlpgPgbz' and method 'onViewClicked'");
    target.tvZlpgPgbz = Utils.castView(view, R.id.tv_zlpg_pgbz, "field 'tvZlpgPgbz'", TextView.class);
    tvZlpgPgbzViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zlpg_pgjg, "field 'tvZlpgPgjg' and method 'onViewClicked'");
    target.tvZlpgPgjg = Utils.castView(view, R.id.tv_zlpg_pgjg, "field 'tvZlpgPgjg'", TextView.class);
    tvZlpgPgjgViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbZlzlYes = Utils.findRequiredViewAsType(source, R.id.cb_zlzl_yes, "field 'cbZlzlYes'", CheckBox.class);
    target.cbZlzlNo = Utils.findRequiredViewAsType(source, R.id.cb_zlzl_no, "field 'cbZlzlNo'", CheckBox.class);
    target.llZlfa = Utils.findRequiredViewAsType(source, R.id.ll_zlfa, "field 'llZlfa'", LinearLayout.class);
    target.etZlzlZlfa = Utils.findRequiredViewAsType(source, R.id.et_zlzl_zlfa, "field 'etZlzlZlfa'", EditText.class);
    target.cbBqjzYes = Utils.findRequiredViewAsType(source, R.id.cb_bqjz_yes, "field 'cbBqjzYes'", CheckBox.class);
    target.cbBqjzNo = Utils.findRequiredViewAsType(source, R.id.cb_bqjz_no, "field 'cbBqjzNo'", CheckBox.class);
    target.llBqbh = Utils.findRequiredViewAsType(source, R.id.ll_bqbh, "field 'llBqbh'", LinearLayout.class);
    target.cbBsyyGoon = Utils.findRequiredViewAsType(source, R.id.cb_bsyy_goon, "field 'cbBsyyGoon'", CheckBox.class);
    target.cbBsyyDie = Utils.findRequiredViewAsType(source, R.id.cb_bsyy_die, "field 'cbBsyyDie'", CheckBox.class);
    // This is the last clickable view. Its reference completes the seven that `unbind` relies on
    // being non-null.
    view = Utils.findRequiredView(source, R.id.tv_jzhsj, "field 'tvJzhsj' and method 'onViewClicked'");
    target.tvJzhsj = Utils.castView(view, R.id.tv_jzhsj, "field 'tvJzhsj'", TextView.class);
    tvJzhsjViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SfxxActivity target = this.target;
    // Because `target` is cleared right below, a second `unbind` reaches this check and throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity no longer holds its views, and any of its code that touches these
    // fields after unbinding sees null.
    target.btnEdit = null;
    target.ibClose = null;
    target.btnSubmit = null;
    target.cbBsyyYes = null;
    target.cbBsyyNo = null;
    target.llBsyy = null;
    target.etBsyyYwmc = null;
    target.tvBsyyZlmd = null;
    target.tvZlpgPgbz = null;
    target.tvZlpgPgjg = null;
    target.cbZlzlYes = null;
    target.cbZlzlNo = null;
    target.llZlfa = null;
    target.etZlzlZlfa = null;
    target.cbBqjzYes = null;
    target.cbBqjzNo = null;
    target.llBqbh = null;
    target.cbBsyyGoon = null;
    target.cbBsyyDie = null;
    target.tvJzhsj = null;

    // The listeners capture `target`, so removing them stops the views from reaching the activity.
    // Each reference is non-null here, because the constructor either assigned all seven or threw.
    btnEditViewRef.setOnClickListener(null);
    btnEditViewRef = null;
    ibCloseViewRef.setOnClickListener(null);
    ibCloseViewRef = null;
    btnSubmitViewRef.setOnClickListener(null);
    btnSubmitViewRef = null;
    tvBsyyZlmdViewRef.setOnClickListener(null);
    tvBsyyZlmdViewRef = null;
    tvZlpgPgbzViewRef.setOnClickListener(null);
    tvZlpgPgbzViewRef = null;
    tvZlpgPgjgViewRef.setOnClickListener(null);
    tvZlpgPgjgViewRef = null;
    tvJzhsjViewRef.setOnClickListener(null);
    tvJzhsjViewRef = null;
  }
}
