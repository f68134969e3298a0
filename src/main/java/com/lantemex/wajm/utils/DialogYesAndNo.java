/*
 * Confirmation dialog whose title, message, button labels and listeners are stored by setters and
 * applied only in onCreate, so they must be set before the dialog is first shown. A button click
 * only calls the matching listener; the dialog stays open until the caller dismisses it.
 */
package com.lantemex.wajm.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lantemex.wajm.R;

/**
 * 确认对话框：标题、内容、确定与取消按钮；点击按钮只回调，由调用方关闭
 */
public class DialogYesAndNo extends Dialog {

    public interface onYesOnclickListener {
        void onYesOnclick();
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }

    private final int layout;
    private String title, message, yesText, noText;
    private onYesOnclickListener yesOnclickListener;
    private onNoOnclickListener noOnclickListener;

    public DialogYesAndNo(Context context, int theme) {
        this(context, theme, R.layout.dialog_yes_and_no);
    }

    /**
     * Lets subclasses supply another layout, which must contain views with the title, message, yes
     * and no ids.
     */
    protected DialogYesAndNo(Context context, int theme, int layout) {
        super(context, theme);
        this.layout = layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);
        setCanceledOnTouchOutside(false);
        TextView tvTitle = findViewById(R.id.title);
        // A null title hides the title view entirely instead of leaving an empty gap.
        tvTitle.setVisibility(title == null ? View.GONE : View.VISIBLE);
        tvTitle.setText(title);
        ((TextView) findViewById(R.id.message)).setText(message);
        Button yes = findViewById(R.id.yes);
        Button no = findViewById(R.id.no);
        // A null label keeps the text the layout already gives the button.
        if (yesText != null) yes.setText(yesText);
        if (noText != null) no.setText(noText);
        // The listener is read at click time, not when the click handler is set, so a null
        // listener makes the button do nothing.
        yes.setOnClickListener(v -> {
            if (yesOnclickListener != null) yesOnclickListener.onYesOnclick();
        });
        no.setOnClickListener(v -> {
            if (noOnclickListener != null) noOnclickListener.onNoClick();
        });
    }

    /**
     * A String overload of Dialog.setTitle that only stores the text for onCreate.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setYesOnclickListener(String text, onYesOnclickListener listener) {
        yesText = text;
        yesOnclickListener = listener;
    }

    public void setNoOnclickListener(String text, onNoOnclickListener listener) {
        noText = text;
        noOnclickListener = listener;
    }
}
