/*
 * Rotates an ImageView compass to follow the map bearing and, when hideWhenNorth is set, fades it
 * out once the bearing settles near north. updateBearing stores the bearing, then either shows and
 * rotates the view or posts run after 500 ms. run starts a 500 ms alpha fade kept in animator, and
 * cancelAnimation cancels and clears it.
 */
package maps.compass;

import animation.AnimatorCompat;
import animation.ViewAnimationHelper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import listeners.AnimationListener;

import org.maplibre.android.maps.K_2;
import org.maplibre.android.maps.MapView;
import org.maplibre.android.maps.c_2;

public final class CompassView extends ImageView implements Runnable {

    public boolean hideWhenNorth;
    public float bearing;

    public boolean mapCameraFollow;
    public K_2 mapHolder;

    public AnimatorCompat animator;


    public CompassView(Context context) {
        super(context);
    }

    public void setCompassImage(Drawable drawable){
        setImageDrawable(drawable);
    }

    public Drawable getCompassImage(){
        return getDrawable();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Being enabled while pointing north also takes the hide branch, so the view hides at once
        // instead of waiting for the delayed fade.
        if (enabled && !isNorth()) { //re-enable compass
            cancelAnimation();
            setAlpha(1f);
            setVisibility(VISIBLE);
            updateBearing(bearing); // ensures compass is pointing in correct direction
        } else { // hide compass
            cancelAnimation();
            setAlpha(0f);
            setVisibility(INVISIBLE);
        }
    }

    public final void updateBearing(double newBearing) {
        // Stored before the enabled check so that a later setEnabled(true) reapplies the latest
        // bearing.
        bearing = (float) newBearing;
        if (!isEnabled()) {
            return;
        }

        if (isNorth()) {
            // hide after a delay
            if (getVisibility() != INVISIBLE && animator == null) {
                // Skipped when the view is already hidden or fading; otherwise each call posts
                // another run.
                postDelayed(this, 500);
            }
        } else {
            // compass visible, update rotation
            cancelAnimation();
            setAlpha(1f);
            setVisibility(VISIBLE);

            if (mapCameraFollow) {
                ((c_2) mapHolder.b).n();
            }

            setRotation(bearing);
        }
    }

    public final boolean isNorth() {
        // Example: with hideWhenNorth set, bearings 0.5 and 359.2 count as north and 1.5 and 358
        // do not; with it unset, no bearing counts as north.
        return hideWhenNorth && (Math.abs(bearing) >= 359 || Math.abs(bearing) <= 1);
    }

    @Override
    public final void run() {
        // Rechecked because the bearing may have moved during the 500 ms delay.
        if (isNorth()) {
            K_2 holder = mapHolder;
            CompassView mapCompass = ((MapView) holder.a).v;
            if (mapCompass != null) {
                mapCompass.mapCameraFollow = false;
            }
            ((c_2) holder.b).H();
            cancelAnimation();
            setLayerType(View.LAYER_TYPE_HARDWARE, null);
            AnimatorCompat animate = ViewAnimationHelper.animate(this);
            animate.alpha(0f);
            animate.setDuration(500);
            this.animator = animate;
            this.animator.setListener(new AnimationListener(3, this));
        }
    }

    public final void cancelAnimation() {
        final AnimatorCompat compat = this.animator;
        if (compat != null) {
            compat.cancel();
        }
        // Cleared even when nothing was running, because updateBearing schedules a new hide only
        // while animator is null.
        this.animator = null;
    }

}
