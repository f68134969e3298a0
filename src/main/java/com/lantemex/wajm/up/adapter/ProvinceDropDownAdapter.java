/*
 * Lists ProvinceVO items in the shared drop-down style; each row is labelled with the item's area
 * name rather than its toString.
 */
package com.lantemex.wajm.up.adapter;

import android.content.Context;

import com.lantemex.wajm.up.entity.ProvinceVO;

import java.util.List;

public class ProvinceDropDownAdapter extends DropDownAdapter<ProvinceVO> {

    public ProvinceDropDownAdapter(Context context, List<ProvinceVO> list) {
        super(context, list);
    }

    @Override
    protected CharSequence text(ProvinceVO item) {
        return item.getAreaName();
    }
}
