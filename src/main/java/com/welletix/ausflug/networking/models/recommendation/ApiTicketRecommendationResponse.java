/*
 * Top-level Gson model of a ticket recommendation reply: origin and destination stations as
 * ApiStation objects and the list of ApiTicket options between them. It only exposes the parsed
 * values; toString nests each part's own toString and wraps each in single quotes.
 */
package com.welletix.ausflug.networking.models.recommendation;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApiTicketRecommendationResponse {

    @SerializedName("originStation")
    private ApiStation originStation;
    @SerializedName("tickets")
    private List<ApiTicket> tickets;
    @SerializedName("destinationStation")
    private ApiStation destinationStation;

    public ApiStation getOriginStation() {
        return originStation;
    }

    public List<ApiTicket> getTickets() {
        return tickets;
    }

    public ApiStation getDestinationStation() {
        return destinationStation;
    }

    @Override
    public String toString() {
        return
                "ApiTicketRecommendationResponse{" +
                        "originStation = '" + originStation + '\'' +
                        ",tickets = '" + tickets + '\'' +
                        ",destinationStation = '" + destinationStation + '\'' +
                        "}";
    }
}
