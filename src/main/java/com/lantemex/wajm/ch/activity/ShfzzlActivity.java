/*
 * Edits one treatment record: a stage picker, eight treatment-type checkboxes, and detail panels
 * that appear only while their checkbox is checked. The overridden hooks split the work. initView
 * wires the checkbox-to-panel visibility, initValue fills the views from a ShfzzlVO whose sections
 * are strings turned into beans by parse, and initEdit switches editability. subMit builds
 * getDTO's result, validates it and posts it with "create". Two panels hold a variable number of
 * drug rows, created by addYp and renumbered by sortViews, and the shared flag sfkybj decides
 * whether those rows can be edited. A checked box is stored and loaded as the code "2".
 */
package com.lantemex.wajm.ch.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.lantemex.wajm.ch.entity.ShfzzlDTO;
import com.lantemex.wajm.ch.entity.ShfzzlVO;
import com.lantemex.wajm.ch.entity.WhetherBean;
import com.lantemex.wajm.utils.TextViewInput;
import com.bumptech.glide.Glide;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ShfzzlActivity extends SectionActivity<ShfzzlVO> {

    @BindView(R.id.btn_edit)
    ImageView btnEdit;
    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_dqzljd)
    TextView tvDqzljd;
    @BindView(R.id.cb_sszl)
    CheckBox cbSszl;
    @BindView(R.id.cb_jrzl)
    CheckBox cbJrzl;
    @BindView(R.id.cb_bxzl)
    CheckBox cbBxzl;
    @BindView(R.id.cb_hl)
    CheckBox cbHl;
    @BindView(R.id.cb_fl)
    CheckBox cbFl;
    @BindView(R.id.cb_myzl)
    CheckBox cbMyzl;
    @BindView(R.id.cb_zyzl)
    CheckBox cbZyzl;
    @BindView(R.id.cb_other)
    CheckBox cbOther;
    /**
     * Panel shown only while cbJrzl is checked (see initView); its inner rows llJrzlZllx and
     * llJrzlDongmai are switched further by initLinkage.
     */
    @BindView(R.id.ll_jrzl)
    LinearLayout llJrzl;
    @BindView(R.id.tv_jrzl_kssj)
    TextView tvJrzlKssj;
    @BindView(R.id.tv_jrzl_zlmc)
    TextView tvJrzlZlmc;
    @BindView(R.id.tv_jrzl_zllx)
    TextView tvJrzlZllx;
    @BindView(R.id.ll_jrzl_zllx)
    LinearLayout llJrzlZllx;
    @BindView(R.id.tv_jrzl_dmzl)
    TextView tvJrzlDmzl;
    @BindView(R.id.ll_jrzl_dongmai)
    LinearLayout llJrzlDongmai;
    @BindView(R.id.et_ssjmc)
    EditText etSsjmc;
    /**
     * Container whose children are the inflated drug rows for cbBxzl; sortViews numbers them, and
     * getYpData and missingYp read them. llAddMyzl plays the same role for cbMyzl.
     */
    @BindView(R.id.ll_add_bxzl)
    LinearLayout llAddBxzl;
    @BindView(R.id.tv_addyaopin_bxzl)
    TextView tvAddyaopinBxzl;
    @BindView(R.id.ll_bxzl)
    LinearLayout llBxzl;
    @BindView(R.id.ll_fangliao)
    LinearLayout llFangliao;
    @BindView(R.id.tv_fl_kssj)
    TextView tvFlKssj;
    @BindView(R.id.et_flfa)
    EditText etFlfa;
    @BindView(R.id.tv_fl_pjrq)
    TextView tvFlPjrq;
    @BindView(R.id.tv_fl_pjjg)
    TextView tvFlPjjg;
    @BindView(R.id.ll_hualiao)
    LinearLayout llHualiao;
    @BindView(R.id.tv_hl_kssj)
    TextView tvHlKssj;
    @BindView(R.id.et_hlfa)
    EditText etHlfa;
    @BindView(R.id.tv_hl_pjrq)
    TextView tvHlPjrq;
    @BindView(R.id.tv_hl_pjjg)
    TextView tvHlPjjg;
    @BindView(R.id.ll_add_myzl)
    LinearLayout llAddMyzl;
    @BindView(R.id.tv_addyaopin_myzl)
    TextView tvAddyaopinMyzl;
    @BindView(R.id.ll_myzl)
    LinearLayout llMyzl;

    public ShfzzlActivity() {
        super(R.layout.activity_shfzzl, "https://203.0.113.10/ch/post/tx/v1/", 106, ShfzzlVO.class);
    }

    @Override
    void initEdit(boolean can) {
        // The drug rows are created at runtime and are not in this list, so sortViews is run on
        // both containers to give their delete icons and name fields the same edit mode.
        setEditable(can, tvDqzljd, cbSszl, cbJrzl, cbBxzl, cbHl, cbFl, cbMyzl, cbZyzl, cbOther, tvJrzlKssj, tvJrzlZlmc,
                tvJrzlZllx, tvJrzlDmzl, etSsjmc, tvAddyaopinBxzl, tvFlKssj, etFlfa, tvFlPjrq, tvFlPjjg, tvHlKssj, etHlfa,
                tvHlPjrq, tvHlPjjg, tvAddyaopinMyzl);
        sortViews(llAddBxzl, can);
        sortViews(llAddMyzl, can);
    }

    @Override
    void initView() {
        // Only these five checkboxes get a panel; the two drug panels also pass their row
        // container so that the first check can seed a blank row.
        show(cbJrzl, llJrzl, null);
        show(cbBxzl, llBxzl, llAddBxzl);
        show(cbFl, llFangliao, null);
        show(cbHl, llHualiao, null);
        show(cbMyzl, llMyzl, llAddMyzl);
    }

    // 勾选的治疗方式显示其下内容
    private void show(CheckBox checkBox, final View box, final LinearLayout rows) {
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Visibility follows every change, so unchecking only hides the panel; its values
                // and rows stay and getDTO still reads them.
                box.setVisibility(b ? View.VISIBLE : View.GONE);
                // Seeds one empty row only when a drug panel opens with no rows, e.g. checking
                // cbBxzl on a new record gives a single row labelled 药物名称1; rows already loaded by
                // setDrug prevent this.
                if (b && rows != null && rows.getChildCount() == 0) {
                    addYp(rows, null);
                }
            }
        });
    }

    // 介入治疗名称决定显示消融类型或动脉治疗方式
    @Override
    void initLinkage() {
        String zlmc = tvJrzlZlmc.getText().toString();
        // Exact string match: an empty or unknown name hides both the ablation-type row and the
        // arterial row, and the two names differ, so at most one row is visible.
        llJrzlZllx.setVisibility("消融治疗".equals(zlmc) ? View.VISIBLE : View.GONE);
        llJrzlDongmai.setVisibility("经动脉治疗".equals(zlmc) ? View.VISIBLE : View.GONE);
    }

    /**
     * Inflates one drug row into rows, wires its delete icon, fills the name field when drugName
     * is given, then renumbers the whole container.
     */
    private void addYp(final LinearLayout rows, String drugName) {
        final View addview = View.inflate(this, R.layout.layout_xbs_yp, null);
        ImageView ivDel = addview.findViewById(R.id.iv_del_add);
        Glide.with(this).load(R.mipmap.up_delete).fitCenter().into(ivDel);
        ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rows.removeView(addview);
                // Renumbers the remaining rows after a delete, e.g. deleting row 2 of 3 relabels
                // the old third row as 药物名称2; edit mode is taken again from sfkybj == 1.
                sortViews(rows, sfkybj == 1);
            }
        });
        // With one argument, isNoneBlank is false for null, empty and whitespace-only text, so
        // blank rows from show() and from the add buttons skip the prefill.
        if (StringUtils.isNoneBlank(drugName)) {
            EditText etqtyp = addview.findViewById(R.id.et_qtyw);
            etqtyp.setText(TextViewInput.string(drugName));
        }
        rows.addView(addview);
        // Running sortViews over all children gives the new row its number (the count after
        // adding) and the current edit mode.
        sortViews(rows, sfkybj == 1);
    }

    private void sortViews(LinearLayout rows, boolean can) {
        // Labels follow child order, so after any add or delete they always run 1..n.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View childAt = rows.getChildAt(i);
            ImageView ivDel = childAt.findViewById(R.id.iv_del_add);
            ivDel.setClickable(can);
            // INVISIBLE rather than GONE keeps the icon's space in the row when editing is off.
            ivDel.setVisibility(can ? View.VISIBLE : View.INVISIBLE);
            TextView tvyp = childAt.findViewById(R.id.tv_ypname);
            tvyp.setText("药物名称" + (i + 1));
            EditText etqtyp = childAt.findViewById(R.id.et_qtyw);
            // Both focus flags are set together, so a read-only row takes no typing from either
            // touch or keyboard.
            etqtyp.setFocusable(can);
            etqtyp.setFocusableInTouchMode(can);
        }
    }

    // 页面按钮点击事件
    @OnClick({R.id.ib_close, R.id.btn_edit, R.id.btn_submit, R.id.tv_dqzljd, R.id.tv_jrzl_kssj, R.id.tv_jrzl_zlmc,
            R.id.tv_jrzl_zllx, R.id.tv_jrzl_dmzl, R.id.tv_addyaopin_bxzl, R.id.tv_fl_kssj, R.id.tv_fl_pjrq,
            R.id.tv_fl_pjjg, R.id.tv_hl_kssj, R.id.tv_hl_pjrq, R.id.tv_hl_pjjg, R.id.tv_addyaopin_myzl})
    public void onViewClicked(View view) {
        // Close, edit and submit have no case in the switch; when onTitleClicked returns true,
        // handling ends here.
        if (onTitleClicked(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_dqzljd://当前治疗阶段
                showPicker(tvDqzljd, "治疗中", "治疗结束", "治疗中断");
                break;
            case R.id.tv_jrzl_kssj:
                showTime(tvJrzlKssj);
                break;
            case R.id.tv_jrzl_zlmc://介入治疗名称
                showPicker(tvJrzlZlmc, "经动脉治疗", "消融治疗");
                break;
            case R.id.tv_jrzl_zllx://消融类型
                showPicker(tvJrzlZllx, "射频消融", "微波消融", "冷冻消融", "无水酒精注射");
                break;
            case R.id.tv_jrzl_dmzl://动脉治疗方式
                showPicker(tvJrzlDmzl, "TACE", "TAE", "HAIC");
                break;
            // Each add-drug button appends a blank row to its own container; the number of rows is
            // not limited.
            case R.id.tv_addyaopin_bxzl:
                addYp(llAddBxzl, null);
                break;
            case R.id.tv_fl_kssj:
                showTime(tvFlKssj);
                break;
            case R.id.tv_fl_pjrq:
                showTime(tvFlPjrq);
                break;
            case R.id.tv_fl_pjjg://放疗评价结果
                showPicker(tvFlPjjg, LXPJ);
                break;
            case R.id.tv_hl_kssj:
                showTime(tvHlKssj);
                break;
            case R.id.tv_hl_pjrq:
                showTime(tvHlPjrq);
                break;
            case R.id.tv_hl_pjjg://化疗评价结果
                showPicker(tvHlPjjg, LXPJ);
                break;
            case R.id.tv_addyaopin_myzl:
                addYp(llAddMyzl, null);
                break;
        }
    }

    //治疗方式：2:是、3:否
    private <T extends WhetherBean> T treatment(T bean, CheckBox checkBox) {
        // The generic return keeps the caller's subtype (DrugBean, PlanBean or
        // InterventionalBean), so the subtype's own setters can be called after the flag is set
        // from check(checkBox).
        bean.setWhether(check(checkBox));
        return bean;
    }

    /**
     * Stores the string form of getYpData(rows); setDrug splits that string back with
     * TextViewInput.getListByString, one row per entry.
     */
    private DrugBean drug(CheckBox checkBox, LinearLayout rows) {
        DrugBean drugBean = treatment(new DrugBean(), checkBox);
        drugBean.setDrugName(getYpData(rows).toString());
        return drugBean;
    }

    /**
     * Shared by chemotherapy and radiotherapy, whose panels have the same four fields: start time,
     * plan, evaluation date and evaluation result.
     */
    private ShfzzlVO.PlanBean plan(CheckBox checkBox, TextView kssj, EditText fa, TextView pjrq, TextView pjjg) {
        ShfzzlVO.PlanBean planBean = treatment(new ShfzzlVO.PlanBean(), checkBox);
        planBean.setStartDate(kssj.getText().toString());
        planBean.setPlan(fa.getText().toString());
        planBean.setEvaluationDate(pjrq.getText().toString());
        planBean.setEvaluationResult(pjjg.getText().toString());
        return planBean;
    }

    @Override
    ShfzzlDTO getDTO() {
        // Every section is filled whatever its checkbox state, so text left in an unchecked,
        // hidden panel is still sent; only each bean's whether flag marks the sections that apply.
        ShfzzlDTO shfzzlDTO = new ShfzzlDTO();
        shfzzlDTO.setTreatmentStage(tvDqzljd.getText().toString());
        shfzzlDTO.setSurgicalTreatment(treatment(new WhetherBean(), cbSszl));
        ShfzzlVO.InterventionalBean interventional = treatment(new ShfzzlVO.InterventionalBean(), cbJrzl);
        interventional.setStartDate(tvJrzlKssj.getText().toString());
        interventional.setTreatmentName(tvJrzlZlmc.getText().toString());
        // Both the ablation type and the arterial method are copied, although initLinkage shows
        // only one of them.
        interventional.setAblationType(tvJrzlZllx.getText().toString());
        interventional.setArterialTreatment(tvJrzlDmzl.getText().toString());
        interventional.setEmbolicAgent(etSsjmc.getText().toString());
        shfzzlDTO.setInterventionalTreatment(interventional);
        shfzzlDTO.setTargetedTherapy(drug(cbBxzl, llAddBxzl));
        shfzzlDTO.setChemotherapy(plan(cbHl, tvHlKssj, etHlfa, tvHlPjrq, tvHlPjjg));
        shfzzlDTO.setRadiotherapy(plan(cbFl, tvFlKssj, etFlfa, tvFlPjrq, tvFlPjjg));
        shfzzlDTO.setImmunotherapy(drug(cbMyzl, llAddMyzl));
        shfzzlDTO.setTcmTreatment(treatment(new WhetherBean(), cbZyzl));
        shfzzlDTO.setOtherTreatment(treatment(new WhetherBean(), cbOther));
        return shfzzlDTO;
    }

    @Override
    void subMit() {
        // The DTO is built before validation; the checks below read both its fields and the live
        // views.
        ShfzzlDTO shfzzlDTO = getDTO();
        // A true result from empty() aborts the submit. In the || chains below, the first blank
        // field stops evaluation, so later fields in the same chain are not checked.
        if (empty(shfzzlDTO.getTreatmentStage(), "当前治疗阶段")) {
            return;
        }
        CheckBox[] checkBoxes = {cbSszl, cbJrzl, cbBxzl, cbHl, cbFl, cbMyzl, cbZyzl, cbOther};
        boolean checked = false;
        // At least one of the eight boxes must be checked; once checked is true, || skips the
        // remaining isChecked calls.
        for (CheckBox checkBox : checkBoxes) {
            checked = checked || checkBox.isChecked();
        }
        if (!checked) {
            showMsg("请选择治疗方式");
            return;
        }
        // Required fields are checked only for checked panels, in this order: interventional,
        // targeted, radiotherapy, chemotherapy, immunotherapy. The evaluation date and result of
        // the two plan panels are never required.
        if (cbJrzl.isChecked() && (empty(tvJrzlKssj.getText().toString(), "介入治疗开始时间")
                || empty(tvJrzlZlmc.getText().toString(), "介入治疗名称"))) {
            return;
        }
        // missingYp judges the rows; a failure here shows a long Toast instead of going through
        // empty().
        if (cbBxzl.isChecked() && missingYp(llAddBxzl)) {
            Toast.makeText(this, "靶向药物不能为空", Toast.LENGTH_LONG).show();
            return;
        }
        if (cbFl.isChecked() && (empty(tvFlKssj.getText().toString(), "放疗开始时间")
                || empty(etFlfa.getText().toString(), "放疗方案"))) {
            return;
        }
        if (cbHl.isChecked() && (empty(tvHlKssj.getText().toString(), "化疗开始时间")
                || empty(etHlfa.getText().toString(), "化疗方案"))) {
            return;
        }
        if (cbMyzl.isChecked() && missingYp(llAddMyzl)) {
            Toast.makeText(this, "免疫药物不能为空", Toast.LENGTH_LONG).show();
            return;
        }
        post("create", shfzzlDTO, 3);
    }

    private void setDrug(String json, CheckBox checkBox, LinearLayout rows) {
        DrugBean drugBean = parse(json, DrugBean.class);
        // Each entry of the stored list becomes its own row through addYp; a blank name or a null
        // list adds no rows.
        if (StringUtils.isNoneBlank(drugBean.getDrugName())) {
            List<String> listByString = TextViewInput.getListByString(drugBean.getDrugName());
            if (listByString != null) {
                for (String str : listByString) {
                    addYp(rows, str);
                }
            }
        }
        // The box is set after the rows are added, so show()'s listener finds the container
        // non-empty and adds no extra blank row.
        checkBox.setChecked("2".equals(drugBean.getWhether()));
    }

    private void setPlan(String json, CheckBox checkBox, TextView kssj, EditText fa, TextView pjrq, TextView pjjg) {
        ShfzzlVO.PlanBean planBean = parse(json, ShfzzlVO.PlanBean.class);
        // Any whether value other than "2", including null, leaves the box unchecked.
        checkBox.setChecked("2".equals(planBean.getWhether()));
        kssj.setText(TextViewInput.string(planBean.getStartDate()));
        fa.setText(TextViewInput.string(planBean.getPlan()));
        pjrq.setText(TextViewInput.string(planBean.getEvaluationDate()));
        pjjg.setText(TextViewInput.string(planBean.getEvaluationResult()));
    }

    @Override
    void initValue(ShfzzlVO shfzzlVO) {
        tvDqzljd.setText(TextViewInput.string(shfzzlVO.getTreatmentStage()));
        cbSszl.setChecked("2".equals(parse(shfzzlVO.getSurgicalTreatment(), WhetherBean.class).getWhether()));
        ShfzzlVO.InterventionalBean interventional =
                parse(shfzzlVO.getInterventionalTreatment(), ShfzzlVO.InterventionalBean.class);
        cbJrzl.setChecked("2".equals(interventional.getWhether()));
        tvJrzlKssj.setText(TextViewInput.string(interventional.getStartDate()));
        tvJrzlZlmc.setText(TextViewInput.string(interventional.getTreatmentName()));
        tvJrzlZllx.setText(TextViewInput.string(interventional.getAblationType()));
        tvJrzlDmzl.setText(TextViewInput.string(interventional.getArterialTreatment()));
        etSsjmc.setText(TextViewInput.string(interventional.getEmbolicAgent()));
        // Runs after the treatment name is set, so the ablation-type and arterial rows match the
        // loaded name; initLinkage reads the TextView, not the bean.
        initLinkage();
        // The loaders mirror getDTO: drug sections go through setDrug and plan sections through
        // setPlan, in the same field order as drug() and plan().
        setDrug(shfzzlVO.getTargetedTherapy(), cbBxzl, llAddBxzl);
        setPlan(shfzzlVO.getChemotherapy(), cbHl, tvHlKssj, etHlfa, tvHlPjrq, tvHlPjjg);
        setPlan(shfzzlVO.getRadiotherapy(), cbFl, tvFlKssj, etFlfa, tvFlPjrq, tvFlPjjg);
        setDrug(shfzzlVO.getImmunotherapy(), cbMyzl, llAddMyzl);
        cbZyzl.setChecked("2".equals(parse(shfzzlVO.getTcmTreatment(), WhetherBean.class).getWhether()));
        cbOther.setChecked("2".equals(parse(shfzzlVO.getOtherTreatment(), WhetherBean.class).getWhether()));
    }
}
