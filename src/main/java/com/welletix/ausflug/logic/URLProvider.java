package com.welletix.ausflug.logic;

import com.welletix.ausflug.networking.ClientProvider;
import com.welletix.ausflug.networking.ShortLinkApi;
import com.welletix.ausflug.networking.models.firebase.RequestShortUrlData;
import com.welletix.ausflug.networking.models.firebase.ResponseShortUrl;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import retrofit2.Response;
import timber.log.Timber;

/**
 * Short share links of tours, POIs and events, and the address of the privacy page. The links
 * end in ".../foray/<id>", ".../poi/<id>" and ".../event/<id>", as the deep link handling reads
 * them. The shortener is asked on a worker thread, as Android refuses network on the main thread;
 * the caller waits for it at most SHORT_LINK_WAIT_SECONDS and otherwise gets the long link.
 */
public class URLProvider {

    private static final String SHORTENER_URL = "https://firebasedynamiclinks.googleapis.com/";
    private static final String SHORTENER_KEY = "YOUR_API_KEY";
    private static final String DYNAMIC_LINK_DOMAIN = "https://ausflug.page.link/";
    private static final String WEB_URL = "https://www.tours.example/";
    private static final String PRIVACY_URL = WEB_URL + "datenschutz";
    private static final long SHORT_LINK_WAIT_SECONDS = 4;
    private static final ExecutorService SHORT_LINK_EXECUTOR = Executors.newCachedThreadPool();

    public static String getTourUrl(Long tourId) {
        return getShortLink(WEB_URL + "foray/" + tourId);
    }

    public static String getPoiUrl(Long poiId) {
        return getShortLink(WEB_URL + "poi/" + poiId);
    }

    public static String getEventUrl(long eventId) {
        return getShortLink(WEB_URL + "event/" + eventId);
    }

    public static String getPrivacyUrl() {
        return ClientProvider.resolveUrl(PRIVACY_URL);
    }

    /**
     * Returns the link itself, which the deep link handling reads as well, when the shortener
     * cannot be reached, answers with an error or does not answer in time.
     */
    private static String getShortLink(String link) {
        Future<String> shortLink = SHORT_LINK_EXECUTOR.submit(() -> requestShortLink(link));
        try {
            return shortLink.get(SHORT_LINK_WAIT_SECONDS, TimeUnit.SECONDS);
        } catch (Exception e) {
            shortLink.cancel(true);
            Timber.w(e, "Short link failed, sharing %s", link);
            return link;
        }
    }

    private static String requestShortLink(String link) throws IOException {
        String longLink = DYNAMIC_LINK_DOMAIN + "?link=" + URLEncoder.encode(link, "UTF-8") + "&apn=com.welletix.ausflug";
        Response<ResponseShortUrl> response = ClientProvider.getServiceUsingGsonWithoutCaching(SHORTENER_URL, false)
                .create(ShortLinkApi.class)
                .createShortLink(SHORTENER_KEY, new RequestShortUrlData(longLink))
                .execute();
        if (!response.isSuccessful() || response.body() == null || response.body().getShortLink() == null) {
            throw new IOException("Short link failed: " + response.code());
        }
        return response.body().getShortLink();
    }
}
