/*
 * Supplies side-specific geometry and gesture decisions for a side sheet, with one instance per
 * side chosen by the constructor's side value. A side value of 0 works from the left edge through
 * negative offsets, and any other value works from the right edge. Each override switches on that
 * value and reads offsets and widths from the shared behavior object. Several results build on
 * each other: C feeds I, S and l, and E feeds S and l.
 */
package app.sidesheet;

import android.support.v4.media.session.e_2;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetDragCallback extends e_2 {
    /**
     * Any value other than 0 takes the default branch in every method.
     */
    public final int type;
    public final SideSheetBehavior behavior;

    public SideSheetDragCallback(SideSheetBehavior behavior, int side) {
        super(16);
        type = side;
        this.behavior = behavior;
    }

    @Override
    public final int C() {
        // Clamped at zero. For side 0 it is n plus o; otherwise it is m minus l minus o, so m
        // 1080, l 300 and o 20 give 760.
        switch (this.type) {
            case 0:
                return Math.max(0, this.behavior.n + this.behavior.o);
            default:
                return Math.max(0, this.behavior.m - this.behavior.l - this.behavior.o);
        }
    }

    @Override
    public final int E() {
        // Side 0 gives the negated sum of l and o, so l 300 and o 20 give -320; other sides give m
        // unchanged.
        switch (this.type) {
            case 0:
                return -this.behavior.l - this.behavior.o;
            default:
                return this.behavior.m;
        }
    }

    @Override
    public final int H() {
        switch (this.type) {
            case 0:
                return this.behavior.o;
            default:
                return this.behavior.m;
        }
    }

    @Override
    public final int I() {
        // Only side 0 has its own value; other sides reuse C.
        switch (this.type) {
            case 0:
                return -this.behavior.l;
            default:
                return this.C();
        }
    }

    @Override
    public final int K(View view) {
        // Pushes the view's outer edge outward by o: right plus o on side 0, left minus o
        // otherwise.
        switch (this.type) {
            case 0:
                return view.getRight() + this.behavior.o;
            default:
                return view.getLeft() - this.behavior.o;
        }
    }

    @Override
    public final int L(CoordinatorLayout coordinatorLayout) {
        switch (this.type) {
            case 0:
                return coordinatorLayout.getLeft();
            default:
                return coordinatorLayout.getRight();
        }
    }

    @Override
    public final int N() {
        switch (this.type) {
            case 0:
                return 1;
            default:
                return 0;
        }
    }

    @Override
    public final boolean R(float velocity) {
        // Positive velocity counts for side 0 and negative velocity for the other side; zero gives
        // false for both.
        switch (this.type) {
            case 0:
                return velocity > 0.0f;
            default:
                return velocity < 0.0f;
        }
    }

    @Override
    public final boolean S(View view) {
        // Compares the sheet's outer edge with the midpoint of its range. With C 20 and E -320,
        // side 0 tests whether the right edge is below 170; with C 760 and m 1080, the other side
        // tests whether the left edge is above 920.
        switch (this.type) {
            case 0:
                return view.getRight() < (this.C() - this.E()) / 2;
            default:
                return view.getLeft() > (this.C() + this.behavior.m) / 2;
        }
    }

    @Override
    public final boolean U(float velocityX, float velocityY) {
        // Both sides use the same test: horizontal speed must exceed vertical speed and also
        // exceed 500 in magnitude. So 600 by 100 passes, while 600 by 700 or 400 by 0 fail.
        switch (this.type) {
            case 0:
                if (!(Math.abs(velocityX) > Math.abs(velocityY)) || !(Math.abs(velocityX) > 500)) break;
                return true;
            default:
                if (!(Math.abs(velocityX) > Math.abs(velocityY)) || !(Math.abs(velocityX) > 500)) break;
                return true;
        }
        return false;
    }

    @Override
    public final boolean f0(View view, float velocity) {
        // Projects an edge by k times the velocity and compares its magnitude with 0.5; side 0
        // uses the left edge and other sides the right edge.
        switch (this.type) {
            case 0: {
                float left = view.getLeft();
                SideSheetBehavior sideSheetBehavior = this.behavior;
                return Math.abs(left + sideSheetBehavior.k * velocity) > 0.5f;
            }
            default: {
                float right = view.getRight();
                SideSheetBehavior sideSheetBehavior = this.behavior;
                return Math.abs(right + sideSheetBehavior.k * velocity) > 0.5f;
            }
        }
    }

    @Override
    public final int j(ViewGroup.MarginLayoutParams marginLayoutParams) {
        switch (this.type) {
            case 0:
                return marginLayoutParams.leftMargin;
            default:
                return marginLayoutParams.rightMargin;
        }
    }

    @Override
    public final float l(int position) {
        // For side 0, maps a position to a fraction between E and C: with E -320 and C 20,
        // position -150 gives 170 / 340 = 0.5, and C itself gives 1. Other sides measure back from
        // m, so m 1080 and C 760 give 0.5 at 920. Equal ends divide by zero, which yields infinity
        // or NaN.
        switch (this.type) {
            case 0: {
                float hidden = this.E();
                return ((float)position - hidden) / ((float)this.C() - hidden);
            }
            default: {
                float parentWidth = this.behavior.m;
                return (parentWidth - (float)position) / (parentWidth - (float)this.C());
            }
        }
    }

    @Override
    public final void m0(ViewGroup.MarginLayoutParams marginLayoutParams, int left, int leftMargin) {
        // Margins are written only when left is at most m. Side 0 stores the given margin, and
        // other sides store the distance from left to m, so m 1080 and left 800 give 280.
        switch (this.type) {
            case 0:
                if (left <= this.behavior.m) {
                    marginLayoutParams.leftMargin = leftMargin;
                }
                break;
            default:
                if (left <= this.behavior.m) {
                    marginLayoutParams.rightMargin = this.behavior.m - left;
                }
                break;
        }
    }
}
