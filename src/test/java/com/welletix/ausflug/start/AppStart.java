package com.welletix.ausflug.start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.AbsSpinner;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.messaging.RemoteMessage;
import com.google.android.gms.location.Geofence;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.welletix.ausflug.utils.LocationProvider;
import com.welletix.ausflug.utils.push.MyFirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowGeocoder;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Deque;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The host that runs the app: it launches the manifest's launcher activity in Robolectric, follows each
 * activity that is started or finished as Android would, and runs the steps given in the system property
 * {@code steps} (separated by ';'): {@code tap:<id name or text>}, {@code type:<id name>=<text>},
 * {@code back}, {@code wait:<ms>}, {@code gps:<lat>,<lng>} (the device's location is on and has this fix),
 * {@code touch:<x>,<y>} (a finger's tap at that window point, e.g. on a map marker the screen prints),
 * {@code swipe:<x1>,<y1>,<x2>,<y2>} (a finger's drag from one window point to the other, e.g. to a pager's next page),
 * {@code push:<key>=<value>,...} (a push message with this data, handed to the app's messaging service as Play
 * services do; the screen prints each posted notification, and {@code tap:<its title>} opens it). A runtime
 * permission request shows as the system's dialog ("Berechtigung: ...") that {@code tap:Zulassen} or
 * {@code tap:Ablehnen} answers. After the start and after each step it prints the visible screen
 * (activity, fragments, texts) and writes a PNG of it under target/screens/.
 * The app's background work (executors, coroutines, the backend stand-in's answers) runs in real time: after
 * each step, and after each slice of looper time that {@code wait:<ms>} advances, the host lets real time pass
 * until no thread but the main one is working and the main looper is idle (or a generous deadline passes).
 * Run: {@code mvn -B -ntp test -Dtest=AppStart -Dsteps='tap:Weiter;back'}
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "+w360dp-h640dp", shadows = PlayServicesGeofencing.class)
public class AppStart {

    /** Android's permission request (hidden constants of PackageManager and Activity). */
    private static final String ACTION_REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";
    private static final String EXTRA_PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    private static final String EXTRA_PERMISSION_RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS";
    private static final String PERMISSIONS_WHO = "@android:requestPermissions:";

    /** Looper time that {@code wait:<ms>} advances at once before it lets the background work catch up. */
    private static final long SLICE_MS = 250;
    /** Real time without background work after which the app counts as idle: within a wait, after a step. */
    private static final long SLICE_QUIET_MS = 50;
    private static final long QUIET_MS = 300;
    /** Real time one step may give the background work before the host goes on without it. */
    private static final long STEP_DEADLINE_MS = 120_000;

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /** Activities started for a result, with the intent that started them. */
    private final Map<Activity, Intent> forResult = new IdentityHashMap<>();
    /** The permission request the system's dialog shows: activity, request code, permissions; or null. */
    private Activity asking;
    private int askingCode;
    private String[] asked;
    private boolean askingPaused;
    private int screen;
    private long deadline;
    private boolean late;

    @Test
    public void run() throws Exception {
        Backend.start();
        AppProcess.installProviders();
        AppProcess.bindServices();
        // a device without a geocoding backend: Robolectric's Geocoder does not answer getFromLocationName on SDK 35
        ShadowGeocoder.setIsPresent(false);
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        deadline = System.currentTimeMillis() + STEP_DEADLINE_MS;
        late = false;
        open(launch, -1);
        settle(QUIET_MS);
        show("start");
        String steps = System.getProperty("steps", "");
        for (String step : steps.split(";")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            deadline = System.currentTimeMillis() + STEP_DEADLINE_MS;
            late = false;
            perform(step);
            settle(QUIET_MS);
            show(step);
        }
    }

