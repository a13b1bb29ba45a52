// Stand-in for play-services-appindexing's com.google.android.gms.appindexing.AppIndex (not served):
// the app only adds AppIndex.API to its GoogleApiClient and calls nothing through it, so the
// stand-in API is the AppInvite API that the same client already holds.
package com.google.android.gms.appindexing;

import com.google.android.gms.appinvite.AppInvite;
import com.google.android.gms.common.api.Api;

public final class AppIndex {

    public static final Api<Api.ApiOptions.NoOptions> API = AppInvite.API;

    private AppIndex() {
    }
}
