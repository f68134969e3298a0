/*
 * Fills one list row per ChVO, reusing a recycled row when one is passed in. Each row shows name,
 * sex, age, audit status and three labelled text lines, and any missing value becomes an empty
 * string rather than "null".
 */
package com.lantemex.wajm.index.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lantemex.wajm.R;
import com.lantemex.wajm.index.entity.ChVO;

import org.apache.commons.lang3.StringUtils;

import java.util.List;

public class ChAdapter extends ArrayAdapter<ChVO> {
    /**
     * Indexed by the audit status code; index 0 is blank, so only codes 1 to 4 have labels.
     */
    private static final String[] STATUS = {"", "待提交", "待审核", "审核未通过", "已审核通过"};

    public ChAdapter(List<ChVO> list, Context context) {
        super(context, R.layout.item_ch, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reusing convertView avoids inflating a row per scroll; all seven texts are set every
        // time, so nothing stale remains from the reused row.
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.item_ch, parent, false);
        ChVO vo = getItem(position);
        // Worked cases: sex 2 gives 男, 3 gives 女, anything else blank; age gets its unit only if
        // not blank; status 4 gives STATUS[4], while 0, 5 or a negative value give blank.
        int status = vo.getAuditStatus();
        ((TextView) view.findViewById(R.id.tv_name)).setText(vo.getName());
        ((TextView) view.findViewById(R.id.tv_sex)).setText(vo.getSex() == 2 ? "男" : vo.getSex() == 3 ? "女" : "");
        ((TextView) view.findViewById(R.id.tv_age)).setText(StringUtils.isBlank(vo.getAge()) ? "" : vo.getAge() + "岁");
        ((TextView) view.findViewById(R.id.tv_status)).setText(status > 0 && status < STATUS.length ? STATUS[status] : "");
        ((TextView) view.findViewById(R.id.tv_diagnosis)).setText("入院诊断：" + StringUtils.defaultString(vo.getAdmissionDiagnosis()));
        ((TextView) view.findViewById(R.id.tv_hospital)).setText("就诊医院：" + StringUtils.defaultString(vo.getVisitingHospital()));
        ((TextView) view.findViewById(R.id.tv_time)).setText("创建时间：" + StringUtils.defaultString(vo.getCreateTime()));
        return view;
    }
}
