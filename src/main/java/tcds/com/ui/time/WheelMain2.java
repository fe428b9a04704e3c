package tcds.com.ui.time;

import android.view.View;

import com.example.tcds.R;

import java.util.Locale;

/**
 * The hour and minute wheels of view_time_chewei; whatever the type, the time is HH:mm.
 */
public class WheelMain2 {
    private View view;
    private WheelView wv_hours;
    private WheelView wv_mins;
    /** The screen's height in pixels, which sizes the wheels' text; set before initDateTimePicker. */
    public int screenheight;

    public WheelMain2(View view, int type) {
        this.view = view;
    }

    public void initDateTimePicker(int h, int m) {
        // These are view_time_chewei's hour1 and min1, not WheelMain's hour and min; both wheels
        // are cyclic, so 23 wraps to 00.
        wv_hours = WheelMain.initWheel(view, R.id.hour1, 0, 23, "时", screenheight);
        wv_hours.setCurrentItem(h);
        wv_mins = WheelMain.initWheel(view, R.id.min1, 0, 59, "分", screenheight);
        wv_mins.setCurrentItem(m);
    }

    public String getTime() {
        // Both wheels start at 0, so the index is the hour or minute itself.
        return String.format(Locale.US, "%02d:%02d", wv_hours.getCurrentItem(), wv_mins.getCurrentItem());
    }
}
