/*
 * Drives a form screen for one record section on surgical treatment, built on SectionActivity with
 * SsqkVO as the type it loads. initView passes each yes/no checkbox pair to pair with its layout,
 * and initEdit hands every input to setEditable. initValue fills the widgets from a loaded SsqkVO
 * whose answers arrive as nested JSON strings. On submit, subMit builds a fresh SsqkDTO from the
 * same widgets through getDTO, checks the required answers and posts it. getDTO, initValue and
 * initEdit touch the same widgets, so a field added to one needs adding to all three.
 */
package com.lantemex.wajm.ch.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lantemex.wajm.R;
import com.lantemex.wajm.ch.entity.SsqkDTO;
import com.lantemex.wajm.ch.entity.SsqkVO;
import com.lantemex.wajm.utils.TextViewInput;

import org.apache.commons.lang3.StringUtils;

public class SsqkActivity extends SectionActivity<SsqkVO> {

    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.btn_edit)
    ImageView btnEdit;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * This pair is the top-level question; subMit reads its value through whether and, depending
     * on that value, refuses to post or requires extra fields.
     */
    @BindView(R.id.cb_sfjssszl_yes)
    CheckBox cbSfjssszlYes;
    @BindView(R.id.cb_sfjssszl_no)
    CheckBox cbSfjssszlNo;
    @BindView(R.id.ll_sszl)
    LinearLayout llSszl;
    @BindView(R.id.tv_ssrq)
    TextView tvSsrq;
    @BindView(R.id.et_ssms)
    EditText etSsms;
    @BindView(R.id.tv_ssfs)
    TextView tvSsfs;
    @BindView(R.id.et_ssbw)
    EditText etSsbw;
    @BindView(R.id.et_qkfs)
    EditText etQkfs;
    @BindView(R.id.et_lbjgs)
    EditText etLbjgs;
    @BindView(R.id.cb_roqc_yes)
    CheckBox cbRoqcYes;
    @BindView(R.id.cb_roqc_no)
    CheckBox cbRoqcNo;
    @BindView(R.id.ll_ro)
    LinearLayout llRo;
    @BindView(R.id.tv_ssqy)
    TextView tvSsqy;
    @BindView(R.id.cb_gqc_yes)
    CheckBox cbGqcYes;
    @BindView(R.id.cb_gqc_no)
    CheckBox cbGqcNo;
    @BindView(R.id.ll_gqc)
    LinearLayout llGqc;
    @BindView(R.id.tv_qcbfw)
    TextView tvQcbfw;
    @BindView(R.id.tv_gyhcd)
    TextView tvGyhcd;
    @BindView(R.id.et_zlgs)
    EditText etZlgs;
    @BindView(R.id.et_zdzj)
    EditText etZdzj;
    @BindView(R.id.cb_ywbm_yes)
    CheckBox cbYwbmYes;
    @BindView(R.id.cb_ywbm_no)
    CheckBox cbYwbmNo;
    @BindView(R.id.ll_ywbm)
    LinearLayout llYwbm;
    @BindView(R.id.cb_sfwz_yes)
    CheckBox cbSfwzYes;
    @BindView(R.id.cb_sfwz_no)
    CheckBox cbSfwzNo;
    @BindView(R.id.cb_sfyyczy_yes)
    CheckBox cbSfyyczyYes;
    @BindView(R.id.cb_sfyyczy_no)
    CheckBox cbSfyyczyNo;
    @BindView(R.id.ll_sfyyczy)
    LinearLayout llSfyyczy;
    /**
     * Eight separate checkboxes, cbFzy to cbOther, with no pairing; each becomes its own flag in
     * the nested position bean.
     */
    @BindView(R.id.cb_fzy)
    CheckBox cbFzy;
    @BindView(R.id.cb_gzy)
    CheckBox cbGzy;
    @BindView(R.id.cb_nzy)
    CheckBox cbNzy;
    @BindView(R.id.cb_lbjzy)
    CheckBox cbLbjzy;
    @BindView(R.id.cb_ssxzy)
    CheckBox cbSsxzy;
    @BindView(R.id.cb_fmzy)
    CheckBox cbFmzy;
    @BindView(R.id.cb_xmzy)
    CheckBox cbXmzy;
    @BindView(R.id.cb_other)
    CheckBox cbOther;
    @BindView(R.id.cb_gass_yes)
    CheckBox cbGassYes;
    @BindView(R.id.cb_gass_no)
    CheckBox cbGassNo;
    @BindView(R.id.cb_as_yes)
    CheckBox cbAsYes;
    @BindView(R.id.cb_as_no)
    CheckBox cbAsNo;
    @BindView(R.id.et_sajb)
    EditText etSajb;
    @BindView(R.id.ll_as)
    LinearLayout llAs;

    /**
     * Gives the base class the layout, an endpoint root, a number passed through unchanged, and
     * SsqkVO.class, which matches the generic type and the argument type of initValue.
     */
    public SsqkActivity() {
        super(R.layout.activity_ssqk, "https://203.0.113.10/ch/post/oper/v1/", 104, SsqkVO.class);
    }

    @Override
    void initEdit(boolean can) {
        // The list holds every input that getDTO reads and none of the layouts or title buttons,
        // so a new input needs adding here as well as to getDTO and initValue.
        setEditable(can, cbSfjssszlYes, cbSfjssszlNo, tvSsrq, etSsms, tvSsfs, etSsbw, etQkfs, etLbjgs, cbRoqcYes,
                cbRoqcNo, tvSsqy, cbGqcYes, cbGqcNo, tvQcbfw, tvGyhcd, etZlgs, etZdzj, cbYwbmYes, cbYwbmNo, cbSfwzYes,
                cbSfwzNo, cbSfyyczyYes, cbSfyyczyNo, cbFzy, cbGzy, cbNzy, cbLbjzy, cbSsxzy, cbFmzy, cbXmzy, cbOther,
                cbGassYes, cbGassNo, cbAsYes, cbAsNo, etSajb);
    }

    @Override
    void initView() {
        // Each call hands pair a yes/no checkbox pair and the layout tied to that question; the
        // cbSfwz and cbGass pairs get null because they have no layout of their own.
        pair(cbSfjssszlYes, cbSfjssszlNo, llSszl);
        pair(cbRoqcYes, cbRoqcNo, llRo);
        pair(cbGqcYes, cbGqcNo, llGqc);
        pair(cbYwbmYes, cbYwbmNo, llYwbm);
        pair(cbSfwzYes, cbSfwzNo, null);
        pair(cbSfyyczyYes, cbSfyyczyNo, llSfyyczy);
        pair(cbGassYes, cbGassNo, null);
        pair(cbAsYes, cbAsNo, llAs);
    }

    // 页面按钮点击事件
    @OnClick({R.id.ib_close, R.id.btn_edit, R.id.btn_submit, R.id.tv_ssrq, R.id.tv_ssfs, R.id.tv_ssqy, R.id.tv_qcbfw,
            R.id.tv_gyhcd})
    public void onViewClicked(View view) {
        // onTitleClicked sees every click first, and a true result ends handling; the switch has
        // no cases for close, edit or submit, so those ids do nothing here unless onTitleClicked
        // takes them.
        if (onTitleClicked(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_ssrq://手术日期
                // The date is picked through showTime into a TextView, and getDTO sends that
                // TextView's text as the surgery date, so the stored format is whatever showTime
                // writes.
                showTime(tvSsrq);
                break;
            case R.id.tv_ssfs://手术方式
                // getDTO sends the TextView's text rather than a picker index, so renaming an
                // option changes what new submissions store.
                showPicker(tvSsfs, "开腹手术", "腹腔镜手术", "机器人手术");
                break;
            case R.id.tv_ssqy://手术切缘
                showPicker(tvSsqy, "≥1cm", "<1cm");
                break;
            case R.id.tv_qcbfw://切除部位
                showPicker(tvQcbfw, "肝段切除", "肝叶切除", "半肝切除", "扩大半肝切除");
                break;
            case R.id.tv_gyhcd://肝硬化程度
                showPicker(tvGyhcd, "无", "轻度", "中度", "重度");
                break;
        }
    }

    @Override
    SsqkDTO getDTO() {
        // Builds a new DTO from the widgets on every call, so it always reflects current input and
        // nothing is cached between calls.
        SsqkDTO ssqkDTO = new SsqkDTO();
        SsqkDTO.SurgicalTreatmentBean bean = new SsqkDTO.SurgicalTreatmentBean();
        bean.setWhether(whether(cbSfjssszlYes, cbSfjssszlNo));
        // Text is copied as shown via toString, so an untouched field gives an empty string rather
        // than null.
        bean.setSurgeryDate(tvSsrq.getText().toString());
        bean.setSurgeryMode(etSsms.getText().toString());
        bean.setSurgeryApproach(tvSsfs.getText().toString());
        bean.setSurgerySite(etSsbw.getText().toString());
        bean.setIncisionMethod(etQkfs.getText().toString());
        bean.setInNumber(etLbjgs.getText().toString());
        bean.setRo(code(cbRoqcYes, cbRoqcNo));
        bean.setSurgicalMargin(tvSsqy.getText().toString());
        bean.setAnatomicalLiverResection(code(cbGqcYes, cbGqcNo));
        bean.setCutPart(tvQcbfw.getText().toString());
        bean.setLcDegree(tvGyhcd.getText().toString());
        bean.setTumorNumber(etZlgs.getText().toString());
        bean.setMaxTumorDiameter(etZdzj.getText().toString());
        bean.setEnvelope(code(cbYwbmYes, cbYwbmNo));
        bean.setEnvelopeIntact(code(cbSfwzYes, cbSfwzNo));
        bean.setDistantMetastasis(code(cbSfyyczyYes, cbSfyyczyNo));
        // The eight location flags go in here as a nested object, whereas initValue reads the same
        // field from SsqkVO as a JSON string and parses it.
        SsqkVO.SurgicalTreatmentBean.DistantTransferPositionBean position =
                new SsqkVO.SurgicalTreatmentBean.DistantTransferPositionBean();
        position.setLm(check(cbFzy));
        position.setBm(check(cbGzy));
        position.setBrm(check(cbNzy));
        position.setLnm(check(cbLbjzy));
        position.setAm(check(cbSsxzy));
        position.setPm(check(cbFmzy));
        position.setPlm(check(cbXmzy));
        position.setOt(check(cbOther));
        bean.setDistantTransferPosition(position);
        bean.setRecurrentlcSurgery(code(cbGassYes, cbGassNo));
        bean.setCt(code(cbAsYes, cbAsNo));
        bean.setCtLevels(etSajb.getText().toString());
        ssqkDTO.setSurgicalTreatment(bean);
        return ssqkDTO;
    }

    @Override
    void subMit() {
        SsqkDTO ssqkDTO = getDTO();
        SsqkDTO.SurgicalTreatmentBean bean = ssqkDTO.getSurgicalTreatment();
        // A whether value of "1" is treated as no answer yet: the message asks the user to choose,
        // and nothing is posted.
        if ("1".equals(bean.getWhether())) {
            showMsg("请选择是否接受手术治疗");
            return;
        }
        // Only a "2" answer makes date and approach required, and a true result from empty stops
        // the submit. Because || short-circuits, a missing date means the approach is not checked
        // in the same pass. Any other whether value posts without these checks.
        if ("2".equals(bean.getWhether())
                && (empty(bean.getSurgeryDate(), "手术日期") || empty(bean.getSurgeryApproach(), "手术方式"))) {
            return;
        }
        // Posts the whole DTO as a create request; the 3 is passed through to post unchanged.
        post("create", ssqkDTO, 3);
    }

    @Override
    void initValue(SsqkVO ssqkVO) {
        String surgicalTreatment = ssqkVO.getSurgicalTreatment();//术后情况is JSONString
        // isBlank also covers null, so a section with no saved answers leaves every widget in its
        // current state.
        if (StringUtils.isBlank(surgicalTreatment)) {
            return;
        }
        // fastjson maps the string's keys onto SurgicalTreatmentBean properties; keys absent from
        // the JSON leave their properties at the bean's defaults.
        SsqkVO.SurgicalTreatmentBean bean = JSON.parseObject(surgicalTreatment, SsqkVO.SurgicalTreatmentBean.class);
        setCode(cbSfjssszlYes, cbSfjssszlNo, bean.getWhether());
        tvSsrq.setText(TextViewInput.string(bean.getSurgeryDate()));
        etSsms.setText(TextViewInput.string(bean.getSurgeryMode()));
        tvSsfs.setText(TextViewInput.string(bean.getSurgeryApproach()));
        etSsbw.setText(TextViewInput.string(bean.getSurgerySite()));
        etQkfs.setText(TextViewInput.string(bean.getIncisionMethod()));
        etLbjgs.setText(TextViewInput.string(bean.getInNumber()));
        setCode(cbRoqcYes, cbRoqcNo, bean.getRo());
        tvSsqy.setText(TextViewInput.string(bean.getSurgicalMargin()));
        setCode(cbGqcYes, cbGqcNo, bean.getAnatomicalLiverResection());
        tvQcbfw.setText(TextViewInput.string(bean.getCutPart()));
        tvGyhcd.setText(TextViewInput.string(bean.getLcDegree()));
        etZlgs.setText(TextViewInput.string(bean.getTumorNumber()));
        etZdzj.setText(TextViewInput.string(bean.getMaxTumorDiameter()));
        setCode(cbYwbmYes, cbYwbmNo, bean.getEnvelope());
        setCode(cbSfwzYes, cbSfwzNo, bean.getEnvelopeIntact());
        setCode(cbSfyyczyYes, cbSfyyczyNo, bean.getDistantMetastasis());
        String distantTransferPosition = bean.getDistantTransferPosition();//远处转移部位is JSONString
        // The location flags are parsed only when their own JSON string is non-blank; otherwise
        // the eight checkboxes keep whatever state they had.
        if (StringUtils.isNotBlank(distantTransferPosition)) {
            SsqkVO.SurgicalTreatmentBean.DistantTransferPositionBean position = JSON.parseObject(
                    distantTransferPosition, SsqkVO.SurgicalTreatmentBean.DistantTransferPositionBean.class);
            // Only the exact string "2" checks a box. "1", any other value or null leaves it
            // unchecked, since "2".equals(null) is false.
            cbFzy.setChecked("2".equals(position.getLm()));
            cbGzy.setChecked("2".equals(position.getBm()));
            cbNzy.setChecked("2".equals(position.getBrm()));
            cbLbjzy.setChecked("2".equals(position.getLnm()));
            cbSsxzy.setChecked("2".equals(position.getAm()));
            cbFmzy.setChecked("2".equals(position.getPm()));
            cbXmzy.setChecked("2".equals(position.getPlm()));
            cbOther.setChecked("2".equals(position.getOt()));
        }
        setCode(cbGassYes, cbGassNo, bean.getRecurrentlcSurgery());
        setCode(cbAsYes, cbAsNo, bean.getCt());
        etSajb.setText(TextViewInput.string(bean.getCtLevels()));
    }
}
