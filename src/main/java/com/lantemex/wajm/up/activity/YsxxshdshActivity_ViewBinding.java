/*
 * Binds YsxxshdshActivity's three view fields by id from a source view and routes close-button
 * clicks to onViewClicked, and unbind reverses this. A missing or wrongly typed view makes
 * construction fail with the given field description.
 */
package com.lantemex.wajm.up.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantemex.wajm.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YsxxshdshActivity_ViewBinding implements Unbinder {
    private YsxxshdshActivity target;

    /**
     * Kept only so unbind can remove the click listener from the close button.
     */
    private View view7f0801ef;

    public YsxxshdshActivity_ViewBinding(YsxxshdshActivity target) {
        // Uses the window's decor view as the source, so the layout must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    public YsxxshdshActivity_ViewBinding(final YsxxshdshActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onViewClicked'");
        target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
        view7f0801ef = view;
        // The debouncing listener ignores further clicks until the current one has been processed,
        // so rapid taps call onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.lvYsxxsh = Utils.findRequiredViewAsType(source, R.id.lv_ysxxsh, "field 'lvYsxxsh'", ListView.class);
        target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        YsxxshdshActivity target = this.target;
        // Nulling target first makes a second unbind throw instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ibClose = null;
        target.lvYsxxsh = null;
        target.refreshlayout = null;

        view7f0801ef.setOnClickListener(null);
        view7f0801ef = null;
    }
}
