/*
 * Past-history section form on SectionActivity, with fifteen yes/no pairs, option pickers, date
 * pickers, and two lists of drug rows: llAddMyzl for immunotherapy and llAddBxzl for targeted
 * therapy. initView reads the patient's sex, ties each pair to the box it reveals, and keeps the
 * pair array for the unanswered check in subMit. getDTO copies every control into a JwsDTO with
 * nested beans. initValue reverses this from a JwsVO whose nested parts are JSON strings, then
 * calls initLinkage so the dependent rows match the loaded picker values. The edit mode is applied
 * by walking the whole content view instead of listing controls.
 */
package com.lantemex.wajm.ch.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lantemex.wajm.R;
import com.lantemex.wajm.ch.entity.DrugBean;
import com.lantemex.wajm.ch.entity.JwsDTO;
import com.lantemex.wajm.ch.entity.JwsVO;
import com.lantemex.wajm.utils.TextViewInput;
import com.bumptech.glide.Glide;

public class JwsActivity extends SectionActivity<JwsVO> {

    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.btn_edit)
    ImageView btnEdit;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.cb_yjs_yes)
    CheckBox cbYjsYes;
    @BindView(R.id.cb_yjs_no)
    CheckBox cbYjsNo;
    @BindView(R.id.cb_xys_yes)
    CheckBox cbXysYes;
    @BindView(R.id.cb_xys_no)
    CheckBox cbXysNo;
    @BindView(R.id.cb_yzmb_yes)
    CheckBox cbYzmbYes;
    @BindView(R.id.cb_yzmb_no)
    CheckBox cbYzmbNo;
    @BindView(R.id.tv_hys)
    TextView tvHys;
    @BindView(R.id.ll_yuejingshi)
    LinearLayout llYuejingshi;
    @BindView(R.id.et_ccnl)
    EditText etCcnl;
    @BindView(R.id.et_yjzq)
    EditText etYjzq;
    @BindView(R.id.cb_sfjj_yes)
    CheckBox cbSfjjYes;
    @BindView(R.id.cb_sfjj_no)
    CheckBox cbSfjjNo;
    @BindView(R.id.ll_sfyjj)
    LinearLayout llSfyjj;
    @BindView(R.id.et_djsj)
    EditText etDjsj;
    @BindView(R.id.cb_gajzs_yes)
    CheckBox cbGajzsYes;
    @BindView(R.id.cb_gajzs_no)
    CheckBox cbGajzsNo;
    @BindView(R.id.tv_gyjzs)
    TextView tvGyjzs;
    @BindView(R.id.cb_yfxga_yes)
    CheckBox cbYfxgaYes;
    @BindView(R.id.cb_yfxga_no)
    CheckBox cbYfxgaNo;
    @BindView(R.id.cb_sszl_yes)
    CheckBox cbSszlYes;
    @BindView(R.id.cb_sszl_no)
    CheckBox cbSszlNo;
    @BindView(R.id.ll_ssqk)
    LinearLayout llSsqk;
    @BindView(R.id.tv_ssrq)
    TextView tvSsrq;
    @BindView(R.id.et_ssfs)
    EditText etSsfs;
    @BindView(R.id.cb_jrzl_yes)
    CheckBox cbJrzlYes;
    @BindView(R.id.cb_jrzl_no)
    CheckBox cbJrzlNo;
    @BindView(R.id.ll_jrzl)
    LinearLayout llJrzl;
    @BindView(R.id.tv_jrzllx)
    TextView tvJrzllx;
    @BindView(R.id.ll_xgjrzl)
    LinearLayout llXgjrzl;
    @BindView(R.id.tv_xgjrzl)
    TextView tvXgjrzl;
    @BindView(R.id.ll_dongmeizl)
    LinearLayout llDongmeizl;
    @BindView(R.id.tv_dmzjzl)
    TextView tvDmzjzl;
    @BindView(R.id.tv_jrzlrq)
    TextView tvJrzlrq;
    @BindView(R.id.cb_sfff_yes)
    CheckBox cbSfffYes;
    @BindView(R.id.cb_sfff_no)
    CheckBox cbSfffNo;
    @BindView(R.id.et_ssjjywmc)
    EditText etSsjjywmc;
    @BindView(R.id.tv_lxpj)
    TextView tvLxpj;
    @BindView(R.id.cb_myzl_yes)
    CheckBox cbMyzlYes;
    @BindView(R.id.cb_myzl_no)
    CheckBox cbMyzlNo;
    @BindView(R.id.ll_myzl)
    LinearLayout llMyzl;
    @BindView(R.id.ll_add_myzl)
    LinearLayout llAddMyzl;
    @BindView(R.id.tv_addyaopin_myzl)
    TextView tvAddyaopinMyzl;
    @BindView(R.id.cb_bxzl_yes)
    CheckBox cbBxzlYes;
    @BindView(R.id.cb_bxzl_no)
    CheckBox cbBxzlNo;
    @BindView(R.id.ll_bxzl)
    LinearLayout llBxzl;
    @BindView(R.id.ll_add_bxzl)
    LinearLayout llAddBxzl;
    @BindView(R.id.tv_addyaopin_bxzl)
    TextView tvAddyaopinBxzl;
    @BindView(R.id.cb_sffl_yes)
    CheckBox cbSfflYes;
    @BindView(R.id.cb_sffl_no)
    CheckBox cbSfflNo;
    @BindView(R.id.ll_fl)
    LinearLayout llFl;
    @BindView(R.id.et_flcs)
    EditText etFlcs;
    @BindView(R.id.et_zhyczlfa)
    EditText etZhyczlfa;
    @BindView(R.id.et_flzq)
    EditText etFlzq;
    @BindView(R.id.tv_flpjrq)
    TextView tvFlpjrq;
    @BindView(R.id.tv_flpjjg)
    TextView tvFlpjjg;
    @BindView(R.id.cb_sfhl_yes)
    CheckBox cbSfhlYes;
    @BindView(R.id.cb_sfhl_no)
    CheckBox cbSfhlNo;
    @BindView(R.id.ll_hl)
    LinearLayout llHl;
    @BindView(R.id.et_hlcs)
    EditText etHlcs;
    @BindView(R.id.tv_hlfangan)
    TextView tvHlfangan;
    @BindView(R.id.ll_hlfa)
    LinearLayout llHlfa;
    @BindView(R.id.et_qthlfangan)
    EditText etQthlfangan;
    @BindView(R.id.et_hualiaozq)
    EditText etHualiaozq;
    @BindView(R.id.tv_hualiaopjrq)
    TextView tvHualiaopjrq;
    @BindView(R.id.tv_hualiaopjjg)
    TextView tvHualiaopjjg;
    @BindView(R.id.cb_wsjj_yes)
    CheckBox cbWsjjYes;
    @BindView(R.id.cb_wsjj_no)
    CheckBox cbWsjjNo;
    @BindView(R.id.ll_wsjj)
    LinearLayout llWsjj;
    @BindView(R.id.tv_zlrq)
    TextView tvZlrq;
    @BindView(R.id.et_zlwz)
    EditText etZlwz;
    @BindView(R.id.et_wsjjzlcs)
    EditText etWsjjzlcs;
    @BindView(R.id.tv_wsjjlxpj)
    TextView tvWsjjlxpj;
    @BindView(R.id.cb_wbxr_yes)
    CheckBox cbWbxrYes;
    @BindView(R.id.cb_wbxr_no)
    CheckBox cbWbxrNo;
    @BindView(R.id.ll_wbxr)
    LinearLayout llWbxr;
    @BindView(R.id.tv_wbxrzlrq)
    TextView tvWbxrzlrq;
    @BindView(R.id.et_wbxrzlwz)
    EditText etWbxrzlwz;
    @BindView(R.id.et_wbxrzlcs)
    EditText etWbxrzlcs;
    @BindView(R.id.tv_wbxrlxpj)
    TextView tvWbxrlxpj;

    /**
     * Sex from the launching intent; only the value 3 shows the menstrual-history block.
     */
    int sex = 0;
    /**
     * Thirty boxes in yes/no order: index 2i is "yes" and 2i+1 is "no" of pair i. Both
     * pair(CheckBox[], View...) and unanswered depend on this order.
     */
    CheckBox[] pairs;

    public JwsActivity() {
        // Layout, base path for get/create/temporary/create, the code returned through setResult,
        // and the VO type of the get response.
        super(R.layout.activity_jws, "https://203.0.113.10/ch/ph/v1/", 102, JwsVO.class);
    }

    // 编辑状态：输入框、选择框、选择项和药物行随之可用或不可用
    @Override
    void initEdit(boolean can) {
        // The recursive walk reaches every input, checkbox, clickable picker text and delete icon
        // under the content view at the moment it runs. Drug rows added later get their mode in
        // addYp.
        setEditableIn((ViewGroup) findViewById(android.R.id.content), can);
    }

    @Override
    void initView() {
        sex = getIntent().getIntExtra("sex", 0);
        // Hiding the menstrual block also keeps its menopause pair out of unanswered, because
        // shown checks every ancestor.
        llYuejingshi.setVisibility(sex == 3 ? View.VISIBLE : View.GONE);
        pairs = new CheckBox[]{cbYjsYes, cbYjsNo, cbXysYes, cbXysNo, cbYzmbYes, cbYzmbNo, cbSfjjYes, cbSfjjNo,
                cbGajzsYes, cbGajzsNo, cbYfxgaYes, cbYfxgaNo, cbSszlYes, cbSszlNo, cbJrzlYes, cbJrzlNo, cbSfffYes, cbSfffNo,
                cbMyzlYes, cbMyzlNo, cbBxzlYes, cbBxzlNo, cbSfflYes, cbSfflNo, cbSfhlYes, cbSfhlNo,
                cbWsjjYes, cbWsjjNo, cbWbxrYes, cbWbxrNo};
        // The boxes line up with the pairs in order. The fourth pair (menopause) shows llSfyjj,
        // the seventh (surgery) shows llSsqk, the eighth shows llJrzl, and so on. A null means the
        // pair reveals nothing.
        pair(pairs, null, null, null, llSfyjj, null, null, llSsqk, llJrzl, null, llMyzl, llBxzl, llFl, llHl, llWsjj, llWbxr);
    }

    // "是"显示的药物列表为空时先添一行
    @Override
    void onShown(View box) {
        // Only the two drug boxes need a starter row, and only while they are empty.
        if (box == llMyzl && llAddMyzl.getChildCount() == 0) {
            addYp(llAddMyzl, null);
        }
        if (box == llBxzl && llAddBxzl.getChildCount() == 0) {
            addYp(llAddBxzl, null);
        }
    }

    // 介入类型、化疗方案决定其下一级的显示
    @Override
    void initLinkage() {
        // Each dependent row shows only for one exact picker value: llXgjrzl for 血管性介入,
        // llDongmeizl for 动脉介入, and llHlfa for 其他. A hidden row keeps its text, and getDTO reads
        // it either way.
        llXgjrzl.setVisibility("血管性介入".equals(text(tvJrzllx)) ? View.VISIBLE : View.GONE);
        llDongmeizl.setVisibility("动脉介入".equals(text(tvXgjrzl)) ? View.VISIBLE : View.GONE);
        llHlfa.setVisibility("其他".equals(text(tvHlfangan)) ? View.VISIBLE : View.GONE);
    }

    /**
     * Adds a drug row prefilled with drugName; null gives an empty field through
     * TextViewInput.string. It wires the row's delete icon, applies the current mode to the new
     * row and renumbers.
     */
    private void addYp(final LinearLayout llAdd, String drugName) {
        final View addview = View.inflate(this, R.layout.layout_jws_yp, null);
        EditText etqtyp = (EditText) addview.findViewById(R.id.et_qtyw);
        etqtyp.setText(TextViewInput.string(drugName));
        ImageView ivDel = (ImageView) addview.findViewById(R.id.iv_del_add);
        Glide.with(this).load(R.mipmap.up_delete).fitCenter().into(ivDel);
        ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removal only happens in editing mode, so read-only rows stay.
                if (sfkybj == 1) {
                    llAdd.removeView(addview);
                    sortViewsYp(llAdd);
                }
            }
        });
        llAdd.addView(addview);
        // A row added after initEdit ran was missed by that walk, so it gets the current mode
        // here.
        setEditableIn((ViewGroup) addview, sfkybj == 1);
        sortViewsYp(llAdd);
    }

    private void sortViewsYp(LinearLayout llAdd) {
        for (int i = 0; i < llAdd.getChildCount(); i++) {
            TextView tvyp = (TextView) llAdd.getChildAt(i).findViewById(R.id.tv_ypname);
            // Labels run 药物名称1, 药物名称2, and so on, by position.
            tvyp.setText("药物名称" + (i + 1));
        }
    }

    /**
     * Clears the list, then adds one row per name from TextViewInput.getListByString. getDTO
     * stores names as List.toString, for example "[A, B]".
     */
    private void setYpData(LinearLayout llAdd, String drugName) {
        llAdd.removeAllViews();
        for (String str : TextViewInput.getListByString(drugName)) {
            addYp(llAdd, str);
        }
    }

    // 页面按钮点击事件
    @OnClick({R.id.ib_close, R.id.btn_edit, R.id.btn_submit, R.id.tv_addyaopin_myzl, R.id.tv_addyaopin_bxzl, R.id.tv_hys,
            R.id.tv_gyjzs, R.id.tv_ssrq, R.id.tv_jrzllx, R.id.tv_xgjrzl, R.id.tv_dmzjzl, R.id.tv_jrzlrq, R.id.tv_lxpj,
            R.id.tv_zlrq, R.id.tv_wsjjlxpj, R.id.tv_wbxrzlrq, R.id.tv_wbxrlxpj, R.id.tv_flpjrq, R.id.tv_flpjjg,
            R.id.tv_hlfangan, R.id.tv_hualiaopjrq, R.id.tv_hualiaopjjg})
    public void onViewClicked(View view) {
        // Picker, date and add clicks are ignored outside editing, in addition to setEditableIn
        // making them non-clickable.
        if (onTitleClicked(view) || !editCan) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_addyaopin_myzl://免疫治疗药物
                addYp(llAddMyzl, null);
                break;
            case R.id.tv_addyaopin_bxzl://靶向治疗药物
                addYp(llAddBxzl, null);
                break;
            case R.id.tv_hys://婚育史
                showPicker(tvHys, "未婚", "已婚未育", "已婚已育");
                break;
            case R.id.tv_gyjzs://肝炎家族史
                showPicker(tvGyjzs, "无", "乙型肝炎", "丙型肝炎", "其他");
                break;
            case R.id.tv_jrzllx://介入治疗类型
                showPicker(tvJrzllx, "血管性介入", "非血管性介入");
                break;
            case R.id.tv_xgjrzl://血管性介入
                showPicker(tvXgjrzl, "动脉介入", "门静脉介入");
                break;
            case R.id.tv_dmzjzl://动脉介入治疗
                showPicker(tvDmzjzl, "TACE", "TAE", "HAIC", "TAI");
                break;
            case R.id.tv_hlfangan://化疗方案
                showPicker(tvHlfangan, "FOLFOX4", "XELOX", "GEMOX", "其他");
                break;
            case R.id.tv_lxpj://疗效评价
            case R.id.tv_wsjjlxpj:
            case R.id.tv_wbxrlxpj:
            case R.id.tv_flpjjg:
            case R.id.tv_hualiaopjjg:
                // All five evaluation fields share the LXPJ options.
                showPicker((TextView) view, LXPJ);
                break;
            case R.id.tv_ssrq://日期
            case R.id.tv_jrzlrq:
            case R.id.tv_zlrq:
            case R.id.tv_wbxrzlrq:
            case R.id.tv_flpjrq:
            case R.id.tv_hualiaopjrq:
                // Date fields get a year-month-day picker that ends at today.
                showTime((TextView) view);
                break;
        }
    }

    @Override
    void subMit() {
        // Stops at the first visible pair with neither box checked and shows "请选择" plus that row's
        // label.
        if (unanswered(pairs)) {
            return;
        }
        // A "yes" drug list fails when it has no rows or any blank row. For example, 2 rows with
        // one blank give 1 name, which is less than 2 rows.
        if (cbMyzlYes.isChecked() && missingYp(llAddMyzl)) {
            Toast.makeText(this, "免疫治疗药物不能为空", Toast.LENGTH_LONG).show();
            return;
        }
        if (cbBxzlYes.isChecked() && missingYp(llAddBxzl)) {
            Toast.makeText(this, "靶向治疗药物不能为空", Toast.LENGTH_LONG).show();
            return;
        }
        // Only the pairs and the drug rows are checked before posting; every other field may be
        // empty.
        post("create", getDTO(), 3);
    }

    @Override
    JwsDTO getDTO() {
        JwsDTO jwsDTO = new JwsDTO();
        // code gives 1 for unanswered, 2 for yes and 3 for no as an int; the nested beans use
        // whether, which gives the same value as a string.
        jwsDTO.setDrinkingHistory(code(cbYjsYes, cbYjsNo));//饮酒史
        jwsDTO.setSmokingHistory(code(cbXysYes, cbXysNo));//吸烟史
        jwsDTO.setPickledMoldyFood(code(cbYzmbYes, cbYzmbNo));//腌制、霉变食物
        jwsDTO.setMaritalHistory(text(tvHys));
        // The menstrual fields are always sent, even when sex hides the block.
        JwsDTO.MenstrualBean menstrual = new JwsDTO.MenstrualBean();//月经史
        menstrual.setMenarcheAge(text(etCcnl));
        menstrual.setMenstrualCycle(text(etYjzq));
        menstrual.setMenopause(code(cbSfjjYes, cbSfjjNo));
        menstrual.setMenopauseTime(text(etDjsj));
        jwsDTO.setMenstrualHistory(menstrual);
        jwsDTO.setFamilyLiverCancer(code(cbGajzsYes, cbGajzsNo));
        jwsDTO.setFamilyHepatitis(text(tvGyjzs));
        jwsDTO.setPrimaryLiverCancer(code(cbYfxgaYes, cbYfxgaNo));
        JwsDTO.SurgeryBean surgery = new JwsDTO.SurgeryBean();//手术治疗
        surgery.setWhether(whether(cbSszlYes, cbSszlNo));
        surgery.setSurgeryDate(text(tvSsrq));
        surgery.setSurgeryMode(text(etSsfs));
        jwsDTO.setSurgicalTreatment(surgery);
        JwsDTO.InterventionBean intervention = new JwsDTO.InterventionBean();//介入治疗
        intervention.setWhether(whether(cbJrzlYes, cbJrzlNo));
        intervention.setInterventionType(text(tvJrzllx));
        intervention.setVascularType(text(tvXgjrzl));
        intervention.setArterialType(text(tvDmzjzl));
        intervention.setTreatmentDate(text(tvJrzlrq));
        intervention.setRelapse(code(cbSfffYes, cbSfffNo));
        intervention.setEmbolicAgentDrug(text(etSsjjywmc));
        intervention.setEfficacyEvaluation(text(tvLxpj));
        jwsDTO.setInterventionalTreatment(intervention);
        DrugBean immunotherapy = new DrugBean();//免疫治疗
        immunotherapy.setWhether(whether(cbMyzlYes, cbMyzlNo));
        // Names are stored as the list's toString, for example "[A, B]", with blank rows left out.
        immunotherapy.setDrugName(getYpData(llAddMyzl).toString());
        jwsDTO.setImmunotherapy(immunotherapy);
        DrugBean targetedTherapy = new DrugBean();//靶向治疗
        targetedTherapy.setWhether(whether(cbBxzlYes, cbBxzlNo));
        targetedTherapy.setDrugName(getYpData(llAddBxzl).toString());
        jwsDTO.setTargetedTherapy(targetedTherapy);
        JwsDTO.CourseBean radiotherapy = new JwsDTO.CourseBean();//放疗
        radiotherapy.setWhether(whether(cbSfflYes, cbSfflNo));
        radiotherapy.setTimes(text(etFlcs));
        radiotherapy.setPlan(text(etZhyczlfa));
        radiotherapy.setCycle(text(etFlzq));
        radiotherapy.setEvaluationDate(text(tvFlpjrq));
        radiotherapy.setEvaluationResult(text(tvFlpjjg));
        jwsDTO.setRadiotherapy(radiotherapy);
        JwsDTO.CourseBean chemotherapy = new JwsDTO.CourseBean();//化疗
        chemotherapy.setWhether(whether(cbSfhlYes, cbSfhlNo));
        chemotherapy.setTimes(text(etHlcs));
        chemotherapy.setPlan(text(tvHlfangan));
        chemotherapy.setOtherPlan(text(etQthlfangan));
        chemotherapy.setCycle(text(etHualiaozq));
        chemotherapy.setEvaluationDate(text(tvHualiaopjrq));
        chemotherapy.setEvaluationResult(text(tvHualiaopjjg));
        jwsDTO.setChemotherapy(chemotherapy);
        JwsDTO.AblationBean ethanolInjection = new JwsDTO.AblationBean();//无水酒精注射
        ethanolInjection.setWhether(whether(cbWsjjYes, cbWsjjNo));
        ethanolInjection.setTreatmentDate(text(tvZlrq));
        ethanolInjection.setTreatmentSite(text(etZlwz));
        ethanolInjection.setTreatmentTimes(text(etWsjjzlcs));
        ethanolInjection.setEfficacyEvaluation(text(tvWsjjlxpj));
        jwsDTO.setEthanolInjection(ethanolInjection);
        JwsDTO.AblationBean microwaveAblation = new JwsDTO.AblationBean();//微波消融
        microwaveAblation.setWhether(whether(cbWbxrYes, cbWbxrNo));
        microwaveAblation.setTreatmentDate(text(tvWbxrzlrq));
        microwaveAblation.setTreatmentSite(text(etWbxrzlwz));
        microwaveAblation.setTreatmentTimes(text(etWbxrzlcs));
        microwaveAblation.setEfficacyEvaluation(text(tvWbxrlxpj));
        jwsDTO.setMicrowaveAblation(microwaveAblation);
        return jwsDTO;
    }

    @Override
    void initValue(JwsVO jwsVO) {
        // "" + turns the numeric code into the string that setCode compares with "2" and "3".
        setCode(cbYjsYes, cbYjsNo, "" + jwsVO.getDrinkingHistory());
        setCode(cbXysYes, cbXysNo, "" + jwsVO.getSmokingHistory());
        setCode(cbYzmbYes, cbYzmbNo, "" + jwsVO.getPickledMoldyFood());
        setText(tvHys, jwsVO.getMaritalHistory());
        // parse treats a blank part as {}, so a bean always comes back, and its unset fields reach
        // setText as empty input.
        JwsDTO.MenstrualBean menstrual = parse(jwsVO.getMenstrualHistory(), JwsDTO.MenstrualBean.class);
        setText(etCcnl, menstrual.getMenarcheAge());
        setText(etYjzq, menstrual.getMenstrualCycle());
        setCode(cbSfjjYes, cbSfjjNo, "" + menstrual.getMenopause());
        setText(etDjsj, menstrual.getMenopauseTime());
        setCode(cbGajzsYes, cbGajzsNo, "" + jwsVO.getFamilyLiverCancer());
        setText(tvGyjzs, jwsVO.getFamilyHepatitis());
        setCode(cbYfxgaYes, cbYfxgaNo, "" + jwsVO.getPrimaryLiverCancer());
        JwsDTO.SurgeryBean surgery = parse(jwsVO.getSurgicalTreatment(), JwsDTO.SurgeryBean.class);
        setCode(cbSszlYes, cbSszlNo, surgery.getWhether());
        setText(tvSsrq, surgery.getSurgeryDate());
        setText(etSsfs, surgery.getSurgeryMode());
        JwsDTO.InterventionBean intervention = parse(jwsVO.getInterventionalTreatment(), JwsDTO.InterventionBean.class);
        setCode(cbJrzlYes, cbJrzlNo, intervention.getWhether());
        setText(tvJrzllx, intervention.getInterventionType());
        setText(tvXgjrzl, intervention.getVascularType());
        setText(tvDmzjzl, intervention.getArterialType());
        setText(tvJrzlrq, intervention.getTreatmentDate());
        setCode(cbSfffYes, cbSfffNo, "" + intervention.getRelapse());
        setText(etSsjjywmc, intervention.getEmbolicAgentDrug());
        setText(tvLxpj, intervention.getEfficacyEvaluation());
        DrugBean immunotherapy = parse(jwsVO.getImmunotherapy(), DrugBean.class);
        // The rows are filled before setCode checks "yes", so onShown finds a non-empty list and
        // adds no blank row. setYpData first removes any rows already there.
        setYpData(llAddMyzl, immunotherapy.getDrugName());
        setCode(cbMyzlYes, cbMyzlNo, immunotherapy.getWhether());
        DrugBean targetedTherapy = parse(jwsVO.getTargetedTherapy(), DrugBean.class);
        setYpData(llAddBxzl, targetedTherapy.getDrugName());
        setCode(cbBxzlYes, cbBxzlNo, targetedTherapy.getWhether());
        JwsDTO.CourseBean radiotherapy = parse(jwsVO.getRadiotherapy(), JwsDTO.CourseBean.class);
        setCode(cbSfflYes, cbSfflNo, radiotherapy.getWhether());
        setText(etFlcs, radiotherapy.getTimes());
        setText(etZhyczlfa, radiotherapy.getPlan());
        setText(etFlzq, radiotherapy.getCycle());
        setText(tvFlpjrq, radiotherapy.getEvaluationDate());
        setText(tvFlpjjg, radiotherapy.getEvaluationResult());
        JwsDTO.CourseBean chemotherapy = parse(jwsVO.getChemotherapy(), JwsDTO.CourseBean.class);
        setCode(cbSfhlYes, cbSfhlNo, chemotherapy.getWhether());
        setText(etHlcs, chemotherapy.getTimes());
        setText(tvHlfangan, chemotherapy.getPlan());
        setText(etQthlfangan, chemotherapy.getOtherPlan());
        setText(etHualiaozq, chemotherapy.getCycle());
        setText(tvHualiaopjrq, chemotherapy.getEvaluationDate());
        setText(tvHualiaopjjg, chemotherapy.getEvaluationResult());
        JwsDTO.AblationBean ethanolInjection = parse(jwsVO.getEthanolInjection(), JwsDTO.AblationBean.class);
        setCode(cbWsjjYes, cbWsjjNo, ethanolInjection.getWhether());
        setText(tvZlrq, ethanolInjection.getTreatmentDate());
        setText(etZlwz, ethanolInjection.getTreatmentSite());
        setText(etWsjjzlcs, ethanolInjection.getTreatmentTimes());
        setText(tvWsjjlxpj, ethanolInjection.getEfficacyEvaluation());
        JwsDTO.AblationBean microwaveAblation = parse(jwsVO.getMicrowaveAblation(), JwsDTO.AblationBean.class);
        setCode(cbWbxrYes, cbWbxrNo, microwaveAblation.getWhether());
        setText(tvWbxrzlrq, microwaveAblation.getTreatmentDate());
        setText(etWbxrzlwz, microwaveAblation.getTreatmentSite());
        setText(etWbxrzlcs, microwaveAblation.getTreatmentTimes());
        setText(tvWbxrlxpj, microwaveAblation.getEfficacyEvaluation());
        // Picker texts set here with setText skip the initLinkage call that showPicker makes, so
        // the dependent rows are updated once at the end.
        initLinkage();
    }
}
