/*
 * Runs the app's activities by hand under Robolectric. A stack of ActivityControllers stands for
 * the task, and a parallel list holds the request codes. settle is the clock that everything runs
 * through. Each step sleeps in real time, advances the main looper and lets scrolling views
 * compute. follow then drains the starts Robolectric recorded: it builds new activities, brings
 * open singleTask ones forward, closes finished ones with their results and answers permission
 * requests. Views are matched by id name or text across the current activity's windows, and are
 * touched with synthesized MotionEvents. screen and png report the current state as text or as an
 * image.
 */
package com.minovik.dcfarm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.Layout;
import android.view.Gravity;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Runs the app under Robolectric as a phone would: started from its launch intent, the main looper run,
 * each started activity followed, a finished one closed. Used by the start command ({@link Device}) and the tests.
 */
public class AppDriver {

    /**
     * Entry i of stack and entry i of requestCodes belong to the same activity. Every push and
     * removal changes both lists at the same index.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** For each open activity, the request code it was started with (-1: a plain start). */
    private final List<Integer> requestCodes = new ArrayList<>();
    /** Intents for other apps (dialer, installer, settings...), in the order they were sent. */
    private final List<Intent> outside = new ArrayList<>();
    /** Answers the app's permission requests as a user who allows them (null: leaves them open). */
    private Boolean permissionAnswer;
    /**
     * The request last answered, kept so that the same request is not answered again on every
     * pass.
     */
    private ShadowActivity.PermissionsRequest answered;
    /**
     * Numbers the PNG files this driver writes, starting from 1.
     */
    private int shots;
    /** Toasts shown so far, and when (the looper's clock) the latest was first seen. */
    private int toasts = ShadowToast.shownToastCount();
    private long toastShown;

