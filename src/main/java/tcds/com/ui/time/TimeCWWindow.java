/*
 * Bottom time-picker popup built on WheelMain2. The constructor stores the listener and type, then
 * initView inflates the layout, sizes the picker area to about a third of the screen and wires
 * cancel, confirm and the background. initData then builds the wheels over that layout and starts
 * them at the current hour and minute. Only confirm sends wheelMain.getTime() to the listener;
 * cancel and background taps just dismiss.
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

public class TimeCWWindow extends BasePopupWindow implements View.OnClickListener {

    private Context mContext;
    private View v_content;
    private LayoutInflater layoutInflater;
    private TextView cancelView;
    private TextView confirmView;
    private int type;
    private WheelMain2 wheelMain;

    /**
     * 事件监听器.
     */
    private OnChoiceClickListener mListener;

    public TimeCWWindow(Context context, View view, int type, OnChoiceClickListener listener) {
        super(view);
        this.mContext = context;
        this.mListener = listener;
        this.type = type;
        // initView must run first, because initData builds WheelMain2 over v_content, which
        // initView creates.
        initView();
        initData();
    }

    private void initView() {
        layoutInflater = LayoutInflater.from(mContext);
        v_content = layoutInflater.inflate(R.layout.view_time_chewei, null);
        int windowHeight = ActivityManager.getInstance().getTopActivity().getResources()
                .getDisplayMetrics().heightPixels;
        final LinearLayout datetime_layout = (LinearLayout) v_content.findViewById(R.id.datetime_layout);

        ViewGroup.LayoutParams layoutParams = datetime_layout.getLayoutParams();
        // Picker height is a third of the screen plus 15 px, so a 1920 px screen gives 1920 / 3 +
        // 15 = 655.
        layoutParams.height = windowHeight / 3 + 15;
        datetime_layout.setLayoutParams(layoutParams);
        RelativeLayout all_bg=(RelativeLayout)v_content.findViewById(R.id.all_bg);
        all_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        this.setContentView(v_content);
        this.setPopupAttribute(mContext, windowHeight);
        cancelView = (TextView) v_content.findViewById(R.id.cancel_view);
        cancelView.setOnClickListener(this);
        confirmView = (TextView) v_content.findViewById(R.id.confirm_view);
        confirmView.setOnClickListener(this);

    }

    private void initData() {
        wheelMain = new WheelMain2(v_content, type);
        // screenheight is assigned before initDateTimePicker is called.
        wheelMain.screenheight = ActivityManager.getInstance().getTopActivity().getResources()
                .getDisplayMetrics().heightPixels;
        Calendar calendar = Calendar.getInstance();
        // HOUR_OF_DAY gives 0 to 23, so the wheels start at the present local time on a 24-hour
        // clock.
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int mins = calendar.get(Calendar.MINUTE);
        wheelMain.initDateTimePicker(hour,
                mins);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_view:
                dismiss();
                break;

            case R.id.confirm_view:
                // The result string is whatever WheelMain2 builds from the wheels; the popup
                // closes after the listener returns.
                mListener.onClick(wheelMain.getTime());
                dismiss();
                break;

            default:
                break;
        }

    }

    public interface OnChoiceClickListener {
        public void onClick(String tag);
    }
}
