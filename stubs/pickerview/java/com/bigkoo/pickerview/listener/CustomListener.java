// Stands in for Android-PickerView (com.bigkoo.pickerview.listener.CustomListener).
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
