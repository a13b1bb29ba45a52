/*
 * A grab bag of static helpers and an abstract base for message-handling operations. The helpers
 * cover several areas: Android version checks for edge effects, outlines and colours, Flutter
 * message-channel registration for a WebView plugin, HTTP Vary parsing and request-URL cache keys,
 * chunked file writing, map camera and route-parameter formatting, and descriptor and collection
 * utilities. Most helpers are independent and share no state. The exception is
 * threadChecksEnabled, which must be assigned before assertUiThread is called. On the instance
 * side, subclasses supply arguments, an operation name and a result sink; success and error
 * forward to that sink, and the type passed to the constructor selects how toString renders the
 * instance.
 */
package plugins.support;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ColorStateListDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.widget.EdgeEffect;

import builtins.BuiltinNames;

import bytes.BufferedInput;
import bytes.ByteSequence;

import channels.MessageChannel;

import collections.ArrayBackedCollection;
import collections.EmptySets;
import collections.IterableUtils;
import collections.ListUtils;

import com.mapbox.geojson.Point;

import core.AssetLoader;
import core.LogRegistry;
import core.Logger;

import descriptors.CallableDescriptor;

import drawables.DrawableCache;

import edgeeffect.EdgeEffectApi31;
import edgeeffect.EdgeEffectLegacy;

import encoding.Utf8Encoder;

import engine.LocationProvider;

import fused.FusedLocation;

import futures.FutureHolder;
import futures.FutureListener;
import futures.FutureWaiter;

import gmsprobe.LocationApiProbe;

import androidlocation.PlatformLocation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;

import mapcamera.CameraPositionData;
import mapcamera.LatLngBoundsData;

import messaging.Messenger;
import messaging.PigeonCodec;

import net.ApiRegistrar;
import net.HeaderList;
import net.RequestUrl;

import org.json.JSONException;
import org.json.JSONObject;
import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.geometry.LatLngBounds;
import org.maplibre.android.maps.Style;
import org.maplibre.android.style.layers.Layer;

import outline.OutlineApi29;
import outline.OutlineApi30;

import overrides.OverrideChecks;

import parsing.RemoteCommandConfigParser;

import platform.SdkVersionHolder;

import playservices.ApiAvailability;
import playservices.PlayServices;

import pooling.ListenerHolder;

import reflection.SuppressedMethod;

import remote.command.RemoteCommandConfig;

import resolve.DescriptorUtils;

import results.MessageSink;

import runtime.Closeables;
import runtime.Coroutines;

import sequences.SequenceIterator;

import text.StringUtils;
import text.StringsUtil;

import threading.IllegalThreadException;

import unnamed.DefaultCodec;

import views.ViewTraversal;

import webview.ClientCertHandler;
import webview.PigeonApi;
import webview.WebViewHandler;

public abstract class PluginUtils implements MessageSink {
    /**
     * Static channel reference that any caller may read or replace; nothing in this class assigns
     * it.
     */
    public static MessageChannel sharedChannel;
    /**
     * Three-state flag: null means not yet initialised, which makes assertUiThread throw, while
     * TRUE enables and FALSE disables the main-looper check.
     */
    public static Boolean threadChecksEnabled;
    /**
     * Fixed at construction; toString compares it against 27 to decide whether to print the SQL
     * description.
     */
    public final int type;

    public PluginUtils(int type) {
        this.type = type;
    }

    public static float getDistance(EdgeEffect effect) {
        // The pull distance only exists from API 31, so older platforms always report 0 rather
        // than failing.
        if (Build.VERSION.SDK_INT >= 31) {
            return EdgeEffectApi31.getDistance(effect);
        }
        return 0.0F;
    }

    public static Drawable getDrawable(Context context, int resId) {
        // Resolution goes through the shared DrawableCache instance, so repeated calls use its
        // cache instead of loading the resource each time.
        return DrawableCache.getInstance().getDrawable(context, resId);
    }

    public static Set getEmojiConsistencySet() {
        // The platform class is looked up by reflection, so on devices without it the catch below
        // turns the failure into an empty set.
        try {
            Object result = Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet", null)
                    .invoke(null, null);
            // A null result from the static method is treated the same as an empty set.
            if (result == null) {
                return Collections.emptySet();
            }
            Set set = (Set) result;
            Iterator iterator = set.iterator();
            // Every entry has to be a code point sequence
            do {
                // The loop returns the platform set only when every element is an int array; the
                // first element of another type ends the loop and the method falls back to an
                // empty set.
                if (!iterator.hasNext()) {
                    return set;
                }
            } while (iterator.next() instanceof int[]);
            set = Collections.emptySet();
            return set;
        } catch (Throwable e) {
            return Collections.emptySet();
        }
    }

