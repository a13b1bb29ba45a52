// Stand-in for de.appsfactory.mvplib (not served): the Application the app extends; it is the context MVPInjector
// gives presenters when the caller has none.
package de.appsfactory.mvplib.injection;

import android.app.Application;
import android.content.Context;

public abstract class MVPApplication extends Application {

    private static MVPApplication sInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        registerInjections();
    }

    /**
     * The application registers what MVPInjector hands out; called once from onCreate.
     */
    protected abstract void registerInjections();

    static Context getInstance() {
        return sInstance;
    }
}
