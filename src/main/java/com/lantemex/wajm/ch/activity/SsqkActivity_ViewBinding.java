/*
 * Binds an SsqkActivity form to its layout. The constructor finds 45 views by resource id under a
 * root view, checks each view's type and assigns it to a field of the activity. Eight of them get
 * a debounced click listener that passes the clicked view to the activity's shared onViewClicked:
 * the edit, close and submit controls, plus five text views. These eight are also kept in this
 * object's fields. unbind reverses the work: it nulls all 45 activity fields, then removes the
 * eight listeners through the saved references, and it may run only once.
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

public class SsqkActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; the guard in unbind depends on this.
     */
    private SsqkActivity target;
    /**
     * Each of these eight fields holds one clickable view, so its listener can still be removed
     * after the matching activity field has been nulled.
     */
    private View view2131624025;
    private View view2131624026;
    private View view2131624136;
    private View view2131624146;
    private View view2131624151;
    private View view2131624161;
    private View view2131624172;
    private View view2131624176;

    public SsqkActivity_ViewBinding(SsqkActivity target) {
        // Uses the decor view as the search root, so setContentView must already have run;
        // otherwise the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * If an id is missing under source, or a view has the wrong class, binding stops with an
     * IllegalStateException whose message includes the quoted field description. Fields assigned
     * before that point stay set.
     */
    public SsqkActivity_ViewBinding(final SsqkActivity target, View source) {
        this.target = target;

        View view;
        // A clickable view is fetched as a plain View and then cast, so one reference can be
        // stored in the activity field and also receive the listener.
        view = Utils.findRequiredView(source, R.id.btn_edit, "field 'btnEdit' and method 'onViewClicked'");
        // btnEdit passes the check only if the layout's view is an ImageView or a subclass of it.
        target.btnEdit = Utils.castView(view, R.id.btn_edit, "field 'btnEdit'", ImageView.class);
        view2131624025 = view;
        // DebouncingOnClickListener ignores clicks that arrive before its re-enable task, posted
        // on the view, has run, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onViewClicked'");
        target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
        view2131624026 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The submit control routes through the same onViewClicked as every other clickable view
        // here, so the handler must tell them apart by the view it receives.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        view2131624136 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Each Yes/No checkbox pair and the LinearLayout that follows it get no listener in this
        // class, so this binding adds no link between them.
        target.cbSfjssszlYes = Utils.findRequiredViewAsType(source, R.id.cb_sfjssszl_yes, "field 'cbSfjssszlYes'", CheckBox.class);
        target.cbSfjssszlNo = Utils.findRequiredViewAsType(source, R.id.cb_sfjssszl_no, "field 'cbSfjssszlNo'", CheckBox.class);
        target.llSszl = Utils.findRequiredViewAsType(source, R.id.ll_sszl, "field 'llSszl'", LinearLayout.class);
        // tvSsrq is a TextView but is wired exactly like the buttons: it is stored in the activity
        // and its clicks reach onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_ssrq, "field 'tvSsrq' and method 'onViewClicked'");
        target.tvSsrq = Utils.castView(view, R.id.tv_ssrq, "field 'tvSsrq'", TextView.class);
        view2131624146 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etSsms = Utils.findRequiredViewAsType(source, R.id.et_ssms, "field 'etSsms'", EditText.class);
        // tvSsfs, tvSsqy, tvQcbfw and tvGyhcd follow the same pattern: a clickable TextView, saved
        // in a field here for later listener removal.
        view = Utils.findRequiredView(source, R.id.tv_ssfs, "field 'tvSsfs' and method 'onViewClicked'");
        target.tvSsfs = Utils.castView(view, R.id.tv_ssfs, "field 'tvSsfs'", TextView.class);
        view2131624151 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Text inputs are bound by type only; any reading of their contents happens outside this
        // class.
        target.etSsbw = Utils.findRequiredViewAsType(source, R.id.et_ssbw, "field 'etSsbw'", EditText.class);
        target.etQkfs = Utils.findRequiredViewAsType(source, R.id.et_qkfs, "field 'etQkfs'", EditText.class);
        target.etLbjgs = Utils.findRequiredViewAsType(source, R.id.et_lbjgs, "field 'etLbjgs'", EditText.class);
        target.cbRoqcYes = Utils.findRequiredViewAsType(source, R.id.cb_roqc_yes, "field 'cbRoqcYes'", CheckBox.class);
        target.cbRoqcNo = Utils.findRequiredViewAsType(source, R.id.cb_roqc_no, "field 'cbRoqcNo'", CheckBox.class);
        target.llRo = Utils.findRequiredViewAsType(source, R.id.ll_ro, "field 'llRo'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_ssqy, "field 'tvSsqy' and method 'onViewClicked'");
        target.tvSsqy = Utils.castView(view, R.id.tv_ssqy, "field 'tvSsqy'", TextView.class);
        view2131624161 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cbGqcYes = Utils.findRequiredViewAsType(source, R.id.cb_gqc_yes, "field 'cbGqcYes'", CheckBox.class);
        target.cbGqcNo = Utils.findRequiredViewAsType(source, R.id.cb_gqc_no, "field 'cbGqcNo'", CheckBox.class);
        target.llGqc = Utils.findRequiredViewAsType(source, R.id.ll_gqc, "field 'llGqc'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_qcbfw, "field 'tvQcbfw' and method 'onViewClicked'");
        target.tvQcbfw = Utils.castView(view, R.id.tv_qcbfw, "field 'tvQcbfw'", TextView.class);
        view2131624172 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_gyhcd, "field 'tvGyhcd' and method 'onViewClicked'");
        target.tvGyhcd = Utils.castView(view, R.id.tv_gyhcd, "field 'tvGyhcd'", TextView.class);
        view2131624176 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etZlgs = Utils.findRequiredViewAsType(source, R.id.et_zlgs, "field 'etZlgs'", EditText.class);
        target.etZdzj = Utils.findRequiredViewAsType(source, R.id.et_zdzj, "field 'etZdzj'", EditText.class);
        target.cbYwbmYes = Utils.findRequiredViewAsType(source, R.id.cb_ywbm_yes, "field 'cbYwbmYes'", CheckBox.class);
        target.cbYwbmNo = Utils.findRequiredViewAsType(source, R.id.cb_ywbm_no, "field 'cbYwbmNo'", CheckBox.class);
        target.llYwbm = Utils.findRequiredViewAsType(source, R.id.ll_ywbm, "field 'llYwbm'", LinearLayout.class);
        target.cbSfwzYes = Utils.findRequiredViewAsType(source, R.id.cb_sfwz_yes, "field 'cbSfwzYes'", CheckBox.class);
        target.cbSfwzNo = Utils.findRequiredViewAsType(source, R.id.cb_sfwz_no, "field 'cbSfwzNo'", CheckBox.class);
        target.cbSfyyczyYes = Utils.findRequiredViewAsType(source, R.id.cb_sfyyczy_yes, "field 'cbSfyyczyYes'", CheckBox.class);
        target.cbSfyyczyNo = Utils.findRequiredViewAsType(source, R.id.cb_sfyyczy_no, "field 'cbSfyyczyNo'", CheckBox.class);
        target.llSfyyczy = Utils.findRequiredViewAsType(source, R.id.ll_sfyyczy, "field 'llSfyyczy'", LinearLayout.class);
        // These eight checkboxes, cbFzy through cbOther, have no Yes/No partner in this binding
        // and are bound without listeners.
        target.cbFzy = Utils.findRequiredViewAsType(source, R.id.cb_fzy, "field 'cbFzy'", CheckBox.class);
        target.cbGzy = Utils.findRequiredViewAsType(source, R.id.cb_gzy, "field 'cbGzy'", CheckBox.class);
        target.cbNzy = Utils.findRequiredViewAsType(source, R.id.cb_nzy, "field 'cbNzy'", CheckBox.class);
        target.cbLbjzy = Utils.findRequiredViewAsType(source, R.id.cb_lbjzy, "field 'cbLbjzy'", CheckBox.class);
        target.cbSsxzy = Utils.findRequiredViewAsType(source, R.id.cb_ssxzy, "field 'cbSsxzy'", CheckBox.class);
        target.cbFmzy = Utils.findRequiredViewAsType(source, R.id.cb_fmzy, "field 'cbFmzy'", CheckBox.class);
        target.cbXmzy = Utils.findRequiredViewAsType(source, R.id.cb_xmzy, "field 'cbXmzy'", CheckBox.class);
        target.cbOther = Utils.findRequiredViewAsType(source, R.id.cb_other, "field 'cbOther'", CheckBox.class);
        target.cbGassYes = Utils.findRequiredViewAsType(source, R.id.cb_gass_yes, "field 'cbGassYes'", CheckBox.class);
        target.cbGassNo = Utils.findRequiredViewAsType(source, R.id.cb_gass_no, "field 'cbGassNo'", CheckBox.class);
        target.cbAsYes = Utils.findRequiredViewAsType(source, R.id.cb_as_yes, "field 'cbAsYes'", CheckBox.class);
        target.cbAsNo = Utils.findRequiredViewAsType(source, R.id.cb_as_no, "field 'cbAsNo'", CheckBox.class);
        target.etSajb = Utils.findRequiredViewAsType(source, R.id.et_sajb, "field 'etSajb'", EditText.class);
        // llAs is the last lookup, so if any earlier id fails, this field stays unassigned.
        target.llAs = Utils.findRequiredViewAsType(source, R.id.ll_as, "field 'llAs'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Reading target into a local and nulling the field first means any later call fails the
        // guard, while this call still uses the activity to clear its fields.
        SsqkActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // This list must match the constructor's assignments one for one, 45 fields in all. A
        // field left out here keeps its view reachable after unbind.
        target.btnEdit = null;
        target.ibClose = null;
        target.btnSubmit = null;
        target.cbSfjssszlYes = null;
        target.cbSfjssszlNo = null;
        target.llSszl = null;
        target.tvSsrq = null;
        target.etSsms = null;
        target.tvSsfs = null;
        target.etSsbw = null;
        target.etQkfs = null;
        target.etLbjgs = null;
        target.cbRoqcYes = null;
        target.cbRoqcNo = null;
        target.llRo = null;
        target.tvSsqy = null;
        target.cbGqcYes = null;
        target.cbGqcNo = null;
        target.llGqc = null;
        target.tvQcbfw = null;
        target.tvGyhcd = null;
        target.etZlgs = null;
        target.etZdzj = null;
        target.cbYwbmYes = null;
        target.cbYwbmNo = null;
        target.llYwbm = null;
        target.cbSfwzYes = null;
        target.cbSfwzNo = null;
        target.cbSfyyczyYes = null;
        target.cbSfyyczyNo = null;
        target.llSfyyczy = null;
        target.cbFzy = null;
        target.cbGzy = null;
        target.cbNzy = null;
        target.cbLbjzy = null;
        target.cbSsxzy = null;
        target.cbFmzy = null;
        target.cbXmzy = null;
        target.cbOther = null;
        target.cbGassYes = null;
        target.cbGassNo = null;
        target.cbAsYes = null;
        target.cbAsNo = null;
        target.etSajb = null;
        target.llAs = null;

        // Removing each listener drops the anonymous callback that captured the activity. The
        // saved view reference is nulled right after, so this object no longer holds any view.
        view2131624025.setOnClickListener(null);
        view2131624025 = null;
        view2131624026.setOnClickListener(null);
        view2131624026 = null;
        view2131624136.setOnClickListener(null);
        view2131624136 = null;
        view2131624146.setOnClickListener(null);
        view2131624146 = null;
        view2131624151.setOnClickListener(null);
        view2131624151 = null;
        view2131624161.setOnClickListener(null);
        view2131624161 = null;
        view2131624172.setOnClickListener(null);
        view2131624172 = null;
        view2131624176.setOnClickListener(null);
        view2131624176 = null;
    }
}