    public static boolean isSpecialBuiltinMember(CallableDescriptor descriptor) {
        // The name check is the cheap first filter; a descriptor whose name is not in
        // SPECIAL_NAMES is rejected before any signature work.
        boolean contains = BuiltinNames.SPECIAL_NAMES.contains(descriptor.getName());
        if (!contains) {
            return false;
        }
        // The direct-match path needs both a listed signature and zero value parameters; if either
        // fails, the method falls back to walking the overridden descriptors.
        if (!IterableUtils.contains(BuiltinNames.SPECIAL_SIGNATURES, DescriptorUtils.signatureOf(descriptor))
                || !descriptor.getValueParameters().isEmpty()) {
            // In the fallback only built-in descriptors qualify, and only when at least one
            // overridden descriptor is itself special, checked recursively up the override chain.
            if (!OverrideChecks.isBuiltIn(descriptor)) {
                return false;
            }
            Collection overridden = descriptor.getOverriddenDescriptors();
            if (overridden.isEmpty()) {
                return false;
            }
            Iterator iterator = overridden.iterator();
            CallableDescriptor next;
            do {
                if (!iterator.hasNext()) {
                    return false;
                }
                next = (CallableDescriptor) iterator.next();
            } while (!isSpecialBuiltinMember(next));
        }
        return true;
    }

    public static boolean isEmpty(CharSequence sequence) {
        // Treats null and a zero-length sequence alike.
        return sequence == null || sequence.length() == 0;
    }

    /**
     * Returns null for a null or empty list. Null items add nothing but still take a separator
     * slot, and the flag drops trailing nulls first. For [a, null, b, null] with ";": trimming
     * gives "a;;b", not trimming gives "a;;b;".
     */
    public static String join(String separator, List list, boolean trimTrailingNulls) {
        if (list != null) {
            int size = list.size();
            boolean first = true;
            if (size >= 1) {
                int lastIndex = list.size() - 1;
                if (trimTrailingNulls) {
                    // Walks back from the end while items are null; an all-null list leaves
                    // lastIndex at -1, so the loop below appends nothing and the result is the
                    // empty string.
                    for (int index = list.size() - 1; index >= 0 && list.get(index) == null; index--) {
                        lastIndex--;
                    }
                }
                StringBuilder builder = new StringBuilder();
                for (int index = 0; index <= lastIndex; index++) {
                    // The first flag makes a separator go before every item except the first,
                    // including null items.
                    if (first) {
                        first = false;
                    } else {
                        builder.append((CharSequence) separator);
                    }
                    Object item = list.get(index);
                    if (item != null) {
                        builder.append(item);
                    }
                }
                return builder.toString();
            }
        }
        return null;
    }

    /**
     * The key is the lowercase-hex MD5 digest of the URL's UTF-8 bytes, so equal URL strings
     * always map to the same key.
     */
    public static String cacheKey(RequestUrl url) {
        ByteSequence companion = ByteSequence.COMPANION;
        return Utf8Encoder.encode(url.url).digest("MD5").hex();
    }

    public static final CameraPositionData toCameraPositionData(CameraPosition position) {
        // Copies every field of the map library's camera position into the plugin's data class,
        // including the padding array reference.
        double bearing = position.bearing;
        LatLng target = position.target;
        double tilt = position.tilt;
        double zoom = position.zoom;
        double[] padding = position.padding;
        return new CameraPositionData(target, bearing, tilt, zoom, padding);
    }

    public static final LatLngBoundsData toBoundsData(LatLngBounds bounds, int left, int top, int right,
            int bottom) {
        return new LatLngBoundsData(bounds, left, top, right, bottom);
    }

    /**
     * Returns the distance the edge effect consumed. Before API 31 the legacy pull is applied and
     * the full deltaDistance is reported as consumed.
     */
    public static float onPullDistance(EdgeEffect effect, float deltaDistance, float displacement) {
        if (Build.VERSION.SDK_INT >= 31) {
            return EdgeEffectApi31.onPullDistance(effect, deltaDistance, displacement);
        }
        EdgeEffectLegacy.onPull(effect, deltaDistance, displacement);
        return deltaDistance;
    }

    /**
     * Builds a camera value that carries only padding, ordered left, top, right, bottom, with a
     * null target and -1 in the bearing, tilt and zoom slots.
     */
    public static final CameraPositionData paddingOnly(double left, double top, double right, double bottom) {
        double[] padding = {left, top, right, bottom};
        return new CameraPositionData(null, -1.0, -1.0, -1.0, padding);
    }

