/*
 * Gson model of one recommended ticket: its name, region, type, a link to details, a seat count
 * and a nested ApiAdditionalTicketDescription that carries bullet points. Instances arrive inside
 * the tickets list of ApiTicketRecommendationResponse.
 */
package com.welletix.ausflug.networking.models.recommendation;

import com.google.gson.annotations.SerializedName;

public class ApiTicket {

    @SerializedName("name")
    private String name;
    @SerializedName("region")
    private String region;
    @SerializedName("type")
    private String type;
    @SerializedName("details_link")
    private String detailsLink;
    /**
     * Primitive int, so a reply without the seats key leaves it at 0 rather than null.
     */
    @SerializedName("seats")
    private int seats;
    /**
     * Nested JSON object; it stays null when description_additional is absent, so callers of
     * getAdditionalDescription must check before reading bullets.
     */
    @SerializedName("description_additional")
    private ApiAdditionalTicketDescription additionalDescription;

    public String getName() {
        return name;
    }

    public String getRegion() {
        return region;
    }

    public String getType() {
        return type;
    }

    public String getDetailsLink() {
        return detailsLink;
    }

    public int getSeats() {
        return seats;
    }

    public ApiAdditionalTicketDescription getAdditionalDescription() {
        return additionalDescription;
    }

    @Override
    public String toString() {
        return "ApiTicket{" +
                "name='" + name + '\'' +
                ", region='" + region + '\'' +
                ", type='" + type + '\'' +
                ", detailsLink='" + detailsLink + '\'' +
                ", seats=" + seats +
                ", additionalDescription=" + additionalDescription +
                '}';
    }
}
