/*
 * Robolectric test that builds a CustomAlertDialog with a title, a positive button and a negative
 * button. It checks which parts are hidden, how the buttons are laid out, and that a click reaches
 * the listener and dismisses the dialog. The dialog class shares this package, so it needs no
 * import.
 */
package androidx.appcompat.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;

import com.welletix.ausflug.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CustomAlertDialogTest {

    @Test
    public void twoButtonsSitSideBySideAndAClickDismisses() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<Integer> clicks = new ArrayList<>();
        // The dialog is wrapped in AppTheme so it inflates with the app's styles rather than the
        // plain test activity theme.
        AlertDialog dialog = new CustomAlertDialog.Builder(new ContextThemeWrapper(activity, R.style.AppTheme))
                .setTitle("Tour")
                .setPositiveButton("Ja", (d, which) -> clicks.add(which))
                .setNegativeButton("Nein", null)
                .create();
        dialog.show();

        TextView message = dialog.findViewById(R.id.message);
        TextView positive = dialog.findViewById(R.id.positive_btn);
        LinearLayout buttons = dialog.findViewById(R.id.buttons_container);
        // No message was set, so its view is hidden, and without a neutral button that button is
        // hidden too.
        assertEquals(View.GONE, message.getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.neutral_btn).getVisibility());
        // Two buttons sit in a horizontal row with the negative one first.
        assertEquals(LinearLayout.HORIZONTAL, buttons.getOrientation());
        assertEquals(R.id.negative_btn, buttons.getChildAt(0).getId());

        assertTrue(dialog.isShowing());
        positive.performClick();
        // The listener receives which = -1, the value of DialogInterface.BUTTON_POSITIVE.
        assertEquals(List.of(-1), clicks);
        // The same click also dismissed the dialog.
        assertFalse(dialog.isShowing());
    }
}