    /**
     * Reads a decimal number and then the rest of the line. The line must hold nothing else and
     * the value must lie in 0..Integer.MAX_VALUE. For "42\n" the result is 42, while "42 x" or
     * "-1" throw an IOException quoting the text seen.
     */
    public static int readInt(BufferedInput source) {
        try {
            try {
                long value = source.readDecimalLong();
                String rest = source.readLineStrict(Long.MAX_VALUE);
                if (value < 0L || value > 2147483647L || rest.length() > 0) {
                    throw new IOException("expected an int but was \"" + value + rest + "\"");
                }
                return (int) value;
            } catch (NumberFormatException e) {
                // A malformed number is reported as an IOException so callers handle one exception
                // type for bad input.
                throw new IOException(e.getMessage());
            }
        } catch (Throwable thrown) {
            // Rethrows whatever was caught, including the checked IOException above, without the
            // method declaring it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Nulls out the half-open range [fromIndex, toIndex); when fromIndex >= toIndex nothing
     * changes.
     */
    public static final void clearRange(Object[] array, int fromIndex, int toIndex) {
        for (; fromIndex < toIndex; fromIndex++) {
            array[fromIndex] = null;
        }
    }

    public static void setPath(Outline outline, Path path) {
        int sdk = Build.VERSION.SDK_INT;
        // API 30 and later accept any path. API 29 is attempted but an IllegalArgumentException is
        // swallowed. Earlier versions only receive convex paths, so a concave path leaves the
        // outline untouched there.
        if (sdk >= 30) {
            OutlineApi30.setPath(outline, path);
        } else if (sdk >= 29) {
            try {
                OutlineApi29.setPath(outline, path);
            } catch (IllegalArgumentException e) {}
        } else if (path.isConvex()) {
            OutlineApi29.setPath(outline, path);
        }
    }

    /**
     * Registers the cancel, ignore and proceed channels for client certificate requests. A null
     * api registers null handlers, which clears any earlier registration on those channel names.
     */
    public static void setUpClientCertRequest(Messenger messenger, PigeonApi api) {
        ApiRegistrar registrar;
        PigeonCodec codec;
        // The codec comes from the api's registrar when one exists; otherwise a DefaultCodec is
        // built, so the channels can still be created with a null api.
        if (api != null && (registrar = api.registrar) != null) {
            codec = registrar.getCodec();
        } else {
            codec = new DefaultCodec(1);
        }
        MessageChannel cancelChannel = new MessageChannel(messenger,
                "dev.flutter.pigeon.webview_flutter_android.ClientCertRequest.cancel", codec, null, 5);
        if (api != null) {
            // The integers 0, 1 and 2 passed to ClientCertHandler pair with cancel, ignore and
            // proceed in that order; keep each pairing when editing.
            cancelChannel.setMessageHandler(new ClientCertHandler(api, 0));
        } else {
            cancelChannel.setMessageHandler(null);
        }
        MessageChannel ignoreChannel = new MessageChannel(messenger,
                "dev.flutter.pigeon.webview_flutter_android.ClientCertRequest.ignore", codec, null, 5);
        if (api != null) {
            ignoreChannel.setMessageHandler(new ClientCertHandler(api, 1));
        } else {
            ignoreChannel.setMessageHandler(null);
        }
        MessageChannel proceedChannel = new MessageChannel(messenger,
                "dev.flutter.pigeon.webview_flutter_android.ClientCertRequest.proceed", codec, null, 5);
        if (api != null) {
            proceedChannel.setMessageHandler(new ClientCertHandler(api, 2));
        } else {
            proceedChannel.setMessageHandler(null);
        }
    }

    /**
     * Registers one channel per WebView operation on the same messenger and codec. A null api
     * clears the handler on every channel name, so calling this with null is how the whole WebView
     * surface is unregistered.
     */
    public static void setUpWebView(Messenger messenger, PigeonApi api) {
        ApiRegistrar registrar;
        PigeonCodec codec;
        if (api != null && (registrar = api.registrar) != null) {
            codec = registrar.getCodec();
        } else {
            codec = new DefaultCodec(1);
        }
        MessageChannel constructorChannel = new MessageChannel(messenger,
                "dev.flutter.pigeon.webview_flutter_android.WebView.pigeon_defaultConstructor", codec, null, 5);
        if (api != null) {
            // Each channel passes its own integer to WebViewHandler, and the integers do not
            // follow channel order: setDownloadListener uses 1, goForward 11 and canGoBack 12. A
            // new or changed channel must keep these pairings distinct.
            constructorChannel.setMessageHandler(new WebViewHandler(api, 0));
        } else {
            constructorChannel.setMessageHandler(null);
        }
        MessageChannel settingsChannel = new MessageChannel(messenger,
                "dev.flutter.pigeon.webview_flutter_android.WebView.settings", codec, null, 5);
        if (api != null) {
            settingsChannel.setMessageHandler(new WebViewHandler(api, 2));
        } else {
            settingsChannel.setMessageHandler(null);
        }
        MessageChannel loadDataChannel = new MessageChannel(messenger,
                "dev.flutter.pigeon.webview_flutter_android.WebView.loadData", codec, null, 5);
        if (api != null) {
            loadDataChannel.setMessageHandler(new WebViewHandler(api, 6));
        } else {
            loadDataChannel.setMessageHandler(null);
        }
        MessageChannel loadDataWithBaseUrlChannel = new MessageChannel(messenger,
                "dev.flutter.pigeon.webview_flutter_android.WebView.loadDataWithBaseUrl", codec, null, 5);
        if (api != null) {
            loadDataWithBaseUrlChannel.setMessageHandler(new WebViewHandler(api, 7));
        } else {
            loadDataWithBaseUrlChannel.setMessageHandler(null);
        }
        MessageChannel loadUrlChannel = new MessageChannel(messenger,
                "dev.flutter.pigeon.webview_flutter_android.WebView.loadUrl", codec, null, 5);
        if (api != null) {
            loadUrlChannel.setMessageHandler(new WebViewHandler(api, 8));
        } else {
            loadUrlChannel.setMessageHandler(null);
        }
        MessageChannel postUrlChannel = new MessageChannel(messenger,
                "dev.flutter.pigeon.webview_flutter_android.WebView.postUrl", codec, null, 5);
        if (api != null) {
            postUrlChannel.setMessageHandler(new WebViewHandler(api, 9));
        } else {
            postUrlChannel.setMessageHandler(null);
        }
        MessageChannel getUrlChannel = new MessageChannel(messenger,
                "dev.flutter.pigeon.webview_flutter_android.WebView.getUrl", codec, null, 5);
        if (api != null) {
            getUrlChannel.setMessageHandler(new WebViewHandler(api, 10));
        } else {
            getUrlChannel.setMessageHandler(null);
        }
        MessageChannel canGoBackChannel = new MessageChannel(messenger,
                "dev.flutter.pigeon.webview_flutter_android.WebView.canGoBack", codec, null, 5);
        if (api != null) {
            canGoBackChannel.setMessageHandler(new WebViewHandler(api, 12));
        } else {
            canGoBackChannel.setMessageHandler(null);
        }
        MessageChannel canGoForwardChannel = new MessageChannel(messenger,
                "dev.flutter.pigeon.webview_flutter_android.WebView.canGoForward", codec, null, 5);
        if (api != null) {
            canGoForwardChannel.setMessageHandler(new WebViewHandler(api, 13));
        } else {
            canGoForwardChannel.setMessageHandler(null);
        }
        MessageChannel goBackChannel = new MessageChannel(messenger,
                "dev.flutter.pigeon.webview_flutter_android.WebView.goBack", codec, null, 5);
        if (api != null) {
            goBackChannel.setMessageHandler(new WebViewHandler(api, 14));
        } else {
            goBackChannel.setMessageHandler(null);
        }
        MessageChannel goForwardChannel = new MessageChannel(messenger,
                "dev.flutter.pigeon.webview_flutter_android.WebView.goForward", codec, null, 5);
        if (api != null) {
            goForwardChannel.setMessageHandler(new WebViewHandler(api, 11));
        } else {
            goForwardChannel.setMessageHandler(null);
        }
        MessageChannel reloadChannel = new MessageChannel(messenger,
                "dev.flutter.pigeon.webview_flutter_android.WebView.reload", codec, null, 5);
        if (api != null) {
            reloadChannel.setMessageHandler(new WebViewHandler(api, 15));
        } else {
            reloadChannel.setMessageHandler(null);
        }
        MessageChannel clearCacheChannel = new MessageChannel(messenger,
                "dev.flutter.pigeon.webview_flutter_android.WebView.clearCache", codec, null, 5);
        if (api != null) {
            clearCacheChannel.setMessageHandler(new WebViewHandler(api, 16));
        } else {
            clearCacheChannel.setMessageHandler(null);
        }
        MessageChannel evaluateJavascriptChannel = new MessageChannel(messenger,
                "dev.flutter.pigeon.webview_flutter_android.WebView.evaluateJavascript", codec, null, 5);
        if (api != null) {
            evaluateJavascriptChannel.setMessageHandler(new WebViewHandler(api, 17));
        } else {
            evaluateJavascriptChannel.setMessageHandler(null);
        }
        MessageChannel getTitleChannel = new MessageChannel(messenger,
                "dev.flutter.pigeon.webview_flutter_android.WebView.getTitle", codec, null, 5);
        if (api != null) {
            getTitleChannel.setMessageHandler(new WebViewHandler(api, 18));
        } else {
            getTitleChannel.setMessageHandler(null);
        }
        MessageChannel debuggingChannel = new MessageChannel(messenger,
                "dev.flutter.pigeon.webview_flutter_android.WebView.setWebContentsDebuggingEnabled", codec,
                null, 5);
        if (api != null) {
            debuggingChannel.setMessageHandler(new WebViewHandler(api, 19));
        } else {
            debuggingChannel.setMessageHandler(null);
        }
        MessageChannel webViewClientChannel = new MessageChannel(messenger,
                "dev.flutter.pigeon.webview_flutter_android.WebView.setWebViewClient", codec, null, 5);
        if (api != null) {
            webViewClientChannel.setMessageHandler(new WebViewHandler(api, 20));
        } else {
            webViewClientChannel.setMessageHandler(null);
        }
        MessageChannel addChannelChannel = new MessageChannel(messenger,
                "dev.flutter.pigeon.webview_flutter_android.WebView.addJavaScriptChannel", codec, null, 5);
        if (api != null) {
            addChannelChannel.setMessageHandler(new WebViewHandler(api, 21));
        } else {
            addChannelChannel.setMessageHandler(null);
        }
        MessageChannel removeChannelChannel = new MessageChannel(messenger,
                "dev.flutter.pigeon.webview_flutter_android.WebView.removeJavaScriptChannel", codec, null,
                5);
        if (api != null) {
            removeChannelChannel.setMessageHandler(new WebViewHandler(api, 22));
        } else {
            removeChannelChannel.setMessageHandler(null);
        }
        MessageChannel downloadListenerChannel = new MessageChannel(messenger,
                "dev.flutter.pigeon.webview_flutter_android.WebView.setDownloadListener", codec, null, 5);
        if (api != null) {
            downloadListenerChannel.setMessageHandler(new WebViewHandler(api, 1));
        } else {
            downloadListenerChannel.setMessageHandler(null);
        }
        MessageChannel chromeClientChannel = new MessageChannel(messenger,
                "dev.flutter.pigeon.webview_flutter_android.WebView.setWebChromeClient", codec, null, 5);
        if (api != null) {
            chromeClientChannel.setMessageHandler(new WebViewHandler(api, 3));
        } else {
            chromeClientChannel.setMessageHandler(null);
        }
        MessageChannel backgroundColorChannel = new MessageChannel(messenger,
                "dev.flutter.pigeon.webview_flutter_android.WebView.setBackgroundColor", codec, null, 5);
        if (api != null) {
            backgroundColorChannel.setMessageHandler(new WebViewHandler(api, 4));
        } else {
            backgroundColorChannel.setMessageHandler(null);
        }
        MessageChannel destroyChannel = new MessageChannel(messenger,
                "dev.flutter.pigeon.webview_flutter_android.WebView.destroy", codec, null, 5);
        if (api != null) {
            destroyChannel.setMessageHandler(new WebViewHandler(api, 5));
        } else {
            destroyChannel.setMessageHandler(null);
        }
    }

    /**
     * Collects the field names listed in every Vary header, splitting each value on commas and
     * trimming each part. The set ignores case, so "Vary: Accept-Encoding, User-Agent" plus "vary:
     * accept-encoding" yields two entries.
     */
    public static Set varyFields(HeaderList headers) {
        int size = headers.size();
        Set set = null;
        for (int i = 0; i < size; i++) {
            if ("Vary".equalsIgnoreCase(headers.name(i))) {
                String value = headers.value(i);
                if (set == null) {
                    Comparator comparator = String.CASE_INSENSITIVE_ORDER;
                    // The set is created lazily, so a header list without any Vary line allocates
                    // nothing and returns the shared empty set below.
                    set = new TreeSet<>(comparator);
                }
                for (String field : (List<String>) StringsUtil.split(value, new char[]{','})) {
                    set.add(StringsUtil.trim(field).toString());
                }
            }
        }
        return set == null ? EmptySets.INSTANCE : set;
    }

    /**
     * Maps any angle into [0, 360): Java's % keeps the sign of the dividend, so -90 becomes (-90 +
     * 360) % 360 = 270, and 450 becomes (90 + 360) % 360 = 90.
     */
    public static double normalizeAngle(double degrees) {
        return ((degrees - 0.0) % 360.0 + 360.0) % 360.0 + 0.0;
    }

    /**
     * Writes the whole text and closes the stream on both paths.
     */
    public static void writeText(File file, String text, Charset charset) throws IOException {
        FileOutputStream stream = new FileOutputStream(file);
        try {
            writeChunked(stream, text, charset);
        } catch (Throwable e) {
            try {
                // On failure the original throwable is rethrown, and the finally block passes it
                // to closeFinally while closing the stream.
                throw e;
            } finally {
                Closeables.closeFinally(stream, e);
            }
        }
        Closeables.closeFinally(stream, null);
    }

    public static final void writeChunked(FileOutputStream stream, String text, Charset charset) throws IOException {
        // Short texts are encoded in one call. Longer ones are streamed in 8192-char chunks, so no
        // byte array the size of the whole encoded text is built.
        if (text.length() < 16384) {
            byte[] bytes = text.getBytes(charset);
            stream.write(bytes);
            return;
        }
        CharsetEncoder encoder = charset.newEncoder();
        CodingErrorAction action = CodingErrorAction.REPLACE;
        CharsetEncoder replacingEncoder = encoder.onMalformedInput(action).onUnmappableCharacter(action);
        CharBuffer charBuffer = CharBuffer.allocate(8192);
        // The byte buffer holds the worst case for one full char chunk. For UTF-8 maxBytesPerChar
        // is 3.0, giving 8192 * 3 = 24576 bytes, so a single encode call cannot overflow.
        ByteBuffer byteBuffer = ByteBuffer.allocate(8192 * (int) (float) Math.ceil(replacingEncoder.maxBytesPerChar()));
        // Number of chars carried over from the previous chunk
        int leftover = 0;
        int end;
        for (int start = 0; start < text.length(); start = end) {
            // Each chunk fills the char buffer after any carried-over char. With one leftover
            // char, only 8191 new chars are read, starting at index 1.
            int count = Math.min(8192 - leftover, text.length() - start);
            end = start + count;
            char[] chars = charBuffer.array();
            text.getChars(start, end, chars, leftover);
            charBuffer.limit(count + leftover);
            int length = text.length();
            // Assumes one char will be carried over; it is reset to 0 below when the encoder
            // consumed the whole chunk.
            leftover = 1;
            // The end-of-input flag is true only for the final chunk, so a high surrogate at a
            // chunk boundary stays unconsumed instead of being replaced. Any result other than
            // underflow means the buffer sizing assumption failed.
            if (!replacingEncoder.encode(charBuffer, byteBuffer, end == length).isUnderflow()) {
                throw new IllegalStateException("Check failed.");
            }
            stream.write(byteBuffer.array(), 0, byteBuffer.position());
            // An unconsumed char, such as the first half of a surrogate pair, is moved to index 0
            // so it is encoded together with the next chunk.
            if (charBuffer.position() != charBuffer.limit()) {
                charBuffer.put(0, charBuffer.get());
            } else {
                leftover = 0;
            }
            // Both buffers are reset for the next round; the carried char survives because clear
            // only resets position and limit.
            charBuffer.clear();
            byteBuffer.clear();
        }
    }

    public static RemoteCommandConfig loadRemoteCommandsConfig(AssetLoader loader, String filename) {
        String json;
        // A name that fails this .json suffix check is tried first with ".json" appended and then
        // as given. For "commands" that means "commands.json", then "commands".
        if (!StringUtils.endsWith(filename, ".json", true)) {
            json = loader.load(filename.concat(".json"));
            if (json == null) {
                json = loader.load(filename);
            }
        } else {
            json = loader.load(filename);
        }
        RemoteCommandConfig config = null;
        // A missing asset and malformed JSON both produce null; only the parse failure is logged.
        if (json != null) {
            try {
                config = RemoteCommandConfigParser.parse(new JSONObject(json));
            } catch (JSONException e) {
                Logger logger = LogRegistry.logger;
                Logger.log("Tealium-RemoteCommandDispatcher-1.5.0",
                        "Error loading RemoteCommandsConfig JSON from asset: " + e.getMessage());
            }
        }
        return config;
    }

    public static void putMap(Map map, JSONObject object, String key) throws JSONException {
        // Wraps the map in a new JSONObject and stores it under the key, replacing any earlier
        // value for that key.
        object.put(key, new JSONObject(map));
    }

    /**
     * True only when the list size equals length and each element matches by Objects.equals, so
     * nulls compare equal to nulls. The caller must keep offset + length inside the array.
     */
    public static final boolean rangeEquals(Object[] array, int offset, int length, List other) {
        int size = other.size();
        if (length == size) {
            for (int i = 0; i < length; i++) {
                if (!Objects.equals(array[offset + i], other.get(i))) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public static final String rangeToString(Object[] array, int offset, int length, ArrayBackedCollection owner) {
        // The capacity is only a starting estimate of about three chars per element plus the
        // brackets; the builder grows as needed.
        StringBuilder builder = new StringBuilder(length * 3 + 2);
        builder.append("[");
        for (int i = 0; i < length; i++) {
            if (i > 0) {
                builder.append(", ");
            }
            Object item = array[offset + i];
            // An element that is the owning collection is printed as a placeholder, so a
            // collection containing itself does not recurse while printing.
            if (item == owner) {
                builder.append("(this Collection)");
            } else {
                builder.append(item);
            }
        }
        return builder.append("]").toString();
    }

    public static void addLayerIfAbsent(Style style, Layer layer, String belowLayerId) {
        // When this check returns non-null the method returns without adding the layer.
        if (style.h(layer.b()) != null) {
            return;
        }
        // A null belowLayerId takes the one-argument add; otherwise the id is passed along with
        // the layer.
        if (belowLayerId == null) {
            style.b(layer);
        } else {
            style.e(layer, belowLayerId);
        }
    }

    public static void addSuppressed(Throwable e, Throwable suppressed) {
        try {
            // A throwable is never attached to itself; Throwable.addSuppressed rejects
            // self-suppression with an IllegalArgumentException.
            if (e != suppressed) {
                Integer sdkVersion = SdkVersionHolder.sdkVersion;
                // Below API 19 the suppressed throwable is attached through a method looked up
                // elsewhere, and nothing happens when that lookup produced null. A null version,
                // or 19 and above, uses the direct call.
                if (sdkVersion != null && sdkVersion.intValue() < 19) {
                    Method method = SuppressedMethod.method;
                    if (method != null) {
                        method.invoke(e, suppressed);
                    }
                } else {
                    e.addSuppressed(suppressed);
                }
            }
        } catch (Throwable thrown) {
            // Any failure while attaching, including from the reflective invoke, is rethrown
            // unchecked.
            throw sneakyThrow(thrown);
        }
    }

    public static final void releasePoolingContainer(View view) {
        // The child views come from a lazily stepped sequence driven by a coroutine over the view
        // traversal.
        ViewTraversal traversal = new ViewTraversal(view, null);
        SequenceIterator iterator = new SequenceIterator();
        iterator.nextStep = Coroutines.createUnintercepted(iterator, iterator, traversal);
        while (iterator.hasNext()) {
            View child = (View) iterator.next();
            // Listeners are kept in a holder stored as a view tag
            ListenerHolder holder = (ListenerHolder) child.getTag(2131231135);
            if (holder == null) {
                holder = new ListenerHolder();
                child.setTag(2131231135, holder);
            }
            ArrayList listeners = holder.listeners;
            int last = ListUtils.lastIndex(listeners);
            if (-1 < last) {
                listeners.get(last).getClass();
                throw new ClassCastException();
            }
        }
    }

    public static Object createProxy(Class type, InvocationHandler handler) {
        // A null handler gives a null result instead of a proxy, so callers can pass an optional
        // handler directly.
        if (handler == null) {
            return null;
        }
        // The proxy is defined in this class's loader and implements only the given type, which
        // must therefore be an interface, as Proxy requires.
        return type.cast(Proxy.newProxyInstance(PluginUtils.class.getClassLoader(), new Class[]{type}, handler));
    }

    public static void assertUiThread(String component) {
        Boolean enabled = PluginUtils.threadChecksEnabled;
        // Calling this before threadChecksEnabled is assigned throws, so initialisation has to
        // happen first.
        if (enabled == null) {
            throw new IllegalStateException("ThreadUtils isn't correctly initialised");
        }
        // With checks enabled, any thread whose looper is not the main looper is rejected,
        // including threads that have no looper at all.
        if (enabled && Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalThreadException(component.concat(" interactions should happen on the UI thread."), 0);
        }
    }

    /**
     * Null sorts before any value. The same reference, including both null, compares as 0, and
     * otherwise the first value's compareTo decides.
     */
    public static int compareNullable(Comparable first, Comparable second) {
        if (first == second) {
            return 0;
        }
        if (first == null) {
            return -1;
        }
        if (second == null) {
            return 1;
        }
        return first.compareTo(second);
    }

    public static String formatApproaches(List list) {
        if (list != null && !list.isEmpty()) {
            for (String approach : (List<String>) list) {
                // Only "unrestricted", "curb", the empty string and null are accepted. Any other
                // entry makes the whole result null, so one bad value discards the list.
                if (approach != null && !approach.equals("unrestricted") && !approach.equals("curb") && !approach.isEmpty()) {
                    return null;
                }
            }
            // Null entries become empty slots. ["curb", null, "unrestricted"] becomes
            // "curb;;unrestricted".
            return join(";", list, false);
        }
        return null;
    }

    public static String formatBearings(ArrayList list) {
        if (list != null && !list.isEmpty()) {
            ArrayList parts = new ArrayList<>();
            for (List pair : (ArrayList<List>) list) {
                if (pair == null) {
                    parts.add(null);
                    continue;
                }
                // Each non-null entry must hold exactly two values, angle then tolerance; other
                // sizes throw immediately.
                if (pair.size() != 2) {
                    throw new RuntimeException("Bearing size should be 2.");
                }
                Double angle = (Double) pair.get(0);
                Double tolerance = (Double) pair.get(1);
                // A pair with a null angle or tolerance becomes an empty slot instead of an error.
                // [[90.0, 45.5], null] becomes "90,45.5;".
                if (angle != null && tolerance != null) {
                    // Both values must lie in the closed range 0..360, so 360.0 is accepted and
                    // 360.5 throws.
                    if (angle < 0.0 || angle > 360.0 || tolerance < 0.0 || tolerance > 360.0) {
                        throw new RuntimeException("Angle and tolerance have to be from 0 to 360.");
                    }
                    Locale locale = Locale.US;
                    parts.add(formatNumber(angle.doubleValue()) + "," + formatNumber(tolerance.doubleValue()));
                    continue;
                }
                parts.add(null);
            }
            return join(";", parts, false);
        }
        return null;
    }

    public static String formatNumber(double value) {
        // Prints at most six decimals and drops trailing zeros, with US symbols so the decimal
        // point is always "." whatever the default locale. 90.0 becomes "90" and 1.5 becomes
        // "1.5".
        return "" + new DecimalFormat("0.######", new DecimalFormatSymbols(Locale.US)).format(value);
    }

    /**
     * Expects a non-null list of non-null points. An empty list yields null, because join returns
     * null for an empty list.
     */
    public static String formatPoints(ArrayList list) {
        ArrayList parts = new ArrayList<>();
        for (Point point : (ArrayList<Point>) list) {
            Locale locale = Locale.US;
            // Each point is written longitude first, then latitude.
            parts.add(formatNumber(point.longitude()) + "," + formatNumber(point.latitude()));
        }
        return join(";", parts, false);
    }

    /**
     * Same format as formatPoints, but a null or empty list gives null and a null point becomes an
     * empty slot.
     */
    public static String formatNullablePoints(ArrayList list) {
        if (list != null && !list.isEmpty()) {
            ArrayList parts = new ArrayList<>();
            for (Point point : (ArrayList<Point>) list) {
                if (point == null) {
                    parts.add(null);
                    continue;
                }
                Locale locale = Locale.US;
                parts.add(formatNumber(point.longitude()) + "," + formatNumber(point.latitude()));
            }
            return join(";", parts, false);
        }
        return null;
    }

    public static String formatRadiuses(ArrayList list) {
        if (list != null && list.size() != 0) {
            ArrayList parts = new ArrayList<>();
            for (Double radius : (ArrayList<Double>) list) {
                if (radius == null) {
                    parts.add(null);
                    continue;
                }
                // Positive infinity is written as the word "unlimited" instead of a number.
                // [100.0, infinity, null] becomes "100;unlimited;".
                if (radius.doubleValue() == Double.POSITIVE_INFINITY) {
                    parts.add("unlimited");
                    continue;
                }
                Locale locale = Locale.US;
                parts.add(formatNumber(radius.doubleValue()));
            }
            return join(";", parts, false);
        }
        return null;
    }

    public static LocationProvider createLocationProvider(Context context) {
        if (context == null) {
            throw new NullPointerException("context == null");
        }
        // The two flags are combined with a bitwise AND below, so the fused provider needs both a
        // successful availability check and the probe class.
        int available = 1;
        int hasLocationApi = 0;
        // Probes whether the location API classes are present
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            // Reading the probe's field only succeeds when its class can be loaded; otherwise
            // hasLocationApi stays 0.
            int version = LocationApiProbe.VERSION;
            hasLocationApi = 1;
        } catch (ClassNotFoundException e) {}
        // An availability result of 0 at PlayServices.MIN_VERSION counts as available. Both
        // providers receive the application context, so the provider does not keep an activity or
        // other short-lived context alive.
        return ((ApiAvailability.INSTANCE.checkAvailability(context, PlayServices.MIN_VERSION) != 0 ? 0 : available)
                & hasLocationApi) != 0
                ? new LocationProvider(new FusedLocation(context.getApplicationContext(), 0))
                : new LocationProvider(new PlatformLocation(context.getApplicationContext(), 0));
    }

    public static ColorStateList getColorStateList(Drawable drawable) {
        // A plain colour drawable becomes a single-colour list. A ColorStateListDrawable is only
        // recognised from API 29, and any other drawable gives null.
        if (drawable instanceof ColorDrawable) {
            return ColorStateList.valueOf(((ColorDrawable) drawable).getColor());
        }
        if (Build.VERSION.SDK_INT >= 29 && drawable instanceof ColorStateListDrawable) {
            return ((ColorStateListDrawable) drawable).getColorStateList();
        }
        return null;
    }

    public boolean isNoResult() {
        // True only when the argument is exactly Boolean.TRUE; an absent key, null or any other
        // value gives false.
        return Boolean.TRUE.equals(getArgument("noResult"));
    }

    @Override
    public void success(Serializable result) {
        // Results are never handled here; success and error both forward to whatever sink the
        // subclass returns.
        getResultSink().success(result);
    }

    @Override
    public void error(String code, HashMap details) {
        getResultSink().error(code, details);
    }

    @Override
    public String toString() {
        switch (type) {
            // For type 27 the text is the operation name, the "sql" argument and the "arguments"
            // list, space-separated. The cast requires "sql" to be a String or null.
            case 27:
                return getOperationName() + " " + (String) getArgument("sql") + " " + (List) getArgument("arguments");
            default:
                return super.toString();
        }
    }

    public abstract String getOperationName();

    /**
     * Target of the success and error forwarding above, so subclasses must return a usable sink
     * before either is called.
     */
    public abstract MessageSink getResultSink();

    public abstract String[] getComponentNames(Class type);

    public abstract boolean isAvailable();

    public abstract boolean isRecordClass(Class type);

    public abstract void putWaiterNext(FutureWaiter waiter, FutureWaiter next);

    public abstract void putWaiterThread(FutureWaiter waiter, Thread thread);

    public abstract boolean compareAndSetListeners(FutureHolder future, FutureListener listener);

    public abstract boolean compareAndSetValue(FutureHolder future, Object expected, Object update);

    public abstract boolean compareAndSetWaiters(FutureHolder future, FutureWaiter expected, FutureWaiter update);

    public abstract Method getAccessorMethod(Class type, Field field);

    /**
     * Argument lookup used by isNoResult and toString with the keys "noResult", "sql" and
     * "arguments".
     */
    public abstract Object getArgument(String key);

    public abstract Constructor getCanonicalConstructor(Class type);

    /**
     * The cast to the type parameter is erased, so the original throwable is thrown unchanged even
     * when it is checked. The RuntimeException return type only lets callers write throw
     * sneakyThrow(...) so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