    private void perform(String step) throws InterruptedException {
        Activity top = top();
        if (asking != null && !step.startsWith("wait:")) {
            if (!step.equals("tap:Zulassen") && !step.equals("tap:Ablehnen")) {
                throw new IllegalStateException("the permission dialog is showing: tap:Zulassen or tap:Ablehnen, not " + step);
            }
            answer(step.equals("tap:Zulassen"));
            return;
        }
        if (step.equals("back")) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) dialog.onBackPressed();
            else top.onBackPressed();
        } else if (step.startsWith("wait:")) {
            for (long left = Long.parseLong(step.substring(5)); left > 0 && !stack.isEmpty(); left -= SLICE_MS) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(Math.min(SLICE_MS, left)));
                settle(SLICE_QUIET_MS);
            }
        } else if (step.startsWith("gps:")) {
            String[] position = step.substring(4).split(",");
            locate(Double.parseDouble(position[0].trim()), Double.parseDouble(position[1].trim()));
        } else if (step.startsWith("tap:")) {
            View view = find(step.substring(4));
            while (view != null && !view.isClickable() && !isItem(view) && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            if (view == null && tapNotification(step.substring(4))) return;
            if (view == null) throw new IllegalStateException("nothing to tap: " + step);
            if (isItem(view)) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
            } else {
                view.performClick();
            }
        } else if (step.startsWith("touch:")) {
            String[] point = step.substring(6).split(",");
            finger(top.getWindow().getDecorView(), Float.parseFloat(point[0].trim()), Float.parseFloat(point[1].trim()), 0, 0, 0);
        } else if (step.startsWith("swipe:")) {
            String[] points = step.substring(6).split(",");
            float x1 = Float.parseFloat(points[0].trim()), y1 = Float.parseFloat(points[1].trim());
            // a finger's drag over 200 ms
            finger(top.getWindow().getDecorView(), x1, y1, Float.parseFloat(points[2].trim()) - x1, Float.parseFloat(points[3].trim()) - y1, 10);
        } else if (step.startsWith("push:")) {
            RemoteMessage.Builder message = new RemoteMessage.Builder("ausflug@fcm.example");
            for (String pair : step.substring(5).split(",")) {
                String[] data = pair.split("=", 2);
                message.addData(data[0].trim(), data[1].trim());
            }
            Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(message.build());
        } else if (step.startsWith("type:")) {
            String[] parts = step.substring(5).split("=", 2);
            View view = find(parts[0]);
            if (!(view instanceof EditText)) throw new IllegalStateException("no text field: " + parts[0]);
            view.requestFocus(); // a user types into the field that has the focus
            ((EditText) view).setText(parts[1]);
        } else {
            throw new IllegalArgumentException("unknown step: " + step);
        }
    }

    /**
     * The device's location is on (GPS and network providers, the location mode setting) and gets a fix: Android's
     * LocationManager hands it to its listeners, and, as Play services' fused provider does for an app allowed to
     * locate, the app's location source ({@code LocationProvider}, a fused-provider listener) receives it.
     */
    private static void locate(double latitude, double longitude) {
        Application app = RuntimeEnvironment.getApplication();
        LocationManager manager = app.getSystemService(LocationManager.class);
        shadowOf(manager).setLocationEnabled(true);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(manager).simulateLocation(fix);
        if (granted(Manifest.permission.ACCESS_FINE_LOCATION) || granted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            LocationProvider.getInstance().onLocationChanged(fix);
        }
    }

    private static boolean granted(String permission) {
        return ContextCompat.checkSelfPermission(RuntimeEnvironment.getApplication(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Activity.requestPermissions starts the system's permission controller for a result. Android answers at once
     * when every permission is granted; otherwise its dialog pauses the activity until the user answers.
     */
    private void ask(Activity activity, Intent request, int requestCode) {
        String[] permissions = request.getStringArrayExtra(EXTRA_PERMISSION_NAMES);
        if (permissions == null) permissions = new String[0];
        boolean all = true;
        for (String permission : permissions) all &= granted(permission);
        asking = activity;
        askingCode = requestCode;
        asked = permissions;
        if (all) {
            answer(true);
            return;
        }
        stack.peek().windowFocusChanged(false).pause();
        askingPaused = true;
        System.out.println("-> Berechtigung: " + String.join(", ", permissions));
    }

    /** The user's answer to the permission dialog, handed to the asking activity as Android's dispatch does. */
    private void answer(boolean allow) {
        if (allow) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        int[] results = new int[asked.length];
        for (int i = 0; i < asked.length; i++) {
            results[i] = granted(asked[i]) ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        Intent data = new Intent(ACTION_REQUEST_PERMISSIONS)
                .putExtra(EXTRA_PERMISSION_NAMES, asked).putExtra(EXTRA_PERMISSION_RESULTS, results);
        Activity activity = asking;
        boolean paused = askingPaused;
        asking = null;
        askingPaused = false;
        shadowOf(activity).internalCallDispatchActivityResult(PERMISSIONS_WHO, askingCode, Activity.RESULT_OK, data);
        if (paused) stack.peek().resume().windowFocusChanged(true);
    }

    /** A finger put down at x,y, moved by dx,dy in the given number of 20 ms steps, and lifted. */
    private static void finger(View root, float x, float y, float dx, float dy, int moves) {
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= moves; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(now, now + 20 * i, MotionEvent.ACTION_MOVE, x + dx * i / moves, y + dy * i / moves, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 20 * moves + 50, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    /** A tap on a posted notification (in Android's shade) sends its content intent and, if it auto-cancels, removes it. */
    private static boolean tapNotification(String title) {
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        for (StatusBarNotification posted : manager.getActiveNotifications()) {
            Notification notification = posted.getNotification();
            if (!title.equalsIgnoreCase(String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE)))) continue;
            try {
                notification.contentIntent.send();
            } catch (PendingIntent.CanceledException e) {
                throw new IllegalStateException(e);
            }
            if ((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0) manager.cancel(posted.getTag(), posted.getId());
            return true;
        }
        return false;
    }

    /** An item of a list, grid or drop-down (a spinner's own selected view is not: tapping it opens the spinner). */
    private static boolean isItem(View view) {
        return view.getParent() instanceof AdapterView && !(view.getParent() instanceof AbsSpinner);
    }

    /** The shown pop-up windows (a spinner's list, a menu), the latest first. */
    private static List<View> popups() {
        List<View> views = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        List<View> popups = new ArrayList<>();
        for (View view : views) {
            if (view.isShown() && view.getLayoutParams() instanceof WindowManager.LayoutParams) {
                int type = ((WindowManager.LayoutParams) view.getLayoutParams()).type;
                if (type >= WindowManager.LayoutParams.FIRST_SUB_WINDOW && type <= WindowManager.LayoutParams.LAST_SUB_WINDOW) {
                    popups.add(0, view);
                }
            }
        }
        return popups;
    }

    /** A view of a shown pop-up, the showing dialog or the top activity, by id name, else by its text. */
    private View find(String key) {
        List<View> roots = popups();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) roots.add(dialog.getWindow().getDecorView());
        roots.add(top().getWindow().getDecorView());
        Application app = RuntimeEnvironment.getApplication();
        int id = app.getResources().getIdentifier(key, "id", app.getPackageName());
        for (View root : roots) {
            View byId = id != 0 ? root.findViewById(id) : null;
            if (byId != null && byId.isShown()) return byId;
            View byText = findText(root, key);
            if (byText != null) return byText;
        }
        return null;
    }

    private View findText(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.equalsIgnoreCase(String.valueOf(((TextView) view).getText()).trim())) return view;
        if (text.equalsIgnoreCase(String.valueOf(view.getContentDescription()))) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void open(Intent intent, int requestCode) {
        ComponentName component = intent.getComponent();
        if (component == null || !component.getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
            System.out.println("-> outside the app: " + describe(intent));
            return;
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) stack.pop().pause().stop().destroy();
        } else if (!stack.isEmpty()) {
            stack.peek().windowFocusChanged(false).pause().stop();
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(component.getClassName());
            System.out.println("-> " + type.getSimpleName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            stack.push(controller);
            if (requestCode >= 0) forResult.put(controller.get(), intent);
            controller.setup().windowFocusChanged(true); // the resumed top activity's window has the focus
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the main looper and lets the background work run until both are idle, then follows started and
     * finished activities; a finishing activity started for a result hands its result to the one below it.
     */
    private void settle(long quiet) throws InterruptedException {
        for (int round = 0; round < 50; round++) {
            awaitIdle(quiet);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                // every start is logged in both lists, in the same order
                ShadowActivity.IntentForResult started = stack.isEmpty() ? null : shadowOf(top()).getNextStartedActivityForResult();
                int requestCode = started != null && started.intent == next ? started.requestCode : -1;
                if (ACTION_REQUEST_PERMISSIONS.equals(next.getAction()) && requestCode >= 0) ask(top(), next, requestCode);
                else open(next, requestCode);
                continue;
            }
            if (!stack.isEmpty() && stack.peek().get().isFinishing()) {
                ActivityController<? extends Activity> finished = stack.pop().windowFocusChanged(false).pause();
                Intent request = forResult.remove(finished.get());
                if (stack.isEmpty()) {
                    finished.stop().destroy();
                    System.out.println("-> the app has closed");
                    return;
                }
                stack.peek().restart();
                if (request != null) {
                    ShadowActivity result = shadowOf(finished.get());
                    shadowOf(top()).receiveResult(request, result.getResultCode(), result.getResultIntent());
                }
                stack.peek().resume().windowFocusChanged(true);
                finished.stop().destroy();
                continue;
            }
            return;
        }
    }

    /**
     * Runs the main looper until it and the background work have been idle for {@code quiet} ms of real time, or
     * the step's deadline has passed. Background work is any thread but this one that runs Java code or waits for
     * a lock; a thread parked in a queue, sleeping or waiting in a native call (a socket, a selector) is idle.
     */
    private void awaitIdle(long quiet) throws InterruptedException {
        long quietSince = -1;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            List<String> busy = busyThreads();
            long now = System.currentTimeMillis();
            if (busy.isEmpty() && shadowOf(Looper.getMainLooper()).isIdle()) {
                if (quietSince < 0) quietSince = now;
                if (now - quietSince >= quiet) return;
            } else {
                quietSince = -1;
            }
            if (now > deadline) {
                if (!late) System.out.println("-> background work still running after " + STEP_DEADLINE_MS / 1000 + " s: " + busy);
                late = true;
                return;
            }
            Thread.sleep(5);
        }
    }

    private static List<String> busyThreads() {
        List<String> busy = new ArrayList<>();
        for (Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
            Thread thread = entry.getKey();
            StackTraceElement[] stack = entry.getValue();
            if (thread == Thread.currentThread() || stack.length == 0) continue;
            Thread.State state = thread.getState();
            if (state == Thread.State.BLOCKED || (state == Thread.State.RUNNABLE && !stack[0].isNativeMethod())) {
                busy.add(thread.getName());
            }
        }
        return busy;
    }

    private Activity top() {
        if (stack.isEmpty()) throw new IllegalStateException("the app has closed");
        return stack.peek().get();
    }

    private void show(String step) throws Exception {
        if (stack.isEmpty()) return;
        Activity activity = top();
        StringBuilder out = new StringBuilder("== screen " + screen + " after '" + step + "': " + activity.getClass().getSimpleName() + "\n");
        if (activity instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                fragments(fragment, "   ", out);
            }
        }
        View root = activity.getWindow().getDecorView();
        texts(root, out);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            out.append("   dialog:\n");
            texts(dialog.getWindow().getDecorView(), out);
            root = dialog.getWindow().getDecorView();
        }
        for (View popup : popups()) {
            out.append("   pop-up:\n");
            texts(popup, out);
        }
        for (StatusBarNotification posted : activity.getSystemService(NotificationManager.class).getActiveNotifications()) {
            out.append("   notification: \"").append(posted.getNotification().extras.getCharSequence(Notification.EXTRA_TITLE)).append("\"\n");
        }
        device(out);
        if (asking != null) {
            out.append("   Berechtigung: ").append(String.join(", ", asked)).append("\n   \"Zulassen\"\n   \"Ablehnen\"\n");
        }
        System.out.print(out);
        File dir = new File("target/screens");
        dir.mkdirs();
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream png = new FileOutputStream(new File(dir, String.format("%02d.png", screen)))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            }
        }
        screen++;
    }

    /** The intent with its extras as the receiving app reads them: arrays in brackets, an inner intent in braces. */
    private static String describe(Intent intent) {
        StringBuilder out = new StringBuilder(intent.toString());
        Bundle extras = intent.getExtras();
        for (String key : extras != null ? extras.keySet() : Set.<String>of()) {
            Object value = extras.get(key);
            out.append(' ').append(key).append('=').append(value instanceof Intent ? "{" + describe((Intent) value) + "}"
                    : value instanceof Object[] ? Arrays.toString((Object[]) value) : String.valueOf(value));
        }
        return out.toString();
    }

    /** What the app has left with the device: its alarms (when they go off, what they start) and geofences. */
    private static void device(StringBuilder out) {
        Application app = RuntimeEnvironment.getApplication();
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms()) {
            boolean elapsed = alarm.getType() == AlarmManager.ELAPSED_REALTIME || alarm.getType() == AlarmManager.ELAPSED_REALTIME_WAKEUP;
            long at = elapsed ? System.currentTimeMillis() + alarm.getTriggerAtMs() - SystemClock.elapsedRealtime() : alarm.getTriggerAtMs();
            Intent fired = shadowOf(alarm.operation).getSavedIntent();
            out.append("   alarm: ").append(fired.getComponent() != null ? fired.getComponent().getShortClassName() : fired.getAction())
                    .append(" at ").append(new SimpleDateFormat("dd.MM.yyyy HH:mm").format(new Date(at)))
                    .append(alarm.getIntervalMs() > 0 ? ", every " + alarm.getIntervalMs() / 60_000 + " min" : "").append('\n');
        }
        for (Geofence geofence : PlayServicesGeofencing.REGISTERED.values()) {
            out.append("   geofence: ").append(geofence.getRequestId()).append(" at ").append(geofence.getLatitude())
                    .append(',').append(geofence.getLongitude()).append('\n');
        }
    }

    private void fragments(Fragment fragment, String indent, StringBuilder out) {
        if (!fragment.isVisible()) return;
        out.append(indent).append("fragment ").append(fragment.getClass().getSimpleName()).append('\n');
        for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
            fragments(child, indent + "   ", out);
        }
    }

    /** What a user sees on the map: each point feature (a marker) with the window point a finger taps (touch:). */
    private void mapFeatures(MapView mapView, StringBuilder out) {
        MapboxMap[] map = new MapboxMap[1];
        mapView.getMapAsync(loaded -> map[0] = loaded);
        shadowOf(Looper.getMainLooper()).idle();
        if (map[0] == null) return;
        int[] at = new int[2];
        mapView.getLocationInWindow(at);
        for (Feature feature : map[0].queryRenderedFeatures(new RectF(0, 0, mapView.getWidth(), mapView.getHeight()))) {
            if (!(feature.geometry() instanceof Point)) continue;
            Point point = (Point) feature.geometry();
            PointF shown = map[0].getProjection().toScreenLocation(new LatLng(point.latitude(), point.longitude()));
            String name = feature.hasProperty("featureId") ? feature.getStringProperty("featureId") : feature.id();
            out.append("   map: ").append(name).append(" at ").append(Math.round(at[0] + shown.x))
                    .append(',').append(Math.round(at[1] + shown.y)).append('\n');
        }
    }

    private void texts(View view, StringBuilder out) {
        if (!view.isShown()) return;
        if (view instanceof MapView) mapFeatures((MapView) view, out);
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.append("   \"").append(text.toString().trim().replace('\n', ' ')).append("\"\n");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i), out);
        }
    }
}
