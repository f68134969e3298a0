/*
 * Drop-down list of strings; each row shows the string as given, through the default text.
 */
package com.lantemex.wajm.up.adapter;

import android.content.Context;

import java.util.List;

public class ListDropDownAdapter extends DropDownAdapter<String> {

    public ListDropDownAdapter(Context context, List<String> list) {
        super(context, list);
    }
}
