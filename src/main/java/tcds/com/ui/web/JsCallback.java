package tcds.com.ui.web;

import android.webkit.WebView;

import com.google.gson.Gson;

/**
 * A JavaScript function that a page passed to the bridge; apply runs it in that page.
 */
public class JsCallback {
	private static final Gson GSON = new Gson();
	private final WebView mWebView;
	private final String mInjectedName;
	private final int mIndex;
	private boolean mPermanent;
	private boolean mApplied;

	public JsCallback(WebView webView, String injectedName, int index) {
		mWebView = webView;
		mInjectedName = injectedName;
		mIndex = index;
	}

	/**
	 * A permanent function may be applied any number of times; any other only once.
	 */
	public void setPermanent(boolean permanent) {
		mPermanent = permanent;
	}

	public void apply(Object... args) throws JsCallbackException {
		if (mApplied && !mPermanent) {
			throw new JsCallbackException("the function " + mIndex + " has already been called");
		}
		// Set before the script runs; a second apply throws unless the function is permanent.
		mApplied = true;
		// The arguments are JSON-encoded: index 3 with "a" and 1 gives
		// javascript:HostApp.callback(3,false,"a",1);
		StringBuilder script = new StringBuilder("javascript:").append(mInjectedName).append(".callback(")
				.append(mIndex).append(',').append(mPermanent);
		for (Object arg : args) {
			script.append(',').append(GSON.toJson(arg));
		}
		// A javascript: address runs in the current page without leaving it.
		mWebView.loadUrl(script.append(");").toString());
	}

	public static class JsCallbackException extends Exception {
		public JsCallbackException(String message) {
			super(message);
		}
	}
}
