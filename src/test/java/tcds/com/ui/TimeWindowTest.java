/*
 * Checks the date and time pickers the bridge opens. Each picker must start at the current clock
 * reading, a drag must move a wheel, and confirm must call back with exactly what the wheels show.
 * Values are read straight from the wheels' adapters, so the expected strings use the same
 * zero-padded labels the user sees.
 */
package tcds.com.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.example.tcds.R;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import tcds.com.ui.time.WheelView;

public class TimeWindowTest extends PageTest {

	private String item(int id) {
		WheelView wheel = (WheelView) popup(id);
		return wheel.getAdapter().getItem(wheel.getCurrentItem());
	}

	/** The wheels' shown value, checked against the clock read before and after they opened. */
	private void assertAtNow(String pattern, String kind, Runnable open) {
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		String before = format.format(new Date());
		open.run();
		String after = format.format(new Date());
		// Accepting either reading covers a minute or day boundary that passes while the picker
		// opens.
		assertTrue(shown(kind) + " at " + before, Arrays.asList(before, after).contains(shown(kind)));
	}

	/** What the wheels show: kind "date", "cw" (hour1:min1) or "time" (date and hour:min). */
	private String shown(String kind) {
		if (kind.equals("cw")) {
			return item(R.id.hour1) + ":" + item(R.id.min1);
		}
		// Year labels are four digits and month and day labels are zero-padded, so this matches
		// yyyy-MM-dd.
		String date = item(R.id.year) + "-" + item(R.id.month) + "-" + item(R.id.day);
		return kind.equals("date") ? date : date + " " + item(R.id.hour) + ":" + item(R.id.min);
	}

	private static void drag(View wheel, float dy) {
		long now = SystemClock.uptimeMillis();
		// DOWN sets lastY, so the MOVE's dy becomes the whole drag offset.
		wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 100, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 100 + dy, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 100 + dy, 0));
	}

	@Test
	public void chooseTimeConfirmsDraggedValue() {
		call("chooseTime", 1, FN);
		// cancel_view and all_bg both dismiss the popup without confirming, as the unchanged last
		// load shows.
		popup(R.id.cancel_view).performClick();
		assertFalse(popup().isShowing());
		call("chooseTime", 1, FN);
		popup(R.id.all_bg).performClick();
		assertFalse(popup().isShowing());
		assertEquals(WebActivity.HOME_URL, lastLoaded());

		assertAtNow("yyyy-MM-dd HH:mm", "time", () -> call("chooseTime", 1, FN));
		assertTrue(popup().isShowing());
		String minute = item(R.id.min);
		// A 100-pixel upward drag moves the minute wheel forward when an item is under 200 pixels
		// tall; the cyclic wheel wraps after 59.
		drag(popup(R.id.min), -100);
		assertNotEquals(minute, item(R.id.min));
		String shown = shown("time");
		popup(R.id.confirm_view).performClick();
		assertEquals(callback(shown), lastLoaded());
		assertFalse(popup().isShowing());
	}

	@Test
	public void chooseTimeTypeZeroGivesDateAlone() {
		assertAtNow("yyyy-MM-dd", "date", () -> call("chooseTime", 0, FN));
		assertEquals(View.GONE, popup(R.id.hour).getVisibility());
		assertEquals(View.GONE, popup(R.id.min).getVisibility());
		String shown = shown("date");
		popup(R.id.confirm_view).performClick();
		assertEquals(callback(shown), lastLoaded());
	}

	@Test
	public void chooseCWTimeGivesHourAndMinute() {
		assertAtNow("HH:mm", "cw", () -> call("chooseCWTime", 1, FN));
		drag(popup(R.id.hour1), 100);
		String shown = shown("cw");
		popup(R.id.confirm_view).performClick();
		assertEquals(callback(shown), lastLoaded());
	}

	@Test
	public void dayWheelHoldsTheMonthsDays() {
		call("chooseTime", 1, FN);
		WheelView year = (WheelView) popup(R.id.year);
		WheelView month = (WheelView) popup(R.id.month);
		WheelView day = (WheelView) popup(R.id.day);
		// Index 124 is 2024, since the year wheel starts at 1900.
		year.setCurrentItem(2024 - 1900);
		month.setCurrentItem(0);
		// Index 30 is 31 January, the month's last day.
		day.setCurrentItem(30);
		// Switching to February 2024 shrinks the day wheel to 29 items and clamps the selected day
		// to the last one.
		month.setCurrentItem(1);
		assertEquals(29, day.getAdapter().getItemsCount());
		assertEquals("29", item(R.id.day));
		// 2023 is not a leap year, so February has 28 days.
		year.setCurrentItem(2023 - 1900);
		assertEquals(28, day.getAdapter().getItemsCount());
		// Month index 3 is April, which has 30 days.
		month.setCurrentItem(3);
		assertEquals(30, day.getAdapter().getItemsCount());
	}
}
