/*
 * Lists CityVO items in the shared drop-down style; each row shows the item's area name instead of
 * its toString.
 */
package com.lantemex.wajm.up.adapter;

import android.content.Context;

import com.lantemex.wajm.up.entity.CityVO;

import java.util.List;

public class CityDropDownAdapter extends DropDownAdapter<CityVO> {

    public CityDropDownAdapter(Context context, List<CityVO> list) {
        super(context, list);
    }

    @Override
    protected CharSequence text(CityVO item) {
        return item.getAreaName();
    }
}
