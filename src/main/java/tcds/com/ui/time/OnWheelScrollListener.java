/*
 * Callback pair a WheelView uses around a scroll: one call when it starts and one when it ends.
 */
package tcds.com.ui.time;

public interface OnWheelScrollListener {

    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
