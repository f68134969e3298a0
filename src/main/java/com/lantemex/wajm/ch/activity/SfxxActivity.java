/*
 * Runs a four-section follow-up form covering medication, tumour assessment, tumour treatment and
 * disease progression. getDTO copies the current view state into an SfxxDTO. subMit checks that
 * DTO section by section and posts it only if every check passes. initValue does the reverse: it
 * parses each section of an SfxxVO from a JSON string and writes it back into the views. The order
 * of the two checkboxes passed to pair, whether, code and setCode must stay the same across all
 * four methods, because that order decides which box stands for which stored code.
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
import com.lantemex.wajm.ch.entity.SfxxDTO;
import com.lantemex.wajm.ch.entity.SfxxVO;
import com.lantemex.wajm.utils.TextViewInput;

import org.apache.commons.lang3.StringUtils;

public class SfxxActivity extends SectionActivity<SfxxVO> {

    @BindView(R.id.btn_edit)
    ImageView btnEdit;
    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.cb_bsyy_yes)
    CheckBox cbBsyyYes;
    @BindView(R.id.cb_bsyy_no)
    CheckBox cbBsyyNo;
    @BindView(R.id.ll_bsyy)
    LinearLayout llBsyy;
    @BindView(R.id.et_bsyy_ywmc)
    EditText etBsyyYwmc;
    @BindView(R.id.tv_bsyy_zlmd)
    TextView tvBsyyZlmd;
    @BindView(R.id.tv_zlpg_pgbz)
    TextView tvZlpgPgbz;
    @BindView(R.id.tv_zlpg_pgjg)
    TextView tvZlpgPgjg;
    @BindView(R.id.cb_zlzl_yes)
    CheckBox cbZlzlYes;
    @BindView(R.id.cb_zlzl_no)
    CheckBox cbZlzlNo;
    @BindView(R.id.ll_zlfa)
    LinearLayout llZlfa;
    @BindView(R.id.et_zlzl_zlfa)
    EditText etZlzlZlfa;
    @BindView(R.id.cb_bqjz_yes)
    CheckBox cbBqjzYes;
    @BindView(R.id.cb_bqjz_no)
    CheckBox cbBqjzNo;
    @BindView(R.id.ll_bqbh)
    LinearLayout llBqbh;
    @BindView(R.id.cb_bsyy_goon)
    CheckBox cbBsyyGoon;
    @BindView(R.id.cb_bsyy_die)
    CheckBox cbBsyyDie;
    @BindView(R.id.tv_jzhsj)
    TextView tvJzhsj;

    /**
     * Passes the base class this form's layout, the service base URL, a numeric code and SfxxVO as
     * the class that loaded data is read into.
     */
    public SfxxActivity() {
        super(R.layout.activity_sfxx, "https://203.0.113.10/ch/follow/up/v1/", 107, SfxxVO.class);
    }

    @Override
    void initEdit(boolean can) {
        // Only the input views are listed here. A view left out of this list is never passed to
        // setEditable when the mode changes.
        setEditable(can, cbBsyyYes, cbBsyyNo, etBsyyYwmc, tvBsyyZlmd, tvZlpgPgbz, tvZlpgPgjg, cbZlzlYes, cbZlzlNo, etZlzlZlfa,
                cbBqjzYes, cbBqjzNo, cbBsyyGoon, cbBsyyDie, tvJzhsj);
    }

    @Override
    void initView() {
        // Each call links a yes box, a no box and the container holding that section's detail
        // fields. The outcome pair has no container here, so it passes null.
        pair(cbBsyyYes, cbBsyyNo, llBsyy);
        pair(cbZlzlYes, cbZlzlNo, llZlfa);
        pair(cbBqjzYes, cbBqjzNo, llBqbh);
        pair(cbBsyyDie, cbBsyyGoon, null);
    }

    // 页面按钮点击事件
    @OnClick({R.id.ib_close, R.id.btn_edit, R.id.btn_submit, R.id.tv_bsyy_zlmd, R.id.tv_zlpg_pgbz, R.id.tv_zlpg_pgjg,
            R.id.tv_jzhsj})
    public void onViewClicked(View view) {
        // The close, edit and submit ids have no case in the switch below, so they rely on
        // onTitleClicked. A true result ends the handler.
        if (onTitleClicked(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_bsyy_zlmd://治疗目的
                // getDTO sends this TextView's text unchanged, so whatever showPicker leaves here
                // is the stored treatment purpose.
                showPicker(tvBsyyZlmd, "抗病毒", "保肝", "抗肿瘤", "其他");
                break;
            case R.id.tv_zlpg_pgbz://评估标准
                showPicker(tvZlpgPgbz, "RECIST 1.1", "mRECIST");
                break;
            case R.id.tv_zlpg_pgjg://评估结果
                showPicker(tvZlpgPgjg, LXPJ);
                break;
            case R.id.tv_jzhsj://截止时间
                showTime(tvJzhsj);
                break;
        }
    }

    @Override
    SfxxDTO getDTO() {
        // A new DTO is built on every call and nothing is cached, so subMit validates exactly the
        // object it posts.
        SfxxDTO sfxxDTO = new SfxxDTO();
        SfxxVO.MedicationBean medication = new SfxxVO.MedicationBean();
        // The drug name and purpose are copied even when "no" is chosen. subMit ignores them
        // unless whether returns "2".
        medication.setWhether(whether(cbBsyyYes, cbBsyyNo));
        medication.setDrugName(etBsyyYwmc.getText().toString());
        medication.setTreatmentPurpose(tvBsyyZlmd.getText().toString());
        sfxxDTO.setMedication(medication);
        SfxxVO.TumorAssessmentBean tumorAssessment = new SfxxVO.TumorAssessmentBean();
        tumorAssessment.setStandard(tvZlpgPgbz.getText().toString());
        tumorAssessment.setResult(tvZlpgPgjg.getText().toString());
        sfxxDTO.setTumorAssessment(tumorAssessment);
        SfxxVO.TumorTreatmentBean tumorTreatment = new SfxxVO.TumorTreatmentBean();
        tumorTreatment.setWhether(whether(cbZlzlYes, cbZlzlNo));
        tumorTreatment.setTreatmentPlan(etZlzlZlfa.getText().toString());
        sfxxDTO.setTumorTreatment(tumorTreatment);
        SfxxVO.DiseaseProgressionBean diseaseProgression = new SfxxVO.DiseaseProgressionBean();
        diseaseProgression.setWhether(whether(cbBqjzYes, cbBqjzNo));
        // code returns a number, and subMit treats 1 as neither box checked. Per the existing
        // mapping, the first box (die) gives 2 and the second (goon) gives 3, so swapping the
        // arguments swaps the meaning.
        diseaseProgression.setDeath(code(cbBsyyDie, cbBsyyGoon));//2:死亡、3:继续治疗
        diseaseProgression.setEndDate(tvJzhsj.getText().toString());
        sfxxDTO.setDiseaseProgression(diseaseProgression);
        return sfxxDTO;
    }

    @Override
    void subMit() {
        SfxxDTO sfxxDTO = getDTO();
        SfxxVO.MedicationBean medication = sfxxDTO.getMedication();
        // "1" means neither box is checked. Returning here means only one message shows per
        // attempt.
        if ("1".equals(medication.getWhether())) {
            showMsg("请选择是否用药");
            return;
        }
        // The detail fields are required only for "2". Because of the ||, the purpose is checked
        // only after the drug name passes. For example, whether "2" with an empty drug name flags
        // the name and never checks the purpose.
        if ("2".equals(medication.getWhether())
                && (empty(medication.getDrugName(), "药物名称") || empty(medication.getTreatmentPurpose(), "治疗目的"))) {
            return;
        }
        if (empty(sfxxDTO.getTumorAssessment().getStandard(), "评估标准")
                || empty(sfxxDTO.getTumorAssessment().getResult(), "评估结果")) {
            return;
        }
        SfxxVO.TumorTreatmentBean tumorTreatment = sfxxDTO.getTumorTreatment();
        if ("1".equals(tumorTreatment.getWhether())) {
            showMsg("请选择是否进行肿瘤治疗");
            return;
        }
        if ("2".equals(tumorTreatment.getWhether()) && empty(tumorTreatment.getTreatmentPlan(), "治疗方案")) {
            return;
        }
        SfxxVO.DiseaseProgressionBean diseaseProgression = sfxxDTO.getDiseaseProgression();
        if ("1".equals(diseaseProgression.getWhether())) {
            showMsg("请选择是否病情进展");
            return;
        }
        // The outcome and the end date are required only when the progression answer is "2".
        // Otherwise whatever code returned for the outcome is posted unchecked.
        if ("2".equals(diseaseProgression.getWhether())) {
            if (diseaseProgression.getDeath() == 1) {
                showMsg("请选择转归");
                return;
            }
            if (empty(diseaseProgression.getEndDate(), "截止时间")) {
                return;
            }
        }
        post("create", sfxxDTO, 3);
    }

    @Override
    void initValue(SfxxVO sfxxVO) {
        // Each section arrives as a JSON string, not an object. A blank section is skipped, so its
        // views keep whatever they already showed.
        if (StringUtils.isNotBlank(sfxxVO.getMedication())) {//用药is JSONString
            SfxxVO.MedicationBean medication = JSON.parseObject(sfxxVO.getMedication(), SfxxVO.MedicationBean.class);
            setCode(cbBsyyYes, cbBsyyNo, medication.getWhether());
            etBsyyYwmc.setText(TextViewInput.string(medication.getDrugName()));
            tvBsyyZlmd.setText(TextViewInput.string(medication.getTreatmentPurpose()));
        }
        if (StringUtils.isNotBlank(sfxxVO.getTumorAssessment())) {//肿瘤评估is JSONString
            SfxxVO.TumorAssessmentBean tumorAssessment =
                    JSON.parseObject(sfxxVO.getTumorAssessment(), SfxxVO.TumorAssessmentBean.class);
            tvZlpgPgbz.setText(TextViewInput.string(tumorAssessment.getStandard()));
            tvZlpgPgjg.setText(TextViewInput.string(tumorAssessment.getResult()));
        }
        if (StringUtils.isNotBlank(sfxxVO.getTumorTreatment())) {//肿瘤治疗is JSONString
            SfxxVO.TumorTreatmentBean tumorTreatment =
                    JSON.parseObject(sfxxVO.getTumorTreatment(), SfxxVO.TumorTreatmentBean.class);
            setCode(cbZlzlYes, cbZlzlNo, tumorTreatment.getWhether());
            etZlzlZlfa.setText(TextViewInput.string(tumorTreatment.getTreatmentPlan()));
        }
        if (StringUtils.isNotBlank(sfxxVO.getDiseaseProgression())) {//病情进展is JSONString
            SfxxVO.DiseaseProgressionBean diseaseProgression =
                    JSON.parseObject(sfxxVO.getDiseaseProgression(), SfxxVO.DiseaseProgressionBean.class);
            setCode(cbBqjzYes, cbBqjzNo, diseaseProgression.getWhether());
            // getDeath is numeric, so String.valueOf turns a stored 2 into "2" for setCode, with
            // the boxes passed in the same die-then-goon order as in getDTO.
            setCode(cbBsyyDie, cbBsyyGoon, String.valueOf(diseaseProgression.getDeath()));
            tvJzhsj.setText(TextViewInput.string(diseaseProgression.getEndDate()));
        }
    }
}
