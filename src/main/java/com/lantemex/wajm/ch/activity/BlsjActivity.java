/*
 * Adverse-event section form built on SectionActivity. It has one yes/no pair whose "yes" reveals
 * llBlsj, and a list of event rows in llAddview, each with a name field, a grade picker and a
 * delete icon. addView inflates a row and sortViews renumbers the rows and applies the editable
 * state, so sortViews runs after every add and every removal. getDTO turns the pair into code 1, 2
 * or 3 and the rows into events; subMit checks them before posting. initValue rebuilds the rows
 * from an event list that arrives as a JSON string.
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
import com.lantemex.wajm.ch.entity.BlsjDTO;
import com.lantemex.wajm.ch.entity.BlsjVO;
import com.lantemex.wajm.utils.TextViewInput;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class BlsjActivity extends SectionActivity<BlsjVO> {

    @BindView(R.id.btn_edit)
    ImageView btnEdit;
    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.cb_blsj_yes)
    CheckBox cbBlsjYes;
    @BindView(R.id.cb_blsj_no)
    CheckBox cbBlsjNo;
    @BindView(R.id.ll_addview)
    LinearLayout llAddview;
    @BindView(R.id.tv_addview)
    TextView tvAddview;
    @BindView(R.id.ll_blsj)
    LinearLayout llBlsj;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    public BlsjActivity() {
        // Layout, base path (get, create and temporary/create are appended to it), the code passed
        // to setResult after a save, and the VO class the get response is parsed into.
        super(R.layout.activity_blsj, "https://203.0.113.10/ch/adverse/event/v1/", 108, BlsjVO.class);
    }

    @Override
    void initEdit(boolean can) {
        // The pair and the add link follow the mode through setEditable; the rows are handled by
        // sortViews because setEditable does not look inside them.
        setEditable(can, cbBlsjYes, cbBlsjNo, tvAddview);
        sortViews(can);
    }

    @Override
    void initView() {
        // Checking one box unchecks the other, and "yes" shows llBlsj, which then calls onShown.
        pair(cbBlsjYes, cbBlsjNo, llBlsj);
    }

    // "是"时没有不良事件行则先添一行
    @Override
    void onShown(View box) {
        // Only an empty list gets a blank row, so showing the box again after rows exist, or after
        // events were loaded, adds nothing.
        if (llAddview.getChildCount() == 0) {
            addView(null);
        }
    }

    /**
     * A null eventBean gives a blank row; otherwise the name and grade are prefilled through
     * TextViewInput.string.
     */
    private void addView(BlsjVO.EventBean eventBean) {
        final View addview = View.inflate(this, R.layout.layout_blsj_item, null);
        ImageView ivDel = addview.findViewById(R.id.iv_del_add);
        Glide.with(this).load(R.mipmap.up_delete).fitCenter().into(ivDel);
        ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llAddview.removeView(addview);
                // Renumbering after a removal keeps the labels consecutive: deleting row 2 of 3
                // relabels the last row 不良事件2.
                sortViews(sfkybj == 1);
            }
        });
        final TextView tvFj = addview.findViewById(R.id.tv_blsj_fj);
        tvFj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picked grade replaces the field's text.
                showPicker(tvFj, "1级", "2级", "3级", "4级", "5级");
            }
        });
        if (eventBean != null) {
            EditText etMc = addview.findViewById(R.id.et_blsj_mc);
            etMc.setText(TextViewInput.string(eventBean.getEventName()));
            tvFj.setText(TextViewInput.string(eventBean.getEventGrade()));
        }
        llAddview.addView(addview);
        // sfkybj == 1 is editing mode, so each new row takes the page's current mode.
        sortViews(sfkybj == 1);
    }

    private void sortViews(boolean can) {
        for (int i = 0; i < llAddview.getChildCount(); i++) {
            View childAt = llAddview.getChildAt(i);
            ImageView ivDel = childAt.findViewById(R.id.iv_del_add);
            ivDel.setClickable(can);
            // In view mode the icon is INVISIBLE rather than GONE, so the rows keep their layout.
            ivDel.setVisibility(can ? View.VISIBLE : View.INVISIBLE);
            TextView tvName = childAt.findViewById(R.id.tv_blsj_name);
            tvName.setText("不良事件" + (i + 1));
            EditText etMc = childAt.findViewById(R.id.et_blsj_mc);
            etMc.setFocusable(can);
            etMc.setFocusableInTouchMode(can);
            childAt.findViewById(R.id.tv_blsj_fj).setClickable(can);
        }
    }

    // 页面按钮点击事件
    @OnClick({R.id.ib_close, R.id.btn_edit, R.id.btn_submit, R.id.tv_addview})
    public void onViewClicked(View view) {
        // onTitleClicked handles close, edit/save and submit; only the add link falls through to
        // here.
        if (!onTitleClicked(view) && view.getId() == R.id.tv_addview) {//添加不良事件
            addView(null);
        }
    }

    @Override
    BlsjDTO getDTO() {
        BlsjDTO blsjDTO = new BlsjDTO();
        //是否发生不良事件：1未填写、2是、3否
        blsjDTO.setAdverseEvent(code(cbBlsjYes, cbBlsjNo));
        List<BlsjVO.EventBean> eventList = new ArrayList<>();
        for (int i = 0; i < llAddview.getChildCount(); i++) {
            View childAt = llAddview.getChildAt(i);
            EditText etMc = childAt.findViewById(R.id.et_blsj_mc);
            TextView tvFj = childAt.findViewById(R.id.tv_blsj_fj);
            BlsjVO.EventBean eventBean = new BlsjVO.EventBean();
            eventBean.setEventName(etMc.getText().toString());
            eventBean.setEventGrade(tvFj.getText().toString());
            // Rows with both fields blank are dropped. A row with only one field filled is kept,
            // and subMit then rejects it.
            if (StringUtils.isNotBlank(eventBean.getEventName()) || StringUtils.isNotBlank(eventBean.getEventGrade())) {
                eventList.add(eventBean);
            }
        }
        blsjDTO.setEventList(eventList);
        return blsjDTO;
    }

    @Override
    void subMit() {
        BlsjDTO blsjDTO = getDTO();
        // Code 1 means neither box is checked.
        if (blsjDTO.getAdverseEvent() == 1) {
            showMsg("请选择是否发生不良事件");
            return;
        }
        if (blsjDTO.getAdverseEvent() == 2) {
            // With "yes" and no non-blank rows, empty("") always fails and shows the name-required
            // toast.
            if (blsjDTO.getEventList().isEmpty()) {
                empty("", "不良事件名称");
                return;
            }
            for (BlsjVO.EventBean eventBean : blsjDTO.getEventList()) {
                if (empty(eventBean.getEventName(), "不良事件名称") || empty(eventBean.getEventGrade(), "不良事件分级")) {
                    return;
                }
            }
        }
        // With "no", the row checks are skipped, and any filled rows are still sent in eventList.
        post("create", blsjDTO, 3);
    }

    @Override
    void initValue(BlsjVO blsjVO) {
        String eventList = blsjVO.getEventList();//不良事件is JSONString
        if (StringUtils.isNotBlank(eventList)) {
            // Each parsed event becomes a row, appended after any rows already present.
            for (BlsjVO.EventBean eventBean : JSON.parseArray(eventList, BlsjVO.EventBean.class)) {
                addView(eventBean);
            }
        }
        // The rows exist before setCode checks "yes", so onShown finds a non-empty list; only when
        // no events came back does it add a blank row.
        setCode(cbBlsjYes, cbBlsjNo, String.valueOf(blsjVO.getAdverseEvent()));
    }
}
