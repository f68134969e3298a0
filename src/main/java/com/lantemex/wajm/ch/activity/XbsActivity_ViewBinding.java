/*
 * Binds an XbsActivity form to its layout. The constructor finds 14 views by id under a root view,
 * checks their types and stores them in the activity's fields. The edit, close and submit controls
 * also get debounced click listeners that pass the clicked view to the activity's onViewClicked,
 * and they are kept here so unbind can detach them. unbind nulls all 14 activity fields, removes
 * the three listeners, and throws if called a second time.
 */
package com.lantemex.wajm.ch.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantemex.wajm.R;

public class XbsActivity_ViewBinding implements Unbinder {
    private XbsActivity target;
    /**
     * These three fields keep the clickable views reachable after unbind has cleared the
     * activity's own fields.
     */
    private View view2131624025;
    private View view2131624026;
    private View view2131624136;

    public XbsActivity_ViewBinding(XbsActivity target) {
        // The decor view is the search root, so the activity's layout must be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public XbsActivity_ViewBinding(final XbsActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a wrong view type throws IllegalStateException naming the quoted field,
        // and no later view gets bound.
        view = Utils.findRequiredView(source, R.id.btn_edit, "field 'btnEdit' and method 'onViewClicked'");
        target.btnEdit = Utils.castView(view, R.id.btn_edit, "field 'btnEdit'", ImageView.class);
        view2131624025 = view;
        // The debounced listener lets one click through at a time, until its posted re-enable task
        // runs, and captures target, so the view references the activity until unbind.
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
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        view2131624136 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining eleven views get no listener here: three text inputs, three Yes/No
        // checkbox pairs and two LinearLayouts.
        target.etGbmc = Utils.findRequiredViewAsType(source, R.id.et_gbmc, "field 'etGbmc'", EditText.class);
        target.cbGyhYes = Utils.findRequiredViewAsType(source, R.id.cb_gyh_yes, "field 'cbGyhYes'", CheckBox.class);
        target.cbGyhNo = Utils.findRequiredViewAsType(source, R.id.cb_gyh_no, "field 'cbGyhNo'", CheckBox.class);
        target.etQtzl = Utils.findRequiredViewAsType(source, R.id.et_qtzl, "field 'etQtzl'", EditText.class);
        target.cbQtjbYes = Utils.findRequiredViewAsType(source, R.id.cb_qtjb_yes, "field 'cbQtjbYes'", CheckBox.class);
        target.cbQtjbNo = Utils.findRequiredViewAsType(source, R.id.cb_qtjb_no, "field 'cbQtjbNo'", CheckBox.class);
        target.etJbmc = Utils.findRequiredViewAsType(source, R.id.et_jbmc, "field 'etJbmc'", EditText.class);
        target.llJbmc = Utils.findRequiredViewAsType(source, R.id.ll_jbmc, "field 'llJbmc'", LinearLayout.class);
        target.cbQtywYes = Utils.findRequiredViewAsType(source, R.id.cb_qtyw_yes, "field 'cbQtywYes'", CheckBox.class);
        target.cbQtywNo = Utils.findRequiredViewAsType(source, R.id.cb_qtyw_no, "field 'cbQtywNo'", CheckBox.class);
        target.llQtyw = Utils.findRequiredViewAsType(source, R.id.ll_qtyw, "field 'llQtyw'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        XbsActivity target = this.target;
        // A second unbind finds target already null and throws here, instead of touching the views
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is nulled, 14 in all, so the activity no longer
        // refers to views from this layout.
        target.btnEdit = null;
        target.ibClose = null;
        target.btnSubmit = null;
        target.etGbmc = null;
        target.cbGyhYes = null;
        target.cbGyhNo = null;
        target.etQtzl = null;
        target.cbQtjbYes = null;
        target.cbQtjbNo = null;
        target.etJbmc = null;
        target.llJbmc = null;
        target.cbQtywYes = null;
        target.cbQtywNo = null;
        target.llQtyw = null;

        // Clearing these listeners releases the callbacks that captured the activity, and nulling
        // the fields releases the views themselves.
        view2131624025.setOnClickListener(null);
        view2131624025 = null;
        view2131624026.setOnClickListener(null);
        view2131624026 = null;
        view2131624136.setOnClickListener(null);
        view2131624136 = null;
    }
}
