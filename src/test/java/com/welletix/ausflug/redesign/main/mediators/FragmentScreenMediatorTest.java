/*
 * Checks that view state handlers registered on a FragmentScreenMediator get null for a new screen
 * and get back what the save handler wrote after the activity is recreated. Each view creation of
 * ScreenFragment builds a mediator with two handlers: a save handler that writes "anchor", and a
 * restore handler that records what it reads into the static list. HostActivity adds the fragment
 * only on a first start, so after recreation the fragment manager restores the single fragment
 * itself.
 */
package com.welletix.ausflug.redesign.main.mediators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The panel screens keep map camera and panel anchor across recreation through their mediator's
 * view state handlers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FragmentScreenMediatorTest {

    /**
     * The list is static because recreation builds new fragment instances; the test clears it
     * first, since it outlives each test in the JVM.
     */
    static final List<String> restored = new ArrayList<>();

    public static class ScreenFragment extends Fragment {
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            return new FrameLayout(inflater.getContext());
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            new FragmentScreenMediator<>(this).addViewStateHandle(
                    outState -> { outState.putString("anchor", "MIDDLE"); return Unit.INSTANCE; },
                    state -> { restored.add(state == null ? null : state.getString("anchor")); return Unit.INSTANCE; });
        }
    }

    public static class HostActivity extends FragmentActivity {
        @Override
        protected void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout container = new FrameLayout(this);
            // A fixed id lets the fragment manager find the container again when it restores the
            // fragment after recreation.
            container.setId(android.R.id.custom);
            setContentView(container);
            // On recreation the restored fragment already exists; adding another would give two
            // restore calls instead of one.
            if (savedInstanceState == null) {
                getSupportFragmentManager().beginTransaction().add(android.R.id.custom, new ScreenFragment()).commitNow();
            }
        }
    }

    @Test
    public void freshScreenGetsNoStateAndRecreatedScreenGetsWhatWasSaved() {
        restored.clear();
        ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class).setup();
        // setup runs the whole start, so exactly one restore call has happened, with no saved
        // state.
        assertEquals(1, restored.size());
        assertNull(restored.get(0));

        controller.recreate();
        assertEquals(2, restored.size());
        // The second call is the restore after recreation, and it reads back what the save handler
        // wrote.
        assertEquals("MIDDLE", restored.get(1));
    }
}
