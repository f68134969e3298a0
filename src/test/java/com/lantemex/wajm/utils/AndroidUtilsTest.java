package com.lantemex.wajm.utils;

import android.app.Activity;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AndroidUtilsTest {

    @Test
    public void finishAllClosesEveryPushedActivityOnce() {
        Activity first = Robolectric.buildActivity(Activity.class).setup().get();
        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityManager.getInstance().pushOneActivity(first);
        ActivityManager.getInstance().pushOneActivity(second);
        second.finish();

        ActivityManager.getInstance().finishAllActivity();
        assertTrue(first.isFinishing());
        assertTrue(second.isFinishing());

        Activity later = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityManager.getInstance().pushOneActivity(later);
        ActivityManager.getInstance().finishAllActivity();
        assertTrue(later.isFinishing());
    }

    @Test
    public void countdownLocksTheButtonThenRestoresIt() {
        Button button = new Button(Robolectric.buildActivity(Activity.class).setup().get());
        button.setText("获取验证码");
        new CountDownTimerUtils(3000, 1000, button).start();

        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertFalse(button.isClickable());
        assertTrue(button.getText().toString().endsWith("秒后重新获取"));

        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("获取验证码", button.getText().toString());
        assertTrue(button.isClickable());
    }
}
