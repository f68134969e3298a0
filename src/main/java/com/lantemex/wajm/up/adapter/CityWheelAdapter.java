/*
 * Feeds a wheel picker with CBean items. The count is the list size, and each position's text is
 * that item's area name.
 */
package com.lantemex.wajm.up.adapter;

import android.content.Context;

import com.lantemex.wajm.up.entity.CBean;

import java.util.ArrayList;

import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

public class CityWheelAdapter extends AbstractWheelTextAdapter {
    /**
     * Stored as passed, without a copy, so both methods read the caller's current list.
     */
    private ArrayList<CBean> list;

    public CityWheelAdapter(Context context, ArrayList<CBean> list) {
        super(context);
        this.list = list;
    }

    @Override
    public int getItemsCount() {
        return list.size();
    }

    @Override
    protected CharSequence getItemText(int index) {
        return list.get(index).getAreaName();
    }
}
