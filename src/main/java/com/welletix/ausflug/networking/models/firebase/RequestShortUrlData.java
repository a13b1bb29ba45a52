package com.welletix.ausflug.networking.models.firebase;

/**
 * Model class for generating prefilled request body to create a shortUrl link
 */

public class RequestShortUrlData {

    /**
     * The field names serve as the JSON keys of the request body, so renaming one changes what is
     * sent.
     */
    final String longDynamicLink;
    final RequestShortUrlSuffix suffix;

    public RequestShortUrlData(String longDynamicLink) {
        this.longDynamicLink = longDynamicLink;
        this.suffix = new RequestShortUrlSuffix();
    }

    private class RequestShortUrlSuffix {
        String option;

        public RequestShortUrlSuffix() {
            this.option = "SHORT";
        }
    }

}
