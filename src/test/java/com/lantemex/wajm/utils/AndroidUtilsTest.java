/*
 * Checks ActivityManager's list of pushed activities: finishAllActivity finishes each one,
 * including one already finished, and activities pushed after that call are finished on the next
 * call.
 */
package com.lantemex.wajm.utils;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AndroidUtilsTest {

    @Test
    public void finishAllClosesEveryPushedActivityOnce() {
        Activity first = Robolectric.buildActivity(Activity.class).setup().get();
        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityManager.getInstance().pushOneActivity(first);
        ActivityManager.getInstance().pushOneActivity(second);
        // Finishing one early shows that finishAllActivity copes with an activity that is already
        // finishing.
        second.finish();

        ActivityManager.getInstance().finishAllActivity();
        assertTrue(first.isFinishing());
        assertTrue(second.isFinishing());

        // A later push shows the list still takes activities after finishAllActivity.
        Activity later = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityManager.getInstance().pushOneActivity(later);
        ActivityManager.getInstance().finishAllActivity();
        assertTrue(later.isFinishing());
    }
}
