/*
 * Gives each test a WebActivity started from the package's launch intent, plus a way to talk to
 * its bridge as a page would. call encodes the arguments into the same method, types and args
 * message the injected script builds. It hands that message to the chrome client's onJsPrompt
 * under the HostApp name and returns the parsed answer. popup reads the popup window the app
 * showed last.
 */
package tcds.com.ui;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.example.tcds.R;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app from its launcher intent and calls HostApp as the page's script does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class PageTest {
	/** Stands for a page function among a call's arguments. */
	protected static final Object FN = new Object();
	protected ActivityController<WebActivity> controller;
	protected WebActivity activity;
	protected WebView webView;

	@Before
	public void startFromLauncher() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.example.tcds");
		controller = Robolectric.buildActivity(WebActivity.class, launch).setup();
		activity = controller.get();
		webView = (WebView) activity.findViewById(R.id.web_view);
	}

	@After
	public void close() {
		// Some tests destroy the activity themselves, so it is torn down here only while it is
		// still alive.
		if (!activity.isDestroyed()) {
			controller.destroy();
		}
	}

	protected JsonObject call(String method, Object... args) {
		JsonArray types = new JsonArray();
		JsonArray values = new JsonArray();
		int functions = 0;
		for (Object arg : args) {
			// Every value that is neither a string nor null is tagged as a number.
			types.add(arg == FN ? "function" : arg == null ? "null" : arg instanceof String ? "string" : "number");
			// FN arguments are replaced by 0, 1, 2 in order, standing in for the page's queue
			// indexes.
			values.add(new Gson().toJsonTree(arg == FN ? functions++ : arg));
		}
		JsonObject message = new JsonObject();
		message.addProperty("method", method);
		message.add("types", types);
		message.add("args", values);
		JsPromptResult result = new JsPromptResult(r -> { });
		shadowOf(webView).getWebChromeClient().onJsPrompt(webView, webView.getUrl(), message.toString(), "HostApp", result);
		// Runs any work the bridge posted to the main thread before the answer is read.
		shadowOf(Looper.getMainLooper()).idle();
		return JsonParser.parseString(result.getStringResult()).getAsJsonObject();
	}

	/** What the app last ran in the page: a callback, or the page it loaded. */
	protected String lastLoaded() {
		return shadowOf(webView).getLastLoadedUrl();
	}

	protected static String callback(String value) {
		// The script expected for a one-shot callback with queue index 0 and one string argument.
		return "javascript:HostApp.callback(0,false,\"" + value + "\");";
	}

	protected PopupWindow popup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	protected View popup(int id) {
		return popup().getContentView().findViewById(id);
	}
}
