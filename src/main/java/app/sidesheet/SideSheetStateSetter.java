/*
 * Acts as a view command that moves a side sheet to a requested state. It refuses the transient
 * dragging and settling states and returns true in every accepted case.
 */
package app.sidesheet;

import app.accessibility.ViewCommand;
import app.runnable.BehaviorRunnable;
import app.text.StringFormatter;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;

public final class SideSheetStateSetter implements ViewCommand {
    public final SideSheetBehavior behavior;
    public final int state;

    public SideSheetStateSetter(SideSheetBehavior sideSheetBehavior, int state) {
        this.behavior = sideSheetBehavior;
        this.state = state;
    }

    @Override
    public final boolean perform(View view) {
        SideSheetBehavior sideSheetBehavior = this.behavior;
        int newState = this.state;
        // States 1 and 2 throw IllegalArgumentException, naming STATE_DRAGGING or STATE_SETTLING
        // respectively.
        if (newState == 1 || newState == 2) {
            throw new IllegalArgumentException(StringFormatter.concat(new StringBuilder("STATE_"), newState == 1 ? "DRAGGING" : "SETTLING", " should not be set externally."));
        }
        Reference reference = sideSheetBehavior.p;
        // If no sheet view is held, or its reference has already been cleared, the state goes
        // straight to s with no deferral.
        if (reference == null || reference.get() == null) {
            sideSheetBehavior.s(newState);
            return true;
        }
        View sheet = (View)sideSheetBehavior.p.get();
        BehaviorRunnable runnable = new BehaviorRunnable(newState, 1, sideSheetBehavior);
        ViewParent viewParent = sheet.getParent();
        // defer until the pending layout pass when the sheet is attached
        if (viewParent != null && viewParent.isLayoutRequested() && sheet.isAttachedToWindow()) {
            sheet.post(runnable);
            return true;
        }
        // In every other case the runnable runs at once on the calling thread.
        runnable.run();
        return true;
    }
}
