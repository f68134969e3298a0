/*
 * Runs a pathology results form with two sections. The first is the pathology examination: dates,
 * specimen, type, differentiation, size, invasion, lymph nodes and margin. The second is
 * immunohistochemistry, made of eight marker results, each chosen from a positive/negative
 * checkbox pair. getDTO reads all views into a ShbljgDTO. subMit checks only the yes/no answers,
 * the dates and the pathology type, then posts the DTO. initValue parses each section of a
 * ShbljgVO from a JSON string back into the views. For every positive/negative pair the positive
 * box is passed first, in pair, code and setCode alike. That shared order is what keeps the stored
 * codes consistent between saving and loading.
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
import com.lantemex.wajm.ch.entity.ShbljgDTO;
import com.lantemex.wajm.ch.entity.ShbljgVO;
import com.lantemex.wajm.utils.TextViewInput;

import org.apache.commons.lang3.StringUtils;

public class ShbljgActivity extends SectionActivity<ShbljgVO> {

    @BindView(R.id.btn_edit)
    ImageView btnEdit;
    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.ll_bl)
    LinearLayout llBl;
    @BindView(R.id.cb_bljc_yes)
    CheckBox cbBljcYes;
    @BindView(R.id.cb_bljc_no)
    CheckBox cbBljcNo;
    @BindView(R.id.tv_bljcrq)
    TextView tvBljcrq;
    @BindView(R.id.tv_blbbly)
    TextView tvBlbbly;
    @BindView(R.id.tv_bllx)
    TextView tvBllx;
    @BindView(R.id.tv_zlfhcd)
    TextView tvZlfhcd;
    @BindView(R.id.et_zldx)
    EditText etZldx;
    @BindView(R.id.cb_wmg_yes)
    CheckBox cbWmgYes;
    @BindView(R.id.cb_wmg_no)
    CheckBox cbWmgNo;
    @BindView(R.id.tv_qfwz)
    TextView tvQfwz;
    @BindView(R.id.ll_wmgqf)
    LinearLayout llWmgqf;
    @BindView(R.id.et_zlgeshu)
    EditText etZlgeshu;
    @BindView(R.id.et_qyjl)
    EditText etQyjl;
    @BindView(R.id.cb_jblbjzy_yes)
    CheckBox cbJblbjzyYes;
    @BindView(R.id.cb_jblbjzy_no)
    CheckBox cbJblbjzyNo;
    @BindView(R.id.et_zygeshu)
    EditText etZygeshu;
    @BindView(R.id.ll_jblbjzy)
    LinearLayout llJblbjzy;
    @BindView(R.id.cb_qy_ying)
    CheckBox cbQyYing;
    @BindView(R.id.cb_qy_yang)
    CheckBox cbQyYang;
    @BindView(R.id.cb_myzhjc_yes)
    CheckBox cbMyzhjcYes;
    @BindView(R.id.cb_myzhjc_no)
    CheckBox cbMyzhjcNo;
    @BindView(R.id.tv_myzhjcrq)
    TextView tvMyzhjcrq;
    @BindView(R.id.cb_hp_ying)
    CheckBox cbHpYing;
    @BindView(R.id.cb_hp_yang)
    CheckBox cbHpYang;
    @BindView(R.id.cb_gpc_ying)
    CheckBox cbGpcYing;
    @BindView(R.id.cb_gpc_yang)
    CheckBox cbGpcYang;
    @BindView(R.id.cb_cd_ying)
    CheckBox cbCdYing;
    @BindView(R.id.cb_cd_yang)
    CheckBox cbCdYang;
    @BindView(R.id.cb_arg_ying)
    CheckBox cbArgYing;
    @BindView(R.id.cb_arg_yang)
    CheckBox cbArgYang;
    @BindView(R.id.cb_gs_ying)
    CheckBox cbGsYing;
    @BindView(R.id.cb_gs_yang)
    CheckBox cbGsYang;
    @BindView(R.id.cb_ck_ying)
    CheckBox cbCkYing;
    @BindView(R.id.cb_ck_yang)
    CheckBox cbCkYang;
    @BindView(R.id.cb_cks_ying)
    CheckBox cbCksYing;
    @BindView(R.id.cb_cks_yang)
    CheckBox cbCksYang;
    @BindView(R.id.cb_muc_ying)
    CheckBox cbMucYing;
    @BindView(R.id.cb_muc_yang)
    CheckBox cbMucYang;
    @BindView(R.id.ll_myzhjc)
    LinearLayout llMyzhjc;

    public ShbljgActivity() {
        // Passes the base class this form's layout, the service base URL, a numeric code and
        // ShbljgVO as the class that loaded data is read into.
        super(R.layout.activity_shbljg, "https://203.0.113.10/ch/post/patho/v1/", 105, ShbljgVO.class);
    }

    @Override
    void initEdit(boolean can) {
        // Every input is listed, including all sixteen marker checkboxes. A view missing from this
        // call is not passed to setEditable when the edit mode changes.
        setEditable(can, cbBljcYes, cbBljcNo, tvBljcrq, tvBlbbly, tvBllx, tvZlfhcd, etZldx, cbWmgYes, cbWmgNo, tvQfwz, etZlgeshu,
                etQyjl, cbJblbjzyYes, cbJblbjzyNo, etZygeshu, cbQyYing, cbQyYang, cbMyzhjcYes, cbMyzhjcNo, tvMyzhjcrq,
                cbHpYing, cbHpYang, cbGpcYing, cbGpcYang, cbCdYing, cbCdYang, cbArgYing, cbArgYang, cbGsYing, cbGsYang,
                cbCkYing, cbCkYang, cbCksYing, cbCksYang, cbMucYing, cbMucYang);
    }

    @Override
    void initView() {
        // These four pairs each govern a container of dependent fields: the whole pathology block,
        // the invasion site, the metastasis count and the immunohistochemistry block.
        pair(cbBljcYes, cbBljcNo, llBl);
        pair(cbWmgYes, cbWmgNo, llWmgqf);
        pair(cbJblbjzyYes, cbJblbjzyNo, llJblbjzy);
        pair(cbMyzhjcYes, cbMyzhjcNo, llMyzhjc);
        //阳性/阴性
        pair(cbQyYang, cbQyYing, null);
        // The marker pairs have no container, so null is passed. Keeping the positive box first
        // matches code and setCode below, where the existing margin comment maps positive to 2 and
        // negative to 3.
        pair(cbHpYang, cbHpYing, null);
        pair(cbGpcYang, cbGpcYing, null);
        pair(cbCdYang, cbCdYing, null);
        pair(cbArgYang, cbArgYing, null);
        pair(cbGsYang, cbGsYing, null);
        pair(cbCkYang, cbCkYing, null);
        pair(cbCksYang, cbCksYing, null);
        pair(cbMucYang, cbMucYing, null);
    }

    // 页面按钮点击事件
    @OnClick({R.id.ib_close, R.id.btn_edit, R.id.btn_submit, R.id.tv_bljcrq, R.id.tv_blbbly, R.id.tv_bllx, R.id.tv_zlfhcd,
            R.id.tv_qfwz, R.id.tv_myzhjcrq})
    public void onViewClicked(View view) {
        // The close, edit and submit ids have no case in the switch below, so they rely on
        // onTitleClicked. A true result ends the handler.
        if (onTitleClicked(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_bljcrq://病理检查日期
                showTime(tvBljcrq);
                break;
            case R.id.tv_blbbly://病理标本来源
                // getDTO posts this TextView's text unchanged, so the picker's option labels
                // become the stored specimen source.
                showPicker(tvBlbbly, "手术切除标本", "穿刺活检标本");
                break;
            case R.id.tv_bllx://病理类型
                showPicker(tvBllx, "肝细胞癌", "肝内胆管细胞癌", "肝细胞癌-肝内胆管细胞癌混合型");
                break;
            case R.id.tv_zlfhcd://肿瘤分化程度
                showPicker(tvZlfhcd, "高分化", "中分化", "低分化", "未分化");
                break;
            // The invasion site sits inside llWmgqf, the container tied to the microvascular
            // invasion pair. subMit never requires it, even when invasion is answered yes.
            case R.id.tv_qfwz://侵犯位置
                showPicker(tvQfwz, "门静脉分支", "肝静脉分支", "肝动脉分支", "胆管");
                break;
            case R.id.tv_myzhjcrq://免疫组化检查日期
                showTime(tvMyzhjcrq);
                break;
        }
    }

    @Override
    ShbljgDTO getDTO() {
        ShbljgDTO shbljgDTO = new ShbljgDTO();
        ShbljgVO.PathologyBean pathology = new ShbljgVO.PathologyBean();
        // Every pathology field is copied whether or not the examination answer is yes. subMit
        // decides which of them must be filled.
        pathology.setWhether(whether(cbBljcYes, cbBljcNo));
        pathology.setExamDate(tvBljcrq.getText().toString());
        pathology.setSpecimenSource(tvBlbbly.getText().toString());
        pathology.setPathologicalType(tvBllx.getText().toString());
        pathology.setDifferentiation(tvZlfhcd.getText().toString());
        pathology.setTumorSize(etZldx.getText().toString());
        // The yes box is passed first, in the same order as in initView and initValue. For the
        // microvascular invasion and lymph node fields, that order decides which stored number
        // means yes.
        pathology.setMicrovascularInvasion(code(cbWmgYes, cbWmgNo));
        pathology.setInvasionSite(tvQfwz.getText().toString());
        pathology.setTumorNumber(etZlgeshu.getText().toString());
        pathology.setMarginDistance(etQyjl.getText().toString());
        pathology.setLymphNodeMetastasis(code(cbJblbjzyYes, cbJblbjzyNo));
        pathology.setMetastasisNumber(etZygeshu.getText().toString());
        // The margin pair follows the same positive-first order as all eight marker pairs below.
        pathology.setMargin(code(cbQyYang, cbQyYing));//2:阳性、3:阴性
        shbljgDTO.setPathology(pathology);
        ShbljgVO.ImmunohistochemistryBean immunohistochemistry = new ShbljgVO.ImmunohistochemistryBean();
        // This yes/no answer gates the immunohistochemistry container, but the eight marker codes
        // below are read whatever the answer is.
        immunohistochemistry.setWhether(whether(cbMyzhjcYes, cbMyzhjcNo));
        immunohistochemistry.setExamDate(tvMyzhjcrq.getText().toString());
        immunohistochemistry.setHepPar1(code(cbHpYang, cbHpYing));
        immunohistochemistry.setGpc3(code(cbGpcYang, cbGpcYing));
        immunohistochemistry.setCd34(code(cbCdYang, cbCdYing));
        immunohistochemistry.setArg1(code(cbArgYang, cbArgYing));
        immunohistochemistry.setGs(code(cbGsYang, cbGsYing));
        immunohistochemistry.setCk7(code(cbCkYang, cbCkYing));
        immunohistochemistry.setCk19(code(cbCksYang, cbCksYing));
        immunohistochemistry.setMuc1(code(cbMucYang, cbMucYing));
        shbljgDTO.setImmunohistochemistry(immunohistochemistry);
        return shbljgDTO;
    }

    @Override
    void subMit() {
        ShbljgDTO shbljgDTO = getDTO();
        ShbljgVO.PathologyBean pathology = shbljgDTO.getPathology();
        // "1" means neither box is checked. Returning here shows one message and stops before the
        // immunohistochemistry section is checked.
        if ("1".equals(pathology.getWhether())) {
            showMsg("请选择是否进行病理检查");
            return;
        }
        // With "2", only the examination date and pathology type are required. Specimen source,
        // size, margin and the other pathology fields are posted even if empty. Because of the ||,
        // the type is checked only after the date passes.
        if ("2".equals(pathology.getWhether())
                && (empty(pathology.getExamDate(), "病理检查日期") || empty(pathology.getPathologicalType(), "病理类型"))) {
            return;
        }
        ShbljgVO.ImmunohistochemistryBean immunohistochemistry = shbljgDTO.getImmunohistochemistry();
        // The same "1" rule applies to the second section. Marker results are never validated, so
        // posting with no marker chosen is allowed.
        if ("1".equals(immunohistochemistry.getWhether())) {
            showMsg("请选择是否进行免疫组化检查");
            return;
        }
        // Only the examination date is required when the answer is "2".
        if ("2".equals(immunohistochemistry.getWhether()) && empty(immunohistochemistry.getExamDate(), "免疫组化检查日期")) {
            return;
        }
        // The DTO built at the start of this method is the one posted, so nothing changed after
        // validation can slip in.
        post("create", shbljgDTO, 3);
    }

    @Override
    void initValue(ShbljgVO shbljgVO) {
        // Each section is stored as a JSON string. A blank section is skipped, which leaves its
        // views as they were rather than clearing them.
        if (StringUtils.isNotBlank(shbljgVO.getPathology())) {//病理检查is JSONString
            ShbljgVO.PathologyBean pathology = JSON.parseObject(shbljgVO.getPathology(), ShbljgVO.PathologyBean.class);
            setCode(cbBljcYes, cbBljcNo, pathology.getWhether());
            tvBljcrq.setText(TextViewInput.string(pathology.getExamDate()));
            tvBlbbly.setText(TextViewInput.string(pathology.getSpecimenSource()));
            tvBllx.setText(TextViewInput.string(pathology.getPathologicalType()));
            tvZlfhcd.setText(TextViewInput.string(pathology.getDifferentiation()));
            etZldx.setText(TextViewInput.string(pathology.getTumorSize()));
            // The invasion, lymph node and margin codes are numeric. String.valueOf converts them
            // for setCode, with the boxes in the same order getDTO used to produce them.
            setCode(cbWmgYes, cbWmgNo, String.valueOf(pathology.getMicrovascularInvasion()));
            tvQfwz.setText(TextViewInput.string(pathology.getInvasionSite()));
            etZlgeshu.setText(TextViewInput.string(pathology.getTumorNumber()));
            etQyjl.setText(TextViewInput.string(pathology.getMarginDistance()));
            setCode(cbJblbjzyYes, cbJblbjzyNo, String.valueOf(pathology.getLymphNodeMetastasis()));
            etZygeshu.setText(TextViewInput.string(pathology.getMetastasisNumber()));
            setCode(cbQyYang, cbQyYing, String.valueOf(pathology.getMargin()));
        }
        if (StringUtils.isNotBlank(shbljgVO.getImmunohistochemistry())) {//免疫组化is JSONString
            ShbljgVO.ImmunohistochemistryBean immunohistochemistry =
                    JSON.parseObject(shbljgVO.getImmunohistochemistry(), ShbljgVO.ImmunohistochemistryBean.class);
            setCode(cbMyzhjcYes, cbMyzhjcNo, immunohistochemistry.getWhether());
            tvMyzhjcrq.setText(TextViewInput.string(immunohistochemistry.getExamDate()));
            // Each marker's stored code is turned into a string and applied with the positive box
            // first, mirroring the code calls in getDTO, so a value saved as positive loads back
            // as positive.
            setCode(cbHpYang, cbHpYing, String.valueOf(immunohistochemistry.getHepPar1()));
            setCode(cbGpcYang, cbGpcYing, String.valueOf(immunohistochemistry.getGpc3()));
            setCode(cbCdYang, cbCdYing, String.valueOf(immunohistochemistry.getCd34()));
            setCode(cbArgYang, cbArgYing, String.valueOf(immunohistochemistry.getArg1()));
            setCode(cbGsYang, cbGsYing, String.valueOf(immunohistochemistry.getGs()));
            setCode(cbCkYang, cbCkYing, String.valueOf(immunohistochemistry.getCk7()));
            setCode(cbCksYang, cbCksYing, String.valueOf(immunohistochemistry.getCk19()));
            setCode(cbMucYang, cbMucYing, String.valueOf(immunohistochemistry.getMuc1()));
        }
    }
}
