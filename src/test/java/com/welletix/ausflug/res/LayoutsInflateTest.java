package com.welletix.ausflug.res;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import com.welletix.ausflug.R;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Every layout of src/main/res/layout inflates with the app theme, and each data-binding layout's root
 * carries the tag "layout/<name>_0" that the checked-in bindings and DataBinderMapperImpl look for.
 * A view class that is not in the build yet (a class of a part still left out) is the only failure let
 * through; any other inflation error (attribute, resource, nesting) fails.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LayoutsInflateTest {

    @Test
    public void everyLayoutInflatesAndCarriesItsBindingRootTag() throws Exception {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        File[] files = new File("src/main/res/layout").listFiles();
        assertTrue(files != null && files.length > 150);
        List<String> failures = new ArrayList<>();
        for (File file : files) {
            String name = file.getName().replace(".xml", "");
            String source = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            int id = context.getResources().getIdentifier(name, "layout", context.getPackageName());
            boolean merge = source.contains("<merge");
            try {
                FrameLayout parent = new FrameLayout(context);
                View view = inflater.inflate(id, parent, merge);
                if (!merge && source.contains("<layout")) {
                    assertEquals(name, "layout/" + name + "_0", view.getTag());
                }
            } catch (Throwable t) {
                Throwable cause = t;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                if (!(cause instanceof ClassNotFoundException)) {
                    failures.add(name + ": " + cause);
                }
            }
        }
        assertEquals(String.join("\n", failures), 0, failures.size());
    }
}
