package tcds.com.ui;

import org.junit.Test;

/**
 * Starts the app as a phone's launcher does (see PageTest) and prints what it shows:
 * mvn -q test -Dtest=Start
 */
public class Start extends PageTest {

	@Test
	public void launch() {
		// Only prints; it fails only if the launcher start in PageTest throws.
		System.out.println("activity: " + activity.getClass().getName());
		System.out.println("title: " + activity.getActionBar().getTitle());
		System.out.println("page: " + lastLoaded());
	}
}
