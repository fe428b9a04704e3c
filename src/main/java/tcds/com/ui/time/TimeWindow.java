/*
 * Shows a popup that lets the user pick a date and time on wheels and reports the choice as a
 * string. The constructor inflates the layout and wires the clicks, then builds a WheelMain on
 * that same layout, seeded with the current time. The confirm button hands WheelMain.getTime() to
 * the caller's OnChoiceClickListener and closes the popup, while cancel or a tap on the background
 * only closes it.
 */
package tcds.com.ui.time;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.tcds.R;

import java.util.Calendar;

import tcds.com.ui.ActivityManager;

public class TimeWindow extends BasePopupWindow implements View.OnClickListener {
    private LayoutInflater layoutInflater;
    private View v_content;
    private Context mContext;
    private OnChoiceClickListener mListener;
    private int type;
    private WheelMain wheelMain;

    public TimeWindow(Context context, View view, int type, OnChoiceClickListener listener) {
        super(view);
        mContext = context;
        mListener = listener;
        this.type = type;
        // initView must run first, because initData builds WheelMain on v_content, which initView
        // inflates.
        initView();
        initData();
    }

    private void initView() {
        layoutInflater = LayoutInflater.from(mContext);
        v_content = layoutInflater.inflate(R.layout.view_time, null);
        int height = ActivityManager.getInstance().getTopActivity().getResources().getDisplayMetrics().heightPixels;
        LinearLayout datetime_layout = (LinearLayout) v_content.findViewById(R.id.datetime_layout);
        ViewGroup.LayoutParams layoutParams = datetime_layout.getLayoutParams();
        // The picker area takes a third of the screen height plus 15 pixels, e.g. 1920 / 3 + 15 =
        // 655.
        layoutParams.height = height / 3 + 15;
        datetime_layout.setLayoutParams(layoutParams);
        RelativeLayout all_bg = (RelativeLayout) v_content.findViewById(R.id.all_bg);
        // A tap on the outer background closes the popup without reporting a time.
        all_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        setContentView(v_content);
        setPopupAttribute(mContext, height);
        cancelView = (TextView) v_content.findViewById(R.id.cancel_view);
        cancelView.setOnClickListener(this);
        confirmView = (TextView) v_content.findViewById(R.id.confirm_view);
        confirmView.setOnClickListener(this);
    }

    private void initData() {
        wheelMain = new WheelMain(v_content, type);
        wheelMain.screenheight = ActivityManager.getInstance().getTopActivity().getResources().getDisplayMetrics().heightPixels;
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so January is passed on as 0.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int h = calendar.get(Calendar.HOUR_OF_DAY);
        int m = calendar.get(Calendar.MINUTE);
        wheelMain.initDateTimePicker(year, month, day, h, m);
    }


    private TextView confirmView;
    private TextView cancelView;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_view:
                dismiss();
                break;
            case R.id.confirm_view:
                // Reports the wheel's current value before dismissing; cancel skips this and
                // reports nothing.
                mListener.onClick(wheelMain.getTime());
                dismiss();
                break;
        }
    }

    public interface OnChoiceClickListener {
        void onClick(String time);
    }
}
