/*
 * Builds image and video preview URLs from ids. Each result passes through
 * ClientProvider.resolveUrl, so a configured backend setting redirects image loading as well. The
 * last path segment picks the size variant.
 */
package com.welletix.ausflug.networking;

import android.net.Uri;

/**
 * Image URLs of the content API's media store and of YouTube previews.
 */
public class PixelPointConstants {

    private static final String IMAGE_BASE_URL = "https://db.pixelpoint.biz/images/";
    private static final String YOUTUBE_PREVIEW_URL = "https://img.youtube.com/vi/%s/0.jpg";

    /**
     * For id 42 this gives ".../images/42/large" before resolving.
     */
    public static String getImageURL(long imageId) {
        return ClientProvider.resolveUrl(IMAGE_BASE_URL + imageId + "/large");
    }

    public static String getRemoteImageURL(long imageId) {
        return ClientProvider.resolveUrl(IMAGE_BASE_URL + imageId + "/original");
    }

    public static String getThumbnailImageURL(long imageId) {
        return ClientProvider.resolveUrl(IMAGE_BASE_URL + imageId + "/thumb");
    }

    /**
     * Event images sit under an extra "event/" segment of the same store.
     */
    public static String getEventeImageURL(long imageId) {
        return ClientProvider.resolveUrl(IMAGE_BASE_URL + "event/" + imageId + "/large");
    }

    /**
     * Takes "https://www.youtube.com/watch?v=ID" or "https://youtu.be/ID"; null when no video id
     * is found.
     */
    public static String getYoutubePreviewImageUrl(String videoUrl) {
        if (videoUrl == null) {
            return null;
        }
        Uri uri = Uri.parse(videoUrl);
        // A watch link carries the id in its v query value; otherwise the last path segment is
        // taken, as in a short link, so any other URL with a path also yields an id.
        String videoId = uri.getQueryParameter("v");
        if (videoId == null) {
            videoId = uri.getLastPathSegment();
        }
        return videoId != null ? ClientProvider.resolveUrl(String.format(YOUTUBE_PREVIEW_URL, videoId)) : null;
    }
}
