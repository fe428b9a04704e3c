/*
 * Full-screen preview popup that shows one image picked from a theme name. initView chooses the
 * drawable, stretches the theme layout to the screen height, makes the background and the back
 * icon dismiss the popup, and applies the base popup attributes. No result is reported back to the
 * caller.
 */
package tcds.com.ui.time;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.example.tcds.R;

import tcds.com.ui.ActivityManager;

@SuppressLint("ViewConstructor")
public class ThemeOKWindow extends BasePopupWindow implements View.OnClickListener {
    private Context mContext;
    private View v_content;
    private LayoutInflater layoutInflater;
    private ImageView go_back;
    private String theme;

    public ThemeOKWindow(Context context, View view, String theme) {
        super(view);
        this.mContext = context;
        this.theme = theme;
        initView();
    }

    private void initView() {
        layoutInflater = LayoutInflater.from(mContext);
        v_content = layoutInflater.inflate(R.layout.view_theme_ok, null);
        final ImageView theme_ok = (ImageView) v_content.findViewById(R.id.theme_ok);
        // Matching is exact on the four theme literals. The two that use sd share one image and xn
        // has its own. The remaining literal, and any unmatched or empty theme, fall back to
        // yulan1, and a null theme throws here.
        if (theme.equals("生日")) {
            theme_ok.setImageResource(R.drawable.sd);
        } else if (theme.equals("示爱")) {
            theme_ok.setImageResource(R.drawable.yulan1);
        } else if (theme.equals("圣诞")) {
            theme_ok.setImageResource(R.drawable.sd);
        } else if (theme.equals("新年")) {
            theme_ok.setImageResource(R.drawable.xn);
        } else {
            theme_ok.setImageResource(R.drawable.yulan1);
        }
        int windowHeight = ActivityManager.getInstance().getTopActivity().getResources()
                .getDisplayMetrics().heightPixels;
        final LinearLayout theme_layout = (LinearLayout) v_content.findViewById(R.id.theme_layout);

        ViewGroup.LayoutParams layoutParams = theme_layout.getLayoutParams();
        // The inner layout takes the whole screen height, for example 1920 px, rather than the
        // third used by the time picker.
        layoutParams.height = windowHeight ;
        theme_layout.setLayoutParams(layoutParams);
        RelativeLayout all_bg=(RelativeLayout)v_content.findViewById(R.id.all_bg);
        all_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        this.setContentView(v_content);
        this.setPopupAttribute(mContext, windowHeight);
        // The back icon is looked up after the content is set; the back icon and the background
        // both only dismiss.
        go_back = (ImageView) v_content.findViewById(R.id.go_back);
        go_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.go_back:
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
