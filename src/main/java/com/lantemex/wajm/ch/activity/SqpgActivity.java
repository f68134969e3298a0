/*
 * Shows and edits one assessment record in sections for coagulation, biochemistry, blood routine,
 * tumour markers, virology, imaging, liver function and gastroscopy. Most fields pair a typed
 * value with a TextView whose result label is chosen from a picker. initView collects fifteen
 * yes/no CheckBox pairs into pairs and hands them with their detail layouts to pair. subMit posts
 * getDTO's result with "create" only when unanswered(pairs) is false. getDTO and initValue mirror
 * each other: one builds each section bean from the views, the other parses each section string
 * back into the same bean type and writes it out with setText and setCode.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.lantemex.wajm.R;
import com.lantemex.wajm.ch.entity.SqpgDTO;
import com.lantemex.wajm.ch.entity.SqpgVO;
import com.lantemex.wajm.utils.TextViewInput;

import java.util.ArrayList;
import java.util.List;

public class SqpgActivity extends SectionActivity<SqpgVO> {

    @BindView(R.id.btn_edit)
    ImageView btnEdit;
    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * One of the layouts passed to pair() in initView, next to the yes/no pairs; llShjc, llXcg,
     * llYgbmky, llYxjc, llYczy and llSfyas are passed the same way.
     */
    @BindView(R.id.ll_lxgn)
    LinearLayout llLxgn;
    @BindView(R.id.cb_sfnx_yes)
    CheckBox cbSfnxYes;
    @BindView(R.id.cb_sfnx_no)
    CheckBox cbSfnxNo;
    /**
     * Numeric inputs are each followed by a tv_jgpd_* TextView. That TextView holds the result
     * label picked in onViewClicked's default branch, and getDTO stores it as the matching *Result
     * field.
     */
    @BindView(R.id.et_nxmysj)
    EditText etNxmysj;
    @BindView(R.id.tv_jgpd_ysj)
    TextView tvJgpdYsj;
    @BindView(R.id.et_lxmygjbz)
    EditText etLxmygjbz;
    @BindView(R.id.tv_jgpd_gjbz)
    TextView tvJgpdGjbz;
    @BindView(R.id.et_hhbflxhmsj)
    EditText etHhbflxhmsj;
    @BindView(R.id.tv_jgpd_nxhm)
    TextView tvJgpdNxhm;
    @BindView(R.id.et_nxmysjtt)
    EditText etNxmysjtt;
    @BindView(R.id.tv_jgpd_nxhmtt)
    TextView tvJgpdNxhmtt;
    @BindView(R.id.cb_shjc_yes)
    CheckBox cbShjcYes;
    @BindView(R.id.cb_shjc_no)
    CheckBox cbShjcNo;
    @BindView(R.id.ll_shjc)
    LinearLayout llShjc;
    @BindView(R.id.et_zdhs)
    EditText etZdhs;
    @BindView(R.id.tv_jgpd_zdhs)
    TextView tvJgpdZdhs;
    @BindView(R.id.et_zjdhs)
    EditText etZjdhs;
    @BindView(R.id.tv_jgpd_zjdhs)
    TextView tvJgpdZjdhs;
    @BindView(R.id.et_jjdhs)
    EditText etJjdhs;
    @BindView(R.id.tv_jgpd_jjdhs)
    TextView tvJgpdJjdhs;
    @BindView(R.id.et_gczam)
    EditText etGczam;
    @BindView(R.id.tv_jgpd_gczam)
    TextView tvJgpdGczam;
    @BindView(R.id.et_gbzam)
    EditText etGbzam;
    @BindView(R.id.tv_jgpd_gbzam)
    TextView tvJgpdGbzam;
    @BindView(R.id.et_gaxztm)
    EditText etGaxztm;
    @BindView(R.id.tv_jgpd_gaxztm)
    TextView tvJgpdGaxztm;
    @BindView(R.id.et_bdb)
    EditText etBdb;
    @BindView(R.id.tv_jgpd_bdb)
    TextView tvJgpdBdb;
    @BindView(R.id.et_jxlsm)
    EditText etJxlsm;
    @BindView(R.id.tv_jgpd_jxlsm)
    TextView tvJgpdJxlsm;
    @BindView(R.id.et_xlst)
    EditText etXlst;
    @BindView(R.id.tv_jgpd_xlst)
    TextView tvJgpdXlst;
    @BindView(R.id.et_xjg)
    EditText etXjg;
    @BindView(R.id.tv_jgpd_xjg)
    TextView tvJgpdXjg;
    @BindView(R.id.cb_xcgjc_yes)
    CheckBox cbXcgjcYes;
    @BindView(R.id.cb_xcgjc_no)
    CheckBox cbXcgjcNo;
    @BindView(R.id.ll_xcg)
    LinearLayout llXcg;
    @BindView(R.id.et_bxbjs)
    EditText etBxbjs;
    @BindView(R.id.tv_jgpd_bxbjs)
    TextView tvJgpdBxbjs;
    @BindView(R.id.et_lbxbjs)
    EditText etLbxbjs;
    @BindView(R.id.tv_jgpd_lbxbjs)
    TextView tvJgpdLbxbjs;
    @BindView(R.id.et_zxlxbjs)
    EditText etZxlxbjs;
    @BindView(R.id.tv_jgpd_zxlxbjs)
    TextView tvJgpdZxlxbjs;
    @BindView(R.id.et_hxbjs)
    EditText etHxbjs;
    @BindView(R.id.tv_jgpd_hxbjs)
    TextView tvJgpdHxbjs;
    @BindView(R.id.et_xhdb)
    EditText etXhdb;
    @BindView(R.id.tv_jgpd_xhdb)
    TextView tvJgpdXhdb;
    @BindView(R.id.et_xxbjs)
    EditText etXxbjs;
    @BindView(R.id.tv_jgpd_xxbjs)
    TextView tvJgpdXxbjs;
    @BindView(R.id.et_jtdb)
    EditText etJtdb;
    /**
     * Tumour-marker inputs have no result TextView beside them and no yes/no flag.
     */
    @BindView(R.id.et_yclxmy)
    EditText etYclxmy;
    @BindView(R.id.et_cea)
    EditText etCea;
    @BindView(R.id.et_ca)
    EditText etCa;
    @BindView(R.id.cb_kygzl_yes)
    CheckBox cbKygzlYes;
    @BindView(R.id.cb_kygzl_no)
    CheckBox cbKygzlNo;
    @BindView(R.id.cb_ygbmkt_yes)
    CheckBox cbYgbmktYes;
    @BindView(R.id.cb_ygbmkt_no)
    CheckBox cbYgbmktNo;
    @BindView(R.id.cb_ygbmky_yes)
    CheckBox cbYgbmkyYes;
    @BindView(R.id.cb_ygbmky_no)
    CheckBox cbYgbmkyNo;
    @BindView(R.id.cb_ygeky_yes)
    CheckBox cbYgekyYes;
    @BindView(R.id.cb_ygeky_no)
    CheckBox cbYgekyNo;
    @BindView(R.id.cb_hbeab_yes)
    CheckBox cbHbeabYes;
    @BindView(R.id.cb_hbeab_no)
    CheckBox cbHbeabNo;
    @BindView(R.id.cb_yghxkt_yes)
    CheckBox cbYghxktYes;
    @BindView(R.id.cb_yghxkt_no)
    CheckBox cbYghxktNo;
    @BindView(R.id.cb_bgkt_yes)
    CheckBox cbBgktYes;
    @BindView(R.id.cb_bgkt_no)
    CheckBox cbBgktNo;
    /**
     * One viral load kept in two halves: getDTO stores the A field as the HCV coefficient and the
     * B field as its exponent; etYggyA and etYggyB do the same for HBV.
     */
    @BindView(R.id.et_bxgy_a)
    EditText etBxgyA;
    @BindView(R.id.et_bxgy_b)
    EditText etBxgyB;
    @BindView(R.id.et_yggy_a)
    EditText etYggyA;
    @BindView(R.id.et_yggy_b)
    EditText etYggyB;
    @BindView(R.id.cb_yxxjc_yes)
    CheckBox cbYxxjcYes;
    @BindView(R.id.cb_yxxjc_no)
    CheckBox cbYxxjcNo;
    @BindView(R.id.tv_jgpd_jclx)
    TextView tvJgpdJclx;
    /**
     * The check-site boxes are independent multi-select options, not a yes/no pair; the text of
     * each checked box is what gets stored.
     */
    @BindView(R.id.cb_jcbw_xb)
    CheckBox cbJcbwXb;
    @BindView(R.id.cb_jcbw_fb)
    CheckBox cbJcbwFb;
    @BindView(R.id.cb_jcbw_pq)
    CheckBox cbJcbwPq;
    @BindView(R.id.cb_jcbw_qt)
    CheckBox cbJcbwQt;
    @BindView(R.id.et_yxjc_smlx)
    EditText etYxjcSmlx;
    @BindView(R.id.et_yxjc_jcjg)
    EditText etYxjcJcjg;
    @BindView(R.id.et_yxjc_zlwz)
    EditText etYxjcZlwz;
    @BindView(R.id.et_zlgeshu)
    EditText etZlgeshu;
    @BindView(R.id.et_yxjc_zlzdzj)
    EditText etYxjcZlzdzj;
    @BindView(R.id.et_yxjc_qjzz)
    EditText etYxjcQjzz;
    @BindView(R.id.cb_yczy_yes)
    CheckBox cbYczyYes;
    @BindView(R.id.cb_yczy_no)
    CheckBox cbYczyNo;
    @BindView(R.id.tv_yxjc_yczywz)
    TextView tvYxjcYczywz;
    @BindView(R.id.ll_yczy)
    LinearLayout llYczy;
    @BindView(R.id.cb_yxxas_yes)
    CheckBox cbYxxasYes;
    @BindView(R.id.cb_yxxas_no)
    CheckBox cbYxxasNo;
    @BindView(R.id.et_yxjc_djjrh)
    EditText etYxjcDjjrh;
    @BindView(R.id.et_yxjc_wwxz)
    EditText etYxjcWwxz;
    @BindView(R.id.et_yxjc_gzydsz)
    EditText etYxjcGzydsz;
    @BindView(R.id.cb_sfyas_yes)
    CheckBox cbSfyasYes;
    @BindView(R.id.cb_sfyas_no)
    CheckBox cbSfyasNo;
    @BindView(R.id.tv_jgpd_as)
    TextView tvJgpdAs;
    @BindView(R.id.ll_sfyas)
    LinearLayout llSfyas;
    @BindView(R.id.et_ggnpg_gztjpg)
    EditText etGgnpgGztjpg;
    @BindView(R.id.et_ggnpg_qcgztj)
    EditText etGgnpgQcgztj;
    @BindView(R.id.tv_ggnpg_gyhfj)
    TextView tvGgnpgGyhfj;
    @BindView(R.id.tv_ggnpg_cpfj)
    TextView tvGgnpgCpfj;
    @BindView(R.id.et_ggnpg_icg)
    EditText etGgnpgIcg;
    @BindView(R.id.tv_ggnpg_css)
    TextView tvGgnpgCss;
    @BindView(R.id.et_ggnpg_pzhd)
    EditText etGgnpgPzhd;
    @BindView(R.id.et_ggnpg_mmkd)
    EditText etGgnpgMmkd;
    @BindView(R.id.tv_wjpg_qzcd)
    TextView tvWjpgQzcd;
    @BindView(R.id.cb_yhsz_yes)
    CheckBox cbYhszYes;
    @BindView(R.id.cb_yhsz_no)
    CheckBox cbYhszNo;
    @BindView(R.id.ll_yxjc)
    LinearLayout llYxjc;
    @BindView(R.id.ll_ygbmky)
    LinearLayout llYgbmky;

    /**
     * Filled by initView with 15 consecutive pairs, yes at even indexes and no at odd ones; it is
     * null until initView runs, and subMit reads it.
     */
    CheckBox[] pairs;

    public SqpgActivity() {
        super(R.layout.activity_sqpg, "https://203.0.113.10/ch/pre/oper/v1/", 103, SqpgVO.class);
    }

    // 编辑状态：输入框、选择框和选择项随之可用或不可用
    @Override
    void initEdit(boolean can) {
        // The content root is handed to setEditableIn, so the edit switch needs no per-field list
        // and newly added fields are covered without changes here.
        setEditableIn((ViewGroup) findViewById(android.R.id.content), can);
    }

    @Override
    void initView() {
        // Keep the yes-before-no order of each pair; the box names show which question each pair
        // belongs to.
        pairs = new CheckBox[]{cbSfnxYes, cbSfnxNo, cbShjcYes, cbShjcNo, cbXcgjcYes, cbXcgjcNo, cbYgbmkyYes, cbYgbmkyNo,
                cbKygzlYes, cbKygzlNo, cbYgbmktYes, cbYgbmktNo, cbYgekyYes, cbYgekyNo, cbHbeabYes, cbHbeabNo,
                cbYghxktYes, cbYghxktNo, cbBgktYes, cbBgktNo, cbYxxjcYes, cbYxxjcNo, cbYczyYes, cbYczyNo,
                cbYxxasYes, cbYxxasNo, cbSfyasYes, cbSfyasNo, cbYhszYes, cbYhszNo};
        // The 15 layout arguments line up by position with the 15 pairs above, e.g. the first pair
        // (cbSfnxYes, cbSfnxNo) sits opposite llLxgn and the second opposite llShjc. A null stands
        // where a pair has no layout, so reordering either list changes which layout faces which
        // pair.
        pair(pairs, llLxgn, llShjc, llXcg, llYgbmky, null, null, null, null, null, null, llYxjc, llYczy, null, llSfyas, null);
    }

    // 页面按钮点击事件
    @OnClick({R.id.ib_close, R.id.btn_edit, R.id.btn_submit, R.id.tv_jgpd_ysj, R.id.tv_jgpd_gjbz, R.id.tv_jgpd_nxhm,
            R.id.tv_jgpd_nxhmtt, R.id.tv_jgpd_zdhs, R.id.tv_jgpd_zjdhs, R.id.tv_jgpd_jjdhs, R.id.tv_jgpd_gczam,
            R.id.tv_jgpd_gbzam, R.id.tv_jgpd_gaxztm, R.id.tv_jgpd_bdb, R.id.tv_jgpd_jxlsm, R.id.tv_jgpd_xlst, R.id.tv_jgpd_xjg,
            R.id.tv_jgpd_bxbjs, R.id.tv_jgpd_lbxbjs, R.id.tv_jgpd_zxlxbjs, R.id.tv_jgpd_hxbjs, R.id.tv_jgpd_xhdb,
            R.id.tv_jgpd_xxbjs, R.id.tv_jgpd_jclx, R.id.tv_yxjc_yczywz, R.id.tv_jgpd_as, R.id.tv_ggnpg_gyhfj,
            R.id.tv_ggnpg_cpfj, R.id.tv_ggnpg_css, R.id.tv_wjpg_qzcd})
    public void onViewClicked(View view) {
        // onTitleClicked is evaluated first, so title actions still run when editing is off; every
        // picker below is blocked while editCan is false.
        if (onTitleClicked(view) || !editCan) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_jgpd_jclx://检查类型
                showPicker(tvJgpdJclx, "CT", "MRI", "超声", "PET-CT");
                break;
            case R.id.tv_yxjc_yczywz://远处转移位置
                showPicker(tvYxjcYczywz, "肺", "骨", "脑", "淋巴结", "肾上腺", "腹膜", "其他");
                break;
            case R.id.tv_jgpd_as://癌栓分型
                showPicker(tvJgpdAs, "I0型", "I型", "II型", "III型", "IV型");
                break;
            case R.id.tv_ggnpg_gyhfj://肝硬化分级
            // Falls through: cirrhosis grade and varices degree share the same four options, and
            // the clicked view itself receives the choice.
            case R.id.tv_wjpg_qzcd://静脉曲张程度
                showPicker((TextView) view, "无", "轻度", "中度", "重度");
                break;
            case R.id.tv_ggnpg_cpfj://Child-Pugh分级
                showPicker(tvGgnpgCpfj, "A级", "B级", "C级");
                break;
            case R.id.tv_ggnpg_css://Child-Pugh评分
                // Offers the eleven scores 5 through 15 as strings.
                showPicker(tvGgnpgCss, "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15");
                break;
            // Handles every tv_jgpd_* result view that has no case of its own, e.g. tapping
            // tv_jgpd_zdhs offers the three labels for the value typed in etZdhs.
            default://检验结果判断
                showPicker((TextView) view, "正常", "偏高", "偏低");
                break;
        }
    }

    @Override
    void subMit() {
        // Only the yes/no pairs are validated and every text field may stay empty; getDTO is built
        // only after this check passes.
        if (unanswered(pairs)) {
            return;
        }
        post("create", getDTO(), 3);
    }

    @Override
    SqpgDTO getDTO() {
        SqpgDTO sqpgDTO = new SqpgDTO();
        SqpgDTO.CoagulationBean coagulation = new SqpgDTO.CoagulationBean();//凝血功能
        // Section flags come from whether(yes, no), while the yes/no fields further down come from
        // code(yes, no); initValue reads both kinds back through setCode.
        coagulation.setWhether(whether(cbSfnxYes, cbSfnxNo));
        coagulation.setPt(text(etNxmysj));
        coagulation.setPtResult(text(tvJgpdYsj));
        coagulation.setInr(text(etLxmygjbz));
        coagulation.setInrResult(text(tvJgpdGjbz));
        coagulation.setAptt(text(etHhbflxhmsj));
        coagulation.setApttResult(text(tvJgpdNxhm));
        coagulation.setTt(text(etNxmysjtt));
        coagulation.setTtResult(text(tvJgpdNxhmtt));
        sqpgDTO.setCoagulation(coagulation);
        SqpgDTO.BiochemistryBean biochemistry = new SqpgDTO.BiochemistryBean();//生化检查
        // Each flagged section follows the same pattern: the flag from its pair, then each value
        // followed by its result label.
        biochemistry.setWhether(whether(cbShjcYes, cbShjcNo));
        biochemistry.setTbil(text(etZdhs));
        biochemistry.setTbilResult(text(tvJgpdZdhs));
        biochemistry.setDbil(text(etZjdhs));
        biochemistry.setDbilResult(text(tvJgpdZjdhs));
        biochemistry.setIbil(text(etJjdhs));
        biochemistry.setIbilResult(text(tvJgpdJjdhs));
        biochemistry.setAst(text(etGczam));
        biochemistry.setAstResult(text(tvJgpdGczam));
        biochemistry.setAlt(text(etGbzam));
        biochemistry.setAltResult(text(tvJgpdGbzam));
        biochemistry.setGgt(text(etGaxztm));
        biochemistry.setGgtResult(text(tvJgpdGaxztm));
        biochemistry.setAlb(text(etBdb));
        biochemistry.setAlbResult(text(tvJgpdBdb));
        biochemistry.setAlp(text(etJxlsm));
        biochemistry.setAlpResult(text(tvJgpdJxlsm));
        biochemistry.setBun(text(etXlst));
        biochemistry.setBunResult(text(tvJgpdXlst));
        biochemistry.setScr(text(etXjg));
        biochemistry.setScrResult(text(tvJgpdXjg));
        sqpgDTO.setBiochemistry(biochemistry);
        SqpgDTO.BloodRoutineBean bloodRoutine = new SqpgDTO.BloodRoutineBean();//血常规
        bloodRoutine.setWhether(whether(cbXcgjcYes, cbXcgjcNo));
        bloodRoutine.setWbc(text(etBxbjs));
        bloodRoutine.setWbcResult(text(tvJgpdBxbjs));
        bloodRoutine.setLym(text(etLbxbjs));
        bloodRoutine.setLymResult(text(tvJgpdLbxbjs));
        bloodRoutine.setNeut(text(etZxlxbjs));
        bloodRoutine.setNeutResult(text(tvJgpdZxlxbjs));
        bloodRoutine.setRbc(text(etHxbjs));
        bloodRoutine.setRbcResult(text(tvJgpdHxbjs));
        bloodRoutine.setHb(text(etXhdb));
        bloodRoutine.setHbResult(text(tvJgpdXhdb));
        bloodRoutine.setPlt(text(etXxbjs));
        bloodRoutine.setPltResult(text(tvJgpdXxbjs));
        sqpgDTO.setBloodRoutine(bloodRoutine);
        SqpgDTO.TumorMarkersBean tumorMarkers = new SqpgDTO.TumorMarkersBean();//肿瘤标志物
        // This section has no flag and no result pickers, only four typed values.
        tumorMarkers.setAfp(text(etJtdb));
        tumorMarkers.setPivka(text(etYclxmy));
        tumorMarkers.setCea(text(etCea));
        tumorMarkers.setCa199(text(etCa));
        sqpgDTO.setTumorMarkers(tumorMarkers);
        SqpgDTO.VirologyBean virology = new SqpgDTO.VirologyBean();//肝炎病毒学
        // Virology has no section flag; each answer is encoded by code() from its own pair, and
        // each viral load is sent as a separate coefficient string and exponent string.
        virology.setHbsAg(code(cbYgbmkyYes, cbYgbmkyNo));
        virology.setAntiviralTherapy(code(cbKygzlYes, cbKygzlNo));
        virology.setHbvDnaCoefficient(text(etYggyA));
        virology.setHbvDnaExponent(text(etYggyB));
        virology.setHbsAb(code(cbYgbmktYes, cbYgbmktNo));
        virology.setHbeAg(code(cbYgekyYes, cbYgekyNo));
        virology.setHbeAb(code(cbHbeabYes, cbHbeabNo));
        virology.setHbcAb(code(cbYghxktYes, cbYghxktNo));
        virology.setHcvAb(code(cbBgktYes, cbBgktNo));
        virology.setHcvRnaCoefficient(text(etBxgyA));
        virology.setHcvRnaExponent(text(etBxgyB));
        sqpgDTO.setVirology(virology);
        SqpgDTO.ImagingBean imaging = new SqpgDTO.ImagingBean();//影像学检查
        imaging.setWhether(whether(cbYxxjcYes, cbYxxjcNo));
        imaging.setCheckType(text(tvJgpdJclx));
        List<String> checkSite = new ArrayList<>();
        // Boxes are visited in a fixed order, so the stored list keeps that order whichever boxes
        // were ticked first.
        for (CheckBox cb : new CheckBox[]{cbJcbwXb, cbJcbwFb, cbJcbwPq, cbJcbwQt}) {
            if (cb.isChecked()) {
                checkSite.add(text(cb));
            }
        }
        // ArrayList.toString gives "[A, C]" when the first and third boxes, with texts A and C,
        // are checked, and "[]" when none are.
        imaging.setCheckSite(checkSite.toString());
        imaging.setScanType(text(etYxjcSmlx));
        imaging.setCheckResult(text(etYxjcJcjg));
        imaging.setTumorSite(text(etYxjcZlwz));
        imaging.setTumorNumber(text(etZlgeshu));
        imaging.setMaxTumorDiameter(text(etYxjcZlzdzj));
        imaging.setInvadedTissue(text(etYxjcQjzz));
        // Distant metastasis, imaging thrombus and tumour thrombus are yes/no codes; the
        // metastasis site and the thrombus type are picker text.
        imaging.setDistantMetastasis(code(cbYczyYes, cbYczyNo));
        imaging.setMetastasisSite(text(tvYxjcYczywz));
        imaging.setImagingThrombus(code(cbYxxasYes, cbYxxasNo));
        imaging.setMultinodularFusion(text(etYxjcDjjrh));
        imaging.setSatelliteFocus(text(etYxjcWwxz));
        imaging.setLiverStiffness(text(etYxjcGzydsz));
        imaging.setTumorThrombus(code(cbSfyasYes, cbSfyasNo));
        imaging.setThrombusType(text(tvJgpdAs));
        sqpgDTO.setImaging(imaging);
        SqpgDTO.LiverFunctionBean liverFunction = new SqpgDTO.LiverFunctionBean();//肝功能评估
        // Liver function and gastroscopy also have no section flag; their grades and score are
        // picker text stored as shown.
        liverFunction.setLiverVolume(text(etGgnpgGztjpg));
        liverFunction.setResectionVolume(text(etGgnpgQcgztj));
        liverFunction.setCirrhosisGrade(text(tvGgnpgGyhfj));
        liverFunction.setChildPughGrade(text(tvGgnpgCpfj));
        liverFunction.setIcgR15(text(etGgnpgIcg));
        liverFunction.setChildPughScore(text(tvGgnpgCss));
        liverFunction.setSpleenThickness(text(etGgnpgPzhd));
        liverFunction.setPortalVeinWidth(text(etGgnpgMmkd));
        sqpgDTO.setLiverFunction(liverFunction);
        SqpgDTO.GastroscopyBean gastroscopy = new SqpgDTO.GastroscopyBean();//胃镜评估
        gastroscopy.setVaricesDegree(text(tvWjpgQzcd));
        gastroscopy.setRedColorSign(code(cbYhszYes, cbYhszNo));
        sqpgDTO.setGastroscopy(gastroscopy);
        return sqpgDTO;
    }

    @Override
    void initValue(SqpgVO sqpgVO) {
        // Each section string is parsed into the DTO's own nested bean class, so loaded data is
        // read with the same shape that getDTO sends.
        SqpgDTO.CoagulationBean coagulation = parse(sqpgVO.getCoagulation(), SqpgDTO.CoagulationBean.class);
        // The whether flags are passed to setCode as they are, while the code fields further down
        // are turned into text first.
        setCode(cbSfnxYes, cbSfnxNo, coagulation.getWhether());
        setText(etNxmysj, coagulation.getPt());
        setText(tvJgpdYsj, coagulation.getPtResult());
        setText(etLxmygjbz, coagulation.getInr());
        setText(tvJgpdGjbz, coagulation.getInrResult());
        setText(etHhbflxhmsj, coagulation.getAptt());
        setText(tvJgpdNxhm, coagulation.getApttResult());
        setText(etNxmysjtt, coagulation.getTt());
        setText(tvJgpdNxhmtt, coagulation.getTtResult());
        SqpgDTO.BiochemistryBean biochemistry = parse(sqpgVO.getBiochemistry(), SqpgDTO.BiochemistryBean.class);
        setCode(cbShjcYes, cbShjcNo, biochemistry.getWhether());
        setText(etZdhs, biochemistry.getTbil());
        setText(tvJgpdZdhs, biochemistry.getTbilResult());
        setText(etZjdhs, biochemistry.getDbil());
        setText(tvJgpdZjdhs, biochemistry.getDbilResult());
        setText(etJjdhs, biochemistry.getIbil());
        setText(tvJgpdJjdhs, biochemistry.getIbilResult());
        setText(etGczam, biochemistry.getAst());
        setText(tvJgpdGczam, biochemistry.getAstResult());
        setText(etGbzam, biochemistry.getAlt());
        setText(tvJgpdGbzam, biochemistry.getAltResult());
        setText(etGaxztm, biochemistry.getGgt());
        setText(tvJgpdGaxztm, biochemistry.getGgtResult());
        setText(etBdb, biochemistry.getAlb());
        setText(tvJgpdBdb, biochemistry.getAlbResult());
        setText(etJxlsm, biochemistry.getAlp());
        setText(tvJgpdJxlsm, biochemistry.getAlpResult());
        setText(etXlst, biochemistry.getBun());
        setText(tvJgpdXlst, biochemistry.getBunResult());
        setText(etXjg, biochemistry.getScr());
        setText(tvJgpdXjg, biochemistry.getScrResult());
        SqpgDTO.BloodRoutineBean bloodRoutine = parse(sqpgVO.getBloodRoutine(), SqpgDTO.BloodRoutineBean.class);
        setCode(cbXcgjcYes, cbXcgjcNo, bloodRoutine.getWhether());
        setText(etBxbjs, bloodRoutine.getWbc());
        setText(tvJgpdBxbjs, bloodRoutine.getWbcResult());
        setText(etLbxbjs, bloodRoutine.getLym());
        setText(tvJgpdLbxbjs, bloodRoutine.getLymResult());
        setText(etZxlxbjs, bloodRoutine.getNeut());
        setText(tvJgpdZxlxbjs, bloodRoutine.getNeutResult());
        setText(etHxbjs, bloodRoutine.getRbc());
        setText(tvJgpdHxbjs, bloodRoutine.getRbcResult());
        setText(etXhdb, bloodRoutine.getHb());
        setText(tvJgpdXhdb, bloodRoutine.getHbResult());
        setText(etXxbjs, bloodRoutine.getPlt());
        setText(tvJgpdXxbjs, bloodRoutine.getPltResult());
        SqpgDTO.TumorMarkersBean tumorMarkers = parse(sqpgVO.getTumorMarkers(), SqpgDTO.TumorMarkersBean.class);
        setText(etJtdb, tumorMarkers.getAfp());
        setText(etYclxmy, tumorMarkers.getPivka());
        setText(etCea, tumorMarkers.getCea());
        setText(etCa, tumorMarkers.getCa199());
        SqpgDTO.VirologyBean virology = parse(sqpgVO.getVirology(), SqpgDTO.VirologyBean.class);
        // Concatenating with "" yields the value's string form; a null value becomes the text
        // "null".
        setCode(cbYgbmkyYes, cbYgbmkyNo, "" + virology.getHbsAg());
        setCode(cbKygzlYes, cbKygzlNo, "" + virology.getAntiviralTherapy());
        setText(etYggyA, virology.getHbvDnaCoefficient());
        setText(etYggyB, virology.getHbvDnaExponent());
        setCode(cbYgbmktYes, cbYgbmktNo, "" + virology.getHbsAb());
        setCode(cbYgekyYes, cbYgekyNo, "" + virology.getHbeAg());
        setCode(cbHbeabYes, cbHbeabNo, "" + virology.getHbeAb());
        setCode(cbYghxktYes, cbYghxktNo, "" + virology.getHbcAb());
        setCode(cbBgktYes, cbBgktNo, "" + virology.getHcvAb());
        setText(etBxgyA, virology.getHcvRnaCoefficient());
        setText(etBxgyB, virology.getHcvRnaExponent());
        SqpgDTO.ImagingBean imaging = parse(sqpgVO.getImaging(), SqpgDTO.ImagingBean.class);
        setCode(cbYxxjcYes, cbYxxjcNo, imaging.getWhether());
        setText(tvJgpdJclx, imaging.getCheckType());
        // Reverses getDTO's list string; a box is checked only when its own text appears exactly
        // in the list, so a box whose text differs from the saved entry stays unchecked.
        List<String> checkSite = TextViewInput.getListByString(imaging.getCheckSite());
        for (CheckBox cb : new CheckBox[]{cbJcbwXb, cbJcbwFb, cbJcbwPq, cbJcbwQt}) {
            cb.setChecked(checkSite.contains(text(cb)));
        }
        setText(etYxjcSmlx, imaging.getScanType());
        setText(etYxjcJcjg, imaging.getCheckResult());
        setText(etYxjcZlwz, imaging.getTumorSite());
        setText(etZlgeshu, imaging.getTumorNumber());
        setText(etYxjcZlzdzj, imaging.getMaxTumorDiameter());
        setText(etYxjcQjzz, imaging.getInvadedTissue());
        // The imaging yes/no codes are restored in the same way as the virology codes, each into
        // its own pair.
        setCode(cbYczyYes, cbYczyNo, "" + imaging.getDistantMetastasis());
        setText(tvYxjcYczywz, imaging.getMetastasisSite());
        setCode(cbYxxasYes, cbYxxasNo, "" + imaging.getImagingThrombus());
        setText(etYxjcDjjrh, imaging.getMultinodularFusion());
        setText(etYxjcWwxz, imaging.getSatelliteFocus());
        setText(etYxjcGzydsz, imaging.getLiverStiffness());
        setCode(cbSfyasYes, cbSfyasNo, "" + imaging.getTumorThrombus());
        setText(tvJgpdAs, imaging.getThrombusType());
        SqpgDTO.LiverFunctionBean liverFunction = parse(sqpgVO.getLiverFunction(), SqpgDTO.LiverFunctionBean.class);
        setText(etGgnpgGztjpg, liverFunction.getLiverVolume());
        setText(etGgnpgQcgztj, liverFunction.getResectionVolume());
        setText(tvGgnpgGyhfj, liverFunction.getCirrhosisGrade());
        setText(tvGgnpgCpfj, liverFunction.getChildPughGrade());
        setText(etGgnpgIcg, liverFunction.getIcgR15());
        setText(tvGgnpgCss, liverFunction.getChildPughScore());
        setText(etGgnpgPzhd, liverFunction.getSpleenThickness());
        setText(etGgnpgMmkd, liverFunction.getPortalVeinWidth());
        SqpgDTO.GastroscopyBean gastroscopy = parse(sqpgVO.getGastroscopy(), SqpgDTO.GastroscopyBean.class);
        setText(tvWjpgQzcd, gastroscopy.getVaricesDegree());
        // The red colour sign is restored as a code pair, like the virology answers.
        setCode(cbYhszYes, cbYhszNo, "" + gastroscopy.getRedColorSign());
    }
}
