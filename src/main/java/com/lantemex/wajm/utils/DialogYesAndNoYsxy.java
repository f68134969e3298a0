/*
 * The same confirmation dialog as DialogYesAndNo, only inflated from the dialog_yes_and_no_ysxy
 * layout.
 */
package com.lantemex.wajm.utils;

import android.content.Context;

import com.lantemex.wajm.R;

/**
 * 用户隐私协议对话框：内容较长，可滚动
 */
public class DialogYesAndNoYsxy extends DialogYesAndNo {

    public DialogYesAndNoYsxy(Context context, int theme) {
        super(context, theme, R.layout.dialog_yes_and_no_ysxy);
    }
}
