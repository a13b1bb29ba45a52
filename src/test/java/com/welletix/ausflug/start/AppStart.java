package com.welletix.ausflug.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * The host that runs the app: it launches the manifest's launcher activity in Robolectric, follows each
 * activity that is started or finished as Android would, and runs the steps given in the system property
 * {@code steps} (separated by ';'): {@code tap:<id name or text>}, {@code type:<id name>=<text>},
 * {@code back}, {@code wait:<ms>}. After the start and after each step it prints the visible screen
 * (activity, fragments, texts) and writes a PNG of it under target/screens/.
 * Run: {@code mvn -B -ntp test -Dtest=AppStart -Dsteps='tap:Weiter;back'}
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp")
public class AppStart {

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private int screen;

    @Test
    public void run() throws Exception {
        Backend.start();
        AppProcess.installProviders();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        open(launch);
        settle();
        show("start");
        String steps = System.getProperty("steps", "");
        for (String step : steps.split(";")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            perform(step);
            settle();
            show(step);
        }
    }

    private void perform(String step) {
        Activity top = top();
        if (step.equals("back")) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) dialog.onBackPressed();
            else top.onBackPressed();
        } else if (step.startsWith("wait:")) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(Long.parseLong(step.substring(5))));
        } else if (step.startsWith("tap:")) {
            View view = find(step.substring(4));
            while (view != null && !view.isClickable() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            if (view == null) throw new IllegalStateException("nothing to tap: " + step);
            view.performClick();
        } else if (step.startsWith("type:")) {
            String[] parts = step.substring(5).split("=", 2);
            View view = find(parts[0]);
            if (!(view instanceof EditText)) throw new IllegalStateException("no text field: " + parts[0]);
            ((EditText) view).setText(parts[1]);
        } else {
            throw new IllegalArgumentException("unknown step: " + step);
        }
    }

    /** A view of the showing dialog or the top activity, by id name, else by its text. */
    private View find(String key) {
        List<View> roots = new ArrayList<>();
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

    private void open(Intent intent) {
        ComponentName component = intent.getComponent();
        if (component == null || !component.getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
            System.out.println("-> outside the app: " + intent);
            return;
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) stack.pop().pause().stop().destroy();
        } else if (!stack.isEmpty()) {
            stack.peek().pause().stop();
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(component.getClassName());
            System.out.println("-> " + type.getSimpleName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            stack.push(controller);
            controller.setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper and background work, then follows started and finished activities. */
    private void settle() throws InterruptedException {
        for (int round = 0; round < 50; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                open(next);
                continue;
            }
            if (!stack.isEmpty() && stack.peek().get().isFinishing()) {
                stack.pop().pause().stop().destroy();
                if (stack.isEmpty()) {
                    System.out.println("-> the app has closed");
                    return;
                }
                stack.peek().restart().resume();
                continue;
            }
            if (round > 5) return;
        }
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
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            out.append("   dialog:\n");
            texts(dialog.getWindow().getDecorView(), out);
            root = dialog.getWindow().getDecorView();
        } else {
            texts(root, out);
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

    private void fragments(Fragment fragment, String indent, StringBuilder out) {
        if (!fragment.isVisible()) return;
        out.append(indent).append("fragment ").append(fragment.getClass().getSimpleName()).append('\n');
        for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
            fragments(child, indent + "   ", out);
        }
    }

    private void texts(View view, StringBuilder out) {
        if (!view.isShown()) return;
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
