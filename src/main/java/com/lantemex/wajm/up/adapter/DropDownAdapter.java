/*
 * The City, Province, Gird and List drop-down adapters build on this class. ArrayAdapter inflates
 * or reuses the item_text row, and getView replaces its text with text(item) and colours it by
 * whether its position equals checkItemPosition.
 */
package com.lantemex.wajm.up.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lantemex.wajm.R;

import java.util.List;

/** A drop-down menu's list: one text per row, the chosen row drawn in blue. */
public class DropDownAdapter<T> extends ArrayAdapter<T> {
    /**
     * Starts at 0, so the first row is highlighted until setCheckItem is called; a position
     * outside the list highlights no row.
     */
    private int checkItemPosition = 0;

    public DropDownAdapter(Context context, List<T> list) {
        super(context, R.layout.item_text, list);
    }

    public void setCheckItem(int position) {
        checkItemPosition = position;
        // Redraws the visible rows so the old and new choices swap colours.
        notifyDataSetChanged();
    }

    protected CharSequence text(T item) {
        // Default text for plain strings; a null item shows as "null".
        return String.valueOf(item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // ArrayAdapter's cast relies on item_text having a TextView as its root.
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(text(getItem(position)));
        boolean checked = position == checkItemPosition;
        // Both colours are set on every call because rows are reused; without this, a recycled row
        // would keep the checked look.
        view.setTextColor(checked ? Color.parseColor("#0070C0") : Color.parseColor("#333333"));
        view.setBackgroundColor(checked ? Color.parseColor("#E8F1FA") : Color.WHITE);
        return view;
    }
}
