/*
 * Gson model holding the bullet strings of a ticket's extra description, read from the JSON key
 * descriptionlist; it has no setters, so its value comes from parsing.
 */
package com.welletix.ausflug.networking.models.recommendation;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApiAdditionalTicketDescription {

    @SerializedName("descriptionlist")
    private List<String> bullets;

    public List<String> getBullets() {
        return bullets;
    }

    @Override
    public String toString() {
        return "ApiAdditionalTicketDescription{" +
                "bullets=" + bullets +
                '}';
    }
}
