/*
 * Base popup that sizes itself to the full top-activity width and a height given by the caller. It
 * also sets a transparent background, focus, the popup animation and a resize mode for the soft
 * keyboard. Subclasses call setPopupAttribute after setContentView.
 */
package tcds.com.ui.time;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.example.tcds.R;

import tcds.com.ui.ActivityManager;

@SuppressLint("ViewConstructor")
public class BasePopupWindow extends PopupWindow {
    private Context mContext;
    private int windowWidth;
    private int windowHeight;

    public BasePopupWindow(View v) {
        super(v);
    }

    public void setPopupAttribute(Context context, int windowHeight) {
        this.mContext = context;
        this.windowHeight = windowHeight;
        // Width is taken from the top activity's display rather than from the context passed in,
        // so the popup spans the screen.
        this.windowWidth = ActivityManager.getInstance().getTopActivity().getResources()
                .getDisplayMetrics().widthPixels;
        this.setHeight(windowHeight);
        this.setWidth(windowWidth);
        setBackgroundDrawable(mContext.getResources().getDrawable(
                android.R.color.transparent));//这样点击空白处才能手动隐藏popupwindow
        this.setFocusable(true);//获取焦点
        this.setAnimationStyle(R.style.PopupAnimation);
        this.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

}
