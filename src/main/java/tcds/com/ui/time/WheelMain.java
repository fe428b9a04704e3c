package tcds.com.ui.time;

import android.view.View;

import com.example.tcds.R;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * The year, month, day, hour and minute wheels of view_time; type 0 picks the date alone.
 */
public class WheelMain {
    /**
     * Index 0 of the year wheel is START_YEAR, so 2024 sits at index 124.
     */
    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    private View view;
    private WheelView wv_year;
    private WheelView wv_month;
    private WheelView wv_day;
    private WheelView wv_hours;
    private WheelView wv_mins;
    private int type;
    /** The screen's height in pixels, which sizes the wheels' text; set before initDateTimePicker. */
    public int screenheight;

    public WheelMain(View view, int type) {
        this.view = view;
        this.type = type;
    }

    /**
     * @param month Calendar's zero-based month
     */
    public void initDateTimePicker(int year, int month, int day, int h, int m) {
        wv_year = initWheel(view, R.id.year, START_YEAR, END_YEAR, "年", screenheight);
        // Set before the current item, because setCurrentItem wraps on a cyclic wheel but clamps
        // on this one to 1900 to 2100.
        wv_year.setCyclic(false);
        wv_year.setCurrentItem(year - START_YEAR);
        wv_month = initWheel(view, R.id.month, 1, 12, "月", screenheight);
        // Calendar's zero-based month is already the index; index 0 shows 01.
        wv_month.setCurrentItem(month);
        wv_day = initWheel(view, R.id.day, 1, 31, "日", screenheight);
        // The day adapter must hold the month's days before the day is set, since the cyclic wheel
        // wraps an index past its count.
        updateDays();
        wv_day.setCurrentItem(day - 1);
        // The day wheel follows the year and month, so it always holds the chosen month's days.
        OnWheelChangedListener listener = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                updateDays();
            }
        };
        // Added only after the first items are set, so those settings do not trigger updateDays;
        // the explicit call above covers them.
        wv_year.addChangingListener(listener);
        wv_month.addChangingListener(listener);
        wv_hours = initWheel(view, R.id.hour, 0, 23, "时", screenheight);
        wv_hours.setCurrentItem(h);
        wv_mins = initWheel(view, R.id.min, 0, 59, "分", screenheight);
        wv_mins.setCurrentItem(m);
        if (type == 0) {
            wv_hours.setVisibility(View.GONE);
            wv_mins.setVisibility(View.GONE);
        }
    }

    private void updateDays() {
        // The month index is Calendar's zero-based month, so index 1 of 2024 is February and gives
        // 29.
        int days = new GregorianCalendar(START_YEAR + wv_year.getCurrentItem(), wv_month.getCurrentItem(), 1)
                .getActualMaximum(Calendar.DAY_OF_MONTH);
        wv_day.setAdapter(new NumericWheelAdapter(1, days, "%02d"));
        // Keeps the day when it exists, otherwise the month's last: day 31 of March becomes 30 of
        // April. Without the min the cyclic wheel would wrap it to the 1st.
        wv_day.setCurrentItem(Math.min(wv_day.getCurrentItem(), days - 1));
    }

    /**
     * yyyy-MM-dd for type 0, otherwise yyyy-MM-dd HH:mm.
     */
    public String getTime() {
        // Indexes are zero-based, so month and day each add one; the wheels start at 1.
        String date = String.format(Locale.US, "%d-%02d-%02d", START_YEAR + wv_year.getCurrentItem(),
                wv_month.getCurrentItem() + 1, wv_day.getCurrentItem() + 1);
        if (type == 0) {
            return date;
        }
        return date + String.format(Locale.US, " %02d:%02d", wv_hours.getCurrentItem(), wv_mins.getCurrentItem());
    }

    /**
     * Gives the wheel of that id the numbers min to max, zero-padded, cyclic, with its text sized to
     * the screen.
     */
    static WheelView initWheel(View view, int id, int min, int max, String label, int screenheight) {
        WheelView wheel = (WheelView) view.findViewById(id);
        wheel.setAdapter(new NumericWheelAdapter(min, max, "%02d"));
        wheel.setCyclic(true);
        wheel.setLabel(label);
        // A fortieth of the screen height: 1920 pixels gives text of 48 and items 96 high.
        wheel.setTextSize(screenheight / 40);
        return wheel;
    }
}