    /** Starts the launcher activity from the package manager's launch intent. */
    public AppDriver launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        start(intent, -1);
        settle(0.5);
        return this;
    }

    public Activity current() {
        // The top of the task is the last element of the list.
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent, int requestCode) {
        try {
            // Only explicit intents reach here, and the class is loaded by its name.
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if (bringToFront(intent, cls)) return;
            // The old top is paused and stopped before the new activity starts, in the same order
            // Android uses.
            if (!stack.isEmpty()) stack.get(stack.size() - 1).pause().stop();
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
            stack.add(c);
            requestCodes.add(requestCode);
            // setup takes the activity through create, start and resume and makes it visible.
            c.setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A singleTask activity (or a CLEAR_TOP start) that is already open comes to the front: the activities above it
     * close and it gets the intent through onNewIntent.
     */
    private boolean bringToFront(Intent intent, Class<? extends Activity> cls) {
        ActivityInfo info;
        try {
            info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        // Without singleTask or CLEAR_TOP, a new instance is always pushed, even if one is already
        // open.
        if (info.launchMode != ActivityInfo.LAUNCH_SINGLE_TASK && (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) == 0) {
            return false;
        }
        // Searches from the top down, so the most recent instance is the one reused.
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).get().getClass() != cls) continue;
            boolean onTop = i == stack.size() - 1;
            while (stack.size() > i + 1) {
                ActivityController<? extends Activity> above = stack.remove(stack.size() - 1);
                requestCodes.remove(requestCodes.size() - 1);
                // finish comes before the lifecycle calls so the closing activity sees isFinishing
                // as true. Unlike close, this path never delivers a result to anyone.
                above.get().finish();
                above.pause().stop().destroy();
            }
            ActivityController<? extends Activity> c = stack.get(i);
            // onNewIntent reaches a paused activity. The top is paused for it, and a lower,
            // stopped one is restarted afterwards.
            if (onTop) c.pause();
            c.newIntent(intent);
            if (onTop) c.resume(); else c.restart().resume();
            return true;
        }
        return false;
    }

    /** Follows started activities and closes finished ones, after the looper ran. */
    private void follow() {
        // At most 20 rounds per call, so a screen that keeps starting others cannot loop forever.
        for (int guard = 0; guard < 20; guard++) {
            ShadowLooper.idleMainLooper();
            noteToast();
            Activity top = current();
            // every start is in the application's list; one from the top activity is in its for-result list too
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            int requestCode = -1;
            ShadowActivity.IntentForResult forResult = top == null ? null : shadowOf(top).peekNextStartedActivityForResult();
            // A start counts as for-result only when it matches the top's pending for-result
            // start, by identity or filterEquals. That entry is then consumed so it cannot match
            // again.
            if (next != null && forResult != null && (forResult.intent == next || forResult.intent.filterEquals(next))) {
                requestCode = shadowOf(top).getNextStartedActivityForResult().requestCode;
            }
            // An intent with a component is an app activity. Other intents are recorded as going
            // to other apps, except permission requests, which answerPermissions handles.
            if (next != null && next.getComponent() != null) {
                start(next, requestCode);
                continue;
            }
            if (next != null && !"android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) outside.add(next);
            // a finished activity under the top (one that started the next and closed) is destroyed as Android does
            for (int i = stack.size() - 2; i >= 0; i--) {
                if (stack.get(i).get().isFinishing()) close(i);
            }
            if (top != null && top.isFinishing()) {
                close(stack.size() - 1);
                // The activity now on top was stopped when the closed one started, so it is
                // restarted before it resumes.
                if (!stack.isEmpty()) stack.get(stack.size() - 1).restart().resume();
                continue;
            }
            if (top != null && permissionAnswer != null && answerPermissions(top, permissionAnswer)) continue;
            // Returns only when a round saw no new start. A closed top or an answered request
            // continues the loop to handle what it caused.
            if (next == null) return;
        }
    }

    /** Destroys the finished activity at i and hands its result to the one below it, when it was started for one. */
    private void close(int i) {
        // Removed from both lists at the same index to keep them paired.
        ActivityController<? extends Activity> c = stack.remove(i);
        int code = requestCodes.remove(i);
        if (i == stack.size()) c.pause().stop(); // it was the top
        c.destroy();
        Activity closed = c.get();
        // A result goes down only when the activity was started for one, with code 0 or more, and
        // when there is an activity below it.
        if (code >= 0 && i > 0) {
            shadowOf(stack.get(i - 1).get()).callOnActivityResult(code, shadowOf(closed).getResultCode(), shadowOf(closed).getResultIntent());
        }
    }

    /** From now on, answers each permission request as a user who allows (true) or denies (false) it; null leaves it open. */
    public AppDriver permissions(Boolean allow) {
        // The settle delivers the answer to any request already open.
        permissionAnswer = allow;
        settle(0.3);
        return this;
    }

    /** Answers the activity's open permission request as the system dialog would; false when there is none. */
    private boolean answerPermissions(Activity activity, boolean allow) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The last request is returned again on every pass, so comparing identity with the one
        // already answered stops it from being repeated.
        if (request == null || request == answered) return false;
        answered = request;
        String[] asked = request.requestedPermissions;
        int[] results = new int[asked.length];
        // Every permission asked gets the same answer. For example, two permissions denied give
        // two PERMISSION_DENIED entries.
        java.util.Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        // Only an allow changes the application's grants. A deny leaves earlier grants as they
        // were.
        if (allow) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        Intent ask = activity.getPackageManager().buildRequestPermissionsIntent(asked);
        // The answer arrives as the result of the permission intent the package manager builds,
        // with the names and results in its extras.
        shadowOf(activity).receiveResult(ask, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        return true;
    }

    /**
     * The user closes the app and opens it again: every activity ends as Android ends it, then the app starts from its
     * launch intent. The process lives on: the Application and what the app stored stay.
     */
    public AppDriver relaunch() {
        // Closes from the top down. Only the first one closed was still running.
        for (boolean top = true; !stack.isEmpty(); top = false) {
            ActivityController<? extends Activity> c = stack.remove(stack.size() - 1);
            requestCodes.remove(requestCodes.size() - 1);
            c.get().finish();
            if (top) c.pause().stop(); // the others were stopped when the next one started
            c.destroy();
        }
        ShadowLooper.idleMainLooper();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) continue; // starts of ending pages
        return launch();
    }

    /** Intents the app sent to other apps (dialer, installer, settings...), oldest first. */
    public List<Intent> startedOutside() {
        return outside;
    }

    /** Lets time pass, in real time (threads, network) and on the main looper's clock (timers). */
    public AppDriver settle(double seconds) {
        // One step per tenth of a second, and at least one. For example, settle(0.25) rounds to 3
        // steps, and settle(0) still runs 1.
        long steps = Math.max(1, Math.round(seconds * 10));
        for (long i = 0; i < steps; i++) {
            try {
                // The real sleep lets background threads such as network calls make progress. The
                // looper then advances 100 ms so timers fire.
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            frame();
            follow();
        }
        return this;
    }

    /**
     * What the phone's drawing of a frame does for the views that scroll by drawing (a scroll view's or a wheel's
     * animation): each shown view computes its scroll, so that such an animation goes on and ends.
     */
    private void frame() {
        // Called on every shown view each step, whether or not it is scrolling.
        for (View v : visibleViews()) v.computeScroll();
    }

    public boolean appEnded() {
        return stack.isEmpty();
    }

    /** The root views of the current activity's windows (its own and its dialogs'), bottom first. */
    public List<View> roots() {
        List<View> mine = new ArrayList<>();
        Activity top = current();
        for (View v : allRoots()) {
            // Keeps the current activity's decor view and any window whose context unwraps to that
            // activity, such as its dialogs. Windows of other activities are left out.
            if (top != null && (v == top.getWindow().getDecorView() || activityOf(v.getContext()) == top)) mine.add(v);
        }
        return mine;
    }

    private static Activity activityOf(Context c) {
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        return c instanceof Activity ? (Activity) c : null;
    }

    @SuppressWarnings("unchecked")
    private static List<View> allRoots() {
        try {
            // Reads the private list of root views in WindowManagerGlobal by reflection. It copies
            // that list and keeps only the attached, VISIBLE roots in their registration order.
            Class<?> g = Class.forName("android.view.WindowManagerGlobal");
            Object global = g.getMethod("getInstance").invoke(null);
            Field f = g.getDeclaredField("mViews");
            f.setAccessible(true);
            List<View> all = new ArrayList<>((List<View>) f.get(global));
            List<View> shown = new ArrayList<>();
            for (View v : all) if (v.isAttachedToWindow() && v.getVisibility() == View.VISIBLE) shown.add(v);
            return shown;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String idName(View v) {
        // Gives an empty string when the view has no id or its id has no resource entry name.
        if (v.getId() == View.NO_ID) return "";
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    private static boolean shown(View v) {
        // A view counts as shown only if it and every ancestor are VISIBLE.
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p.getVisibility() != View.VISIBLE) return false;
        }
        return true;
    }

    private static void collect(View v, List<View> out) {
        // Pre-order: a parent comes before its children, and a hidden subtree is skipped whole.
        if (!shown(v)) return;
        out.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** Visible views, the top window first. */
    public List<View> visibleViews() {
        List<View> roots = roots();
        List<View> out = new ArrayList<>();
        // Windows are walked from the top down, so views in a dialog come before those of the
        // activity beneath it.
        for (int i = roots.size() - 1; i >= 0; i--) collect(roots.get(i), out);
        return out;
    }

    /** The first visible view with this id name or text, for reading its state (it may have no size). */
    public View find(String idOrText) {
        // Two passes only, id name and then whole text, with no substring matching. Views without
        // a size are also found.
        List<View> found = matching(visibleViews(), idOrText, 2);
        return found.isEmpty() ? null : found.get(0);
    }

    private static boolean sized(View v) {
        return v.isAttachedToWindow() && v.getWidth() > 0 && v.getHeight() > 0;
    }

    /** What a user can see and touch that matches: by id name, else by its whole text, else text that contains it. */
    private List<View> touchable(String idOrText) {
        List<View> seen = new ArrayList<>();
        // Only views that are attached and have a nonzero width and height can be touched.
        for (View v : visibleViews()) if (sized(v)) seen.add(v);
        return matching(seen, idOrText, 3);
    }

    /** The views that match by id name, else by their whole text, else by text that contains it: the first passes of these. */
    private static List<View> matching(List<View> views, String idOrText, int passes) {
        List<View> out = new ArrayList<>();
        // A later pass runs only when the earlier ones found nothing. For "OK", a view with id
        // name OK wins over one showing the text OK, and only when neither exists are texts
        // containing OK taken.
        for (int pass = 0; pass < passes && out.isEmpty(); pass++) {
            for (View v : views) {
                String text = v instanceof TextView ? ((TextView) v).getText().toString() : null;
                if (pass == 0 ? idOrText.equals(idName(v)) : text != null && (pass == 1 ? text.equals(idOrText) : text.contains(idOrText))) {
                    out.add(v);
                }
            }
        }
        return out;
    }

    /**
     * Touches, as a finger would, the view with this id name or text (or the words of a longer text, such as a 《…》
     * link, on their spot); a last word that is a number n touches the n-th match. False when there is none to touch.
     */
    public boolean tap(String idOrText) {
        int n = 1;
        String[] words = idOrText.trim().split("\\s+");
        // A trailing number picks the match: "Pay 2" taps the second view matching "Pay". A text
        // that itself ends in a separate number is read the same way.
        if (words.length > 1 && words[words.length - 1].matches("\\d+")) {
            n = Integer.parseInt(words[words.length - 1]);
            idOrText = idOrText.trim().substring(0, idOrText.trim().lastIndexOf(' ')).trim();
        }
        List<View> found = touchable(idOrText);
        // Also false for an index of 0.
        if (n < 1 || found.size() < n) return false;
        View v = found.get(n - 1);
        Rect part = new Rect(0, 0, v.getWidth(), v.getHeight());
        Layout layout = v instanceof TextView ? ((TextView) v).getLayout() : null;
        String text = v instanceof TextView ? ((TextView) v).getText().toString() : "";
        // A partial-text match on a laid-out TextView is touched at its words. An id or whole-text
        // match is touched at the view's centre.
        if (layout != null && !idOrText.equals(idName(v)) && !idOrText.equals(text)) { // the words' spot in the text
            TextView t = (TextView) v;
            int at = text.indexOf(idOrText) + idOrText.length() / 2;
            int line = layout.getLineForOffset(at);
            // Converts layout coordinates to view coordinates by adding the text's padding and
            // removing its scroll.
            int x = (int) layout.getPrimaryHorizontal(at) + t.getTotalPaddingLeft() - t.getScrollX();
            int y = (layout.getLineTop(line) + layout.getLineBottom(line)) / 2 + t.getTotalPaddingTop() - t.getScrollY();
            part.set(x, y, x + 1, y + 1);
        }
        Rect spot = onScreen(v, part);
        if (spot == null) return false;
        // With zero steps the finger goes down and up at the same point, which makes a tap.
        drag(v.getRootView(), spot.exactCenterX(), spot.exactCenterY(), spot.exactCenterX(), spot.exactCenterY(), 0);
        settle(0.5);
        return true;
    }

    /**
     * Drags the view with this id name up or down by that many items, as a finger would: a wheel picker turns by that
     * many rows, a list scrolls. An item is a wheel's row ({@code getItemHeight()}) or a list's first row.
     */
    public boolean swipe(String id, boolean up, int items) {
        List<View> found = touchable(id);
        if (found.isEmpty()) return false;
        View v = found.get(0);
        Rect spot = onScreen(v, new Rect(0, 0, v.getWidth(), v.getHeight()));
        if (spot == null) return false;
        float item;
        try {
            // Uses the view's own getItemHeight when it has one. Otherwise it uses the first
            // child's height, and for a view without children a third of its own height.
            item = ((Number) v.getClass().getMethod("getItemHeight").invoke(v)).floatValue();
        } catch (ReflectiveOperationException e) {
            item = v instanceof ViewGroup && ((ViewGroup) v).getChildCount() > 0 ? ((ViewGroup) v).getChildAt(0).getHeight() : v.getHeight() / 3f;
        }
        // A negative distance moves the finger up.
        float d = item * items * (up ? -1 : 1);
        // Centres the drag on the view and keeps the start inside it. For a spot from 0 to 300 and
        // d = -200, the drag starts at 250 and ends at 50.
        float y0 = Math.max(spot.top + 1, Math.min(spot.bottom - 1, spot.exactCenterY() - d / 2));
        drag(v.getRootView(), spot.exactCenterX(), y0, spot.exactCenterX(), y0 + d, 10);
        settle(0.5);
        return true;
    }

    /**
     * Where the part (in the view's coordinates) shows in its window, clipped by its parents; scrolled into view first,
     * as a user would, when none of it shows. Null when it can't be brought into view.
     */
    private static Rect onScreen(View v, Rect part) {
        // Checks the part twice, asking for it to be scrolled into view after each failed check.
        // If it is still not within view, the result is null.
        for (int tries = 0; tries < 2; tries++) {
            Rect r = new Rect(part);
            if (within(v, r)) return r;
            v.requestRectangleOnScreen(new Rect(part), true);
            ShadowLooper.idleMainLooper();
        }
        return null;
    }

    /** Whether some of the part (in the view's coordinates) lies within its window, clipped by its parents; r becomes that. */
    private static boolean within(View v, Rect r) {
        // getChildVisibleRect clips r through the parents and says whether any of it remains. A
        // view without a parent counts as shown, with r unchanged.
        return v.getParent() == null || v.getParent().getChildVisibleRect(v, r, null);
    }

    /**
     * A finger on the window of root, at window coordinates: down at (x0, y0), steps moves to (x1, y1) and a rest there,
     * up; the looper runs in between, as time passes for a finger.
     */
    private void drag(View root, float x0, float y0, float x1, float y1, int steps) {
        // All events of one gesture share the same down time, as a real finger's do.
        long down = SystemClock.uptimeMillis();
        touch(root, down, MotionEvent.ACTION_DOWN, x0, y0);
        for (int i = 1; i <= steps; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            touch(root, down, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / steps, y0 + (y1 - y0) * i / steps);
        }
        // A tap holds the finger down for 50 ms, well under the long-press timeout, so it stays a
        // tap.
        ShadowLooper.idleMainLooper(steps > 0 ? 100 : 50, TimeUnit.MILLISECONDS);
        if (steps > 0) { // a dragging finger rests before it lifts: no fling
            touch(root, down, MotionEvent.ACTION_MOVE, x1, y1);
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
        touch(root, down, MotionEvent.ACTION_UP, x1, y1);
        ShadowLooper.idleMainLooper();
        noteToast();
    }

    private static void touch(View root, long down, int action, float x, float y) {
        // The event is recycled after dispatch. Its source is marked as the touchscreen.
        MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        e.setSource(InputDevice.SOURCE_TOUCHSCREEN);
        root.dispatchTouchEvent(e);
        e.recycle();
    }

    private void noteToast() {
        // Records the looper time the newest toast was first noticed, which screen uses to decide
        // whether it is still shown.
        if (ShadowToast.shownToastCount() != toasts) {
            toasts = ShadowToast.shownToastCount();
            toastShown = SystemClock.uptimeMillis();
        }
    }

    public boolean type(String id, String text) {
        View v = find(id);
        // Uses find, so the field must be shown and matched by id name or whole text.
        if (!(v instanceof EditText)) return false;
        v.requestFocus();
        ((EditText) v).setText(text);
        settle(0.5); // the page scrolls the field into view, as it does while a user types
        return true;
    }

    /** Delivers a notification-opened intent with these extras (JSON), as the push SDK would. */
    public void push(String extrasJson) {
        Application app = RuntimeEnvironment.getApplication();
        // The app's package is set as both category and target package, so only this app receives
        // the broadcast.
        Intent intent = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED);
        intent.addCategory(app.getPackageName());
        intent.setPackage(app.getPackageName());
        intent.putExtra(JPushInterface.EXTRA_EXTRA, extrasJson);
        app.sendBroadcast(intent);
        settle(0.5);
    }

    public void back() {
        Activity top = current();
        // Calls onBackPressed directly, and the settle lets a resulting finish be followed.
        if (top != null) top.onBackPressed();
        settle(0.5);
    }

    /** The screen as text: the current activity and fragments, the toast on screen, each shown view within the window: its id name, type and text. */
    public String screen() {
        StringBuilder sb = new StringBuilder();
        Activity top = current();
        sb.append("activity: ").append(top == null ? "(none: the app has ended)" : top.getClass().getName()).append('\n');
        if (top instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) top).getSupportFragmentManager().getFragments()) fragments(f, sb, "  ");
        }
        for (Intent i : outside) sb.append("  sent to another app: ").append(i.toUri(0)).append('\n');
        // Each outside intent is listed once: screen clears the list, so startedOutside returns
        // nothing afterwards.
        outside.clear();
        noteToast();
        Toast toast = ShadowToast.getLatestToast();
        // The toast is counted as on screen for 3.5 s after it was first seen if it is long, and
        // for 2 s otherwise.
        if (toast != null && SystemClock.uptimeMillis() - toastShown < (toast.getDuration() == Toast.LENGTH_LONG ? 3500 : 2000)) {
            sb.append("  toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        for (View v : visibleViews()) {
            // Lists only views that have a size and can be seen within the window, and skips any
            // with neither an id name nor text.
            if (!sized(v) || !within(v, new Rect(0, 0, v.getWidth(), v.getHeight()))) continue;
            String id = idName(v);
            String text = v instanceof TextView ? ((TextView) v).getText().toString() : "";
            if (id.isEmpty() && text.isEmpty()) continue;
            sb.append("  view ").append(id.isEmpty() ? "-" : id).append(' ').append(v.getClass().getSimpleName());
            if (!text.isEmpty()) sb.append(" \"").append(text.replace('\n', ' ')).append('"');
            sb.append('\n');
        }
        return sb.toString();
    }

    private static void fragments(Fragment f, StringBuilder sb, String indent) {
        // Fragments that are not added are skipped along with their children. Hidden ones are
        // listed and marked.
        if (f == null || !f.isAdded()) return;
        sb.append(indent).append("fragment: ").append(f.getClass().getName()).append(f.isVisible() ? "" : " (hidden)").append('\n');
        for (Fragment c : f.getChildFragmentManager().getFragments()) fragments(c, sb, indent + "  ");
    }

    /** Draws the current activity's windows into one PNG (dialogs placed by their gravity, dimmed behind); returns its path. */
    public String png(File dir) throws Exception {
        List<View> roots = roots();
        if (roots.isEmpty()) return null;
        android.util.DisplayMetrics dm = roots.get(0).getResources().getDisplayMetrics();
        int w = dm.widthPixels, h = dm.heightPixels;
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.drawColor(Color.WHITE);
        for (View r : roots) {
            int x = 0, y = 0;
            if (r.getLayoutParams() instanceof WindowManager.LayoutParams) {
                WindowManager.LayoutParams lp = (WindowManager.LayoutParams) r.getLayoutParams();
                // The dim covers everything drawn so far, before the dialog itself is drawn. A
                // dimAmount of 0.6 gives an alpha of 153.
                if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                    canvas.drawColor(Color.argb((int) (255 * lp.dimAmount), 0, 0, 0));
                }
                int g = lp.gravity;
                // Left and right place the window at an edge, and any other horizontal gravity
                // centres it. The vertical gravity works the same way with top and bottom.
                x = (g & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT ? 0
                        : (g & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT ? w - r.getWidth() : (w - r.getWidth()) / 2;
                y = (g & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP ? 0
                        : (g & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM ? h - r.getHeight() : (h - r.getHeight()) / 2;
                // The activity's own decor window is always drawn at the origin, whatever its
                // gravity.
                if (lp.type < WindowManager.LayoutParams.FIRST_SUB_WINDOW && r == current().getWindow().getDecorView()) x = y = 0;
            }
            canvas.save();
            canvas.translate(x, y);
            r.draw(canvas);
            canvas.restore();
        }
        dir.mkdirs();
        // Files are named screen-1.png, screen-2.png and so on for each driver, and a file with
        // the same name is overwritten.
        File out = new File(dir, "screen-" + (++shots) + ".png");
        try (FileOutputStream os = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return out.getPath();
    }
}
