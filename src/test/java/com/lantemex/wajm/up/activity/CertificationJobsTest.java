/*
 * Follows a doctor through certification. The first-submission screen sends region, hospital,
 * department and three photo slots. The detail screen shows a stored request and its rejection
 * reason, and lets the doctor edit and resubmit. Hospitals are picked in a search screen whose
 * result is handed back to the form, and each submit is checked against the record the stub server
 * kept. The other tests check the refusals for missing fields, for a province without cities and
 * for a city without hospitals.
 */
package com.lantemex.wajm.up.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.lantemex.wajm.R;
import com.lantemex.wajm.TestServer;
import com.lantemex.wajm.index.activity.SearchActivity;
import com.lantemex.wajm.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.lantemex.wajm.up.activity.UpSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A doctor's certification, first submission and own view, edit and resubmit. */
@RunWith(RobolectricTestRunner.class)
public class CertificationJobsTest {

    @Test
    public void doctorSubmitsCertificationWithRegionHospitalDepartmentAndPhotos() throws Exception {
        // me is read again after submitting, so it shows what the stub stored for this doctor.
        JSONObject me = login("13900000001", 1);
        YsrzActivity ysrz = open(YsrzActivity.class, new Intent().putExtra("ysm", "张医生").putExtra("tv_yszy", "医生"));
        assertEquals("张医生", text(ysrz, R.id.tv_ysm));

        // Picker position 2, 0 gives 广东省广州市 here; position 2, 1 gives 广东省深圳市, and 4, 0 gives a
        // province with no cities.
        region(ysrz.findViewById(R.id.tv_city), 2, 0);
        assertEquals("广东省广州市", text(ysrz, R.id.tv_city));
        click(ysrz.findViewById(R.id.tv_yiyuan));
        Intent[] request = new Intent[1];
        SearchActivity search = follow(ysrz, SearchActivity.class, request);
        // Typing 肿瘤 narrows the hospital search to one match.
        type(search, R.id.et_search, "肿瘤");
        ListView hospitals = search.findViewById(R.id.lv);
        assertEquals(1, rows(hospitals).size());
        clickRow(hospitals, "广州市肿瘤医院");
        handBack(ysrz, request[0], search);
        assertEquals("广州市肿瘤医院", text(ysrz, R.id.tv_yiyuan));

        type(ysrz, R.id.et_keshi, "肝胆外科");
        String proof = photo(ysrz, ysrz.findViewById(R.id.iv_image1));
        String front = photo(ysrz, ysrz.findViewById(R.id.iv_zhengmian));
        String back = photo(ysrz, ysrz.findViewById(R.id.iv_fanmian));
        click(ysrz.findViewById(R.id.btn_submit));

        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // A successful first submission closes the screen and moves the status to 2.
        assertTrue(ysrz.isFinishing());
        JSONObject check = me.getJSONObject("check");
        assertEquals(2, me.getIntValue("auditStatus"));
        assertEquals(hospital("广州市肿瘤医院").get("uuid"), check.get("hospitalId"));
        assertEquals("肝胆外科", check.get("department"));
        // Each photo field is stored as a bracketed list of image ids, here with a single entry.
        assertEquals("[" + proof + "]", check.get("pcImageId"));
        assertEquals("[" + front + "]", check.get("identityFrontId"));
        assertEquals("[" + back + "]", check.get("identityBackId"));
    }

