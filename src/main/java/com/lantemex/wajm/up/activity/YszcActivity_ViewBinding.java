/*
 * Binds YszcActivity's close button and policy TextView from a source view, forwarding clicks to
 * the no-argument onViewClicked; unbind clears the fields and the listener. A missing or wrongly
 * typed view fails construction with the given field description.
 */
package com.lantemex.wajm.up.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantemex.wajm.R;

public class YszcActivity_ViewBinding implements Unbinder {
    private YszcActivity target;

    /**
     * Holds the close button so unbind can detach its listener after the fields are cleared.
     */
    private View view7f0801ef;

    public YszcActivity_ViewBinding(YszcActivity target) {
        // The decor view contains the layout's views only after setContentView, which is why
        // ButterKnife.bind runs after it in onCreate.
        this(target, target.getWindow().getDecorView());
    }

    public YszcActivity_ViewBinding(final YszcActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onViewClicked'");
        target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
        view7f0801ef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvYszc = Utils.findRequiredViewAsType(source, R.id.tv_yszc, "field 'tvYszc'", TextView.class);
    }

    @Override
    public void unbind() {
        YszcActivity target = this.target;
        // A second unbind throws IllegalStateException because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ibClose = null;
        target.tvYszc = null;

        // Detaching the listener removes the button's reference, through the anonymous listener,
        // to the activity.
        view7f0801ef.setOnClickListener(null);
        view7f0801ef = null;
    }
}
