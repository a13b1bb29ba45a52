/*
 * Top-level tariff data: a list of fare sets, each holding fare items with their tickets; null
 * when the fareSetItem key is missing.
 */
package com.welletix.ausflug.networking.models.vbb.trip;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TariffResult {

    @SerializedName("fareSetItem")
    public List<FareSetItem> fareSetItem = null;

}
