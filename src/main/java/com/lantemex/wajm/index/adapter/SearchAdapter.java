/*
 * Shows each HospitalBean as one text row holding its hospital name.
 */
package com.lantemex.wajm.index.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lantemex.wajm.R;
import com.lantemex.wajm.up.entity.HospitalBean;

import java.util.ArrayList;

public class SearchAdapter extends ArrayAdapter<HospitalBean> {

    public SearchAdapter(ArrayList<HospitalBean> list, Context context) {
        super(context, R.layout.item_text, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The parent inflates or reuses item_text and fills it from toString, which needs
        // item_text's root to be a TextView; the text is then replaced by the name.
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(getItem(position).getHospitalName());
        return view;
    }
}
