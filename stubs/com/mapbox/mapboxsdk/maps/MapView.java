// Stand-in for MapLibre's MapView (native renderer): a plain FrameLayout that draws no tiles. onCreate sets up
// the in-memory MapboxMap and the compass, getMapAsync hands the map out on the main looper, and a tap is
// turned into a map click at the tapped position.
package com.mapbox.mapboxsdk.maps;

import android.content.Context;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mapbox.mapboxsdk.maps.widgets.CompassView;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {

    private static final int LAND_COLOR = 0xFFF2EFE9;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> pendingMapReady = new ArrayList<>();
    private final List<OnCameraDidChangeListener> cameraDidChangeListeners = new ArrayList<>();
    @Nullable
    private MapboxMap mapboxMap;
    @Nullable
    private CompassView compass;
    private boolean destroyed;
    private float downX;
    private float downY;

    public MapView(@NonNull Context context) {
        this(context, null);
    }

    public MapView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // no tiles are drawn: the map area shows the plain land color of a map
        if (getBackground() == null) {
            setBackgroundColor(LAND_COLOR);
        }
    }

    /** Builds the compass that the map shows; subclasses may keep or replace it. */
    protected CompassView initialiseCompassView() {
        CompassView compassView = new CompassView(getContext());
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.END);
        addView(compassView, params);
        return compassView;
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (mapboxMap != null) {
            return;
        }
        compass = initialiseCompassView();
        mapboxMap = new MapboxMap(this, compass);
        if (savedInstanceState != null) {
            mapboxMap.onRestoreInstanceState(savedInstanceState);
        }
        for (OnMapReadyCallback callback : pendingMapReady) {
            postMapReady(callback);
        }
        pendingMapReady.clear();
    }

    /** The map comes up with the view in a window, as the renderer's surface does, also where no onCreate is passed on. */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        onCreate(null);
    }

    public void getMapAsync(@NonNull OnMapReadyCallback callback) {
        if (mapboxMap == null) {
            pendingMapReady.add(callback);
        } else {
            postMapReady(callback);
        }
    }

    private void postMapReady(OnMapReadyCallback callback) {
        handler.post(() -> {
            if (!destroyed && mapboxMap != null) {
                callback.onMapReady(mapboxMap);
            }
        });
    }

    public void onStart() {
        if (mapboxMap != null) {
            mapboxMap.getLocationComponent().onStart();
        }
    }

    public void onResume() {
        // nothing is rendered, so there is no renderer to resume
    }

    public void onPause() {
        // nothing is rendered, so there is no renderer to pause
    }

    public void onStop() {
        if (mapboxMap != null) {
            mapboxMap.getLocationComponent().onStop();
        }
    }

    public void onLowMemory() {
        // nothing is rendered, so there is no renderer to trim
    }

    public void onSaveInstanceState(@NonNull Bundle outState) {
        if (mapboxMap != null) {
            mapboxMap.onSaveInstanceState(outState);
        }
    }

    public void onDestroy() {
        destroyed = true;
        pendingMapReady.clear();
        cameraDidChangeListeners.clear();
    }

    public void addOnCameraDidChangeListener(@NonNull OnCameraDidChangeListener listener) {
        cameraDidChangeListeners.add(listener);
    }

    void notifyCameraDidChange(boolean animated) {
        for (OnCameraDidChangeListener listener : new ArrayList<>(cameraDidChangeListeners)) {
            listener.onCameraDidChange(animated);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mapboxMap != null) {
            notifyCameraDidChange(false);
        }
    }

    /** A short tap (no drag beyond the touch slop) is a click on the map at that point. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mapboxMap == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - downX) <= slop && Math.abs(event.getY() - downY) <= slop) {
                    mapboxMap.onTap(new PointF(event.getX(), event.getY()));
                }
                return true;
            default:
                return true;
        }
    }

    public interface OnCameraDidChangeListener {
        void onCameraDidChange(boolean animated);
    }

}
