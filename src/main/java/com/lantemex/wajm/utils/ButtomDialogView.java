/*
 * Dialog that shows a view supplied by the caller, docked to the bottom of the screen at full
 * width and content height. The two flags are applied in onCreate: isBackCancelable goes to
 * setCancelable and isCancelable to setCanceledOnTouchOutside, in that order.
 */
package com.lantemex.wajm.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * 从底部弹出的对话框，内容由调用方给出
 */
public class ButtomDialogView extends Dialog {

    private final View view;
    private final boolean isCancelable;
    private final boolean isBackCancelable;

    public ButtomDialogView(Context context, View view, boolean isCancelable, boolean isBackCancelable) {
        super(context);
        this.view = view;
        this.isCancelable = isCancelable;
        this.isBackCancelable = isBackCancelable;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(view);
        setCancelable(isBackCancelable);
        setCanceledOnTouchOutside(isCancelable);
        Window window = getWindow();
        // Gravity BOTTOM with MATCH_PARENT width and WRAP_CONTENT height puts the content against
        // the screen's bottom edge, as tall as the view needs.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
