/*
 * Full-screen popup showing an address, an address detail and a price, with three action buttons.
 * The constructor stores the strings and the listener. initView then inflates the layout, fills
 * the labels, wires the buttons and the background, sets the layout as content and applies the
 * base popup attributes at full screen height. A tap on any button or on the background reports a
 * string to the listener and then dismisses the popup.
 */
package tcds.com.ui.time;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.tcds.R;

import tcds.com.ui.ActivityManager;

@SuppressLint("ViewConstructor")
public class StopWindow extends BasePopupWindow implements View.OnClickListener {
    private Context mContext;
    private View v_content;
    private LayoutInflater layoutInflater;
    private Button stop;
    private Button advance;
    private Button chewei;
    private TextView addr_txt_info_view;
    private TextView addr_info_view;
    private TextView price_view;
    private String addr_txt_info;
    private String addr_info;
    private String price;
    /**
     * 事件监听器.
     */
    private OnChoiceClickListener mListener;

    public StopWindow(Context context, View view,String addr_txt_info,String addr_info,String price,
                      OnChoiceClickListener listener) {
        super(view);
        this.mContext = context;
        this.addr_txt_info=addr_txt_info;
        this.addr_info=addr_info;
        this.price=price;
        this.mListener = listener;
        initView();
    }

    private void initView() {
        layoutInflater = LayoutInflater.from(mContext);
        v_content = layoutInflater.inflate(R.layout.view_stop, null);
        stop = (Button) v_content.findViewById(R.id.stop);
        advance = (Button) v_content.findViewById(R.id.advance);
        chewei = (Button) v_content.findViewById(R.id.chewei);
        stop.setOnClickListener(this);
        advance.setOnClickListener(this);
        chewei.setOnClickListener(this);
        addr_txt_info_view=(TextView)v_content.findViewById(R.id.addr_txt_info);
        // A null string leaves the label with whatever text the layout defines.
        if(addr_txt_info!=null){
            addr_txt_info_view.setText(addr_txt_info);
        }
        addr_info_view=(TextView)v_content.findViewById(R.id.addr_tet);
        if(addr_info!=null){
            addr_info_view.setText(addr_info);
        }
        price_view=(TextView)v_content.findViewById(R.id.price_txt);
        if(price!=null){
            price_view.setText(price);
        }
        // Full screen height is used so that the transparent all_bg area covers everything around
        // the panel.
        int windowHeight = ActivityManager.getInstance().getTopActivity().getResources()
                .getDisplayMetrics().heightPixels;
        RelativeLayout all_bg=(RelativeLayout)v_content.findViewById(R.id.all_bg);
        all_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The background reports the close literal instead of a button label, so the
                // listener can tell a dismissal from a choice.
                mListener.onClick("关闭");
                dismiss();
            }
        });
        // This content replaces the placeholder view that was passed to super.
        this.setContentView(v_content);
        this.setPopupAttribute(mContext, windowHeight);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.stop:
                // Each button reports its displayed label, so the string comes from the layout
                // text, not from the id.
                mListener.onClick(stop.getText().toString());
                dismiss();
                break;

            case R.id.advance:
                mListener.onClick(advance.getText().toString());
                dismiss();
                break;

            case R.id.chewei:
                mListener.onClick(chewei.getText().toString());
                dismiss();
                break;

            default:
                break;
        }

    }

    /**
     * Receives the chosen label or the close literal; it is called on every button or background
     * tap, so mListener must be non-null.
     */
    public interface OnChoiceClickListener {
        public void onClick(String tag);
    }
}
