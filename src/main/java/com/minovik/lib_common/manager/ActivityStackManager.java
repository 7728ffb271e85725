/*
 * Process-wide list of live activities, created lazily; exitApp walks a snapshot of it and
 * finishes each entry.
 */
package com.minovik.lib_common.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open activities, in creation order. BaseAppConpatActivity adds itself in onCreate and
 * removes itself in onDestroy.
 */
public class ActivityStackManager {
    private static ActivityStackManager instance;
    private final List<Activity> activities = new ArrayList<>();

    public static synchronized ActivityStackManager getInstance() {
        if (instance == null) {
            instance = new ActivityStackManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        // The contains check keeps an activity only once, even if it is added twice.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every open activity, newest first, which ends the app's task.
     */
    public void exitApp() {
        // Works on a copy, so removeActivity calls during teardown cannot shift the indexes being
        // walked.
        List<Activity> open = new ArrayList<>(activities);
        for (int i = open.size() - 1; i >= 0; i--) {
            Activity activity = open.get(i);
            // Activities that are already finishing are skipped, so finish is not called twice.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared at once, so the later removeActivity calls from onDestroy find nothing to
        // remove.
        activities.clear();
    }
}