    @Test
    public void doctorSeesRejectionWithReasonThenEditsAndResubmits() throws Exception {
        // certify puts the doctor in status 3 with a reason, which makes the detail screen show
        // the reason row.
        JSONObject me = certify(login("13900000002", 1), 3, "证件不清晰");
        YsrzxqActivity xq = open(YsrzxqActivity.class,
                new Intent().putExtra("auditStatus", 3).putExtra("uuid", me.getString("uuid")));
        assertEquals(View.VISIBLE, xq.findViewById(R.id.ll_btgyy).getVisibility());
        assertEquals("证件不清晰", text(xq, R.id.tv_btgyy));
        assertEquals("广东省广州市", text(xq, R.id.tv_city));
        assertEquals("广州市肿瘤医院", text(xq, R.id.tv_yiyuan));
        assertEquals("肝胆外科", text(xq, R.id.et_keshi));
        click(xq.findViewById(R.id.iv_image1));
        ImageViewActivity big = follow(xq, ImageViewActivity.class);
        // The enlarged image URL joins the stub's domain with the stored proof photo's upload
        // path.
        assertEquals(StubServer.DOMAIN + "/upload/pc13900000002.png", big.getIntent().getStringExtra("imageUrl"));

        click(xq.findViewById(R.id.btn_edit));
        click(xq.findViewById(R.id.tv_yiyuan));
        Intent[] request = new Intent[1];
        SearchActivity search = follow(xq, SearchActivity.class, request);
        clickRow(search.findViewById(R.id.lv), "广州市中心医院");
        handBack(xq, request[0], search);
        type(xq, R.id.et_keshi, "肝胆内科");
        String second = photo(xq, xq.findViewById(R.id.iv_image2));
        click(xq.findViewById(R.id.btn_submit));

        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(xq.isFinishing());
        JSONObject check = me.getJSONObject("check");
        assertEquals(2, me.getIntValue("auditStatus"));
        // Resubmitting clears the earlier rejection reason.
        assertEquals("", me.getString("auditReason"));
        assertEquals(hospital("广州市中心医院").get("uuid"), check.get("hospitalId"));
        assertEquals("肝胆内科", check.get("department"));
        // The new photo in slot 2 is appended after the proof photo that was already stored.
        assertEquals("[pc13900000002, " + second + "]", check.get("pcImageId"));
    }

    @Test
    public void firstSubmissionRefusesMissingFieldsAndCityWithoutHospital() throws Exception {
        JSONObject me = login("13900000003", 1);
        YsrzActivity ysrz = open(YsrzActivity.class, new Intent());
        click(ysrz.findViewById(R.id.btn_submit));
        assertEquals("省市不能为空", ShadowToast.getTextOfLatestToast());
        region(ysrz.findViewById(R.id.tv_city), 4, 0);
        assertEquals("该省份下暂无城市", ShadowToast.getTextOfLatestToast());
        region(ysrz.findViewById(R.id.tv_city), 2, 1);
        assertEquals("广东省深圳市", text(ysrz, R.id.tv_city));
        click(ysrz.findViewById(R.id.tv_yiyuan));
        // Shenzhen has no hospitals, so no search screen starts.
        assertEquals("此城市下无匹配医院，请联系管理员！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(ysrz).getNextStartedActivity());
        click(ysrz.findViewById(R.id.btn_submit));
        assertEquals("医院信息不能为空", ShadowToast.getTextOfLatestToast());
        // Status 1 is unchanged, so none of the refused submits reached the server.
        assertEquals(1, me.getIntValue("auditStatus"));
    }

    @Test
    public void ownCertificationWithoutStoredPhotosGuardsEmptySlotAndRefusesResubmit() throws Exception {
        JSONObject me = certify(login("13900000004", 1), 2, "");
        // With the stub's images removed, the proof slot on the detail screen stays empty.
        TestServer.server().images.clear();
        YsrzxqActivity xq = open(YsrzxqActivity.class,
                new Intent().putExtra("auditStatus", 2).putExtra("uuid", me.getString("uuid")));
        assertEquals(View.GONE, xq.findViewById(R.id.ll_btgyy).getVisibility());
        click(xq.findViewById(R.id.iv_image1));
        // An empty slot opens no enlarged view.
        assertNull(shadowOf(xq).getNextStartedActivity());

        click(xq.findViewById(R.id.btn_edit));
        click(xq.findViewById(R.id.btn_submit));
        assertEquals("请上传职业证明图片", ShadowToast.getTextOfLatestToast());
        assertFalse(xq.isFinishing());
        region(xq.findViewById(R.id.tv_city), 4, 0);
        assertEquals("该省份下暂无城市", ShadowToast.getTextOfLatestToast());
        // A failed region choice leaves the previous city in place.
        assertEquals("广东省广州市", text(xq, R.id.tv_city));
        region(xq.findViewById(R.id.tv_city), 2, 1);
        click(xq.findViewById(R.id.tv_yiyuan));
        assertEquals("此城市下无匹配医院，请联系管理员！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(xq).getNextStartedActivity());
        // submitTime keeps the value certify gave it, since no resubmit went through.
        assertEquals("2024-01-01 10:00:00", me.getString("submitTime"));
    }
}
