/*
 * Exposes static methods that page script running in a WebView can call. Each method takes the
 * calling WebView first and uses its context to open a web activity, show toasts, read device
 * details, finish the hosting activity or open one of the bottom popups. The choose methods
 * inflate a throwaway layout, build a popup around it and show it at the bottom. The selection
 * popups report a chosen string through a listener, which marks the script callback non-permanent
 * and applies it. getScreen reads metrics from the top activity rather than from the WebView.
 */
package tcds.com.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import com.example.tcds.R;

import tcds.com.ui.time.StopWindow;
import tcds.com.ui.time.ThemeOKWindow;
import tcds.com.ui.time.ThemeWindow;
import tcds.com.ui.time.TimeCWWindow;
import tcds.com.ui.time.TimeWindow;
import tcds.com.ui.web.JsCallback;

/**
 * js域 HostJsScope
 */

public class HostJsScope {
	/**
	 * 启动一个插件Activity
	 * 
	 * @param url
	 *            启动页面的URL
	 * @param title
	 *            标题
	 */
	public static void startWebActivity(WebView webView, String url, String title) {
		// Launches the page in a new WebActivity, using the WebView's context as the starter.
		WebActivity.startActivity(webView.getContext(), url, title);
	}

	public static Screen getScreen(WebView webView){
		int width=0;
		int height=0;
		Activity activity=ActivityManager.getInstance().getTopActivity();
		// With no top activity the size stays 0 by 0 and no metrics are read.
		if(activity==null){
			return new Screen(width,height);
		}
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		// Pixels are divided by density and truncated, so 1080 px at density 3.0 gives 360, and
		// 1080 px at 2.75 gives 392.
		width = (int) (dm.widthPixels/dm.density);
		height =(int)(dm.heightPixels/dm.density);
		return new Screen(width,height);
	}
	public static void toast(WebView webView, String text) {
		Toast.makeText(webView.getContext(), text, Toast.LENGTH_SHORT).show();
	}

	/**
	 * isShowLong is handed straight to Toast as the duration, so callers pass one of the two
	 * constants noted below.
	 */
	public static void toast(WebView webView, String text, int isShowLong) {
		//Toast.LENGTH_SHORT----0
		//Toast.LENGTH_LONG----1
		Toast.makeText(webView.getContext(), text, isShowLong).show();
	}

	/**
	 * 获取imsi
	 * @param webView
	 * @return
	 */
	public static String getIMSI(WebView webView) {
		TelephonyManager tm = (TelephonyManager) webView.getContext().getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getSubscriberId();
	}

	public static int getOsSdk(WebView webView){
		return Build.VERSION.SDK_INT;
	}

	public static void goBack(WebView webView) {
		// The host is finished only when the WebView's context is itself an Activity; any other
		// context makes this call do nothing.
		if (webView.getContext() instanceof Activity) {
			Activity activity = (Activity) webView.getContext();
			activity.finish();
		}
	}

	public static void goBack(WebView webView, int resultCode) {
		if (webView.getContext() instanceof Activity) {
			Activity activity = (Activity) webView.getContext();
			// The result code is set before finish so that the starting activity receives it.
			activity.setResult(resultCode);
			activity.finish();
		}
	}

	static public void chooseTime(final WebView webView,int type, final JsCallback callback) {
		// The inflated layout is handed to the popup as its initial content, which the popup
		// replaces with its own view, and it is also the anchor for showAtLocation.
		View form = LayoutInflater.from(webView.getContext()).inflate(R.layout.activity_web, null);
		TimeWindow popupWindow=new TimeWindow(webView.getContext(),form,type,new TimeWindow.OnChoiceClickListener() {
			@Override
			public void onClick(String tag) {
				try {
					callback.setPermanent(false);
					callback.apply(tag);
				} catch (JsCallback.JsCallbackException e) {
					e.printStackTrace();
				}
			}
		});
		popupWindow.showAtLocation(form, Gravity.BOTTOM, 0, 0);
	}

	static public void chooseCWTime(final WebView webView,int type, final JsCallback callback) {
		View form = LayoutInflater.from(webView.getContext()).inflate(R.layout.activity_web, null);
		// Same flow as chooseTime, but with the hour-and-minute window; that window calls back
		// only on confirm, so cancel leaves the script callback uncalled.
		TimeCWWindow popupWindow=new TimeCWWindow(webView.getContext(),form,type,new TimeCWWindow.OnChoiceClickListener() {
			@Override
			public void onClick(String tag) {
				try {
					callback.setPermanent(false);
					callback.apply(tag);
				} catch (JsCallback.JsCallbackException e) {
					e.printStackTrace();
				}
			}
		});
		popupWindow.showAtLocation(form, Gravity.BOTTOM, 0, 0);
	}
	static public void chooseTheme(final WebView webView,int type, final JsCallback callback) {
		View form = LayoutInflater.from(webView.getContext()).inflate(R.layout.activity_web, null);
		// The theme popup reports the text of the tapped entry; a tap outside the entries
		// dismisses it without calling back.
		ThemeWindow popupWindow=new ThemeWindow(webView.getContext(),form,new ThemeWindow.OnChoiceClickListener() {
			@Override
			public void onClick(String tag) {
				try {
					callback.setPermanent(false);
					callback.apply(tag);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		popupWindow.showAtLocation(form, Gravity.BOTTOM, 0, 0);
	}
	static public void chooseThemeOK(final WebView webView,int type,final String theme, final JsCallback callback) {
		View form = LayoutInflater.from(webView.getContext()).inflate(R.layout.activity_web, null);
		// Shows a preview image picked from the theme string; theme must not be null, because the
		// window calls equals on it.
		ThemeOKWindow popupWindow=new ThemeOKWindow(webView.getContext(),form,theme);
		popupWindow.showAtLocation(form, Gravity.BOTTOM, 0, 0);
	}
	static public void chooseStop(final WebView webView, final String addr_txt_info,final String addr_info,final String price,final JsCallback callback) {
		View form = LayoutInflater.from(webView.getContext()).inflate(R.layout.activity_web, null);
		// The three strings fill the address and price labels. The listener receives either a
		// button's label or the close literal on a background tap.
		StopWindow popupWindow=new StopWindow(webView.getContext(),form,addr_txt_info,addr_info,price,new StopWindow.OnChoiceClickListener() {
			@Override
			public void onClick(String tag) {
				try {
					callback.setPermanent(false);
					callback.apply(tag);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		popupWindow.showAtLocation(form, Gravity.BOTTOM, 0, 0);
	}
}
