/*
 * Opens one web page per activity. startActivity packs the address and title into an intent.
 * onCreate registers the activity with ActivityManager before it builds the view. initView turns
 * on JavaScript, installs the bridge client under the name HostApp and loads the address, or
 * HOME_URL when there is none. onDestroy unregisters the activity, so the manager's top entry
 * tracks the newest activity still open.
 */
package tcds.com.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.example.tcds.R;

import tcds.com.ui.web.InjectedChromeClient;

/**
 * Shows one page of the site in a WebView whose pages reach HostJsScope as HostApp.
 */
public class WebActivity extends Activity {
	public static final String EXTRA_URL = "url";
	public static final String EXTRA_TITLE = "title";
	/** The page opened when the launcher starts the app with no address. */
	public static final String HOME_URL = "http://localhost:8080/index.html";

	public static void startActivity(Context context, String url, String title) {
		Intent intent = new Intent(context, WebActivity.class);
		intent.putExtra(EXTRA_URL, url);
		intent.putExtra(EXTRA_TITLE, title);
		// Starting an activity from a context that is not an activity, such as the application,
		// needs the new-task flag.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityManager.getInstance().addActivity(this);
		setContentView(R.layout.activity_web);
		initView();
	}

	private void initView() {
		String title = getIntent().getStringExtra(EXTRA_TITLE);
		if (title != null) {
			setTitle(title);
		}
		String url = getIntent().getStringExtra(EXTRA_URL);
		WebView webView = (WebView) findViewById(R.id.web_view);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebChromeClient(new InjectedChromeClient("HostApp", HostJsScope.class));
		webView.loadUrl(url != null ? url : HOME_URL);
	}

	@Override
	protected void onDestroy() {
		ActivityManager.getInstance().removeActivity(this);
		super.onDestroy();
	}
}
