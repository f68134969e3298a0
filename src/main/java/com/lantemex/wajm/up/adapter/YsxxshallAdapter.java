/*
 * Draws one row per YsxxshallVO in the item_ysxxsh layout, filling name, sex, audit status,
 * hospital, department and submission time, and reuses recycled rows.
 */
package com.lantemex.wajm.up.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lantemex.wajm.R;
import com.lantemex.wajm.up.entity.YsxxshallVO;

import org.apache.commons.lang3.StringUtils;

import java.util.List;

public class YsxxshallAdapter extends ArrayAdapter<YsxxshallVO> {
    /**
     * Indexed by audit status; slot 0 is empty, so only 1 to 4 have labels.
     */
    private static final String[] STATUS = {"", "未提交", "待审核", "审核未通过", "已审核通过"};

    public YsxxshallAdapter(List<YsxxshallVO> list, Context context) {
        super(context, R.layout.item_ysxxsh, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is. Inflating with attachToRoot false lets the ListView
        // add the row itself.
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.item_ysxxsh, parent, false);
        YsxxshallVO vo = getItem(position);
        // All six texts are set on every call, so a reused row never shows a previous item's
        // values. The status is used only from 1 to 4: 3 shows STATUS[3], while 0 or 7 shows empty
        // text. Sex 0 gets the female label and any other value the male label. A null hospital,
        // department or time shows as empty after its prefix.
        int status = vo.getAuditStatus();
        ((TextView) view.findViewById(R.id.tv_name)).setText(vo.getName());
        ((TextView) view.findViewById(R.id.tv_sex)).setText(vo.getSex() == 0 ? "女" : "男");
        ((TextView) view.findViewById(R.id.tv_status)).setText(status > 0 && status < STATUS.length ? STATUS[status] : "");
        ((TextView) view.findViewById(R.id.tv_hospital)).setText("医院：" + StringUtils.defaultString(vo.getHospitalName()));
        ((TextView) view.findViewById(R.id.tv_department)).setText("科室：" + StringUtils.defaultString(vo.getDepartment()));
        ((TextView) view.findViewById(R.id.tv_time)).setText("提交时间：" + StringUtils.defaultString(vo.getCreateTime()));
        return view;
    }
}
