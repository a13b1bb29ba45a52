/*
 * Holds the parameters of one directions request and turns them into a single cached network call.
 * a() gets a dynamic proxy of the h_2 interface from b() and builds a GET call from the stored
 * fields. If the request URL reaches 8192 characters, a() rebuilds the call as a POST. b() builds
 * the proxy once: it checks the base URL, registers a_2 as a JSON adapter factory, shares one E_2
 * client per instance, and orders the converter and call-adapter factories by platform. equals,
 * hashCode and toString cover every request field but not the cached call, proxy or client.
 */
package app.directions.json;

import F2.n_2;
import F2.o_2;

import I5.D_2;
import I5.E_2;
import I5.I_2;
import I5.x_2;
import I5.y_2;

import R5.l;

import d7.G_2;
import d7.K_2;
import d7.t_2;

import j$.util.DesugarCollections;
import j$.util.Objects;

import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.Executor;

public final class MapboxDirections {
    public final String user;

    public final String profile;

    public final ArrayList coordinates;

    public final String baseUrl;

    public final String accessToken;

    public final Boolean alternatives;

    public final String geometries;

    public final String overview;

    public final String radius;

    public final String bearing;

    public final Boolean steps;

    public final Boolean continueStraight;

    public final String annotation;

    public final String language;

    public final Boolean roundaboutExits;

    public final Boolean voiceInstructions;

    public final Boolean bannerInstructions;

    public final String voiceUnits;

    public final String approaches;

    public final String waypointIndices;

    public final String waypointNames;

    public final String waypointTargets;

    /**
     * Stores each argument as given, with no checks or copying, so the caller's coordinates list
     * is the one later read by a(), equals and hashCode.
     */
    public MapboxDirections(String user, String profile, ArrayList coordinates, String baseUrl, String accessToken, Boolean alternatives, String geometries, String overview, String radius, String bearing, Boolean steps, Boolean continueStraight, String annotation, String language, Boolean roundaboutExits, Boolean voiceInstructions, Boolean bannerInstructions, String voiceUnits, String approaches, String waypointIndices, String waypointNames, String waypointTargets) {
        this.user = user;
        this.profile = profile;
        this.coordinates = coordinates;
        this.baseUrl = baseUrl;
        this.accessToken = accessToken;
        this.alternatives = alternatives;
        this.geometries = geometries;
        this.overview = overview;
        this.radius = radius;
        this.bearing = bearing;
        this.steps = steps;
        this.continueStraight = continueStraight;
        this.annotation = annotation;
        this.language = language;
        this.roundaboutExits = roundaboutExits;
        this.voiceInstructions = voiceInstructions;
        this.bannerInstructions = bannerInstructions;
        this.voiceUnits = voiceUnits;
        this.approaches = approaches;
        this.waypointIndices = waypointIndices;
        this.waypointNames = waypointNames;
        this.waypointTargets = waypointTargets;
    }

    /**
     * Call cached by a(); null until a() first completes.
     */
    public d7.c_2 b;

    /**
     * A call is built only while b is null. If b() or getCall throws, b stays null, so the next
     * a() tries again from scratch.
     */
    public final d7.c_2 a() {
        if (b == null) {
            h_2 api = (h_2) b();
            // A fresh id from l.z() goes with the request, and the coordinates are turned into one
            // string by Y5.a_2.s before the call is made.
            String requestId = l.z();
            String pointToString = Y5.a_2.s(coordinates);
            d7.c_2 call = api.getCall(requestId, user, profile, pointToString
                    , accessToken, alternatives, geometries, overview, radius, steps, bearing, continueStraight, annotation, language, roundaboutExits, voiceInstructions, bannerInstructions, voiceUnits,
                    null, approaches, waypointIndices, waypointNames,
                    waypointTargets, null, null,
                    null, null);

            // Switch to a POST request when the GET URL gets too long
            if (((y_2) call.p().b).i.length() >= 8192) {
                // At a URL length of 8191 the GET call is kept, while 8192 or more switches to
                // POST. The GET call built above is dropped, and a new id and coordinate string
                // are produced, so the POST does not carry the GET's id.
                h_2 postCall = (h_2) b();
                String request = l.z();
                String pointToStr = Y5.a_2.s(coordinates);

                call = postCall.postCall(request, user, profile, pointToStr
                        , accessToken, alternatives, geometries, overview, radius, steps, bearing, continueStraight, annotation, language, roundaboutExits, voiceInstructions, bannerInstructions, voiceUnits,
                        null, approaches, waypointIndices, waypointNames,
                        waypointTargets, null, null,
                        null, null);

            }
            // The call is cached only after the GET or POST choice, so every later a() returns
            // this same object without checking the length again.
            b = call;
        }
        return b;
    }

