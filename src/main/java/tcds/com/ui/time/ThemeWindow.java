/*
 * Full-screen popup that lists four theme entries as text views. initView inflates the layout,
 * makes the background dismiss silently, sets the content and the base popup attributes at screen
 * height, then wires each entry to onClick. A tapped entry passes its displayed text to the
 * listener and then closes the popup, so callers receive exactly the text in the layout.
 */
package tcds.com.ui.time;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.tcds.R;

import tcds.com.ui.ActivityManager;

@SuppressLint("ViewConstructor")
public class ThemeWindow extends BasePopupWindow implements View.OnClickListener {

    private Context mContext;
    private View v_content;
    private LayoutInflater layoutInflater;
    private TextView xn_view;
    private TextView sr_view;
    private TextView sd_view;
    private TextView sa_view;

    /**
     * 事件监听器.
     */
    private ThemeWindow.OnChoiceClickListener mListener;

    public ThemeWindow(Context context, View view, ThemeWindow.OnChoiceClickListener listener) {
        super(view);
        this.mContext = context;
        this.mListener = listener;
        initView();

    }

    private void initView() {
        layoutInflater = LayoutInflater.from(mContext);
        v_content = layoutInflater.inflate(R.layout.view_theme, null);
        int windowHeight = ActivityManager.getInstance().getTopActivity().getResources()
                .getDisplayMetrics().heightPixels;
        RelativeLayout all_bg=(RelativeLayout)v_content.findViewById(R.id.all_bg);
        all_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A background tap closes the popup without calling the listener, so the caller
                // gets no result in that case.
                dismiss();
            }
        });
        this.setContentView(v_content);
        this.setPopupAttribute(mContext, windowHeight);
        xn_view = (TextView) v_content.findViewById(R.id.xn_view);
        xn_view.setOnClickListener(this);
        sr_view = (TextView) v_content.findViewById(R.id.sr_view);
        sr_view.setOnClickListener(this);
        sd_view = (TextView) v_content.findViewById(R.id.sd_view);
        sd_view.setOnClickListener(this);
        sa_view = (TextView) v_content.findViewById(R.id.sa_view);
        sa_view.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view id, and the string sent is the view's current text, for example
        // whatever label the layout gives xn_view.
        switch (v.getId()) {
            case R.id.xn_view:
                mListener.onClick(xn_view.getText().toString());
                dismiss();
                break;
            case R.id.sr_view:
                mListener.onClick(sr_view.getText().toString());
                dismiss();
                break;
            case R.id.sd_view:
                mListener.onClick(sd_view.getText().toString());
                dismiss();
                break;
            case R.id.sa_view:
                mListener.onClick(sa_view.getText().toString());
                dismiss();
                break;
            default:
                break;
        }

    }

    /**
     * Called with the text of the tapped entry just before the popup dismisses.
     */
    public interface OnChoiceClickListener {
        public void onClick(String tag);
    }
}
