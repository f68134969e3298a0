/*
 * Tests the basic-information screen JbxxActivity. It covers filling and submitting a new record,
 * loading a stored record read-only and unlocking it for a temporary save, field validation on
 * submit, the BMI computed from height and weight, and the save prompt on close or back. New
 * screens come from newInfo and stored ones from start with flag "xq" and a uuid. The info helper
 * reads what reached the server from the record's info section. Both submit and temporary save
 * finish with result code 100 and the record's uuid; the stored submit flag tells them apart, 1
 * after btn_submit and 0 after the saving btn_edit click.
 */
package com.lantemex.wajm.ch.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lantemex.wajm.R;
import com.lantemex.wajm.TestServer;
import com.lantemex.wajm.server.StubServer;
import com.lantemex.wajm.up.activity.ImageViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;

import kankan.wheel.widget.WheelView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class JbxxJobsTest extends CaseScreens {

    static JbxxActivity newInfo() {
        // Opens the screen as a new entry with flag "xz" and empty consent extras, which is why
        // the submitted body carries consentImageId "[]".
        return start(JbxxActivity.class, "flag", "xz", "zqtysUuid", "", "zqtysNetwork", "");
    }

    /** Chooses province and city in the wheel dialog that a click on `id` opens. */
    static void region(Activity a, int id, int province, int city) {
        // The indexes are positions in the province and city wheels; for example 2, 1 gives the
        // text 广东省深圳市 in the first test.
        click(a, id);
        Dialog wheels = dialog();
        ((WheelView) wheels.findViewById(R.id.id_province)).setCurrentItem(province);
        ((WheelView) wheels.findViewById(R.id.id_city)).setCurrentItem(city);
        click(wheels.findViewById(R.id.btn_sure));
    }

    /** Confirms the date picker that a click on `id` opens (it starts at today). */
    static void today(Activity a, int id) {
        click(a, id);
        // The confirm button is found by its text in the dialog's view tree, not by id; confirming
        // without turning the wheels keeps today's date.
        click(withText(dialog().getWindow().getDecorView(), "确定"));
    }

    /** What Glide was last asked to show in the image view `id`. */
    static Object shown(Activity a, int id) throws ReflectiveOperationException {
        // Glide keeps its request in this tag, and the private model field holds what was
        // requested, a resource id in the test below. A missing tag leaves request null so
        // getClass throws, and a field under another name throws NoSuchFieldException.
        Object request = a.findViewById(id).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return model.get(request);
    }

    JSONObject info(String id) {
        // Throws NullPointerException when the server has no record under id.
        return server.records.get(id).getJSONObject("sections").getJSONObject("info");
    }

    @Test
    public void newBasicInformationIsSubmitted() throws Exception {
        JbxxActivity info = newInfo();
        // A hospital typed before any treatment region is chosen is rejected with a toast, and the
        // field is cleared.
        type(info, R.id.actv_jzyy, "广州");
        assertEquals("请先选择就诊区域", toast());
        assertEquals("", text(info, R.id.actv_jzyy));
        type(info, R.id.tv_name, "张三");
        check(info, R.id.cb_nan);
        type(info, R.id.et_minzu, "汉族");
        type(info, R.id.et_nianling, "56");
        region(info, R.id.tv_city, 2, 1);
        assertEquals("广东省深圳市", text(info, R.id.tv_city));
        type(info, R.id.et_shenfenzhenghao, "44030119680101001X");
        type(info, R.id.et_benrenshoujihao, "13911112222");
        type(info, R.id.et_lianxirenshoujihao, "13922223333");
        check(info, R.id.cb_lcsy_yes);
        // Answering yes to the clinical-trial question reveals the entry-date row.
        assertEquals(View.VISIBLE, info.findViewById(R.id.ll_rzrq).getVisibility());
        today(info, R.id.tv_ruzuriqi);
        // Treatment region 2, 0 gives 广州市, whose hospital list has two entries; 2, 1 empties the
        // list, so the region is set back to 2, 0 before a hospital is typed.
        region(info, R.id.tv_jzqy, 2, 0);
        AutoCompleteTextView hospital = info.findViewById(R.id.actv_jzyy);
        assertEquals(2, hospital.getAdapter().getCount());
        assertEquals("广州市中心医院", hospital.getAdapter().getItem(1));
        region(info, R.id.tv_jzqy, 2, 1);
        assertEquals(0, hospital.getAdapter().getCount());
        region(info, R.id.tv_jzqy, 2, 0);
        hospital.setText("广州市中心医院");
        type(info, R.id.et_jiuzhenkeshi, "肝胆外科");
        type(info, R.id.et_zhuzhenyisheng, "王医生");
        type(info, R.id.et_zhuyuanhao, "ZY001");
        today(info, R.id.tv_ryrq);
        today(info, R.id.tv_cyrq);
        pick(info, R.id.tv_ruyuanzhenduan, 1);
        pick(info, R.id.tv_chuyuanzhenduan, 2);
        check(info, R.id.cb_fufa_no);
        pick(info, R.id.tv_bclcfenqi, 2);
        pick(info, R.id.tv_tnmfenqi, 3);
        pick(info, R.id.tv_cnlcfenqi, 4);
        pick(info, R.id.tv_ecogpf, 1);
        type(info, R.id.et_shengao, "170");
        type(info, R.id.et_tizhong, "65");
        // Height 170 and weight 65 give 65 / 1.70² = 65 / 2.89 ≈ 22.491, shown with two decimals
        // as 22.49.
        assertEquals("22.49", text(info, R.id.tv_bmi));
        type(info, R.id.et_xueya_ssy, "120");
        type(info, R.id.et_xueya_szy, "80");
        // After the photo in the first slot uploads, its delete button and the next slot appear.
        pickPhoto(info, R.id.iv_image1);
        assertEquals(View.VISIBLE, info.findViewById(R.id.bt_del1).getVisibility());
        assertEquals(View.VISIBLE, info.findViewById(R.id.iv_image2).getVisibility());
        // The only image uploaded so far, expected as the sole entry of dischargedImageId.
        String image = server.images.keySet().iterator().next();

        click(info, R.id.btn_submit);
        assertEquals(100, shadowOf(info).getResultCode());
        JSONObject stored = info(shadowOf(info).getResultIntent().getStringExtra("uuid"));
        // submit 1 marks a final submission; a temporary save stores 0.
        assertEquals(1, stored.getIntValue("submit"));
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // Checked boxes are stored as numbers: cb_nan as sex 2, cb_lcsy_yes as joinClinicalTrials
        // 2 and cb_fufa_no as currentDiseaseRelapse 3. Picker choices are stored as their text,
        // such as ECOG index 1 as "1".
        assertFields(obj("name", "张三", "sex", 2, "nationality", "汉族", "age", "56", "liveProvince", "广东省",
                "liveCity", "深圳市", "identityNumber", "44030119680101001X", "joinClinicalTrials", 2, "entryDate", today,
                "treatmentCity", "广州市", "treatmentCityCode", "440100", "visitingHospital", "广州市中心医院",
                "hospitalNumber", "ZY001", "admissionDate", today, "dischargeDate", today,
                "dischargedImageId", "[" + image + "]", "admissionDiagnosis", "肝内胆管细胞癌",
                "dischargeDiagnosis", "肝细胞癌-肝内胆管细胞癌混合型", "currentDiseaseRelapse", 3, "bclcStaging", "B期",
                "tnmStaging", "IIb期", "cnlcStaging", "IIIb期", "ecogScore", "1", "bmi", "22.49",
                "diastolicBloodPressure", "80", "consentImageId", "[]"), stored.getJSONObject("body"));
    }

    @Test
    public void storedBasicInformationLoadsAndSavesTemporarily() throws Exception {
        // Seeds an image record while holding the server's monitor, so the screen can resolve d1
        // to a URL when it loads.
        synchronized (server) {
            server.images.put("d1", obj("uuid", "d1", "doMain", StubServer.DOMAIN, "imgUrl", "/upload/d1.png"));
        }
        // Creates a stored record over HTTP with no live region and one discharge image.
        String id = api(doctor, "/ch/info/v1/create", obj("name", "张三", "sex", 2, "joinClinicalTrials", 2,
                "entryDate", "2024-05-01", "treatmentProvince", "广东省", "treatmentProvinceCode", "440000",
                "treatmentCity", "广州市", "treatmentCityCode", "440100", "visitingHospital", "广州市肿瘤医院",
                "currentDiseaseRelapse", 2, "bmi", "22.49", "dischargedImageId", "[d1]")).getString("uuid");
        // Flag "xq" with audit status 1 opens the record for viewing, with editing still allowed.
        JbxxActivity info = start(JbxxActivity.class, "flag", "xq", "uuid", id, "zqtysUuid", "", "auditStatusParam", "1");
        assertEquals("张三", text(info, R.id.tv_name));
        assertTrue(((CompoundButton) info.findViewById(R.id.cb_nan)).isChecked());
        // No live province or city was stored, so this field stays empty.
        assertEquals("", text(info, R.id.tv_city));
        assertEquals("广东省广州市", text(info, R.id.tv_jzqy));
        assertEquals("广州市肿瘤医院", text(info, R.id.actv_jzyy));
        assertEquals("2024-05-01", text(info, R.id.tv_ruzuriqi));
        assertEquals(View.VISIBLE, info.findViewById(R.id.ll_rzrq).getVisibility());
        // currentDiseaseRelapse 2 loads as the yes box, while the first test stored 3 for no.
        assertTrue(((CompoundButton) info.findViewById(R.id.cb_fufa_yes)).isChecked());
        assertEquals("22.49", text(info, R.id.tv_bmi));
        // In view mode the fields are not focusable and the submit button is hidden.
        assertFalse(info.findViewById(R.id.tv_name).isFocusable());
        assertEquals(View.GONE, info.findViewById(R.id.btn_submit).getVisibility());
        click(info, R.id.iv_image1);
        // Clicking a stored photo opens the viewer at DOMAIN plus imgUrl.
        assertEquals(StubServer.DOMAIN + "/upload/d1.png", next(info, ImageViewActivity.class).getIntent().getStringExtra("imageUrl"));

        // The first btn_edit click unlocks the form and loads the hospital list for the stored
        // region; the second click, after the age change, saves temporarily.
        click(info, R.id.btn_edit);
        click(info, R.id.bt_del1);
        // Deleting the photo puts the placeholder resource back into the slot.
        assertEquals(R.mipmap.up_image, shown(info, R.id.iv_image1));
        assertTrue(info.findViewById(R.id.tv_name).isFocusable());
        assertEquals(View.VISIBLE, info.findViewById(R.id.btn_submit).getVisibility());
        assertEquals(2, ((AutoCompleteTextView) info.findViewById(R.id.actv_jzyy)).getAdapter().getCount());
        type(info, R.id.et_nianling, "57");
        click(info, R.id.btn_edit);
        assertEquals(100, shadowOf(info).getResultCode());
        assertEquals(id, shadowOf(info).getResultIntent().getStringExtra("uuid"));
        // A temporary save keeps submit at 0 and stores the emptied image list as "[]".
        assertEquals(0, info(id).getIntValue("submit"));
        assertFields(obj("age", "57", "name", "张三", "treatmentCityCode", "440100", "dischargedImageId", "[]"),
                info(id).getJSONObject("body"));

        // Audit status 2 hides the edit button.
        JbxxActivity inReview = start(JbxxActivity.class, "flag", "xq", "uuid", id, "auditStatusParam", "2");
        assertEquals(View.GONE, inReview.findViewById(R.id.btn_edit).getVisibility());

        // A copy of that intent with status 1 is opened, edit is clicked and the screen is torn
        // down at once. No assertion follows, so this part passes as long as these steps complete
        // without an exception.
        ActivityController<JbxxActivity> leaving = Robolectric.buildActivity(JbxxActivity.class,
                new Intent(inReview.getIntent()).putExtra("auditStatusParam", "1")).setup();
        TestServer.waitForNetwork();
        leaving.get().findViewById(R.id.btn_edit).performClick();
        leaving.pause().stop().destroy();
        TestServer.waitForNetwork();
    }

    @Test
    public void submitRefusesEmptyOrMalformedFields() {
        JbxxActivity info = newInfo();
        // ids and values are parallel arrays that fill every text field with a valid value; date
        // and picker fields get their text directly from setText, not through their dialogs.
        int[] ids = {R.id.tv_name, R.id.et_minzu, R.id.et_nianling, R.id.et_shenfenzhenghao, R.id.et_benrenshoujihao,
                R.id.et_lianxirenshoujihao, R.id.tv_ruzuriqi, R.id.et_jiuzhenkeshi, R.id.et_zhuzhenyisheng,
                R.id.et_zhuyuanhao, R.id.tv_ryrq, R.id.tv_cyrq, R.id.tv_ruyuanzhenduan, R.id.tv_chuyuanzhenduan,
                R.id.tv_bclcfenqi, R.id.tv_tnmfenqi, R.id.tv_cnlcfenqi, R.id.et_shengao, R.id.et_tizhong,
                R.id.et_xueya_ssy, R.id.et_xueya_szy, R.id.tv_ecogpf};
        String[] values = {"张三", "汉族", "56", "110101196801010011", "13911112222", "13922223333", "2024-05-01",
                "肝胆外科", "王医生", "ZY001", "2024-05-02", "2024-05-20", "肝细胞癌", "肝细胞癌", "A期", "Ia期", "Ia期",
                "170", "65", "120", "80", "0"};
        for (int i = 0; i < ids.length; i++) type(info, ids[i], values[i]);
        check(info, R.id.cb_nan);
        check(info, R.id.cb_lcsy_yes);
        check(info, R.id.cb_fufa_yes);
        click(info, R.id.btn_submit);
        // With every field filled but no live region, the first complaint is the missing live
        // province.
        assertEquals("居住区域省不能为空", toast());
        // Province index 4 has no cities, so choosing it only shows a toast.
        region(info, R.id.tv_city, 4, 0);
        assertEquals("该省份下暂无城市", toast());
        region(info, R.id.tv_city, 0, 0);
        click(info, R.id.btn_submit);
        assertEquals("就诊区域省不能为空", toast());
        region(info, R.id.tv_jzqy, 0, 0);
        type(info, R.id.actv_jzyy, "北京市第一人民医院");

        // Each case is a field id, the text that breaks it (empty or malformed) and the expected
        // toast. The loop restores the previous text after each case, so only one field is wrong
        // at a time. A 14-digit ID number fails the 15-or-18 length rule, a mobile number starting
        // with 12 fails the format check, and a contact number equal to the patient's own is
        // refused.
        Object[][] cases = {{R.id.tv_name, "", "姓名不能为空"}, {R.id.et_minzu, "", "民族不能为空"},
                {R.id.et_nianling, "", "年龄不能为空"}, {R.id.et_shenfenzhenghao, "", "身份证号不能为空"},
                {R.id.et_shenfenzhenghao, "11010119680101", "请填写15位或18位身份证号码"},
                {R.id.et_benrenshoujihao, "", "本人手机号不能为空"}, {R.id.et_benrenshoujihao, "12911112222", "本人手机号格式不符"},
                {R.id.et_lianxirenshoujihao, "1392222333", "联系人手机号格式不符"},
                {R.id.et_lianxirenshoujihao, "13911112222", "本人手机号和联系人手机号不能相同"},
                {R.id.tv_ruzuriqi, "", "入组日期不能为空"}, {R.id.actv_jzyy, "", "就诊医院不能为空"},
                {R.id.et_zhuyuanhao, "", "住院号不能为空"}, {R.id.tv_cyrq, "", "出院日期不能为空"},
                {R.id.tv_chuyuanzhenduan, "", "出院诊断不能为空"}, {R.id.tv_cnlcfenqi, "", "CNLC分期不能为空"},
                {R.id.et_tizhong, "", "体重不能为空"}, {R.id.et_xueya_szy, "", "舒张压不能为空"},
                {R.id.tv_ecogpf, "", "ECOG评分不能为空"}};
        for (Object[] c : cases) {
            int id = (Integer) c[0];
            String was = text(info, id);
            type(info, id, (String) c[1]);
            click(info, R.id.btn_submit);
            assertEquals(c[2], toast());
            type(info, id, was);
        }
        // Unchecking each required box on its own gives that box's toast; the box is checked again
        // before the next case.
        Object[][] boxes = {{R.id.cb_nan, "请选择性别"}, {R.id.cb_lcsy_yes, "请选择是否参加临床试验"}, {R.id.cb_fufa_yes, "请选择是否复发"}};
        for (Object[] c : boxes) {
            ((CompoundButton) info.findViewById((Integer) c[0])).setChecked(false);
            click(info, R.id.btn_submit);
            assertEquals(c[1], toast());
            check(info, (Integer) c[0]);
        }
        // A 10-digit ID number is refused on temporary save as well, and nothing reaches the
        // server.
        type(info, R.id.et_shenfenzhenghao, "1101011968");
        click(info, R.id.btn_edit);
        assertEquals("请填写15位或18位身份证号码", toast());
        assertTrue(server.records.isEmpty());
        type(info, R.id.et_shenfenzhenghao, "110101196801010011");
        // With a valid 18-digit number the submission goes through.
        click(info, R.id.btn_submit);
        assertEquals(100, shadowOf(info).getResultCode());
    }

    @Test
    public void bmiFollowsHeightAndWeight() {
        JbxxActivity info = newInfo();
        // Weight alone leaves BMI empty; it needs both values.
        type(info, R.id.et_tizhong, "80");
        assertEquals("", text(info, R.id.tv_bmi));
        type(info, R.id.et_shengao, "180");
        // 80 / 1.80² = 80 / 3.24 ≈ 24.691, shown as 24.69.
        assertEquals("24.69", text(info, R.id.tv_bmi));
        // A lone dot is not accepted as a height, so the field ends up empty.
        type(info, R.id.et_shengao, ".");
        assertEquals("", text(info, R.id.et_shengao));
        type(info, R.id.tv_name, "张三");
        check(info, R.id.cb_nv);
        type(info, R.id.et_shengao, "160");
        type(info, R.id.et_tizhong, "64");
        // 64 / 1.60² = 64 / 2.56 = 25, stored as "25.00" on temporary save, so both decimals are
        // kept even when they are zeros.
        click(info, R.id.btn_edit);
        assertEquals("25.00", info(shadowOf(info).getResultIntent().getStringExtra("uuid")).getJSONObject("body").get("bmi"));
    }

    @Test
    public void closeAsksWhetherToSave() {
        JbxxActivity info = newInfo();
        type(info, R.id.tv_name, "张三");
        check(info, R.id.cb_nan);
        // The close button asks whether to save; answering no finishes the screen and stores
        // nothing.
        click(info, R.id.ib_close);
        assertEquals("请问是否对当前内容进行保存?", ((TextView) dialog().findViewById(R.id.message)).getText().toString());
        click(dialog().findViewById(R.id.no));
        assertTrue(info.isFinishing());
        assertTrue(server.records.isEmpty());

        info = newInfo();
        type(info, R.id.tv_name, "张三");
        check(info, R.id.cb_nan);
        // The back key brings up the same dialog; answering yes saves and finishes with code 100.
        info.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        click(dialog().findViewById(R.id.yes));
        assertEquals(100, shadowOf(info).getResultCode());
        String id = shadowOf(info).getResultIntent().getStringExtra("uuid");
        assertEquals("张三", info(id).getJSONObject("body").get("name"));
        info = start(JbxxActivity.class, "flag", "xq", "uuid", id, "auditStatusParam", "1");
        assertEquals("张三", text(info, R.id.tv_name));
        // No treatment region was chosen, so the reopened record shows that field empty.
        assertEquals("", text(info, R.id.tv_jzqy));
    }
}
