/*
 * Countdown for a button that requests a code. The constructor saves the button's text, each tick
 * disables clicks and shows the remaining seconds, and onFinish restores the saved text and
 * clicks.
 */
package com.lantemex.wajm.utils;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * 获取验证码按钮倒计时，结束后恢复按钮
 */
public class CountDownTimerUtils extends CountDownTimer {

    private final Button button;
    private final CharSequence text;

    public CountDownTimerUtils(long millisInFuture, long countDownInterval, Button button) {
        super(millisInFuture, countDownInterval);
        this.button = button;
        this.text = button.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setClickable(false);
        // Rounds up so the label never reaches 0 early: 59001 ms left gives (59001 + 999) / 1000 =
        // 60, and 1 ms left still shows 1.
        button.setText((millisUntilFinished + 999) / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        button.setText(text);
        button.setClickable(true);
    }
}
