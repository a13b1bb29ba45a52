package com.welletix.ausflug.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ServiceInfo;
import android.net.Uri;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * What Android does when it starts the app's process and Robolectric 4.18 leaves out (its environment's
 * installContentProviders is off): it creates the manifest's content providers of that process, highest
 * initOrder first (FirebaseInitProvider initialises the default FirebaseApp, androidx.startup its initializers).
 * Robolectric creates a manifest provider only when it is first resolved, so each authority is resolved here.
 */
public final class AppProcess {
    private AppProcess() {
    }

    public static void installProviders() throws PackageManager.NameNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        ProviderInfo[] declared = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        // the process is named after the package unless the manifest names it
        String process = app.getApplicationInfo().processName != null
                ? app.getApplicationInfo().processName : app.getPackageName();
        List<ProviderInfo> providers = new ArrayList<>();
        for (ProviderInfo provider : declared) {
            if (provider.enabled && (provider.processName == null
                    || provider.processName.equals(process))) {
                providers.add(provider);
            }
        }
        providers.sort(Comparator.comparingInt((ProviderInfo provider) -> provider.initOrder).reversed());
        for (ProviderInfo provider : providers) {
            for (String authority : provider.authority.split(";")) {
                ShadowContentResolver.getProvider(Uri.parse("content://" + authority));
            }
        }
    }

    /**
     * Robolectric answers bindService for a service it has not been told about with onServiceConnected(null,
     * null). Android's process creates the service and hands its binder: so each of the app's services that
     * binds (its own class implements onBind) is created here by Robolectric's service controller and its
     * binder registered for binding.
     */
    public static void bindServices() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ServiceInfo[] declared = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES).services;
        for (ServiceInfo info : declared) {
            if (!info.name.startsWith(app.getPackageName() + ".")) continue;
            Class<? extends Service> type = Class.forName(info.name).asSubclass(Service.class);
            if (!declaresOnBind(type)) continue;
            Intent intent = new Intent(app, type);
            Service service = Robolectric.buildService(type, intent).create().get();
            shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, type), service.onBind(intent));
        }
    }

    private static boolean declaresOnBind(Class<?> type) {
        for (java.lang.reflect.Method method : type.getDeclaredMethods()) {
            if (method.getName().equals("onBind")) return true;
        }
        return false;
    }
}
