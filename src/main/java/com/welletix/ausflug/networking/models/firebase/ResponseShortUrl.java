/*
 * Carries the single shortLink string deserialized from a short-link creation response.
 */
package com.welletix.ausflug.networking.models.firebase;

public class ResponseShortUrl {
    private String shortLink;

    public String getShortLink() {
        return shortLink;
    }
}
