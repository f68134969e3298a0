/*
 * Connects an activity's layout to the activity's fields and its click handler. The constructor
 * looks up every view the activity needs inside a root view and stores each one in a field on
 * SqpgActivity. It also attaches a de-bouncing click listener to 30 of those views, and each
 * listener forwards to the activity's single onViewClicked method. The binder keeps its own
 * reference to the activity and to each clickable view so that unbind can later reverse the work.
 * Use follows a fixed order: construct once after the layout is in place, then call unbind exactly
 * once, since a second call throws.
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
 * Holds the state needed to reverse one binding. An instance serves a single activity and can no
 * longer be used once unbind clears target.
 */
public class SqpgActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, kept so that unbind can null its view fields. It becomes null after
   * unbind, and that null is how a repeated unbind is detected.
   */
  private SqpgActivity target;

  /**
   * Each view* field keeps a clickable view exactly as found, typed as plain View, so unbind can
   * detach its listener without repeating the lookup. The activity's typed fields cannot serve for
   * that, because unbind nulls them before it removes the listeners.
   */
  private View viewBtnEdit;

  private View viewIbClose;

  private View viewBtnSubmit;

  /**
   * From here the fields follow the tv_* ids whose text views act as click targets. They are
   * listed in the same order that the constructor binds them and unbind releases them.
   */
  private View viewTvJgpdYsj;

  private View viewTvJgpdGjbz;

  private View viewTvJgpdNxhm;

  private View viewTvJgpdNxhmtt;

  private View viewTvJgpdZdhs;

  private View viewTvJgpdZjdhs;

  private View viewTvJgpdJjdhs;

  private View viewTvJgpdGczam;

  private View viewTvJgpdGbzam;

  private View viewTvJgpdGaxztm;

  private View viewTvJgpdBdb;

  private View viewTvJgpdJxlsm;

  private View viewTvJgpdXlst;

  private View viewTvJgpdXjg;

  private View viewTvJgpdBxbjs;

  private View viewTvJgpdLbxbjs;

  private View viewTvJgpdZxlxbjs;

  private View viewTvJgpdHxbjs;

  private View viewTvJgpdXhdb;

  private View viewTvJgpdXxbjs;

  private View viewTvJgpdJclx;

  /**
   * The id prefix changes here from tvJgpd to other groups such as tvYxjc, tvGgnpg and tvWjpg, but
   * every one of these views is wired to the same handler as the rest.
   */
  private View viewTvYxjcYczywz;

  private View viewTvJgpdAs;

  private View viewTvGgnpgGyhfj;

  private View viewTvGgnpgCpfj;

  private View viewTvGgnpgCss;

  /**
   * Last of the 30 stored clickable views. A new clickable binding needs a field here, a setup
   * block in the constructor and a matching clear in unbind; without the clear, the listener stays
   * on the view after unbinding.
   */
  private View viewTvWjpgQzcd;

  /**
   * Entry point for an activity that uses the window's decor view as the search root. The content
   * must already be set with setContentView, or the first required lookup fails with an exception.
   */
  public SqpgActivity_ViewBinding(SqpgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Does every lookup against source, which may be any view that contains the listed ids. target
   * is final because each anonymous listener below captures it and calls back into it on every
   * click.
   */
  public SqpgActivity_ViewBinding(final SqpgActivity target, View source) {
    // Stored first so the binder can reach the activity again in unbind. Nothing in this
    // constructor reads it back.
    this.target = target;

    // Reused scratch variable. Each clickable view passes through it, so the same reference can be
    // cast into the activity field, saved in a view* field and given a listener.
    View view;
    // findRequiredView throws IllegalStateException when the id is absent from source, and the
    // quoted description goes into the message. Construction stops at that point and every later
    // view stays unbound, so a layout missing any of these ids fails at once instead of leaving a
    // null field behind.
    view = Utils.findRequiredView(source, R.id.btn_edit, "field 'btnEdit' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws, naming the field, if the layout
    // declares an incompatible widget. The widget classes in the layout must therefore stay in
    // step with the activity's field types.
    target.btnEdit = Utils.castView(view, R.id.btn_edit, "field 'btnEdit'", ImageView.class);
    // Saved untyped for unbind, which clears the listener on this exact object.
    viewBtnEdit = view;
    // DebouncingOnClickListener routes clicks through doClick and drops any click that arrives
    // before it re-enables itself on the main thread, so a fast double tap runs the handler only
    // once. Its enabled flag is shared by all such listeners, so a click on one bound view can
    // briefly suppress a click on another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable binding in this class forwards to this same method and passes the tapped
        // view itself as the argument.
        target.onViewClicked(p0);
      }
    });
    // The close button follows the same pattern but is cast to ImageButton. An ImageButton or any
    // subclass passes the cast, while a plain ImageView in its place would throw.
    view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onViewClicked'");
    target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
    viewIbClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Submit is cast to Button and shares the handler with every other clickable view. Within this
    // class, a rapid repeat tap on submit is held back only by the debounce described above.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call and keeps no untyped copy.
    // None is needed, because no listener is attached here and unbind only has to null the
    // activity field.
    target.llLxgn = Utils.findRequiredViewAsType(source, R.id.ll_lxgn, "field 'llLxgn'", LinearLayout.class);
    // The Yes and No boxes are bound as two separate fields. This class adds no listener or link
    // between them.
    target.cbSfnxYes = Utils.findRequiredViewAsType(source, R.id.cb_sfnx_yes, "field 'cbSfnxYes'", CheckBox.class);
    target.cbSfnxNo = Utils.findRequiredViewAsType(source, R.id.cb_sfnx_no, "field 'cbSfnxNo'", CheckBox.class);
    // Edit texts get no text watcher here. Their content is reachable only through the activity
    // field, and only until unbind sets that field to null.
    target.etNxmysj = Utils.findRequiredViewAsType(source, R.id.et_nxmysj, "field 'etNxmysj'", EditText.class);
    // Each tv_jgpd_* text view is bound right after an et_* field in this sequence. Unlike that
    // edit text, it receives a click listener and a saved view* reference.
    view = Utils.findRequiredView(source, R.id.tv_jgpd_ysj, "field 'tvJgpdYsj' and method 'onViewClicked'");
    target.tvJgpdYsj = Utils.castView(view, R.id.tv_jgpd_ysj, "field 'tvJgpdYsj'", TextView.class);
    viewTvJgpdYsj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etLxmygjbz = Utils.findRequiredViewAsType(source, R.id.et_lxmygjbz, "field 'etLxmygjbz'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_jgpd_gjbz, "field 'tvJgpdGjbz' and method 'onViewClicked'");
    target.tvJgpdGjbz = Utils.castView(view, R.id.tv_jgpd_gjbz, "field 'tvJgpdGjbz'", TextView.class);
    viewTvJgpdGjbz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern: an edit text, then a clickable text view. The text view's description string
    // names both the field and onViewClicked, so a missing id reports both uses in the exception
    // message.
    target.etHhbflxhmsj = Utils.findRequiredViewAsType(source, R.id.et_hhbflxhmsj, "field 'etHhbflxhmsj'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_jgpd_nxhm, "field 'tvJgpdNxhm' and method 'onViewClicked'");
    target.tvJgpdNxhm = Utils.castView(view, R.id.tv_jgpd_nxhm, "field 'tvJgpdNxhm'", TextView.class);
    viewTvJgpdNxhm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNxmysjtt = Utils.findRequiredViewAsType(source, R.id.et_nxmysjtt, "field 'etNxmysjtt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_jgpd_nxhmtt, "field 'tvJgpdNxhmtt' and method 'onViewClicked'");
    target.tvJgpdNxhmtt = Utils.castView(view, R.id.tv_jgpd_nxhmtt, "field 'tvJgpdNxhmtt'", TextView.class);
    viewTvJgpdNxhmtt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A second Yes/No pair, followed by an ll_* container bound as LinearLayout. If the layout
    // used an incompatible container type for that id, the cast would throw.
    target.cbShjcYes = Utils.findRequiredViewAsType(source, R.id.cb_shjc_yes, "field 'cbShjcYes'", CheckBox.class);
    target.cbShjcNo = Utils.findRequiredViewAsType(source, R.id.cb_shjc_no, "field 'cbShjcNo'", CheckBox.class);
    target.llShjc = Utils.findRequiredViewAsType(source, R.id.ll_shjc, "field 'llShjc'", LinearLayout.class);
    // Ten pairs of an edit text and a clickable text view follow in the same pattern. In unbind,
    // each edit text costs one null assignment. Each text view costs a null assignment, a listener
    // removal and a field clear.
    target.etZdhs = Utils.findRequiredViewAsType(source, R.id.et_zdhs, "field 'etZdhs'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_jgpd_zdhs, "field 'tvJgpdZdhs' and method 'onViewClicked'");
    target.tvJgpdZdhs = Utils.castView(view, R.id.tv_jgpd_zdhs, "field 'tvJgpdZdhs'", TextView.class);
    viewTvJgpdZdhs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etZjdhs = Utils.findRequiredViewAsType(source, R.id.et_zjdhs, "field 'etZjdhs'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_jgpd_zjdhs, "field 'tvJgpdZjdhs' and method 'onViewClicked'");
    target.tvJgpdZjdhs = Utils.castView(view, R.id.tv_jgpd_zjdhs, "field 'tvJgpdZjdhs'", TextView.class);
    viewTvJgpdZjdhs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etJjdhs = Utils.findRequiredViewAsType(source, R.id.et_jjdhs, "field 'etJjdhs'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_jgpd_jjdhs, "field 'tvJgpdJjdhs' and method 'onViewClicked'");
    target.tvJgpdJjdhs = Utils.castView(view, R.id.tv_jgpd_jjdhs, "field 'tvJgpdJjdhs'", TextView.class);
    viewTvJgpdJjdhs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etGczam = Utils.findRequiredViewAsType(source, R.id.et_gczam, "field 'etGczam'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_jgpd_gczam, "field 'tvJgpdGczam' and method 'onViewClicked'");
    target.tvJgpdGczam = Utils.castView(view, R.id.tv_jgpd_gczam, "field 'tvJgpdGczam'", TextView.class);
    viewTvJgpdGczam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etGbzam = Utils.findRequiredViewAsType(source, R.id.et_gbzam, "field 'etGbzam'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_jgpd_gbzam, "field 'tvJgpdGbzam' and method 'onViewClicked'");
    target.tvJgpdGbzam = Utils.castView(view, R.id.tv_jgpd_gbzam, "field 'tvJgpdGbzam'", TextView.class);
    viewTvJgpdGbzam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etGaxztm = Utils.findRequiredViewAsType(source, R.id.et_gaxztm, "field 'etGaxztm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_jgpd_gaxztm, "field 'tvJgpdGaxztm' and method 'onViewClicked'");
    target.tvJgpdGaxztm = Utils.castView(view, R.id.tv_jgpd_gaxztm, "field 'tvJgpdGaxztm'", TextView.class);
    viewTvJgpdGaxztm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etBdb = Utils.findRequiredViewAsType(source, R.id.et_bdb, "field 'etBdb'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_jgpd_bdb, "field 'tvJgpdBdb' and method 'onViewClicked'");
    target.tvJgpdBdb = Utils.castView(view, R.id.tv_jgpd_bdb, "field 'tvJgpdBdb'", TextView.class);
    viewTvJgpdBdb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etJxlsm = Utils.findRequiredViewAsType(source, R.id.et_jxlsm, "field 'etJxlsm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_jgpd_jxlsm, "field 'tvJgpdJxlsm' and method 'onViewClicked'");
    target.tvJgpdJxlsm = Utils.castView(view, R.id.tv_jgpd_jxlsm, "field 'tvJgpdJxlsm'", TextView.class);
    viewTvJgpdJxlsm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etXlst = Utils.findRequiredViewAsType(source, R.id.et_xlst, "field 'etXlst'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_jgpd_xlst, "field 'tvJgpdXlst' and method 'onViewClicked'");
    target.tvJgpdXlst = Utils.castView(view, R.id.tv_jgpd_xlst, "field 'tvJgpdXlst'", TextView.class);
    viewTvJgpdXlst = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etXjg = Utils.findRequiredViewAsType(source, R.id.et_xjg, "field 'etXjg'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_jgpd_xjg, "field 'tvJgpdXjg' and method 'onViewClicked'");
    target.tvJgpdXjg = Utils.castView(view, R.id.tv_jgpd_xjg, "field 'tvJgpdXjg'", TextView.class);
    viewTvJgpdXjg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Another Yes/No pair with its container. These three fields are nulled in unbind in the same
    // relative order.
    target.cbXcgjcYes = Utils.findRequiredViewAsType(source, R.id.cb_xcgjc_yes, "field 'cbXcgjcYes'", CheckBox.class);
    target.cbXcgjcNo = Utils.findRequiredViewAsType(source, R.id.cb_xcgjc_no, "field 'cbXcgjcNo'", CheckBox.class);
    target.llXcg = Utils.findRequiredViewAsType(source, R.id.ll_xcg, "field 'llXcg'", LinearLayout.class);
    // Six pairs of an edit text and a clickable text view follow. They are bound independently of
    // the check box pair and container just above.
    target.etBxbjs = Utils.findRequiredViewAsType(source, R.id.et_bxbjs, "field 'etBxbjs'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_jgpd_bxbjs, "field 'tvJgpdBxbjs' and method 'onViewClicked'");
    target.tvJgpdBxbjs = Utils.castView(view, R.id.tv_jgpd_bxbjs, "field 'tvJgpdBxbjs'", TextView.class);
    viewTvJgpdBxbjs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etLbxbjs = Utils.findRequiredViewAsType(source, R.id.et_lbxbjs, "field 'etLbxbjs'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_jgpd_lbxbjs, "field 'tvJgpdLbxbjs' and method 'onViewClicked'");
    target.tvJgpdLbxbjs = Utils.castView(view, R.id.tv_jgpd_lbxbjs, "field 'tvJgpdLbxbjs'", TextView.class);
    viewTvJgpdLbxbjs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etZxlxbjs = Utils.findRequiredViewAsType(source, R.id.et_zxlxbjs, "field 'etZxlxbjs'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_jgpd_zxlxbjs, "field 'tvJgpdZxlxbjs' and method 'onViewClicked'");
    target.tvJgpdZxlxbjs = Utils.castView(view, R.id.tv_jgpd_zxlxbjs, "field 'tvJgpdZxlxbjs'", TextView.class);
    viewTvJgpdZxlxbjs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etHxbjs = Utils.findRequiredViewAsType(source, R.id.et_hxbjs, "field 'etHxbjs'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_jgpd_hxbjs, "field 'tvJgpdHxbjs' and method 'onViewClicked'");
    target.tvJgpdHxbjs = Utils.castView(view, R.id.tv_jgpd_hxbjs, "field 'tvJgpdHxbjs'", TextView.class);
    viewTvJgpdHxbjs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etXhdb = Utils.findRequiredViewAsType(source, R.id.et_xhdb, "field 'etXhdb'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_jgpd_xhdb, "field 'tvJgpdXhdb' and method 'onViewClicked'");
    target.tvJgpdXhdb = Utils.castView(view, R.id.tv_jgpd_xhdb, "field 'tvJgpdXhdb'", TextView.class);
    viewTvJgpdXhdb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etXxbjs = Utils.findRequiredViewAsType(source, R.id.et_xxbjs, "field 'etXxbjs'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_jgpd_xxbjs, "field 'tvJgpdXxbjs' and method 'onViewClicked'");
    target.tvJgpdXxbjs = Utils.castView(view, R.id.tv_jgpd_xxbjs, "field 'tvJgpdXxbjs'", TextView.class);
    viewTvJgpdXxbjs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A run of plain edit texts with no paired clickable view. Each needs nothing beyond the
    // activity field assignment.
    target.etJtdb = Utils.findRequiredViewAsType(source, R.id.et_jtdb, "field 'etJtdb'", EditText.class);
    target.etYclxmy = Utils.findRequiredViewAsType(source, R.id.et_yclxmy, "field 'etYclxmy'", EditText.class);
    target.etCea = Utils.findRequiredViewAsType(source, R.id.et_cea, "field 'etCea'", EditText.class);
    target.etCa = Utils.findRequiredViewAsType(source, R.id.et_ca, "field 'etCa'", EditText.class);
    // Seven Yes/No check box pairs in a row, each bound without listeners.
    target.cbKygzlYes = Utils.findRequiredViewAsType(source, R.id.cb_kygzl_yes, "field 'cbKygzlYes'", CheckBox.class);
    target.cbKygzlNo = Utils.findRequiredViewAsType(source, R.id.cb_kygzl_no, "field 'cbKygzlNo'", CheckBox.class);
    target.cbYgbmktYes = Utils.findRequiredViewAsType(source, R.id.cb_ygbmkt_yes, "field 'cbYgbmktYes'", CheckBox.class);
    target.cbYgbmktNo = Utils.findRequiredViewAsType(source, R.id.cb_ygbmkt_no, "field 'cbYgbmktNo'", CheckBox.class);
    target.cbYgbmkyYes = Utils.findRequiredViewAsType(source, R.id.cb_ygbmky_yes, "field 'cbYgbmkyYes'", CheckBox.class);
    target.cbYgbmkyNo = Utils.findRequiredViewAsType(source, R.id.cb_ygbmky_no, "field 'cbYgbmkyNo'", CheckBox.class);
    target.cbYgekyYes = Utils.findRequiredViewAsType(source, R.id.cb_ygeky_yes, "field 'cbYgekyYes'", CheckBox.class);
    target.cbYgekyNo = Utils.findRequiredViewAsType(source, R.id.cb_ygeky_no, "field 'cbYgekyNo'", CheckBox.class);
    target.cbHbeabYes = Utils.findRequiredViewAsType(source, R.id.cb_hbeab_yes, "field 'cbHbeabYes'", CheckBox.class);
    target.cbHbeabNo = Utils.findRequiredViewAsType(source, R.id.cb_hbeab_no, "field 'cbHbeabNo'", CheckBox.class);
    target.cbYghxktYes = Utils.findRequiredViewAsType(source, R.id.cb_yghxkt_yes, "field 'cbYghxktYes'", CheckBox.class);
    target.cbYghxktNo = Utils.findRequiredViewAsType(source, R.id.cb_yghxkt_no, "field 'cbYghxktNo'", CheckBox.class);
    target.cbBgktYes = Utils.findRequiredViewAsType(source, R.id.cb_bgkt_yes, "field 'cbBgktYes'", CheckBox.class);
    target.cbBgktNo = Utils.findRequiredViewAsType(source, R.id.cb_bgkt_no, "field 'cbBgktNo'", CheckBox.class);
    // The A and B edit texts are separate fields with distinct ids. No relation between their
    // values is expressed here.
    target.etBxgyA = Utils.findRequiredViewAsType(source, R.id.et_bxgy_a, "field 'etBxgyA'", EditText.class);
    target.etBxgyB = Utils.findRequiredViewAsType(source, R.id.et_bxgy_b, "field 'etBxgyB'", EditText.class);
    target.etYggyA = Utils.findRequiredViewAsType(source, R.id.et_yggy_a, "field 'etYggyA'", EditText.class);
    target.etYggyB = Utils.findRequiredViewAsType(source, R.id.et_yggy_b, "field 'etYggyB'", EditText.class);
    target.cbYxxjcYes = Utils.findRequiredViewAsType(source, R.id.cb_yxxjc_yes, "field 'cbYxxjcYes'", CheckBox.class);
    target.cbYxxjcNo = Utils.findRequiredViewAsType(source, R.id.cb_yxxjc_no, "field 'cbYxxjcNo'", CheckBox.class);
    // The only clickable view between the yxxjc pair and the jcbw check boxes. It uses the same
    // handler as the rest.
    view = Utils.findRequiredView(source, R.id.tv_jgpd_jclx, "field 'tvJgpdJclx' and method 'onViewClicked'");
    target.tvJgpdJclx = Utils.castView(view, R.id.tv_jgpd_jclx, "field 'tvJgpdJclx'", TextView.class);
    viewTvJgpdJclx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Four jcbw check boxes bound side by side. Unlike the pairs above, they are not split into
    // yes and no, and this class sets no limit on how many may be checked.
    target.cbJcbwXb = Utils.findRequiredViewAsType(source, R.id.cb_jcbw_xb, "field 'cbJcbwXb'", CheckBox.class);
    target.cbJcbwFb = Utils.findRequiredViewAsType(source, R.id.cb_jcbw_fb, "field 'cbJcbwFb'", CheckBox.class);
    target.cbJcbwPq = Utils.findRequiredViewAsType(source, R.id.cb_jcbw_pq, "field 'cbJcbwPq'", CheckBox.class);
    target.cbJcbwQt = Utils.findRequiredViewAsType(source, R.id.cb_jcbw_qt, "field 'cbJcbwQt'", CheckBox.class);
    // Six edit texts in a row. etZlgeshu breaks the et_yxjc_ prefix but is bound the same way.
    target.etYxjcSmlx = Utils.findRequiredViewAsType(source, R.id.et_yxjc_smlx, "field 'etYxjcSmlx'", EditText.class);
    target.etYxjcJcjg = Utils.findRequiredViewAsType(source, R.id.et_yxjc_jcjg, "field 'etYxjcJcjg'", EditText.class);
    target.etYxjcZlwz = Utils.findRequiredViewAsType(source, R.id.et_yxjc_zlwz, "field 'etYxjcZlwz'", EditText.class);
    target.etZlgeshu = Utils.findRequiredViewAsType(source, R.id.et_zlgeshu, "field 'etZlgeshu'", EditText.class);
    target.etYxjcZlzdzj = Utils.findRequiredViewAsType(source, R.id.et_yxjc_zlzdzj, "field 'etYxjcZlzdzj'", EditText.class);
    target.etYxjcQjzz = Utils.findRequiredViewAsType(source, R.id.et_yxjc_qjzz, "field 'etYxjcQjzz'", EditText.class);
    target.cbYczyYes = Utils.findRequiredViewAsType(source, R.id.cb_yczy_yes, "field 'cbYczyYes'", CheckBox.class);
    target.cbYczyNo = Utils.findRequiredViewAsType(source, R.id.cb_yczy_no, "field 'cbYczyNo'", CheckBox.class);
    // A clickable text view whose id uses the tv_yxjc_ prefix rather than tv_jgpd_. It still
    // forwards to the same handler and has its own saved view field.
    view = Utils.findRequiredView(source, R.id.tv_yxjc_yczywz, "field 'tvYxjcYczywz' and method 'onViewClicked'");
    target.tvYxjcYczywz = Utils.castView(view, R.id.tv_yxjc_yczywz, "field 'tvYxjcYczywz'", TextView.class);
    viewTvYxjcYczywz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A container bound as LinearLayout right after the yczy pair and its clickable view.
    target.llYczy = Utils.findRequiredViewAsType(source, R.id.ll_yczy, "field 'llYczy'", LinearLayout.class);
    target.cbYxxasYes = Utils.findRequiredViewAsType(source, R.id.cb_yxxas_yes, "field 'cbYxxasYes'", CheckBox.class);
    target.cbYxxasNo = Utils.findRequiredViewAsType(source, R.id.cb_yxxas_no, "field 'cbYxxasNo'", CheckBox.class);
    target.etYxjcDjjrh = Utils.findRequiredViewAsType(source, R.id.et_yxjc_djjrh, "field 'etYxjcDjjrh'", EditText.class);
    target.etYxjcWwxz = Utils.findRequiredViewAsType(source, R.id.et_yxjc_wwxz, "field 'etYxjcWwxz'", EditText.class);
    target.etYxjcGzydsz = Utils.findRequiredViewAsType(source, R.id.et_yxjc_gzydsz, "field 'etYxjcGzydsz'", EditText.class);
    // A Yes/No pair followed by a clickable text view and an ll_* container, the same shape as the
    // yczy group above.
    target.cbSfyasYes = Utils.findRequiredViewAsType(source, R.id.cb_sfyas_yes, "field 'cbSfyasYes'", CheckBox.class);
    target.cbSfyasNo = Utils.findRequiredViewAsType(source, R.id.cb_sfyas_no, "field 'cbSfyasNo'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_jgpd_as, "field 'tvJgpdAs' and method 'onViewClicked'");
    target.tvJgpdAs = Utils.castView(view, R.id.tv_jgpd_as, "field 'tvJgpdAs'", TextView.class);
    viewTvJgpdAs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSfyas = Utils.findRequiredViewAsType(source, R.id.ll_sfyas, "field 'llSfyas'", LinearLayout.class);
    // This group mixes edit texts with three clickable text views. The edit texts get only field
    // assignments, while the text views also get listeners and saved references.
    target.etGgnpgGztjpg = Utils.findRequiredViewAsType(source, R.id.et_ggnpg_gztjpg, "field 'etGgnpgGztjpg'", EditText.class);
    target.etGgnpgQcgztj = Utils.findRequiredViewAsType(source, R.id.et_ggnpg_qcgztj, "field 'etGgnpgQcgztj'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_ggnpg_gyhfj, "field 'tvGgnpgGyhfj' and method 'onViewClicked'");
    target.tvGgnpgGyhfj = Utils.castView(view, R.id.tv_ggnpg_gyhfj, "field 'tvGgnpgGyhfj'", TextView.class);
    viewTvGgnpgGyhfj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Two clickable views in a row with no edit text between them. Overwriting the scratch
    // variable loses nothing, because the previous reference is already saved.
    view = Utils.findRequiredView(source, R.id.tv_ggnpg_cpfj, "field 'tvGgnpgCpfj' and method 'onViewClicked'");
    target.tvGgnpgCpfj = Utils.castView(view, R.id.tv_ggnpg_cpfj, "field 'tvGgnpgCpfj'", TextView.class);
    viewTvGgnpgCpfj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etGgnpgIcg = Utils.findRequiredViewAsType(source, R.id.et_ggnpg_icg, "field 'etGgnpgIcg'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_ggnpg_css, "field 'tvGgnpgCss' and method 'onViewClicked'");
    target.tvGgnpgCss = Utils.castView(view, R.id.tv_ggnpg_css, "field 'tvGgnpgCss'", TextView.class);
    viewTvGgnpgCss = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etGgnpgPzhd = Utils.findRequiredViewAsType(source, R.id.et_ggnpg_pzhd, "field 'etGgnpgPzhd'", EditText.class);
    target.etGgnpgMmkd = Utils.findRequiredViewAsType(source, R.id.et_ggnpg_mmkd, "field 'etGgnpgMmkd'", EditText.class);
    // The last clickable view bound. Only check boxes and containers remain, so all 30 view*
    // fields are set once the constructor passes this block.
    view = Utils.findRequiredView(source, R.id.tv_wjpg_qzcd, "field 'tvWjpgQzcd' and method 'onViewClicked'");
    target.tvWjpgQzcd = Utils.castView(view, R.id.tv_wjpg_qzcd, "field 'tvWjpgQzcd'", TextView.class);
    viewTvWjpgQzcd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbYhszYes = Utils.findRequiredViewAsType(source, R.id.cb_yhsz_yes, "field 'cbYhszYes'", CheckBox.class);
    target.cbYhszNo = Utils.findRequiredViewAsType(source, R.id.cb_yhsz_no, "field 'cbYhszNo'", CheckBox.class);
    // Lookup order matters only when ids are missing: the exception names the first missing id in
    // this sequence, and nothing after it gets bound.
    target.llYxjc = Utils.findRequiredViewAsType(source, R.id.ll_yxjc, "field 'llYxjc'", LinearLayout.class);
    target.llYgbmky = Utils.findRequiredViewAsType(source, R.id.ll_ygbmky, "field 'llYgbmky'", LinearLayout.class);
  }

  /**
   * Releases the binding in a fixed order. It first forgets the activity, then nulls every view
   * field on it, then strips the listeners from the 30 stored clickable views.
   */
  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared at once while the remaining assignments still
    // reach the activity.
    SqpgActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException before touching the
    // view* fields. Those fields are null by then and would otherwise fail with a
    // NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work, so the binder drops its own hold on the activity at the start
    // of unbind.
    this.target = null;

    // Nulling the activity's fields stops the activity from holding views after unbinding. Any
    // activity code that reads these fields afterwards sees null.
    target.btnEdit = null;
    target.ibClose = null;
    target.btnSubmit = null;
    target.llLxgn = null;
    target.cbSfnxYes = null;
    target.cbSfnxNo = null;
    target.etNxmysj = null;
    target.tvJgpdYsj = null;
    target.etLxmygjbz = null;
    target.tvJgpdGjbz = null;
    target.etHhbflxhmsj = null;
    target.tvJgpdNxhm = null;
    target.etNxmysjtt = null;
    target.tvJgpdNxhmtt = null;
    target.cbShjcYes = null;
    target.cbShjcNo = null;
    target.llShjc = null;
    target.etZdhs = null;
    target.tvJgpdZdhs = null;
    target.etZjdhs = null;
    target.tvJgpdZjdhs = null;
    target.etJjdhs = null;
    target.tvJgpdJjdhs = null;
    target.etGczam = null;
    target.tvJgpdGczam = null;
    target.etGbzam = null;
    target.tvJgpdGbzam = null;
    target.etGaxztm = null;
    target.tvJgpdGaxztm = null;
    target.etBdb = null;
    target.tvJgpdBdb = null;
    target.etJxlsm = null;
    target.tvJgpdJxlsm = null;
    target.etXlst = null;
    target.tvJgpdXlst = null;
    target.etXjg = null;
    target.tvJgpdXjg = null;
    target.cbXcgjcYes = null;
    target.cbXcgjcNo = null;
    target.llXcg = null;
    target.etBxbjs = null;
    target.tvJgpdBxbjs = null;
    target.etLbxbjs = null;
    target.tvJgpdLbxbjs = null;
    target.etZxlxbjs = null;
    target.tvJgpdZxlxbjs = null;
    target.etHxbjs = null;
    target.tvJgpdHxbjs = null;
    target.etXhdb = null;
    target.tvJgpdXhdb = null;
    target.etXxbjs = null;
    target.tvJgpdXxbjs = null;
    // These four edit texts never had a listener, so they appear here but have no counterpart in
    // the listener section below.
    target.etJtdb = null;
    target.etYclxmy = null;
    target.etCea = null;
    target.etCa = null;
    target.cbKygzlYes = null;
    target.cbKygzlNo = null;
    target.cbYgbmktYes = null;
    target.cbYgbmktNo = null;
    target.cbYgbmkyYes = null;
    target.cbYgbmkyNo = null;
    target.cbYgekyYes = null;
    target.cbYgekyNo = null;
    target.cbHbeabYes = null;
    target.cbHbeabNo = null;
    target.cbYghxktYes = null;
    target.cbYghxktNo = null;
    target.cbBgktYes = null;
    target.cbBgktNo = null;
    target.etBxgyA = null;
    target.etBxgyB = null;
    target.etYggyA = null;
    target.etYggyB = null;
    target.cbYxxjcYes = null;
    target.cbYxxjcNo = null;
    target.tvJgpdJclx = null;
    target.cbJcbwXb = null;
    target.cbJcbwFb = null;
    target.cbJcbwPq = null;
    target.cbJcbwQt = null;
    target.etYxjcSmlx = null;
    target.etYxjcJcjg = null;
    target.etYxjcZlwz = null;
    target.etZlgeshu = null;
    target.etYxjcZlzdzj = null;
    target.etYxjcQjzz = null;
    target.cbYczyYes = null;
    target.cbYczyNo = null;
    target.tvYxjcYczywz = null;
    target.llYczy = null;
    target.cbYxxasYes = null;
    target.cbYxxasNo = null;
    target.etYxjcDjjrh = null;
    target.etYxjcWwxz = null;
    target.etYxjcGzydsz = null;
    target.cbSfyasYes = null;
    target.cbSfyasNo = null;
    target.tvJgpdAs = null;
    target.llSfyas = null;
    target.etGgnpgGztjpg = null;
    target.etGgnpgQcgztj = null;
    target.tvGgnpgGyhfj = null;
    target.tvGgnpgCpfj = null;
    target.etGgnpgIcg = null;
    target.tvGgnpgCss = null;
    target.etGgnpgPzhd = null;
    target.etGgnpgMmkd = null;
    target.tvWjpgQzcd = null;
    target.cbYhszYes = null;
    target.cbYhszNo = null;
    target.llYxjc = null;
    // Every field the constructor assigned on the activity is nulled above, in the constructor's
    // order. A new binding must be added to this list as well.
    target.llYgbmky = null;

    // Removing the listener detaches the anonymous listener, which holds the captured activity,
    // from the view. Setting the view* field to null then drops the binder's own reference to the
    // view.
    viewBtnEdit.setOnClickListener(null);
    viewBtnEdit = null;
    viewIbClose.setOnClickListener(null);
    viewIbClose = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewTvJgpdYsj.setOnClickListener(null);
    viewTvJgpdYsj = null;
    viewTvJgpdGjbz.setOnClickListener(null);
    viewTvJgpdGjbz = null;
    viewTvJgpdNxhm.setOnClickListener(null);
    viewTvJgpdNxhm = null;
    viewTvJgpdNxhmtt.setOnClickListener(null);
    viewTvJgpdNxhmtt = null;
    viewTvJgpdZdhs.setOnClickListener(null);
    viewTvJgpdZdhs = null;
    viewTvJgpdZjdhs.setOnClickListener(null);
    viewTvJgpdZjdhs = null;
    viewTvJgpdJjdhs.setOnClickListener(null);
    viewTvJgpdJjdhs = null;
    viewTvJgpdGczam.setOnClickListener(null);
    viewTvJgpdGczam = null;
    viewTvJgpdGbzam.setOnClickListener(null);
    viewTvJgpdGbzam = null;
    viewTvJgpdGaxztm.setOnClickListener(null);
    viewTvJgpdGaxztm = null;
    viewTvJgpdBdb.setOnClickListener(null);
    viewTvJgpdBdb = null;
    viewTvJgpdJxlsm.setOnClickListener(null);
    viewTvJgpdJxlsm = null;
    viewTvJgpdXlst.setOnClickListener(null);
    viewTvJgpdXlst = null;
    viewTvJgpdXjg.setOnClickListener(null);
    viewTvJgpdXjg = null;
    viewTvJgpdBxbjs.setOnClickListener(null);
    viewTvJgpdBxbjs = null;
    viewTvJgpdLbxbjs.setOnClickListener(null);
    viewTvJgpdLbxbjs = null;
    viewTvJgpdZxlxbjs.setOnClickListener(null);
    viewTvJgpdZxlxbjs = null;
    viewTvJgpdHxbjs.setOnClickListener(null);
    viewTvJgpdHxbjs = null;
    viewTvJgpdXhdb.setOnClickListener(null);
    viewTvJgpdXhdb = null;
    viewTvJgpdXxbjs.setOnClickListener(null);
    viewTvJgpdXxbjs = null;
    viewTvJgpdJclx.setOnClickListener(null);
    viewTvJgpdJclx = null;
    viewTvYxjcYczywz.setOnClickListener(null);
    viewTvYxjcYczywz = null;
    viewTvJgpdAs.setOnClickListener(null);
    viewTvJgpdAs = null;
    viewTvGgnpgGyhfj.setOnClickListener(null);
    viewTvGgnpgGyhfj = null;
    viewTvGgnpgCpfj.setOnClickListener(null);
    viewTvGgnpgCpfj = null;
    viewTvGgnpgCss.setOnClickListener(null);
    viewTvGgnpgCss = null;
    // The last of the 30 listener removals, matching the last clickable view set up in the
    // constructor.
    viewTvWjpgQzcd.setOnClickListener(null);
    viewTvWjpgQzcd = null;
  }
}
