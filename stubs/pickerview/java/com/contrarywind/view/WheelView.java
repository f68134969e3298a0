// Stands in for Android-PickerView's wheel (com.contrarywind.view.WheelView), built on the android-wheel stand-in
// (kankan.wheel.widget.WheelView): a wheel of text items.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;

import java.util.List;

import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

public class WheelView extends kankan.wheel.widget.WheelView {

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fade = false;
    }

    public void setItems(final List<?> items) {
        setViewAdapter(new AbstractWheelTextAdapter(getContext()) {
            @Override
            public int getItemsCount() {
                return items.size();
            }

            @Override
            protected CharSequence getItemText(int index) {
                return String.valueOf(items.get(index));
            }
        });
    }

    public void setLineSpacingMultiplier(float multiplier) {
        // Uses a fixed 16 dp text height times (1 + multiplier), where Android-PickerView measures
        // the item text.
        itemHeight = Math.round(16 * (1 + multiplier) * getResources().getDisplayMetrics().density);
    }

    public void setAlphaGradient(boolean alphaGradient) {
        fade = alphaGradient;
    }
}
