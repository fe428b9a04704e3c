package tcds.com.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.telephony.TelephonyManager;
import android.webkit.WebView;
import android.widget.Toast;

import com.example.tcds.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import tcds.com.ui.web.InjectedChromeClient;
import tcds.com.ui.web.JsCallback;

/**
 * Checks the HostApp bridge end to end from a launched WebActivity. Each test sends a prompt
 * message through PageTest.call. It then checks the answer's code and result, or a side effect
 * that the Robolectric shadows record: the next started intent, the latest toast, the result code
 * or the last loaded URL.
 */
public class HostBridgeTest extends PageTest {

	@Test
	public void launcherOpensHomePageWithBridge() {
		assertTrue(webView.getSettings().getJavaScriptEnabled());
		assertEquals(WebActivity.HOME_URL, lastLoaded());
		assertSame(activity, ActivityManager.getInstance().getTopActivity());
		InjectedChromeClient client = (InjectedChromeClient) shadowOf(webView).getWebChromeClient();
		// Progress above 25 is what makes the client inject its script.
		client.onProgressChanged(webView, 100);
		String script = shadowOf(webView).getLastEvaluatedJavascript();
		assertTrue(script, script.contains("window.HostApp") && script.contains("b.chooseStop=function"));
	}

	@Test
	public void startWebActivityOpensPageOnTop() {
		call("startWebActivity", "http://localhost:8080/stop.html", "停车");
		Intent next = shadowOf(activity).getNextStartedActivity();
		// Builds the second activity from the exact intent the bridge started, so the extras
		// travel as they do in the app.
		ActivityController<WebActivity> second = Robolectric.buildActivity(WebActivity.class, next).setup();
		WebView page = (WebView) second.get().findViewById(R.id.web_view);
		assertEquals("http://localhost:8080/stop.html", shadowOf(page).getLastLoadedUrl());
		assertEquals("停车", second.get().getActionBar().getTitle());
		assertSame(second.get(), ActivityManager.getInstance().getTopActivity());
		second.destroy();
		// Destroying the second page must hand the top slot back to the first.
		assertSame(activity, ActivityManager.getInstance().getTopActivity());
	}

	@Test
	@Config(qualifiers = "w360dp-h640dp-xxhdpi")
	public void getScreenAnswersDpOfTopActivity() {
		// Under the xxhdpi qualifier the answer is in dp, matching the configured 360 by 640.
		assertEquals("{\"width\":360,\"height\":640}", call("getScreen").get("result").toString());
		controller.destroy();
		assertEquals("{\"width\":0,\"height\":0}", call("getScreen").get("result").toString());
	}

	@Test
	public void toastShortAndLong() {
		call("toast", "短");
		assertEquals("短", ShadowToast.getTextOfLatestToast());
		assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
		// A second, numeric argument selects the overload that shows the long toast.
		call("toast", "长", 1);
		assertEquals("长", ShadowToast.getTextOfLatestToast());
		assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
	}

	@Test
	public void getIMSIOrTheRefusal() {
		TelephonyManager telephonyManager = activity.getSystemService(TelephonyManager.class);
		shadowOf(telephonyManager).setSubscriberId("460001234567890");
		assertEquals("460001234567890", call("getIMSI").get("result").getAsString());
		// Withdrawing the phone-state permission makes the platform throw, and the bridge reports
		// that as code 500 with the exception's text.
		shadowOf(telephonyManager).setReadPhoneStatePermission(false);
		JsonObject refused = call("getIMSI");
		assertEquals(500, refused.get("code").getAsInt());
		assertTrue(refused.get("result").getAsString().contains("SecurityException"));
		assertEquals(35, call("getOsSdk").get("result").getAsInt());
	}

	@Test
	public void goBackFinishes() {
		// A method that returns nothing answers with a JSON null result.
		assertTrue(call("goBack").get("result").isJsonNull());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void goBackWithCodeSetsResult() {
		call("goBack", 7);
		assertTrue(activity.isFinishing());
		assertEquals(7, shadowOf(activity).getResultCode());
	}

	@Test
	public void unknownMethodOrArgumentTypesAnswerError() {
		assertEquals(500, call("noSuchMethod").get("code").getAsInt());
		// A number where only a string overload exists, and a string where goBack takes a number,
		// both fail to match in find.
		assertEquals(500, call("toast", 1).get("code").getAsInt());
		assertEquals(500, call("goBack", "7").get("code").getAsInt());
		// With no match nothing ran, so the page stays open.
		assertFalse(activity.isFinishing());
	}

	@Test
	public void callbackRunsOnceUnlessPermanent() throws Exception {
		JsCallback callback = new JsCallback(webView, "HostApp", 3);
		callback.apply("a", 1);
		// Each argument is appended as JSON, so strings gain quotes and numbers do not.
		assertEquals("javascript:HostApp.callback(3,false,\"a\",1);", lastLoaded());
		// A second apply on a one-shot callback throws before it loads anything.
		assertThrows(JsCallback.JsCallbackException.class, () -> callback.apply("b"));
		callback.setPermanent(true);
		callback.apply();
		assertEquals("javascript:HostApp.callback(3,true);", lastLoaded());
	}
}
