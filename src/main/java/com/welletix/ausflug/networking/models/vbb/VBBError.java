/*
 * Carries the error code, error text and server version of an error reply as plain strings, each
 * left null when its key is missing.
 */
package com.welletix.ausflug.networking.models.vbb;

import com.google.gson.annotations.SerializedName;

public class VBBError {

    @SerializedName("errorCode")
    public String errorCode;

    @SerializedName("errorText")
    public String errorText;

    @SerializedName("serverVersion")
    public String serverVersion;
}
