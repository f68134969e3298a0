/*
 * Binds BlsjActivity's view fields to views found under a source view using ButterKnife, and sends
 * clicks on btnEdit, ibClose, tvAddview and btnSubmit to the activity's single onViewClicked
 * method. The constructor looks up each view, checks its type and stores it on the target. The
 * four clickable views are also kept in private fields so that unbind can remove their listeners.
 * unbind can succeed only once: it clears the target, nulls the activity's view fields and then
 * detaches the listeners.
 */
package com.lantemex.wajm.ch.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantemex.wajm.R;

public class BlsjActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; unbind sets this to null, which is how a second unbind
     * call is detected.
     */
    private BlsjActivity target;

    /**
     * These four fields hold only the views that received a click listener, so unbind removes
     * exactly those listeners; the other bound views get no listener and are not kept here.
     */
    private View view2131230826;
    private View view2131231215;
    private View view2131231620;
    private View view2131230833;

    public BlsjActivity_ViewBinding(BlsjActivity target) {
        // Searches from the window's decor view, so the activity's content must already be set, or
        // the first required lookup fails and the constructor throws.
        this(target, target.getWindow().getDecorView());
    }

    public BlsjActivity_ViewBinding(final BlsjActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if no view with this id is under source, using the description
        // string in its message; castView throws if the view is not an ImageView. Any throw leaves
        // the later fields unset.
        view = Utils.findRequiredView(source, R.id.btn_edit, "field 'btnEdit' and method 'onViewClicked'");
        target.btnEdit = Utils.castView(view, R.id.btn_edit, "field 'btnEdit'", ImageView.class);
        view2131230826 = view;
        // The debouncing listener drops a click that follows too soon after another, so a quick
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four clickable views call the same method and pass the clicked view, so the
                // activity has to tell them apart from p0.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onViewClicked'");
        target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
        view2131231215 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cbBlsjYes = Utils.findRequiredViewAsType(source, R.id.cb_blsj_yes, "field 'cbBlsjYes'", CheckBox.class);
        target.cbBlsjNo = Utils.findRequiredViewAsType(source, R.id.cb_blsj_no, "field 'cbBlsjNo'", CheckBox.class);
        target.llAddview = Utils.findRequiredViewAsType(source, R.id.ll_addview, "field 'llAddview'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_addview, "field 'tvAddview' and method 'onViewClicked'");
        target.tvAddview = Utils.castView(view, R.id.tv_addview, "field 'tvAddview'", TextView.class);
        view2131231620 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llBlsj = Utils.findRequiredViewAsType(source, R.id.ll_blsj, "field 'llBlsj'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        view2131230833 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BlsjActivity target = this.target;
        // A second unbind fails here instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnEdit = null;
        target.ibClose = null;
        target.cbBlsjYes = null;
        target.cbBlsjNo = null;
        target.llAddview = null;
        target.tvAddview = null;
        target.llBlsj = null;
        target.btnSubmit = null;

        // Each anonymous listener captures target, so the listeners are removed to stop the views
        // from keeping the activity reachable. The listener must be cleared before its field is
        // nulled.
        view2131230826.setOnClickListener(null);
        view2131230826 = null;
        view2131231215.setOnClickListener(null);
        view2131231215 = null;
        view2131231620.setOnClickListener(null);
        view2131231620 = null;
        view2131230833.setOnClickListener(null);
        view2131230833 = null;
    }
}
