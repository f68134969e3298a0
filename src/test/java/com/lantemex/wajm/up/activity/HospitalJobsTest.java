/*
 * Exercises hospital maintenance: the list screen filtered by province and city menus, renaming
 * through the detail screen, and adding a hospital with a region and a name. The list is loaded
 * over the network, and each pause and resume reloads it. The test uses those reloads both to
 * inject failed replies and to see a rename.
 */
package com.lantemex.wajm.up.activity;

import android.content.Intent;
import android.widget.ListView;

import com.lantemex.wajm.R;
import com.lantemex.wajm.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static com.lantemex.wajm.up.activity.UpSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** An administrator keeps the hospitals. */
@RunWith(RobolectricTestRunner.class)
public class HospitalJobsTest {

    @Test
    public void administratorFiltersRenamesAndAddsHospitals() throws Exception {
        login("13900000020", 2);
        // The controller is kept so that pause and resume can trigger reloads later;
        // waitForNetwork lets the first load finish before the rows are read.
        ActivityController<YyxxwhActivity> screen = Robolectric.buildActivity(YyxxwhActivity.class).setup();
        TestServer.waitForNetwork();
        YyxxwhActivity list = screen.get();
        ListView hospitals = list.findViewById(R.id.lv_yyxxwh);
        assertEquals(5, rows(hospitals).size());
        menu(list, "省", "广东省");
        menu(list, "市", "广州市");
        assertEquals(2, rows(hospitals).size());
        assertTrue(rows(hospitals).get(0).contains("广东省广州市"));
        for (Object[] broken : TestServer.BROKEN) {
            TestServer.breakPaths(broken, "/up/hospitals/v1/list");
            screen.pause().resume();
            TestServer.waitForNetwork();
            assertEquals(broken[2], ShadowToast.getTextOfLatestToast());
            // A failed reload shows the broken entry's toast and keeps the filtered rows already
            // shown.
            assertEquals(2, rows(hospitals).size());
        }
        // A null entry restores the list path, so the reload after the rename below can succeed.
        TestServer.breakPaths(null, "/up/hospitals/v1/list");

        clickRow(hospitals, "广州市肿瘤医院");
        YyxxxqActivity detail = follow(list, YyxxxqActivity.class);
        assertEquals("广东省广州市", text(detail, R.id.tv_city));
        assertEquals("广州市肿瘤医院", text(detail, R.id.et_name));
        type(detail, R.id.et_name, "广州市肿瘤防治医院");
        click(detail.findViewById(R.id.btn_submit));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
        // Renaming keeps the hospital's city, stored as 440100.
        assertEquals("440100", hospital("广州市肿瘤防治医院").get("cityCode"));
        screen.pause().resume();
        TestServer.waitForNetwork();
        assertTrue(rows(hospitals).toString().contains("广州市肿瘤防治医院"));

        click(list.findViewById(R.id.iv_add));
        XzyyActivity add = follow(list, XzyyActivity.class);
        region(add.findViewById(R.id.tv_city), 4, 0);
        assertEquals("该省份下暂无城市", ShadowToast.getTextOfLatestToast());
        // Choosing a province without cities leaves the city field empty.
        assertEquals("", text(add, R.id.tv_city));
        region(add.findViewById(R.id.tv_city), 3, 1);
        assertEquals("浙江省宁波市", text(add, R.id.tv_city));
        type(add, R.id.tv_name, "宁波市第一医院");
        click(add.findViewById(R.id.btn_submit));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        assertEquals("330200", hospital("宁波市第一医院").get("cityCode"));
    }

    @Test
    public void filterWithNoHospitalClearsTheList() throws Exception {
        login("13900000021", 2);
        YyxxwhActivity list = open(YyxxwhActivity.class, new Intent());
        ListView hospitals = list.findViewById(R.id.lv_yyxxwh);
        menu(list, "省", "广东省");
        assertEquals(2, rows(hospitals).size());
        menu(list, "市", "深圳市");
        // Shenzhen has no hospitals, so the list empties rather than keeping the Guangdong rows.
        assertEquals(0, rows(hospitals).size());
    }
}
