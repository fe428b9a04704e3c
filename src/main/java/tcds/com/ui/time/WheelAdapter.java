/*
 * Supplies wheel items by index, their count and a maximum length.
 */
package tcds.com.ui.time;

public interface WheelAdapter {

	String getItem(int index);

	int getItemsCount();

	int getMaximumLength();
}
