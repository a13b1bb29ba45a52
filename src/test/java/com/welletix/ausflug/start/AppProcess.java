package com.welletix.ausflug.start;

import android.app.Application;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;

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
}
