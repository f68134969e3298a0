/*
 * Looks up the views of an already-inflated JwsActivity layout, stores each in a field of the
 * activity, and attaches click handlers to some of them. The constructor walks the layout once.
 * For each required id it finds the view under a source view, checks its widget type and assigns
 * it to a target field. For twenty-two of those views it also installs a debounced listener that
 * passes the clicked view to target.onViewClicked, and it keeps its own reference to each of them.
 * unbind reverses both steps and may be called only once.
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

/**
 * Implements ButterKnife's Unbinder, so the activity can hold this object as a plain handle and
 * release everything with one unbind call; each instance serves the single target given to its
 * constructor.
 */
public class JwsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields receive the views. It becomes null after unbind, and that null is
   * how a second unbind call is detected.
   */
  private JwsActivity target;

  /**
   * Each of these twenty-two fields holds one view that received a click listener in the
   * constructor. They are kept here rather than read back from the activity because unbind nulls
   * the activity's fields first and still needs these views to remove their listeners.
   */
  private View view2131231622;

  private View view2131231621;

  private View view2131230826;

  private View view2131231215;

  private View view2131230833;

  private View view2131231693;

  private View view2131231685;

  private View view2131231772;

  private View view2131231725;

  private View view2131231791;

  private View view2131231663;

  private View view2131231726;

  private View view2131231730;

  private View view2131231822;

  private View view2131231789;

  private View view2131231787;

  private View view2131231786;

  private View view2131231676;

  private View view2131231675;

  private View view2131231690;

  private View view2131231692;

  private View view2131231691;

  /**
   * Binds against the whole window. The decor view contains whatever setContentView installed, so
   * the layout must already be set when this runs. Otherwise the first required lookup throws
   * IllegalStateException and no later field is bound.
   */
  public JwsActivity_ViewBinding(JwsActivity target) {
    // Delegates to the two-argument constructor, so both entry points bind the same fields in the
    // same order.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view that contains the layout. target is final because every anonymous
   * listener below captures it. A missing id or wrong widget type aborts the constructor with
   * IllegalStateException, and fields and listeners set before that point stay in place.
   */
  public JwsActivity_ViewBinding(final JwsActivity target, View source) {
    // Stored before any lookup, so unbind has a target even though only a fully built binding is
    // ever returned to the caller.
    this.target = target;

    // Scratch variable reused for every clickable view. The raw View is found once, then cast into
    // the typed activity field and also stored in the matching view field, so the listener and its
    // later removal act on the same object.
    View view;
    // Finds and casts in one step for views that get no listener. The quoted description appears
    // only in the exception message when the id is absent or the widget is not a LinearLayout.
    target.llAddMyzl = Utils.findRequiredViewAsType(source, R.id.ll_add_myzl, "field 'llAddMyzl'", LinearLayout.class);
    target.llAddBxzl = Utils.findRequiredViewAsType(source, R.id.ll_add_bxzl, "field 'llAddBxzl'", LinearLayout.class);
    // The description names both the field and onViewClicked, so a failed lookup reports that the
    // view was needed for a click handler as well as a field.
    view = Utils.findRequiredView(source, R.id.tv_addyaopin_myzl, "field 'tvAddyaopinMyzl' and method 'onViewClicked'");
    // castView checks the found view against TextView and throws with the field description on
    // mismatch; a subclass of TextView, such as EditText, would pass the check.
    target.tvAddyaopinMyzl = Utils.castView(view, R.id.tv_addyaopin_myzl, "field 'tvAddyaopinMyzl'", TextView.class);
    view2131231622 = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier click from any
    // debounced listener is still pending re-enable on the main thread, so a fast double tap
    // yields one onViewClicked call, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All twenty-two listeners call this same method with the clicked view, so onViewClicked
        // has to tell them apart by the view's id. A clickable view added here needs a matching
        // case there.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_addyaopin_bxzl, "field 'tvAddyaopinBxzl' and method 'onViewClicked'");
    target.tvAddyaopinBxzl = Utils.castView(view, R.id.tv_addyaopin_bxzl, "field 'tvAddyaopinBxzl'", TextView.class);
    view2131231621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as ImageView, so the layout element for this id must be an ImageView or a subclass of
    // it, or castView throws.
    view = Utils.findRequiredView(source, R.id.btn_edit, "field 'btnEdit' and method 'onViewClicked'");
    target.btnEdit = Utils.castView(view, R.id.btn_edit, "field 'btnEdit'", ImageView.class);
    view2131230826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as ImageButton, which is itself an ImageView subclass; a plain ImageView in the layout
    // would fail the cast here.
    view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onViewClicked'");
    target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
    view2131231215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as Button. Like every clickable view, it gets its own debounced listener, but all of
    // them share one debounce state.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view2131230833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The yes/no CheckBox pairs are bound as plain fields with no listener here. Any rule that
    // keeps a pair mutually exclusive is therefore not enforced by this binding.
    target.cbYjsYes = Utils.findRequiredViewAsType(source, R.id.cb_yjs_yes, "field 'cbYjsYes'", CheckBox.class);
    target.cbYjsNo = Utils.findRequiredViewAsType(source, R.id.cb_yjs_no, "field 'cbYjsNo'", CheckBox.class);
    target.cbXysYes = Utils.findRequiredViewAsType(source, R.id.cb_xys_yes, "field 'cbXysYes'", CheckBox.class);
    target.cbXysNo = Utils.findRequiredViewAsType(source, R.id.cb_xys_no, "field 'cbXysNo'", CheckBox.class);
    target.cbYzmbYes = Utils.findRequiredViewAsType(source, R.id.cb_yzmb_yes, "field 'cbYzmbYes'", CheckBox.class);
    target.cbYzmbNo = Utils.findRequiredViewAsType(source, R.id.cb_yzmb_no, "field 'cbYzmbNo'", CheckBox.class);
    // Another clickable TextView, wired exactly like tvAddyaopinMyzl: one lookup, a typed cast, a
    // retained reference and a debounced listener.
    view = Utils.findRequiredView(source, R.id.tv_hys, "field 'tvHys' and method 'onViewClicked'");
    target.tvHys = Utils.castView(view, R.id.tv_hys, "field 'tvHys'", TextView.class);
    view2131231693 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // EditText fields get no listener. Each lookup is independent of the others, but a missing id
    // here still stops every binding that follows it.
    target.etCcnl = Utils.findRequiredViewAsType(source, R.id.et_ccnl, "field 'etCcnl'", EditText.class);
    target.etYjzq = Utils.findRequiredViewAsType(source, R.id.et_yjzq, "field 'etYjzq'", EditText.class);
    target.etDjsj = Utils.findRequiredViewAsType(source, R.id.et_djsj, "field 'etDjsj'", EditText.class);
    // Containers are bound only as LinearLayout references, and nothing in this class changes
    // their visibility or contents.
    target.llYuejingshi = Utils.findRequiredViewAsType(source, R.id.ll_yuejingshi, "field 'llYuejingshi'", LinearLayout.class);
    target.cbSfjjYes = Utils.findRequiredViewAsType(source, R.id.cb_sfjj_yes, "field 'cbSfjjYes'", CheckBox.class);
    target.cbSfjjNo = Utils.findRequiredViewAsType(source, R.id.cb_sfjj_no, "field 'cbSfjjNo'", CheckBox.class);
    target.llSfyjj = Utils.findRequiredViewAsType(source, R.id.ll_sfyjj, "field 'llSfyjj'", LinearLayout.class);
    target.cbGajzsYes = Utils.findRequiredViewAsType(source, R.id.cb_gajzs_yes, "field 'cbGajzsYes'", CheckBox.class);
    target.cbGajzsNo = Utils.findRequiredViewAsType(source, R.id.cb_gajzs_no, "field 'cbGajzsNo'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_gyjzs, "field 'tvGyjzs' and method 'onViewClicked'");
    target.tvGyjzs = Utils.castView(view, R.id.tv_gyjzs, "field 'tvGyjzs'", TextView.class);
    view2131231685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cbYfxgaYes = Utils.findRequiredViewAsType(source, R.id.cb_yfxga_yes, "field 'cbYfxgaYes'", CheckBox.class);
    target.cbYfxgaNo = Utils.findRequiredViewAsType(source, R.id.cb_yfxga_no, "field 'cbYfxgaNo'", CheckBox.class);
    target.llSsqk = Utils.findRequiredViewAsType(source, R.id.ll_ssqk, "field 'llSsqk'", LinearLayout.class);
    target.cbSszlYes = Utils.findRequiredViewAsType(source, R.id.cb_sszl_yes, "field 'cbSszlYes'", CheckBox.class);
    target.cbSszlNo = Utils.findRequiredViewAsType(source, R.id.cb_sszl_no, "field 'cbSszlNo'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_ssrq, "field 'tvSsrq' and method 'onViewClicked'");
    target.tvSsrq = Utils.castView(view, R.id.tv_ssrq, "field 'tvSsrq'", TextView.class);
    view2131231772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etSsfs = Utils.findRequiredViewAsType(source, R.id.et_ssfs, "field 'etSsfs'", EditText.class);
    target.llJrzl = Utils.findRequiredViewAsType(source, R.id.ll_jrzl, "field 'llJrzl'", LinearLayout.class);
    target.cbJrzlYes = Utils.findRequiredViewAsType(source, R.id.cb_jrzl_yes, "field 'cbJrzlYes'", CheckBox.class);
    target.cbJrzlNo = Utils.findRequiredViewAsType(source, R.id.cb_jrzl_no, "field 'cbJrzlNo'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_jrzllx, "field 'tvJrzllx' and method 'onViewClicked'");
    target.tvJrzllx = Utils.castView(view, R.id.tv_jrzllx, "field 'tvJrzllx'", TextView.class);
    view2131231725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xgjrzl, "field 'tvXgjrzl' and method 'onViewClicked'");
    target.tvXgjrzl = Utils.castView(view, R.id.tv_xgjrzl, "field 'tvXgjrzl'", TextView.class);
    view2131231791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvXgjrzl just above is clickable, while llXgjrzl is only a container. The two ids are looked
    // up separately, and both must exist in the layout.
    target.llXgjrzl = Utils.findRequiredViewAsType(source, R.id.ll_xgjrzl, "field 'llXgjrzl'", LinearLayout.class);
    target.llDongmeizl = Utils.findRequiredViewAsType(source, R.id.ll_dongmeizl, "field 'llDongmeizl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_dmzjzl, "field 'tvDmzjzl' and method 'onViewClicked'");
    target.tvDmzjzl = Utils.castView(view, R.id.tv_dmzjzl, "field 'tvDmzjzl'", TextView.class);
    view2131231663 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jrzlrq, "field 'tvJrzlrq' and method 'onViewClicked'");
    target.tvJrzlrq = Utils.castView(view, R.id.tv_jrzlrq, "field 'tvJrzlrq'", TextView.class);
    view2131231726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cbSfffYes = Utils.findRequiredViewAsType(source, R.id.cb_sfff_yes, "field 'cbSfffYes'", CheckBox.class);
    target.cbSfffNo = Utils.findRequiredViewAsType(source, R.id.cb_sfff_no, "field 'cbSfffNo'", CheckBox.class);
    target.etSsjjywmc = Utils.findRequiredViewAsType(source, R.id.et_ssjjywmc, "field 'etSsjjywmc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_lxpj, "field 'tvLxpj' and method 'onViewClicked'");
    target.tvLxpj = Utils.castView(view, R.id.tv_lxpj, "field 'tvLxpj'", TextView.class);
    view2131231730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zlrq, "field 'tvZlrq' and method 'onViewClicked'");
    target.tvZlrq = Utils.castView(view, R.id.tv_zlrq, "field 'tvZlrq'", TextView.class);
    view2131231822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wsjjlxpj, "field 'tvWsjjlxpj' and method 'onViewClicked'");
    target.tvWsjjlxpj = Utils.castView(view, R.id.tv_wsjjlxpj, "field 'tvWsjjlxpj'", TextView.class);
    view2131231789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etZlwz = Utils.findRequiredViewAsType(source, R.id.et_zlwz, "field 'etZlwz'", EditText.class);
    target.etWsjjzlcs = Utils.findRequiredViewAsType(source, R.id.et_wsjjzlcs, "field 'etWsjjzlcs'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_wbxrzlrq, "field 'tvWbxrzlrq' and method 'onViewClicked'");
    target.tvWbxrzlrq = Utils.castView(view, R.id.tv_wbxrzlrq, "field 'tvWbxrzlrq'", TextView.class);
    view2131231787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wbxrlxpj, "field 'tvWbxrlxpj' and method 'onViewClicked'");
    target.tvWbxrlxpj = Utils.castView(view, R.id.tv_wbxrlxpj, "field 'tvWbxrlxpj'", TextView.class);
    view2131231786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etWbxrzlwz = Utils.findRequiredViewAsType(source, R.id.et_wbxrzlwz, "field 'etWbxrzlwz'", EditText.class);
    target.etWbxrzlcs = Utils.findRequiredViewAsType(source, R.id.et_wbxrzlcs, "field 'etWbxrzlcs'", EditText.class);
    // llMyzl is a different id from llAddMyzl, bound at the start of the constructor. Both are
    // required, so removing either from the layout breaks binding.
    target.llMyzl = Utils.findRequiredViewAsType(source, R.id.ll_myzl, "field 'llMyzl'", LinearLayout.class);
    target.cbMyzlYes = Utils.findRequiredViewAsType(source, R.id.cb_myzl_yes, "field 'cbMyzlYes'", CheckBox.class);
    target.cbMyzlNo = Utils.findRequiredViewAsType(source, R.id.cb_myzl_no, "field 'cbMyzlNo'", CheckBox.class);
    target.cbBxzlYes = Utils.findRequiredViewAsType(source, R.id.cb_bxzl_yes, "field 'cbBxzlYes'", CheckBox.class);
    target.cbBxzlNo = Utils.findRequiredViewAsType(source, R.id.cb_bxzl_no, "field 'cbBxzlNo'", CheckBox.class);
    target.llBxzl = Utils.findRequiredViewAsType(source, R.id.ll_bxzl, "field 'llBxzl'", LinearLayout.class);
    target.cbSfflYes = Utils.findRequiredViewAsType(source, R.id.cb_sffl_yes, "field 'cbSfflYes'", CheckBox.class);
    target.cbSfflNo = Utils.findRequiredViewAsType(source, R.id.cb_sffl_no, "field 'cbSfflNo'", CheckBox.class);
    target.llFl = Utils.findRequiredViewAsType(source, R.id.ll_fl, "field 'llFl'", LinearLayout.class);
    target.etFlcs = Utils.findRequiredViewAsType(source, R.id.et_flcs, "field 'etFlcs'", EditText.class);
    target.etZhyczlfa = Utils.findRequiredViewAsType(source, R.id.et_zhyczlfa, "field 'etZhyczlfa'", EditText.class);
    target.etFlzq = Utils.findRequiredViewAsType(source, R.id.et_flzq, "field 'etFlzq'", EditText.class);
    // The two TextViews bound here and just below are both clickable. Each gets its own listener
    // instance, though both forward to the same activity method.
    view = Utils.findRequiredView(source, R.id.tv_flpjrq, "field 'tvFlpjrq' and method 'onViewClicked'");
    target.tvFlpjrq = Utils.castView(view, R.id.tv_flpjrq, "field 'tvFlpjrq'", TextView.class);
    view2131231676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_flpjjg, "field 'tvFlpjjg' and method 'onViewClicked'");
    target.tvFlpjjg = Utils.castView(view, R.id.tv_flpjjg, "field 'tvFlpjjg'", TextView.class);
    view2131231675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cbSfhlYes = Utils.findRequiredViewAsType(source, R.id.cb_sfhl_yes, "field 'cbSfhlYes'", CheckBox.class);
    target.cbSfhlNo = Utils.findRequiredViewAsType(source, R.id.cb_sfhl_no, "field 'cbSfhlNo'", CheckBox.class);
    target.llHl = Utils.findRequiredViewAsType(source, R.id.ll_hl, "field 'llHl'", LinearLayout.class);
    target.etHlcs = Utils.findRequiredViewAsType(source, R.id.et_hlcs, "field 'etHlcs'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_hlfangan, "field 'tvHlfangan' and method 'onViewClicked'");
    target.tvHlfangan = Utils.castView(view, R.id.tv_hlfangan, "field 'tvHlfangan'", TextView.class);
    view2131231690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain EditText lookups placed between clickable views; the position in this sequence matters
    // only for how far binding gets before a failed lookup.
    target.etQthlfangan = Utils.findRequiredViewAsType(source, R.id.et_qthlfangan, "field 'etQthlfangan'", EditText.class);
    target.etHualiaozq = Utils.findRequiredViewAsType(source, R.id.et_hualiaozq, "field 'etHualiaozq'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_hualiaopjrq, "field 'tvHualiaopjrq' and method 'onViewClicked'");
    target.tvHualiaopjrq = Utils.castView(view, R.id.tv_hualiaopjrq, "field 'tvHualiaopjrq'", TextView.class);
    view2131231692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hualiaopjjg, "field 'tvHualiaopjjg' and method 'onViewClicked'");
    target.tvHualiaopjjg = Utils.castView(view, R.id.tv_hualiaopjjg, "field 'tvHualiaopjjg'", TextView.class);
    view2131231691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These last lookups run after the final listener is attached. If one of them throws, all
    // twenty-two listeners are already set. No binding object is returned, so unbind can never
    // remove them.
    target.llHlfa = Utils.findRequiredViewAsType(source, R.id.ll_hlfa, "field 'llHlfa'", LinearLayout.class);
    target.cbWsjjYes = Utils.findRequiredViewAsType(source, R.id.cb_wsjj_yes, "field 'cbWsjjYes'", CheckBox.class);
    target.cbWsjjNo = Utils.findRequiredViewAsType(source, R.id.cb_wsjj_no, "field 'cbWsjjNo'", CheckBox.class);
    target.llWsjj = Utils.findRequiredViewAsType(source, R.id.ll_wsjj, "field 'llWsjj'", LinearLayout.class);
    target.cbWbxrYes = Utils.findRequiredViewAsType(source, R.id.cb_wbxr_yes, "field 'cbWbxrYes'", CheckBox.class);
    target.cbWbxrNo = Utils.findRequiredViewAsType(source, R.id.cb_wbxr_no, "field 'cbWbxrNo'", CheckBox.class);
    // Last lookup. Once the constructor returns, every activity field that unbind clears holds a
    // non-null view of the checked type.
    target.llWbxr = Utils.findRequiredViewAsType(source, R.id.ll_wbxr, "field 'llWbxr'", LinearLayout.class);
  }

  /**
   * Releases the activity in two passes: first its view fields, then the listeners on the retained
   * views. Throws IllegalStateException if this binding was already unbound.
   */
  @Override
  public void unbind() {
    // Copied to a local so the method can keep clearing the activity's fields after this.target
    // has been set to null.
    JwsActivity target = this.target;
    // A second call fails here with a clear message instead of reaching setOnClickListener on view
    // fields that are already null, which would throw NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even a repeated call made while this one is still running
    // sees null and takes the exception above.
    this.target = null;

    // After this point the activity must not use any of these fields, because each one now reads
    // null. This list has to match the constructor's assignments one to one, or a field keeps
    // holding its view after unbind.
    target.llAddMyzl = null;
    target.llAddBxzl = null;
    target.tvAddyaopinMyzl = null;
    target.tvAddyaopinBxzl = null;
    target.btnEdit = null;
    target.ibClose = null;
    target.btnSubmit = null;
    target.cbYjsYes = null;
    target.cbYjsNo = null;
    target.cbXysYes = null;
    target.cbXysNo = null;
    target.cbYzmbYes = null;
    target.cbYzmbNo = null;
    target.tvHys = null;
    target.etCcnl = null;
    target.etYjzq = null;
    target.etDjsj = null;
    target.llYuejingshi = null;
    target.cbSfjjYes = null;
    target.cbSfjjNo = null;
    target.llSfyjj = null;
    target.cbGajzsYes = null;
    target.cbGajzsNo = null;
    target.tvGyjzs = null;
    target.cbYfxgaYes = null;
    target.cbYfxgaNo = null;
    target.llSsqk = null;
    target.cbSszlYes = null;
    target.cbSszlNo = null;
    target.tvSsrq = null;
    target.etSsfs = null;
    target.llJrzl = null;
    target.cbJrzlYes = null;
    target.cbJrzlNo = null;
    target.tvJrzllx = null;
    target.tvXgjrzl = null;
    target.llXgjrzl = null;
    target.llDongmeizl = null;
    target.tvDmzjzl = null;
    target.tvJrzlrq = null;
    target.cbSfffYes = null;
    target.cbSfffNo = null;
    target.etSsjjywmc = null;
    target.tvLxpj = null;
    target.tvZlrq = null;
    target.tvWsjjlxpj = null;
    target.etZlwz = null;
    target.etWsjjzlcs = null;
    target.tvWbxrzlrq = null;
    target.tvWbxrlxpj = null;
    target.etWbxrzlwz = null;
    target.etWbxrzlcs = null;
    target.llMyzl = null;
    target.cbMyzlYes = null;
    target.cbMyzlNo = null;
    target.cbBxzlYes = null;
    target.cbBxzlNo = null;
    target.llBxzl = null;
    target.cbSfflYes = null;
    target.cbSfflNo = null;
    target.llFl = null;
    target.etFlcs = null;
    target.etZhyczlfa = null;
    target.etFlzq = null;
    target.tvFlpjrq = null;
    target.tvFlpjjg = null;
    target.cbSfhlYes = null;
    target.cbSfhlNo = null;
    target.llHl = null;
    target.etHlcs = null;
    target.tvHlfangan = null;
    target.etQthlfangan = null;
    target.etHualiaozq = null;
    target.tvHualiaopjrq = null;
    target.tvHualiaopjjg = null;
    target.llHlfa = null;
    target.cbWsjjYes = null;
    target.cbWsjjNo = null;
    target.llWsjj = null;
    target.cbWbxrYes = null;
    target.cbWbxrNo = null;
    target.llWbxr = null;

    // Removing each listener drops the anonymous instance that captured target, so the retained
    // views no longer keep the activity reachable. Each view field is nulled right after its
    // listener is cleared.
    view2131231622.setOnClickListener(null);
    view2131231622 = null;
    view2131231621.setOnClickListener(null);
    view2131231621 = null;
    view2131230826.setOnClickListener(null);
    view2131230826 = null;
    view2131231215.setOnClickListener(null);
    view2131231215 = null;
    view2131230833.setOnClickListener(null);
    view2131230833 = null;
    view2131231693.setOnClickListener(null);
    view2131231693 = null;
    view2131231685.setOnClickListener(null);
    view2131231685 = null;
    view2131231772.setOnClickListener(null);
    view2131231772 = null;
    view2131231725.setOnClickListener(null);
    view2131231725 = null;
    view2131231791.setOnClickListener(null);
    view2131231791 = null;
    view2131231663.setOnClickListener(null);
    view2131231663 = null;
    view2131231726.setOnClickListener(null);
    view2131231726 = null;
    view2131231730.setOnClickListener(null);
    view2131231730 = null;
    view2131231822.setOnClickListener(null);
    view2131231822 = null;
    view2131231789.setOnClickListener(null);
    view2131231789 = null;
    view2131231787.setOnClickListener(null);
    view2131231787 = null;
    view2131231786.setOnClickListener(null);
    view2131231786 = null;
    view2131231676.setOnClickListener(null);
    view2131231676 = null;
    view2131231675.setOnClickListener(null);
    view2131231675 = null;
    view2131231690.setOnClickListener(null);
    view2131231690 = null;
    view2131231692.setOnClickListener(null);
    view2131231692 = null;
    view2131231691.setOnClickListener(null);
    // Last of the twenty-two listener and field pairs. A clickable view added to the constructor
    // needs its own clear-and-null pair here, and the place among the others does not matter.
    view2131231691 = null;
  }
}
