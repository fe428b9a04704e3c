package tcds.com.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.example.tcds.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a phone's launcher does and prints what it shows: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void launch() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.example.tcds");
		Activity activity = Robolectric.buildActivity(WebActivity.class, launch).setup().get();
		System.out.println("activity: " + activity.getClass().getName());
		System.out.println("title: " + activity.getActionBar().getTitle());
		System.out.println("page: " + shadowOf((WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl());
	}
}
