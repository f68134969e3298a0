/*
 * Drop-down list of strings that uses the default text, so each row shows the string itself.
 */
package com.lantemex.wajm.up.adapter;

import android.content.Context;

import java.util.List;

public class GirdDropDownAdapter extends DropDownAdapter<String> {

    public GirdDropDownAdapter(Context context, List<String> list) {
        super(context, list);
    }
}
