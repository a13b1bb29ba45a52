/*
 * A Runnable whose kind picks one of three jobs. Kind 0 replays queued locations: it delivers the
 * current location to every registered provider's callbacks. dispatchNext then takes the next
 * queued location and reposts the task after the gap between the two timestamps, stopping when the
 * queue is empty. Kind 1 closes a menu on behalf of an item, then performs the item's action if
 * the item qualifies. Any other kind closes and deletes a database under the manager lock and
 * reports success.
 */
package app.replay;

import base.LocationConverter;

import plugin.bridge.PluginResult;

import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.os.Handler;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

import engine.LocationResultCallback;

import menu.CascadingPopup;
import menu.MenuCallbackHolder;
import menu.MenuItemHolder;
import menu.MenuItemModel;
import menu.MenuModel;

import sqlite.DatabaseHandle;
import sqlite.DatabaseManager;
import sqlite.SqfliteLogger;

public final class LocationReplayTask implements Runnable {

    // Selects the job run() performs; the fields below hold different objects for each job.
    public final int kind;

    public Object listeners;
    public Object pending;
    public Object lastLocation;
    public Object handler;

    /**
     * Leaves all four object fields null; they must be assigned before run or dispatchNext is
     * called.
     */
    public LocationReplayTask() {
        this.kind = 0;
    }

    /**
     * The delay is the dequeued location's time minus lastLocation's time. For example, times 5000
     * and 6000 give a 1000 ms delay. lastLocation must be non-null whenever the queue has entries.
     */
    public void dispatchNext() {
        CopyOnWriteArrayList<Location> pendingsVar = (CopyOnWriteArrayList) this.pending;

        // An empty queue ends the loop by removing any pending post of this task;
        // ReplayLocationProvider.run restarts it when it queues a new batch.
        if (pendingsVar.isEmpty()) {
            Handler handlerVar = (Handler) this.handler;
            handlerVar.removeCallbacks(this);

            return;
        }

        Location currentLocation = (Location) this.lastLocation;

        long delayMillis = currentLocation.getTime();

        // The removed location becomes lastLocation, so the next run delivers it when the post
        // fires.
        Location dispatched = (Location) pendingsVar.remove(0);

        this.lastLocation = dispatched;

        long nextDelayMillis = dispatched.getTime() - delayMillis;

        Handler handlerVar = (Handler) this.handler;
        handlerVar.postDelayed(this, nextDelayMillis);
    }

    public LocationReplayTask(Object listeners, Object pending, Object lastLocation, Object handler, int kind) {
        this.kind = kind;
        this.listeners = listeners;
        this.pending = pending;
        this.lastLocation = lastLocation;
        this.handler = handler;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                Location currentLocation = (Location) this.lastLocation;

                // Copy-on-write iteration works on a snapshot, so listeners added or removed
                // during delivery do not disturb this loop.
                CopyOnWriteArraySet<ReplayListenerKey> listenersVar = (CopyOnWriteArraySet) this.listeners;
                for (ReplayListenerKey key : listenersVar) {
                    ReplayLocationProvider provider = key.provider;

                    provider.lastLocation = currentLocation;

                    CopyOnWriteArrayList<LocationResultCallback> listenersVar2 = provider.listeners;
                    for (LocationResultCallback listener : listenersVar2) {
                        // Each callback gets its own conversion of the same location.
                        listener.onLocation(LocationConverter.convert(currentLocation));
                    }

                    provider.lastLocation = currentLocation;

                    // Drops the oldest history entry once per delivery. This shrinks the size that
                    // ReplayLocationProvider.scheduleNext uses to choose its delay.
                    ArrayList<Location> history = (ArrayList) provider.history;
                    if (!history.isEmpty()) {
                        history.remove(0);
                    }
                }

                dispatchNext();

                break;
            }
            case 1: {
                MenuCallbackHolder menuCallbackHolder = (MenuCallbackHolder) this.pending;

                // When a callback holder is present, closingFromItem is true only for the duration
                // of the close call, then it is reset.
                if (menuCallbackHolder != null) {
                    MenuItemHolder menuItemHolder = (MenuItemHolder) this.listeners;

                    CascadingPopup menu = (CascadingPopup) menuItemHolder.menu;
                    menu.closingFromItem = true;

                    menuCallbackHolder.menu.close(false);

                    CascadingPopup menu2 = (CascadingPopup) menuItemHolder.menu;
                    menu2.closingFromItem = false;
                }

                MenuItemModel menuItem = (MenuItemModel) this.lastLocation;

                // The item action runs, with 4 passed as given, only for items that are both
                // enabled and have a submenu.
                if (menuItem.isEnabled() && menuItem.hasSubMenu()) {
                    MenuModel menuModel = (MenuModel) this.handler;
                    menuModel.performItemAction(menuItem, null, 4);
                }

                break;
            }
            default:
                // Closing and deleting both happen inside DatabaseManager.lock, so they do not
                // interleave with other code synchronized on that lock.
                synchronized (DatabaseManager.lock) {
                    DatabaseHandle database = (DatabaseHandle) this.pending;

                    if (database != null) {
                        DatabaseManager manager = (DatabaseManager) this.listeners;
                        DatabaseManager.closeDatabase(manager, database);
                    }

                    // Any exception while deleting is logged and swallowed, and the plugin result
                    // is still completed with success afterward.
                    try {
                        if (SqfliteLogger.isVerbose(DatabaseManager.logLevel)) {
                            Log.d("Sqflite", "delete database " + (String) this.lastLocation);
                        }

                        String databasePath = (String) this.lastLocation;
                        SQLiteDatabase.deleteDatabase(new File(databasePath));
                    } catch (Exception exception) {
                        Log.e("Sqflite", "error " + exception + " while closing database " + DatabaseManager.databases);
                    }
                }

                PluginResult callback = (PluginResult) this.handler;
                callback.success(null);

                break;
        }
    }
}
