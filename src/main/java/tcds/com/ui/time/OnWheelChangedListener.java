/*
 * Callback a WheelView uses to report a value change from oldValue to newValue.
 */
package tcds.com.ui.time;

public interface OnWheelChangedListener {

    void onChanged(WheelView wheel, int oldValue, int newValue);
}
