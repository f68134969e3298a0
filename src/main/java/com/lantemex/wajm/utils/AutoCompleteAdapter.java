/*
 * Generic adapter for suggestion lists that keeps the full list and the list currently shown. Its
 * Filter rebuilds the shown list from the items whose String.valueOf contains the typed text.
 * performFiltering builds the result, and publishResults swaps it in and asks the view to redraw.
 */
package com.lantemex.wajm.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 输入提示：显示包含所输入文字的条目
 */
public class AutoCompleteAdapter<T> extends BaseAdapter implements Filterable {

    private final Context context;
    private final int resource;
    private final List<T> all;
    private List<T> shown;

    public AutoCompleteAdapter(Context context, int resource, List<T> objects) {
        this.context = context;
        this.resource = resource;
        this.all = objects;
        // Both fields start as the same list, so before the first filter every item is shown,
        // straight from the caller's list.
        this.shown = objects;
    }

    @Override
    public int getCount() {
        return shown.size();
    }

    @Override
    public T getItem(int position) {
        return shown.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The layout resource must have a TextView as its root, because the row is cast to
        // TextView directly.
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(resource, parent, false));
        view.setText(String.valueOf(getItem(position)));
        return view;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<T> list = new ArrayList<>();
                for (T item : all) {
                    // A null constraint keeps every item. Matching is a case-sensitive substring
                    // search, so with items "apple" and "Maple", typing "ap" keeps both, while
                    // "Ap" keeps none.
                    if (constraint == null || String.valueOf(item).contains(constraint)) {
                        list.add(item);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = list;
                results.count = list.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // A new list object replaces shown, so filtering never alters the full list held
                // in all.
                shown = (List<T>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
