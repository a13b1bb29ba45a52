// Stand-in for Azure Notification Hubs' com.microsoft.windowsazure.messaging.NotificationHub (not
// served): it reaches no hub; a registration's id is derived from the hub's endpoint and name and
// the device token, so the same token registers under the same id.
package com.microsoft.windowsazure.messaging;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class NotificationHub {

    private final String hubName;
    private final String endpoint;

    public NotificationHub(String notificationHubPath, String connectionString, Context context) {
        if (notificationHubPath == null || notificationHubPath.isEmpty()) {
            throw new IllegalArgumentException("notificationHubPath is empty");
        }
        String found = null;
        for (String part : connectionString == null ? new String[0] : connectionString.split(";")) {
            if (part.startsWith("Endpoint=")) {
                found = part.substring("Endpoint=".length());
            }
        }
        if (found == null || found.isEmpty()) {
            throw new IllegalArgumentException("connectionString has no Endpoint");
        }
        this.hubName = notificationHubPath;
        this.endpoint = found;
    }

    public Registration register(String pnsHandle, String... tags) throws Exception {
        if (pnsHandle == null || pnsHandle.trim().isEmpty()) {
            throw new IllegalArgumentException("pnsHandle is empty");
        }
        String key = endpoint + "|" + hubName + "|" + pnsHandle;
        return new Registration(UUID.nameUUIDFromBytes(key.getBytes(StandardCharsets.UTF_8)).toString());
    }
}
