// Stand-in for de.appsfactory.mvplib (not served): the Application the app extends; it is the context MVPInjector
// gives presenters when the caller has none.
package de.appsfactory.mvplib.injection;

import android.app.Application;
import android.content.Context;

public class MVPApplication extends Application {

    private static MVPApplication sInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }

    static Context getInstance() {
        return sInstance;
    }
}