    /**
     * Proxy cached by b() and used for both the GET and the POST builds.
     */
    public Object c;
    /**
     * Client shared by every b() build on this instance; it is set only inside the synchronized
     * block below.
     */
    public E_2 a;


    /**
     * Returns c when set. Otherwise it builds the proxy, stores it in c and returns it.
     */
    public final Object b() {
        if (c != null) {
            return c;
        }

        G_2 platform = G_2.b;
        ArrayList converterFactories = new ArrayList();
        ArrayList callAdapterFactories = new ArrayList();
        String baseUrl = this.baseUrl;
        Objects.requireNonNull(baseUrl, "baseUrl == null");
        x_2 urlBuilder = new x_2();
        urlBuilder.c(null, baseUrl);
        y_2 baseHttpUrl = urlBuilder.a();
        ArrayList pathSegments = baseHttpUrl.f;
        String endPath = "";

        // A base URL whose path ends in a slash has an empty last segment and passes this check.
        // Without the trailing slash, the last segment is a name and the check throws.
        if (!endPath.equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseHttpUrl);
        }
        // a_2 goes into the builder's list e before the builder produces its object, so the JSON
        // converter added next is built with a_2's adapter mappings.
        o_2 gsonBuilder = new o_2();
        a_2 adapterFactory = new a_2();
        gsonBuilder.e.add(adapterFactory);
        n_2 gson = gsonBuilder.a();
        converterFactories.add(new e7.a_2(gson));

        E_2 client;

        // The lock on this means concurrent builds on one instance create at most one E_2 and then
        // share it through field a.
        synchronized (this) {
            if (a == null) {
                D_2 clientBuilder = new D_2();
                a = new E_2(clientBuilder);
            }
            client = a;
        }

        Objects.requireNonNull(client, "client == null");
        Executor executor = platform.a();
        ArrayList callAdapterFactories2 = new ArrayList(callAdapterFactories);
        d7.l executorFactory = new d7.l(executor);
        // When platform.a is true, two call adapters are added in order: d7.i_2.a, then the
        // executor factory. When it is false, only the executor factory is added.
        callAdapterFactories2.addAll(platform.a ? Arrays.asList(new d7.d_2[]{d7.i_2.a, executorFactory}) : Collections.singletonList(executorFactory));
        // With the one JSON converter added above, the capacity is 3 when platform.a is true
        // (config, JSON, t_2.a) and 2 otherwise, which matches what the next lines add.
        int size = 1 + converterFactories.size() + (platform.a ? 1 : 0);
        ArrayList converterFactories2 = new ArrayList(size);
        // The config entry with a set to true is put at index 0, ahead of the JSON converter and
        // ahead of t_2.a.
        d7.b_2 config = new d7.b_2();
        config.a = true;
        converterFactories2.add(config);
        converterFactories2.addAll(converterFactories);
        converterFactories2.addAll(platform.a ? Collections.singletonList(t_2.a) : Collections.emptyList());

        I_2 serviceFactory =
                new I_2(client, baseHttpUrl, DesugarCollections.unmodifiableList(converterFactories2), DesugarCollections.unmodifiableList(callAdapterFactories2), executor);

