/*
 * Supplies a wheel with a run of whole numbers whose bounds are both inclusive, building each
 * label when it is asked for rather than storing it.
 */
package tcds.com.ui.time;

import java.util.Locale;

/**
 * The numbers from minValue to maxValue, each written with format (e.g. "%02d").
 */
public class NumericWheelAdapter implements WheelAdapter {
    private final int minValue;
    private final int maxValue;
    private final String format;

    public NumericWheelAdapter(int minValue, int maxValue, String format) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    @Override
    public String getItem(int index) {
        // Out-of-range indexes give null, which onDraw treats as a blank row on a wheel that is
        // not cyclic.
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        return String.format(Locale.US, format, minValue + index);
    }

    @Override
    public int getItemsCount() {
        // For example, 1 to 12 gives 12 items.
        return maxValue - minValue + 1;
    }

    @Override
    public int getMaximumLength() {
        return Math.max(getItem(0).length(), getItem(getItemsCount() - 1).length());
    }
}
