// Stands in for android-wheel (kankan.wheel.widget.OnWheelChangedListener).
package kankan.wheel.widget;

public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