        // Proxy.newProxyInstance accepts only interfaces, so this check fails early with a clearer
        // message.
        if (!h_2.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // Breadth-first walk over h_2 and all its superinterfaces. Any interface in that tree with
        // type parameters is rejected, and the message names h_2 when the culprit is one of its
        // parents.
        ArrayDeque loadServiceMethods = new ArrayDeque(1);
        loadServiceMethods.add(h_2.class);
        while (!loadServiceMethods.isEmpty()) {

            Class currentClass = (Class) loadServiceMethods.removeFirst();

            if (currentClass.getTypeParameters().length != 0) {

                StringBuilder builder =
                        new StringBuilder("Type parameters are unsupported on ").append(currentClass.getName());

                if (currentClass != h_2.class) {
                    builder.append(" which is an interface of ").append(h_2.class.getName());
                }

                throw new IllegalArgumentException(builder.toString());
            }
            Collections.addAll(loadServiceMethods, currentClass.getInterfaces());
        }
        // Every method invoked on the proxy is passed to the K_2 handler, which holds the service
        // factory built above.
        c = Proxy.newProxyInstance(h_2.class.getClassLoader(),
                new Class[]{h_2.class},
                new K_2(serviceFactory));

        return c;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MapboxDirections)) {
            return false;
        }
        MapboxDirections that = (MapboxDirections) o;
        // user, profile, coordinates, baseUrl and accessToken are read without a null check on
        // this object, so they must be non-null. The remaining fields count two nulls as equal.
        return this.user.equals(that.user) && this.profile.equals(that.profile) && this.coordinates.equals(that.coordinates) && this.baseUrl.equals(that.baseUrl) && this.accessToken.equals(that.accessToken) && (this.alternatives == null ? that.alternatives == null : this.alternatives.equals(that.alternatives)) && (this.geometries == null ? that.geometries == null : this.geometries.equals(that.geometries)) && (this.overview == null ? that.overview == null : this.overview.equals(that.overview)) && (this.radius == null ? that.radius == null : this.radius.equals(that.radius)) && (this.bearing == null ? that.bearing == null : this.bearing.equals(that.bearing)) && (this.steps == null ? that.steps == null : this.steps.equals(that.steps)) && (this.continueStraight == null ? that.continueStraight == null : this.continueStraight.equals(that.continueStraight)) && (this.annotation == null ? that.annotation == null : this.annotation.equals(that.annotation)) && (this.language == null ? that.language == null : this.language.equals(that.language)) && (this.roundaboutExits == null ? that.roundaboutExits == null : this.roundaboutExits.equals(that.roundaboutExits)) && (this.voiceInstructions == null ? that.voiceInstructions == null : this.voiceInstructions.equals(that.voiceInstructions)) && (this.bannerInstructions == null ? that.bannerInstructions == null : this.bannerInstructions.equals(that.bannerInstructions)) && (this.voiceUnits == null ? that.voiceUnits == null : this.voiceUnits.equals(that.voiceUnits)) && (this.approaches == null ? that.approaches == null : this.approaches.equals(that.approaches)) && (this.waypointIndices == null ? that.waypointIndices == null : this.waypointIndices.equals(that.waypointIndices)) && (this.waypointNames == null ? that.waypointNames == null : this.waypointNames.equals(that.waypointNames)) && (this.waypointTargets == null ? that.waypointTargets == null : this.waypointTargets.equals(that.waypointTargets));
    }

    @Override
    public final int hashCode() {
        // Each field is folded in by a multiply then an XOR, so h is 1000003 before user's hash is
        // applied. A null optional field contributes 0. The multiplier differs at a few steps, so
        // reordering the lines changes every result.
        int h = 1;
        h *= 1000003;
        h ^= this.user.hashCode();
        h *= 1000003;
        h ^= this.profile.hashCode();
        h *= 1000003;
        h ^= this.coordinates.hashCode();
        h *= 1000003;

        h ^= this.baseUrl.hashCode();
        h *= 1000003;

        h ^= this.accessToken.hashCode();
        h *= 1000003;

        h ^= this.alternatives == null ? 0 : this.alternatives.hashCode();
        h *= 1000003;

        h ^= this.geometries == null ? 0 : this.geometries.hashCode();
        h *= 1000003;
        h ^= this.overview == null ? 0 : this.overview.hashCode();
        h *= 1000003;
        h ^= this.radius == null ? 0 : this.radius.hashCode();
        h *= 1000003;

        h ^= this.bearing == null ? 0 : this.bearing.hashCode();
        h *= 1000003;

        h ^= this.steps == null ? 0 : this.steps.hashCode();
        h *= 1000003;

        h ^= this.continueStraight == null ? 0 : this.continueStraight.hashCode();
        h *= 1000003;

        h ^= this.annotation == null ? 0 : this.annotation.hashCode();
        h *= 1000003;

        h ^= this.language == null ? 0 : this.language.hashCode();
        h *= 1000003;

        h ^= this.roundaboutExits == null ? 0 : this.roundaboutExits.hashCode();
        h *= -721379959;
        h ^= this.voiceInstructions == null ? 0 : this.voiceInstructions.hashCode();
        h *= 1000003;

        h ^= this.bannerInstructions == null ? 0 : this.bannerInstructions.hashCode();
        h *= 1000003;

        h ^= this.voiceUnits == null ? 0 : this.voiceUnits.hashCode();
        h *= -721379959;

        h ^= this.approaches == null ? 0 : this.approaches.hashCode();
        h *= 1000003;

        h ^= this.waypointIndices == null ? 0 : this.waypointIndices.hashCode();
        h *= 1000003;

        h ^= this.waypointNames == null ? 0 : this.waypointNames.hashCode();
        h *= 1000003;

        h ^= this.waypointTargets == null ? 0 : this.waypointTargets.hashCode();
        h *= 272515929;
        return h;
    }


    @Override
    public final String toString() {
        // Lists every field in declaration order. The keys clientAppName, exclude, enableRefresh,
        // interceptor, networkInterceptor, eventListener, usePostMethod and walkingOptions
        // concatenate the null literal, so they always print null.
        return "MapboxDirections{"
                + "user=" + this.user + ", "
                + "profile=" + this.profile + ", "
                + "coordinates=" + this.coordinates + ", "
                + "baseUrl=" + this.baseUrl + ", "
                + "accessToken=" + this.accessToken + ", "
                + "alternatives=" + this.alternatives + ", "
                + "geometries=" + this.geometries + ", "
                + "overview=" + this.overview + ", "
                + "radius=" + this.radius + ", "
                + "bearing=" + this.bearing + ", "
                + "steps=" + this.steps + ", "
                + "continueStraight=" + this.continueStraight + ", "
                + "annotation=" + this.annotation + ", "
                + "language=" + this.language + ", "
                + "roundaboutExits=" + this.roundaboutExits + ", "
                + "clientAppName=" + null + ", "
                + "voiceInstructions=" + this.voiceInstructions + ", "
                + "bannerInstructions=" + this.bannerInstructions + ", "
                + "voiceUnits=" + this.voiceUnits + ", "
                + "exclude=" + null + ", "
                + "approaches=" + this.approaches + ", "
                + "waypointIndices=" + this.waypointIndices + ", "
                + "waypointNames=" + this.waypointNames + ", "
                + "waypointTargets=" + this.waypointTargets + ", "
                + "enableRefresh=" + null + ", "
                + "interceptor=" + null + ", "
                + "networkInterceptor=" + null + ", "
                + "eventListener=" + null + ", "
                + "usePostMethod=" + null + ", "
                + "walkingOptions=" + null
                + "}";
    }
}
