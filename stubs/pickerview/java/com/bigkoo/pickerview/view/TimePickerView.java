// Stands in for Android-PickerView (com.bigkoo.pickerview.view.TimePickerView): wheels for the date and time fields
// that setType shows, kept inside the setRangDate range (default 1900 to 2100) and starting at now; every turn
// reaches the OnTimeSelectChangeListener, 确定 hands the date to the OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] MIN = {0, 0, 1, 0, 0, 0};
    private static final int[] MAX = {0, 11, 0, 23, 59, 59};
    private static final String[] UNITS = {"年", "月", "日", "时", "分", "秒"};
    private final WheelView[] wheels = new WheelView[6];
    private final int[] values = new int[6];
    private final int[] lows = new int[6];
    private final Calendar start;
    private final Calendar end;
    private boolean updating;

    public TimePickerView(PickerOptions options) {
        super(options);
        start = options.startDate != null ? options.startDate : new GregorianCalendar(1900, 0, 1);
        end = options.endDate != null ? options.endDate : new GregorianCalendar(2100, 11, 31, 23, 59, 59);
        addButtonBar(v -> {
            // Calls the select listener with no null check, unlike the library, which skips the
            // call when none is set; with a null listener, 确定 throws here.
            options.timeSelectListener.onTimeSelect(getTime(), v);
            dismiss();
        });
        LinearLayout row = new LinearLayout(context);
        Calendar now = Calendar.getInstance();
        for (int i = 0; i < 6; i++) {
            final int field = i;
            values[i] = now.get(FIELDS[i]);
            wheels[i] = new WheelView(context);
            style(wheels[i]);
            wheels[i].setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            wheels[i].addChangingListener((wheel, oldValue, newValue) -> {
                if (updating) {
                    return;
                }
                values[field] = lows[field] + newValue;
                update();
                if (options.timeSelectChangeListener != null) {
                    options.timeSelectChangeListener.onTimeSelectChanged(getTime());
                }
            });
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        contentContainer.addView(row);
        update();
    }

    private void update() {
        updating = true;
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < 6; i++) {
            int lo = atStart ? start.get(FIELDS[i]) : MIN[i];
            int hi = atEnd ? end.get(FIELDS[i]) : i == 2
                    ? new GregorianCalendar(values[0], values[1], 1).getActualMaximum(Calendar.DAY_OF_MONTH) : MAX[i];
            values[i] = Math.max(lo, Math.min(hi, values[i]));
            List<String> items = new ArrayList<>();
            for (int v = lo; v <= hi; v++) {
                items.add((i == 1 ? v + 1 : v) + UNITS[i]);
            }
            lows[i] = lo;
            wheels[i].setItems(items);
            wheels[i].setCurrentItem(values[i] - lo);
            atStart &= values[i] == lo;
            atEnd &= values[i] == hi;
        }
        updating = false;
    }

    private Date getTime() {
        return new GregorianCalendar(values[0], values[1], values[2], values[3], values[4], values[5]).getTime();
    }
}
