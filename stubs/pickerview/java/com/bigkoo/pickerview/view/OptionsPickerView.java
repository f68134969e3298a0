// Stands in for Android-PickerView (com.bigkoo.pickerview.view.OptionsPickerView): one wheel of options, in the
// caller's layout (setLayoutRes: the wheels options1..3 inside optionspicker) or in a built-in one; returnData hands
// the current positions to the OnOptionsSelectListener.
package com.bigkoo.pickerview.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private static final int[] IDS = {R.id.options1, R.id.options2, R.id.options3};
    private final WheelView[] wheels = new WheelView[3];

    public OptionsPickerView(PickerOptions options) {
        super(options);
        if (options.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(options.layoutRes, contentContainer, false);
            contentContainer.addView(custom);
            options.customListener.customLayout(custom);
            View picker = custom.findViewById(R.id.optionspicker);
            for (int i = 0; i < 3; i++) {
                wheels[i] = picker.findViewById(IDS[i]);
            }
        } else {
            addButtonBar(v -> {
                returnData();
                dismiss();
            });
            LinearLayout picker = new LinearLayout(context);
            for (int i = 0; i < 3; i++) {
                wheels[i] = new WheelView(context);
                picker.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            contentContainer.addView(picker);
        }
        for (WheelView wheel : wheels) {
            style(wheel);
        }
    }

    public void setPicker(List<T> options1Items) {
        wheels[0].setItems(options1Items);
        wheels[1].setVisibility(View.GONE);
        wheels[2].setVisibility(View.GONE);
    }

    /**
     * The last argument is always null in this stub, while the library passes the view that was
     * clicked to confirm.
     */
    public void returnData() {
        options.optionsSelectListener.onOptionsSelect(wheels[0].getCurrentItem(), wheels[1].getCurrentItem(),
                wheels[2].getCurrentItem(), null);
    }
}
