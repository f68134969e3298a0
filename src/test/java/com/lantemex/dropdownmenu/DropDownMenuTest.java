package com.lantemex.dropdownmenu;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DropDownMenuTest {

    @Test
    public void tappedTabOpensItsPopupAndTakesTheChosenText() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DropDownMenu menu = new DropDownMenu(activity, null);
        activity.setContentView(menu);
        View province = new View(activity), city = new View(activity), content = new View(activity);
        menu.setDropDownMenu(Arrays.asList("省", "市"), Arrays.asList(province, city), content);
        ViewGroup tabs = (ViewGroup) menu.getChildAt(0);

        tabs.getChildAt(2).performClick();
        assertTrue(city.isShown());
        assertFalse(province.isShown());
        menu.setTabText("广州");
        menu.closeMenu();
        assertFalse(city.isShown());
        assertTrue(content.isShown());

        tabs.getChildAt(0).performClick();
        assertTrue(province.isShown());
        menu.setTabText("广东");
        menu.closeMenu();
        menu.setTabText("市", 2);
        assertEquals("广东", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("市", ((TextView) tabs.getChildAt(2)).getText().toString());
        assertFalse(province.isShown());
    }
}
