/*
 * Adapts a list of ZhglVO accounts to rows of item_zhgl, each showing a name, a role label and a
 * phone number. The adapter keeps the caller's list reference rather than copying it, so changes
 * the caller makes to that list show after notifyDataSetChanged.
 */
package com.lantemex.wajm.up.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lantemex.wajm.R;
import com.lantemex.wajm.up.entity.ZhglVO;
import com.lantemex.wajm.utils.TextViewInput;

import java.util.List;

/**
 * 账号管理列表：姓名、身份、手机号
 */
public class ZhglAdapter extends BaseAdapter {
    private List<ZhglVO> list;
    private Context context;

    public ZhglAdapter(List<ZhglVO> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public ZhglVO getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so an id follows the position and not the account
        // when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_zhgl, parent, false);
        }
        ZhglVO vo = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(TextViewInput.string(vo.getName()));
        ((TextView) convertView.findViewById(R.id.tv_role)).setText(vo.getUserType() == 1 ? "医生" : vo.getUserType() == 2 ? "管理员" : "超级管理员");
        ((TextView) convertView.findViewById(R.id.tv_phone)).setText(TextViewInput.string(vo.getPhoneNumber()));
        return convertView;
    }
}
