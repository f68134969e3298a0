/*
 * Wires a SignActivity to its layout. The constructor looks up the signature pad and three buttons
 * under a root view, stores them in the activity's fields, and sends clicks on all three buttons
 * to the activity's one onViewClicked handler. The clickable views are also kept in this object's
 * own fields, so unbind can detach their listeners after the activity's fields are cleared. Create
 * the binding after the layout is in place, and call unbind only once.
 */
package com.lantemex.wajm.ch.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantemex.wajm.R;
import com.lantemex.wajm.index.view.SignatureView;

/**
 * 电子签名
 */

public class SignActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind sets it to null; unbind uses that null to reject a second
     * call.
     */
    private SignActivity target;
    private View view2131624140;
    private View view2131624141;
    private View view2131624139;

    public SignActivity_ViewBinding(SignActivity target) {
        // The search starts at the window's decor view, so the activity's content view must
        // already be set, or each required lookup throws IllegalStateException.
        this(target, target.getWindow().getDecorView());
    }

    public SignActivity_ViewBinding(final SignActivity target, View source) {
        this.target = target;

        View view;
        target.signaturePad = Utils.findRequiredViewAsType(source, R.id.signature_pad, "field 'signaturePad'", SignatureView.class);
        view = Utils.findRequiredView(source, R.id.btn_qx, "field 'btnQx' and method 'onViewClicked'");
        target.btnQx = Utils.castView(view, R.id.btn_qx, "field 'btnQx'", Button.class);
        view2131624140 = view;
        // The anonymous listener captures target, so the button keeps the activity reachable until
        // unbind removes the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_clear, "field 'btnClear' and method 'onViewClicked'");
        target.btnClear = Utils.castView(view, R.id.btn_clear, "field 'btnClear'", Button.class);
        view2131624141 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
        target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
        view2131624139 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SignActivity target = this.target;
        // A repeated unbind stops here, before touching any view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.signaturePad = null;
        target.btnQx = null;
        target.btnClear = null;
        target.btnSure = null;

        view2131624140.setOnClickListener(null);
        view2131624140 = null;
        view2131624141.setOnClickListener(null);
        view2131624141 = null;
        view2131624139.setOnClickListener(null);
        view2131624139 = null;
    }
}
