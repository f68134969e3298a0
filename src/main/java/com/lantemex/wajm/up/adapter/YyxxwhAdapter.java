/*
 * Binds a list of HospitalVO records to rows of the item_yyxxwh layout, showing each hospital's
 * name and then its province and city joined into one text.
 */
package com.lantemex.wajm.up.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lantemex.wajm.R;
import com.lantemex.wajm.up.entity.HospitalVO;

import org.apache.commons.lang3.StringUtils;

import java.util.List;

public class YyxxwhAdapter extends ArrayAdapter<HospitalVO> {

    public YyxxwhAdapter(List<HospitalVO> list, Context context) {
        super(context, R.layout.item_yyxxwh, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when the list offers one and inflates a new row only otherwise;
        // inflating with attachToRoot false leaves attaching the row to the list.
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.item_yyxxwh, parent, false);
        HospitalVO vo = getItem(position);
        ((TextView) view.findViewById(R.id.tv_name)).setText(vo.getHospitalName());
        ((TextView) view.findViewById(R.id.tv_region))
                .setText(StringUtils.defaultString(vo.getProvince()) + StringUtils.defaultString(vo.getCity()));
        return view;
    }
}
