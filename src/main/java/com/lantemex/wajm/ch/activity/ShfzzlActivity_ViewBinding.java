/*
 * Connects the view fields of a ShfzzlActivity to the views in its layout and sends their clicks
 * back to the activity. The constructor looks up each view by id, checks its type, and assigns it
 * to the matching field on the target. Every clickable view gets its own listener, and all of
 * these call the same target.onViewClicked, so the activity must tell them apart by view id. The
 * clickable views are also kept in this object's fields so that unbind can detach their listeners
 * after nulling the activity's fields. Each instance supports one unbind.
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

public class ShfzzlActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set to null on unbind, which is how a second
   * unbind is detected.
   */
  private ShfzzlActivity target;

  /**
   * Each view field below holds one clickable view, the one assigned just after its lookup in the
   * constructor. They exist only so unbind can remove that view's click listener. Views bound
   * without a listener, such as the check boxes and layouts, have no field here.
   */
  private View view7f08006a;

  private View view7f0801ef;

  private View view7f080071;

  private View view7f0803b2;

  private View view7f0803ea;

  private View view7f0803ec;

  private View view7f0803eb;

  private View view7f0803e9;

  private View view7f080385;

  private View view7f0803b8;

  private View view7f0803ba;

  private View view7f0803b9;

  private View view7f0803c7;

  private View view7f0803c9;

  private View view7f0803c8;

  private View view7f080386;

  /**
   * Binds against the window's decor view. The activity must already have set its content view, or
   * the first required lookup throws and binding stops.
   */
  public ShfzzlActivity_ViewBinding(ShfzzlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Performs every lookup and listener attachment, in layout-field order, against the given root.
   * Any missing id or wrong view type throws at that point, leaving the target partly bound.
   */
  public ShfzzlActivity_ViewBinding(final ShfzzlActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source. The description string is what
    // appears in that exception's message.
    view = Utils.findRequiredView(source, R.id.btn_edit, "field 'btnEdit' and method 'onViewClicked'");
    // castView checks the found view against the declared class, so a layout that changes this
    // element's type fails here rather than at a later use.
    target.btnEdit = Utils.castView(view, R.id.btn_edit, "field 'btnEdit'", ImageView.class);
    // Kept so unbind can reach this exact view even after the activity's btnEdit field has been
    // nulled.
    view7f08006a = view;
    // A debouncing listener drops rapid repeated taps before forwarding, so one quick double tap
    // produces a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onViewClicked'");
    target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
    view7f0801ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view7f080071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dqzljd, "field 'tvDqzljd' and method 'onViewClicked'");
    target.tvDqzljd = Utils.castView(view, R.id.tv_dqzljd, "field 'tvDqzljd'", TextView.class);
    view7f0803b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are read or shown but not clicked are looked up and type-checked in one step. No
    // reference is kept here because no listener has to be removed later.
    target.cbSszl = Utils.findRequiredViewAsType(source, R.id.cb_sszl, "field 'cbSszl'", CheckBox.class);
    target.cbJrzl = Utils.findRequiredViewAsType(source, R.id.cb_jrzl, "field 'cbJrzl'", CheckBox.class);
    target.cbBxzl = Utils.findRequiredViewAsType(source, R.id.cb_bxzl, "field 'cbBxzl'", CheckBox.class);
    target.cbHl = Utils.findRequiredViewAsType(source, R.id.cb_hl, "field 'cbHl'", CheckBox.class);
    target.cbFl = Utils.findRequiredViewAsType(source, R.id.cb_fl, "field 'cbFl'", CheckBox.class);
    target.cbMyzl = Utils.findRequiredViewAsType(source, R.id.cb_myzl, "field 'cbMyzl'", CheckBox.class);
    target.cbZyzl = Utils.findRequiredViewAsType(source, R.id.cb_zyzl, "field 'cbZyzl'", CheckBox.class);
    target.cbOther = Utils.findRequiredViewAsType(source, R.id.cb_other, "field 'cbOther'", CheckBox.class);
    target.llJrzl = Utils.findRequiredViewAsType(source, R.id.ll_jrzl, "field 'llJrzl'", LinearLayout.class);
    // The four jrzl text views from here on follow the same find, cast, keep, listen pattern. Each
    // keeps its own view field so that one listener per view can be cleared.
    view = Utils.findRequiredView(source, R.id.tv_jrzl_kssj, "field 'tvJrzlKssj' and method 'onViewClicked'");
    target.tvJrzlKssj = Utils.castView(view, R.id.tv_jrzl_kssj, "field 'tvJrzlKssj'", TextView.class);
    view7f0803ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jrzl_zlmc, "field 'tvJrzlZlmc' and method 'onViewClicked'");
    target.tvJrzlZlmc = Utils.castView(view, R.id.tv_jrzl_zlmc, "field 'tvJrzlZlmc'", TextView.class);
    view7f0803ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jrzl_zllx, "field 'tvJrzlZllx' and method 'onViewClicked'");
    target.tvJrzlZllx = Utils.castView(view, R.id.tv_jrzl_zllx, "field 'tvJrzlZllx'", TextView.class);
    view7f0803eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llJrzlZllx = Utils.findRequiredViewAsType(source, R.id.ll_jrzl_zllx, "field 'llJrzlZllx'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_jrzl_dmzl, "field 'tvJrzlDmzl' and method 'onViewClicked'");
    target.tvJrzlDmzl = Utils.castView(view, R.id.tv_jrzl_dmzl, "field 'tvJrzlDmzl'", TextView.class);
    view7f0803e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain lookups and clickable lookups are interleaved in this sequence. Reordering them only
    // changes which missing view is reported first, not the end state.
    target.llJrzlDongmai = Utils.findRequiredViewAsType(source, R.id.ll_jrzl_dongmai, "field 'llJrzlDongmai'", LinearLayout.class);
    target.etSsjmc = Utils.findRequiredViewAsType(source, R.id.et_ssjmc, "field 'etSsjmc'", EditText.class);
    target.llAddBxzl = Utils.findRequiredViewAsType(source, R.id.ll_add_bxzl, "field 'llAddBxzl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_addyaopin_bxzl, "field 'tvAddyaopinBxzl' and method 'onViewClicked'");
    target.tvAddyaopinBxzl = Utils.castView(view, R.id.tv_addyaopin_bxzl, "field 'tvAddyaopinBxzl'", TextView.class);
    view7f080385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBxzl = Utils.findRequiredViewAsType(source, R.id.ll_bxzl, "field 'llBxzl'", LinearLayout.class);
    target.llFangliao = Utils.findRequiredViewAsType(source, R.id.ll_fangliao, "field 'llFangliao'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_fl_kssj, "field 'tvFlKssj' and method 'onViewClicked'");
    target.tvFlKssj = Utils.castView(view, R.id.tv_fl_kssj, "field 'tvFlKssj'", TextView.class);
    view7f0803b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etFlfa = Utils.findRequiredViewAsType(source, R.id.et_flfa, "field 'etFlfa'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_fl_pjrq, "field 'tvFlPjrq' and method 'onViewClicked'");
    target.tvFlPjrq = Utils.castView(view, R.id.tv_fl_pjrq, "field 'tvFlPjrq'", TextView.class);
    view7f0803ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fl_pjjg, "field 'tvFlPjjg' and method 'onViewClicked'");
    target.tvFlPjjg = Utils.castView(view, R.id.tv_fl_pjjg, "field 'tvFlPjjg'", TextView.class);
    view7f0803b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llHualiao = Utils.findRequiredViewAsType(source, R.id.ll_hualiao, "field 'llHualiao'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_hl_kssj, "field 'tvHlKssj' and method 'onViewClicked'");
    target.tvHlKssj = Utils.castView(view, R.id.tv_hl_kssj, "field 'tvHlKssj'", TextView.class);
    view7f0803c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etHlfa = Utils.findRequiredViewAsType(source, R.id.et_hlfa, "field 'etHlfa'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_hl_pjrq, "field 'tvHlPjrq' and method 'onViewClicked'");
    target.tvHlPjrq = Utils.castView(view, R.id.tv_hl_pjrq, "field 'tvHlPjrq'", TextView.class);
    view7f0803c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hl_pjjg, "field 'tvHlPjjg' and method 'onViewClicked'");
    target.tvHlPjjg = Utils.castView(view, R.id.tv_hl_pjjg, "field 'tvHlPjjg'", TextView.class);
    view7f0803c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From this point the myzl group repeats the layout used for the bxzl group: a container, an
    // add text view with a click listener, and a list layout.
    target.llAddMyzl = Utils.findRequiredViewAsType(source, R.id.ll_add_myzl, "field 'llAddMyzl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_addyaopin_myzl, "field 'tvAddyaopinMyzl' and method 'onViewClicked'");
    target.tvAddyaopinMyzl = Utils.castView(view, R.id.tv_addyaopin_myzl, "field 'tvAddyaopinMyzl'", TextView.class);
    view7f080386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMyzl = Utils.findRequiredViewAsType(source, R.id.ll_myzl, "field 'llMyzl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShfzzlActivity target = this.target;
    // This guard runs before any field is cleared, so a double unbind leaves no half-cleared
    // state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first marks the binding as spent, even though the local copy is still used
    // below.
    this.target = null;

    // Nulls every field this binder assigned on the activity, including the clickable ones. After
    // this the activity must not touch these fields until it is bound again.
    target.btnEdit = null;
    target.ibClose = null;
    target.btnSubmit = null;
    target.tvDqzljd = null;
    target.cbSszl = null;
    target.cbJrzl = null;
    target.cbBxzl = null;
    target.cbHl = null;
    target.cbFl = null;
    target.cbMyzl = null;
    target.cbZyzl = null;
    target.cbOther = null;
    target.llJrzl = null;
    target.tvJrzlKssj = null;
    target.tvJrzlZlmc = null;
    target.tvJrzlZllx = null;
    target.llJrzlZllx = null;
    target.tvJrzlDmzl = null;
    target.llJrzlDongmai = null;
    target.etSsjmc = null;
    target.llAddBxzl = null;
    target.tvAddyaopinBxzl = null;
    target.llBxzl = null;
    target.llFangliao = null;
    target.tvFlKssj = null;
    target.etFlfa = null;
    target.tvFlPjrq = null;
    target.tvFlPjjg = null;
    target.llHualiao = null;
    target.tvHlKssj = null;
    target.etHlfa = null;
    target.tvHlPjrq = null;
    target.tvHlPjjg = null;
    target.llAddMyzl = null;
    target.tvAddyaopinMyzl = null;
    target.llMyzl = null;

    // Listeners are removed through this object's own references, because the activity's fields
    // were nulled above. Without this step each view would keep a listener holding the old target.
    view7f08006a.setOnClickListener(null);
    view7f08006a = null;
    view7f0801ef.setOnClickListener(null);
    view7f0801ef = null;
    view7f080071.setOnClickListener(null);
    view7f080071 = null;
    view7f0803b2.setOnClickListener(null);
    view7f0803b2 = null;
    view7f0803ea.setOnClickListener(null);
    view7f0803ea = null;
    view7f0803ec.setOnClickListener(null);
    view7f0803ec = null;
    view7f0803eb.setOnClickListener(null);
    view7f0803eb = null;
    view7f0803e9.setOnClickListener(null);
    view7f0803e9 = null;
    view7f080385.setOnClickListener(null);
    view7f080385 = null;
    view7f0803b8.setOnClickListener(null);
    view7f0803b8 = null;
    view7f0803ba.setOnClickListener(null);
    view7f0803ba = null;
    view7f0803b9.setOnClickListener(null);
    view7f0803b9 = null;
    view7f0803c7.setOnClickListener(null);
    view7f0803c7 = null;
    view7f0803c9.setOnClickListener(null);
    view7f0803c9 = null;
    view7f0803c8.setOnClickListener(null);
    view7f0803c8 = null;
    view7f080386.setOnClickListener(null);
    view7f080386 = null;
  }
}
