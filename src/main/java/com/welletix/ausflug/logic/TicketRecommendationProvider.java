/*
 * Asks the recommendation service, blocking and without the HTTP cache, which tickets fit a trip
 * between two places on a day, then turns the answer into a Recommendation made of Ticket and
 * Station objects. Each place is sent either as its station id or as "latitude,longitude". A
 * failed response throws, and a successful one with no body returns null.
 */
package com.welletix.ausflug.logic;

import com.welletix.ausflug.logic.model.Recommendation;
import com.welletix.ausflug.logic.model.Station;
import com.welletix.ausflug.logic.model.StationLocation;
import com.welletix.ausflug.logic.model.Ticket;
import com.welletix.ausflug.networking.ClientProvider;
import com.welletix.ausflug.networking.TicketRecommendationApi;
import com.welletix.ausflug.networking.models.recommendation.ApiStation;
import com.welletix.ausflug.networking.models.recommendation.ApiTicket;
import com.welletix.ausflug.networking.models.recommendation.ApiTicketRecommendationResponse;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Response;

/**
 * Asks the ticket recommendation service which tickets fit a trip between two stations on a day.
 */
public class TicketRecommendationProvider {

    private static final String BASE_URL = "https://tickets.example/";
    private static final String API_KEY = "YOUR_API_KEY";

    private static TicketRecommendationProvider instance;

    public static TicketRecommendationProvider getInstance() {
        if (instance == null) {
            instance = new TicketRecommendationProvider();
        }
        return instance;
    }

    /**
     * Blocking. mock asks the service for its test answer. Throws when the service fails.
     */
    public Recommendation getRecommendation(Date date, StationLocation origin, StationLocation destination, boolean mock) throws IOException {
        // The client has no HTTP cache, so every call reaches the service.
        Response<ApiTicketRecommendationResponse> response = ClientProvider.getServiceUsingGsonWithoutCaching(BASE_URL, false)
                .create(TicketRecommendationApi.class)
                .getRecommendation(API_KEY, new SimpleDateFormat("yyyy-MM-dd", Locale.GERMANY).format(date),
                        toParameter(origin), toParameter(destination), mock)
                .execute();
        // Any non-2xx status throws with its code; network errors already throw IOException from
        // execute.
        if (!response.isSuccessful()) {
            throw new IOException("Ticket recommendation failed: " + response.code());
        }
        ApiTicketRecommendationResponse body = response.body();
        // A successful answer with no body gives null, not an exception.
        if (body == null) {
            return null;
        }
        // tickets stays null when the answer has no ticket list, unlike an empty list, which stays
        // empty.
        List<Ticket> tickets = null;
        if (body.getTickets() != null) {
            tickets = new ArrayList<>();
            for (ApiTicket ticket : body.getTickets()) {
                // Bullets are null when the ticket has no additional description.
                tickets.add(new Ticket(ticket.getName(), ticket.getRegion(), ticket.getType(), ticket.getDetailsLink(),
                        ticket.getSeats(), ticket.getAdditionalDescription() != null ? ticket.getAdditionalDescription().getBullets() : null));
            }
        }
        return new Recommendation(tickets, toStation(body.getOriginStation()), toStation(body.getDestinationStation()));
    }

    private static String toParameter(StationLocation location) {
        // A station id wins over coordinates; without one, latitude 53.55 and longitude 9.99
        // become "53.55,9.99".
        if (location.getStationId() != null) {
            return location.getStationId();
        }
        return location.getLatitude() + "," + location.getLongitude();
    }

    private static Station toStation(ApiStation station) {
        // A missing station in the answer becomes null in the Recommendation.
        return station == null ? null : new Station(station.getId(), station.getName(), station.getPrimaryregion(), station.getRegions());
    }
}
