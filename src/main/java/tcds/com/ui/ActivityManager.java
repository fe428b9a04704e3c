package tcds.com.ui;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's open activities in the order they were created; the last one is on top.
 */
public class ActivityManager {
	/**
	 * One list for the whole process; WebActivity adds itself in onCreate and removes itself in
	 * onDestroy.
	 */
	private static final ActivityManager sInstance = new ActivityManager();
	private final List<Activity> mActivities = new ArrayList<Activity>();

	public static ActivityManager getInstance() {
		return sInstance;
	}

	public void addActivity(Activity activity) {
		mActivities.add(activity);
	}

	public void removeActivity(Activity activity) {
		// Drops the first equal entry; an activity that was never added leaves the list unchanged.
		mActivities.remove(activity);
	}

	/**
	 * The activity on top, or null when none is open.
	 */
	public Activity getTopActivity() {
		return mActivities.isEmpty() ? null : mActivities.get(mActivities.size() - 1);
	}
}
