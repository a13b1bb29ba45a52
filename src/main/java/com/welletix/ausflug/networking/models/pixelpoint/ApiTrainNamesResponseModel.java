/*
 * Wraps the "store" object of a train-names response in an ApiStore; the setter lets callers
 * replace it after parsing.
 */
package com.welletix.ausflug.networking.models.pixelpoint;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiTrainNamesResponseModel {
    @SerializedName("store")
    @Expose
    private ApiStore store;

    public ApiStore getStore() {
        return store;
    }

    public void setStore(ApiStore store) {
        this.store = store;
    }

}
