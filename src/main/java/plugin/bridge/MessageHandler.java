/*
 * Bundles many unrelated handlers into one class: Android permission queries, platform channel
 * message and method dispatch, audio focus calls, HTTP response callbacks, notification building,
 * bottom sheet inset handling, consent preference loading, protobuf-style extension writing and
 * type-checking queries that mostly delegate to n5.g_2. Each constructor sets `kind` and fills the
 * two untyped slots `payload` and `state`, and each instance method casts those slots to the types
 * its constructor stored. Only s0, n, z0 and toString branch on `kind`. Every other method relies
 * on the caller having picked the matching constructor, so calling it on an instance built another
 * way fails with a ClassCastException or a NullPointerException. Some instances cooperate: z0
 * creates a kind 1 handler whose p0 encodes replies, and x0 and O share the sink kept in `state`.
 */
package plugin.bridge;

import A3.N_2;
import A3.S;

import I5.G_2;
import I5.M;

import J.O_2;

import Q4.I_2;
import Q4.J_2;
import Q4.K_2;
import Q4.L_2;

import W4.V_2;

import X.o0_2;
import X.s0_2;

import android.app.PendingIntent;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.location.LocationManager;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import b3.E_2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import d7.Q_2;

import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import m5.F_2;
import m5.P_2;
import m5.d0_2;
import m5.e0_2;

import org.json.JSONException;
import org.maplibre.geojson.LineString;
import org.maplibre.geojson.Point;

import x4.T_2;

/**
 * A single type implements a dozen callback interfaces, so the constructor decides which interface
 * methods are meaningful for a given instance; the rest cast `payload` and `state` to types they
 * do not hold.
 */
public class MessageHandler implements K3.c_2, K3.d_2, M6.c_2, i5.g_2, d7.f_2, X.p_2, S4.f_2, K3.n_2, n5.b_2, K3.h_2, d7.e_2, I5.j_2 {
    public static S instance;
    /**
     * Tag chosen by the constructor. s0 and n treat 12 as "forward directly" and any other value
     * as "post to an executor", z0 treats 2 as a basic message channel and everything else as a
     * method channel, and toString formats 22 as a pair of bounds.
     */
    public final int kind;
    /**
     * Untyped slot whose meaning is fixed by the constructor, for example SharedPreferences for
     * kind 26, a Context for kinds 14 and 20, or an event queue for the single-int constructor.
     */
    public Object payload;
    /**
     * Second untyped slot. Several methods overwrite it as they run: writeUntil keeps the current
     * entry here, x0 keeps the sink, setRoute keeps the last route and updateNotification keeps
     * the builder.
     */
    public Object state;

    // Note the argument order: the first object becomes the state, the second the payload.
    public MessageHandler(int kind, Object state, Object payload) {
        this.kind = kind;
        this.state = state;
        this.payload = payload;
    }

    /**
     * The boolean is never read. It only tells this overload apart from the three-argument one and
     * reverses the slot order, so here the first object becomes the payload.
     */
    public MessageHandler(int kind, Object payload, Object state, boolean flag) {
        this.kind = kind;
        this.payload = payload;
        this.state = state;
    }

    /**
     * Consent storage. The file name is the fixed prefix plus the hex form of the hash of b + c +
     * environment, so each combination gets its own file. For example, a concatenation whose
     * hashCode is 255 gives a name ending in "ff". `state` starts at d3.l.UNKNOWN until something
     * else replaces it.
     */
    public MessageHandler(E_2 config) {
        this.kind = 26;
        String environment = config.d.a();
        String preferencesName = C.a_2.k("tealium.userconsentpreferences.",
                Integer.toHexString((config.b + config.c + environment).hashCode()));
        SharedPreferences sharedPreferences = config.a.getSharedPreferences(preferencesName, 0);
        i4.i_2.e("config.application.getSh\u2026eferencesName(config), 0)", sharedPreferences);
        this.payload = sharedPreferences;
        this.state = d3.l.UNKNOWN;
    }

    /**
     * Holds the string table and the qualified-name table that T, y0, e0 and parseQualifiedName
     * index into. Both arguments are checked against null before they are stored.
     */
    public MessageHandler(L_2 strings, K_2 qualifiedNames) {
        this.kind = 16;
        i4.i_2.f("strings", strings);
        i4.i_2.f("qualifiedNames", qualifiedNames);
        this.payload = strings;
        this.state = qualifiedNames;
    }

    /**
     * `typeMap` may be null, and U handles that, while `equalityAxioms` is required because U
     * calls it unconditionally.
     */
    public MessageHandler(HashMap typeMap, n5.c_2 equalityAxioms) {
        this.kind = 23;
        i4.i_2.f("equalityAxioms", equalityAxioms);
        this.payload = typeMap;
        this.state = equalityAxioms;
    }

    /**
     * Only the context and the permission manager are kept, and onMethodCall reads them back from
     * `payload` and `state`.
     */
    public MessageHandler(Context context, h1.g_2 unusedHelper, U0.b_2 permissionManager, j5.d_2 unusedDelegate) {
        this.kind = 20;
        this.payload = context;
        this.state = permissionManager;
    }

    /**
     * The focus request is built once here and reused by d0 and f0, so both calls refer to the
     * same request object.
     */
    public MessageHandler(AudioManager audioManager) {
        this.kind = 6;
        this.payload = audioManager;
        this.state = A3.a_2.h().build();
    }

    /**
     * Creates a back reference: the callback's field b receives a y2.c_2 that wraps this handler,
     * so the callback and the handler point at each other.
     */
    public MessageHandler(M3.a_2 source, y2.c_2 callback) {
        this.kind = 5;
        this.payload = source;
        this.state = callback;
        callback.b = new y2.c_2(24, this);
    }

    /**
     * Prepares a notification builder on the "geolocator_channel_01" channel. updateNotification
     * is called with notify false, so it only fills the builder and posts nothing.
     */
    public MessageHandler(Context context, J.h_2 options) {
        this.kind = 14;
        this.payload = context;
        J.o_2 builder = new J.o_2(context, "geolocator_channel_01");
        builder.k = 1;
        this.state = builder;
        updateNotification(options, false);
    }

    /**
     * Only the request and the response map are stored. The attribute map is not kept.
     */
    public MessageHandler(I5.I_2 request, HashMap responses, HashMap attributes) {
        kind = 10;
        payload = request;
        state = responses;
    }

    /**
     * Opens the "flutter/textinput" method channel and registers a y2.c_2 that wraps this handler
     * on it. `state` stays null.
     */
    public MessageHandler(C3.b_2 messenger) {
        kind = 0;
        y2.c_2 context = new y2.c_2(22, this);
        K3.p_2 channel = new K3.p_2(messenger, "flutter/textinput", K3.k_2.a, null);
        payload = channel;
        channel.b(context);
    }

    /**
     * The class name becomes the internal-name prefix that registerMethod puts in front of every
     * signature, and `builder` supplies the map those signatures go into.
     */
    public MessageHandler(N4.p_2 builder, String className) {
        kind = 9;
        i4.i_2.f("className", className);
        state = builder;
        payload = className;
    }

    /**
     * Copies two parallel lists into an int array (payload) and a float array (state) paired by
     * position. `values` must be at least as long as `indices`, or get throws, and a null element
     * fails when it is unboxed.
     */
    public MessageHandler(ArrayList indices, ArrayList values) {
        kind = 8;
        int size = indices.size();
        payload = new int[size];
        state = new float[size];
        for (int i2 = 0; i2 < size; i2++) {
            ((int[]) payload)[i2] = ((Integer) indices.get(i2)).intValue();
            ((float[]) state)[i2] = ((Float) values.get(i2)).floatValue();
        }
    }

    /**
     * Two colors placed at stops 0.0 and 1.0.
     */
    public MessageHandler(int startColor, int endColor) {
        kind = 8;
        payload = new int[]{startColor, endColor};
        state = new float[]{0.0f, 1.0f};
    }

    /**
     * Three colors placed at stops 0.0, 0.5 and 1.0.
     */
    public MessageHandler(int startColor, int centerColor, int endColor) {
        kind = 8;
        payload = new int[]{startColor, centerColor, endColor};
        state = new float[]{0.0f, 0.5f, 1.0f};
    }

    /**
     * Both branches do the same thing, so every kind gets a fresh empty list as `payload`. x0
     * later drains this list, and `state` starts null.
     */
    public MessageHandler(int kind) {
        this.kind = kind;
        ArrayList arrayList;
        switch (kind) {
            case 24:
                arrayList = new ArrayList<>();
                payload = arrayList;
                break;

            default:
                arrayList = new ArrayList<>();
                payload = arrayList;
                break;
        }
    }

    /**
     * Walks the message's field map entry by entry. The getClass() call throws
     * NullPointerException when `fields` is null. `state` holds the first entry, or stays null for
     * an empty map, and writeUntil advances from there.
     */
    public MessageHandler(W4.p_2 message) {
        kind = 21;
        W4.l fields = message.a;
        fields.getClass();
        Iterator iterator = ((W4.M) fields.a.entrySet()).iterator();
        payload = iterator;
        if (iterator.hasNext()) {
            state = (Map.Entry) ((Iterator) payload).next();
        }
    }

    /**
     * Both slots stay null, so only methods that ignore them can be used on such an instance.
     */
    public MessageHandler(int kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * Builds the text editing state map with the five fixed keys. The offsets are stored as given,
     * without any range check against the text length.
     */
    public static HashMap createTextEditingState(String text, int selectionBase, int selectionExtent, int composingBase, int composingExtent) {
        HashMap hashMap = new HashMap();
        hashMap.put("text", text);
        hashMap.put("selectionBase", Integer.valueOf(selectionBase));
        hashMap.put("selectionExtent", Integer.valueOf(selectionExtent));
        hashMap.put("composingBase", Integer.valueOf(composingBase));
        hashMap.put("composingExtent", Integer.valueOf(composingExtent));
        return hashMap;
    }

    @Override
    public p5.f_2 A(p5.e_2 type) {
        return n5.g_2.d(type);
    }

    @Override
    public boolean A0(T_2 parameter, p5.g_2 constructor) {
        return n5.g_2.v(parameter, constructor);
    }

    /**
     * A plain instance check, true only for N4.g_2.
     */
    @Override
    public boolean B(p5.d_2 type) {
        i4.i_2.f("$receiver", type);
        return type instanceof N4.g_2;
    }

    @Override
    public boolean B0(p5.g_2 constructor) {
        return n5.g_2.G(constructor);
    }

    /**
     * Tries the flexible form first and returns its Y result when both are non-null. Otherwise it
     * falls back to n5.g_2.h, whose result must be non-null or i4.i_2.c fails. y has the same
     * shape but uses N, and v0 compares the two.
     */
    @Override
    public m5.A_2 C(p5.d_2 type) {
        i4.i_2.f("<this>", type);
        m5.r_2 flexibleType = n5.g_2.g(type);
        m5.A_2 bound;
        if (flexibleType != null) {
            bound = n5.g_2.Y(flexibleType);
            if (bound != null) {
                return bound;
            }
        }
        bound = n5.g_2.h(type);
        i4.i_2.c(bound);
        return bound;
    }

    @Override
    public boolean D(p5.e_2 type) {
        return n5.g_2.B(type);
    }

    /**
     * Reads the "status" key and falls back to the string form of UNKNOWN when it is missing, then
     * maps the stored string back through d3.k_2.a.
     */
    public d3.l loadStatus() {
        d3.l.Companion.getClass();
        String defaultStatus = d3.l.UNKNOWN.a();
        String status = ((SharedPreferences) payload).getString("status", defaultStatus);
        i4.i_2.c(status);
        return d3.k_2.a(status);
    }

    @Override
    public m5.A_2 E(p5.e_2 type, boolean nullable) {
        return n5.g_2.Z(type, nullable);
    }

    @Override
    public m5.A_2 F(p5.d_2 type) {
        return n5.g_2.h(type);
    }

    @Override
    public m5.r_2 I(p5.d_2 type) {
        return n5.g_2.g(type);
    }

    @Override
    public F_2 K(p5.d_2 type) {
        return n5.g_2.i(type);
    }

    @Override
    public n5.i_2 L(p5.c_2 type) {
        return n5.g_2.X(type);
    }

    @Override
    public d0_2 M(p5.e_2 lowerBound, p5.e_2 upperBound) {
        return n5.g_2.m(this, lowerBound, upperBound);
    }

    @Override
    public boolean N(p5.g_2 constructor) {
        return n5.g_2.x(constructor);
    }

    /**
     * Both arguments must be m5.L_2, or IllegalArgumentException is thrown. The result is true if
     * n5.g_2.b matches them, if the axioms accept the pair, or if `typeMap` maps either one to the
     * other. For example, with {A -> B}, both U(A, B) and U(B, A) are true, while a null map falls
     * through to false.
     */
    @Override
    public boolean U(p5.g_2 first, p5.g_2 second) {
        i4.i_2.f("c1", first);
        i4.i_2.f("c2", second);
        if (!(first instanceof m5.L_2)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (!(second instanceof m5.L_2)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (!n5.g_2.b(first, second)) {
            m5.L_2 firstConstructor = (m5.L_2) first;
            m5.L_2 secondConstructor = (m5.L_2) second;
            if (!((n5.c_2) state).a(firstConstructor, secondConstructor)) {
                HashMap typeMap = (HashMap) payload;
                if (typeMap != null) {
                    m5.L_2 firstMatch = (m5.L_2) typeMap.get(firstConstructor);
                    m5.L_2 secondMatch = (m5.L_2) typeMap.get(secondConstructor);
                    if (firstMatch != null && firstMatch.equals(secondConstructor)
                            || secondMatch != null && secondMatch.equals(firstConstructor)) {
                        return true;
                    }
                }
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean V(p5.g_2 type) {
        return n5.g_2.A(type);
    }

    /**
     * Looks the class up through app.bridge.B_2.q using the A3.y_2 in `payload` and the U4.f_2.g
     * version. A missing class yields null, and a found one is converted by the resolver held in
     * `state`.
     */
    @Override
    public i5.f_2 W(V4.b_2 classId) {
        i4.i_2.f("classId", classId);
        O4.f_2 resolver = (O4.f_2) this.state;
        i4.i_2.f("<this>", resolver.c().c);
        U4.f_2 version = U4.f_2.g;
        C4.c_2 kotlinClass = app.bridge.B_2.q((A3.y_2) this.payload, classId, version);
        if (kotlinClass == null) {
            return null;
        }
        D4.d_2.a(kotlinClass.a).equals(classId);
        return resolver.f(kotlinClass);
    }

    @Override
    public boolean X(p5.g_2 constructor) {
        return n5.g_2.z(constructor);
    }

    @Override
    public p5.i_2 Y(P_2 argument) {
        return n5.g_2.t(argument);
    }

    @Override
    public int Z(p5.d_2 type) {
        return n5.g_2.c(type);
    }

    @Override
    public void a(p5.e_2 type) {
        n5.g_2.M(type);
    }

    @Override
    public m5.A_2 a0(m5.n_2 type) {
        return n5.g_2.Q(type);
    }

    @Override
    public boolean b(P_2 argument) {
        return n5.g_2.K(argument);
    }

    @Override
    public boolean b0(p5.g_2 type) {
        return n5.g_2.D(type);
    }

    /**
     * Asks D about the constructor of the type, through W, rather than about the type itself. c0
     * below does the same with y.
     */
    @Override
    public boolean c(p5.e_2 type) {
        i4.i_2.f("<this>", type);
        return n5.g_2.D(n5.g_2.W(type));
    }

    @Override
    public boolean c0(p5.e_2 type) {
        i4.i_2.f("<this>", type);
        return n5.g_2.y(n5.g_2.W(type));
    }

    @Override
    public P_2 d(p5.d_2 type, int index) {
        return n5.g_2.p(type, index);
    }

    /**
     * Accepts two shapes of argument list: a p5.e_2 is read through n5.g_2.p and a p5.a_2 through
     * get(index). Any other shape throws IllegalStateException naming the value and its class. q0
     * uses the same dispatch for the size, so the two must be changed together.
     */
    @Override
    public P_2 e(p5.f_2 arguments, int index) {
        i4.i_2.f("<this>", arguments);
        P_2 argument;
        if (arguments instanceof p5.e_2) {
            argument = n5.g_2.p((p5.d_2) arguments, index);
        } else {
            if (!(arguments instanceof p5.a_2)) {
                String description = String.valueOf(arguments);
                Class argumentsClass = arguments.getClass();
                String message = ("unknown type argument list type: " + description + ", " + i4.t_2.a.b(argumentsClass)).toString();
                throw new IllegalStateException(message);
            }
            Object obj = ((p5.a_2) arguments).get(index);
            i4.i_2.e("get(index)", obj);
            argument = (P_2) obj;
        }
        return argument;
    }

    /**
     * Returns the third component of parseQualifiedName, which is true when the chain passes
     * through a LOCAL record.
     */
    @Override
    public boolean e0(int index) {
        return ((Boolean) this.parseQualifiedName(index).c).booleanValue();
    }

    @Override
    public int f(p5.g_2 constructor) {
        return n5.g_2.R(constructor);
    }

    @Override
    public boolean g(p5.e_2 type) {
        return n5.g_2.F(type);
    }

    /**
     * Returns the expansion only when the type has an alias and the alias expands to a non-null
     * value; in every other case the type itself comes back.
     */
    @Override
    public p5.e_2 g0(p5.e_2 type) {
        m5.A_2 expanded;
        i4.i_2.f("<this>", type);
        m5.n_2 alias = n5.g_2.f(type);
        return alias != null && (expanded = n5.g_2.Q(alias)) != null ? expanded : type;
    }

    @Override
    public T_2 h(p5.g_2 type, int index) {
        return n5.g_2.q(type, index);
    }

    @Override
    public P_2 h0(Z4.b_2 id) {
        return n5.g_2.T(id);
    }

    @Override
    public boolean i(p5.c_2 type) {
        return n5.g_2.J(type);
    }

    @Override
    public boolean j(p5.c_2 type) {
        i4.i_2.f("$receiver", type);
        return type instanceof Z4.a_2;
    }

    @Override
    public m5.L_2 j0(p5.e_2 type) {
        return n5.g_2.W(type);
    }

    /**
     * True when G holds for the constructor that s derives and H does not hold for the type.
     */
    @Override
    public boolean k(p5.e_2 type) {
        i4.i_2.f("<this>", type);
        return n5.g_2.G(s(type)) && !n5.g_2.H(type);
    }

    @Override
    public d0_2 k0(p5.d_2 type) {
        return n5.g_2.P(type);
    }

    /**
     * Parses the raw response with the call held in `state`. If parsing throws, the failure goes
     * to the callback's s0 and the method returns, so n is never called for that response.
     * Throwables raised by either callback are passed to Q_2.o and printed rather than propagated.
     */
    @Override
    public void l(M5.i_2 call, I5.N_2 rawResponse) {
        d7.f_2 callback = (d7.f_2) this.payload;
        d7.s_2 retrofitCall = (d7.s_2) this.state;
        d7.J_2 parsed;
        try {
            parsed = retrofitCall.b(rawResponse);
        } catch (Throwable e) {
            Q_2.o(e);
            try {
                callback.s0(retrofitCall, e);
            } catch (Throwable e1) {
                Q_2.o(e1);
                e1.printStackTrace();
            }
            return;
        }
        try {
            callback.n(retrofitCall, parsed);
        } catch (Throwable e) {
            Q_2.o(e);
            e.printStackTrace();
        }
    }

    /**
     * True only when n5.g_2.h yields a value and n5.g_2.f finds something for it. A null from h
     * short-circuits to false.
     */
    @Override
    public boolean l0(p5.d_2 type) {
        i4.i_2.f("<this>", type);
        m5.A_2 upperBound = n5.g_2.h(type);
        return (upperBound != null ? n5.g_2.f(upperBound) : null) != null;
    }

    @Override
    public n5.a_2 m(p5.e_2 type) {
        return n5.g_2.U(this, type);
    }

    /**
     * Valid only on a kind 6 instance, because it needs the AudioManager and the request built in
     * that constructor. f0 passes the same pair to A3.a_2.A.
     */
    @Override
    public void d0() {
        A3.a_2.s((AudioManager) payload, (AudioFocusRequest) state);
    }

    @Override
    public m5.A_2 n0(m5.r_2 type) {
        return n5.g_2.Y(type);
    }

    @Override
    public d0_2 o(P_2 argument) {
        return n5.g_2.r(argument);
    }

    /**
     * Bounds-checked form of d. An index outside 0 to count-1 returns null instead of delegating;
     * for example, with count 2, index 2 gives null.
     */
    @Override
    public P_2 o0(p5.e_2 type, int index) {
        i4.i_2.f("<this>", type);
        if (index < 0 || index >= n5.g_2.c(type)) {
            return null;
        }
        return n5.g_2.p(type, index);
    }

    /**
     * Permission dispatcher for kind 20 instances, reading the Context from `payload` and the
     * permission manager from `state`. Numeric arguments are parsed with Integer.parseInt, so a
     * non-numeric value throws NumberFormatException, and z0's catch turns that into an error
     * reply. Results use 0, 1 and 2 as named in the three local variables.
     */
    @Override
    public void onMethodCall(K3.m_2 call, K3.o_2 result) {
        String method = call.a;
        // getClass() throws NullPointerException when the method name is null, before the switch
        // would.
        method.getClass();
        Integer notApplicable = 2;
        Integer enabled = 1;
        Integer disabled = 0;
        Context context = (Context) this.payload;
        U0.b_2 permissionManager = (U0.b_2) this.state;
        Object arguments = call.b;
        switch (method) {
            case "checkServiceStatus":
                {
                    int permission = Integer.parseInt(arguments.toString());
                    if (context == null) {
                        Log.d("permissions_handler", "Context cannot be null.");
                        ((r_2) result).b("PermissionHandler.ServiceManager", "Android context cannot be null.", null);
                        break;
                    }
                    // Codes 3, 4 and 5 skip this block and reach the location check below. Every
                    // other code is answered inside it.
                    if (permission != 3 && permission != 4 && permission != 5) {
                        if (permission == 21) {
                            // Reports 1 when the default adapter is enabled and 0 when it is not.
                            Integer bluetoothStatus = ((BluetoothManager) context.getSystemService("bluetooth")).getAdapter()
                                    .isEnabled() ? 1 : 0;
                            ((r_2) result).c(bluetoothStatus);
                            break;
                        }
                        // Code 8 answers 2 when the device lacks the telephony feature, has no
                        // phone manager, has phone type 0, or has no activity that resolves a CALL
                        // intent. Otherwise it answers 0 when the SIM state is not 5 and 1 when it
                        // is.
                        if (permission == 8) {
                            PackageManager packageManager = context.getPackageManager();
                            if (!packageManager.hasSystemFeature("android.hardware.telephony")) {
                                ((r_2) result).c(notApplicable);
                                break;
                            }
                            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                            if (telephonyManager != null && telephonyManager.getPhoneType() != 0) {
                                // The intent is only passed to queryIntentActivities to test
                                // whether a handler exists. It is never started.
                                Intent intent = new Intent("android.intent.action.CALL");
                                intent.setData(Uri.parse("tel:123123"));
                                // From SDK 33 the query uses the overload that takes the flags
                                // object from A3.c_2.d(); older releases pass 0.
                                if ((Build.VERSION.SDK_INT >= 33
                                        ? packageManager.queryIntentActivities(intent, A3.c_2.d())
                                        : packageManager.queryIntentActivities(intent, 0)).isEmpty()) {
                                    ((r_2) result).c(notApplicable);
                                    break;
                                }
                                if (telephonyManager.getSimState() != 5) {
                                    ((r_2) result).c(disabled);
                                    break;
                                }
                                ((r_2) result).c(enabled);
                                break;
                            }
                            ((r_2) result).c(notApplicable);
                            break;
                        }
                        // Code 16 always reports 1, and any unlisted code reports 2.
                        if (permission == 16) {
                            ((r_2) result).c(enabled);
                            break;
                        }
                        ((r_2) result).c(notApplicable);
                        break;
                    }
                    int locationEnabled;
                    // On SDK 28 and later, the answer comes from
                    // LocationManager.isLocationEnabled, and a missing manager counts as 0. Older
                    // releases read the "location_mode" secure setting, where any non-zero value
                    // means 1 and a missing setting means 0.
                    if (Build.VERSION.SDK_INT >= 28) {
                        LocationManager locationManager = context.getSystemService(LocationManager.class);
                        if (locationManager != null) {
                            locationEnabled = locationManager.isLocationEnabled() ? 1 : 0;
                        } else {
                            locationEnabled = 0;
                        }
                    } else {
                        try {
                            locationEnabled = Settings.Secure.getInt(context.getContentResolver(), "location_mode") != 0 ? 1
                                    : 0;
                        } catch (Settings.SettingNotFoundException e) {
                            e.printStackTrace();
                            locationEnabled = 0;
                        }
                    }
                    Integer locationStatus = locationEnabled;
                    ((r_2) result).c(locationStatus);
                    break;
                }
            // Needs a current activity, or the call is answered with an error. A null and an empty
            // name list both answer false, with different log messages. Otherwise only the first
            // mapped name is passed to J.d_2.j.
            case "shouldShowRequestPermissionRationale":
                {
                    int permission = Integer.parseInt(arguments.toString());
                    A3.f_2 activity = permissionManager.c;
                    if (activity == null) {
                        Log.d("permissions_handler", "Unable to detect current Activity.");
                        ((r_2) result)
                                .b("PermissionHandler.PermissionManager", "Unable to detect current Android Activity.",
                                null);
                        break;
                    }
                    ArrayList names = R5.l.B(activity, permission);
                    if (names == null) {
                        Log.d("permissions_handler", "No android specific permissions needed for: " + permission);
                        Boolean shouldShow = Boolean.FALSE;
                        ((r_2) result).c(shouldShow);
                        break;
                    }
                    if (names.isEmpty()) {
                        Log.d("permissions_handler",
                                "No permissions found in manifest for: " + permission
                                + " no need to show request rationale");
                        Boolean shouldShow = Boolean.FALSE;
                        ((r_2) result).c(shouldShow);
                        break;
                    }
                    Boolean shouldShow = J.d_2.j(permissionManager.c, (String) names.get(0));
                    ((r_2) result).c(shouldShow);
                    break;
                }
            case "checkPermissionStatus":
                {
                    Integer permissionStatus = permissionManager.a(Integer.parseInt(arguments.toString()));
                    ((r_2) result).c(permissionStatus);
                    break;
                }
            // Opens the app's details screen for this package. A null context is answered with an
            // error, and any exception from startActivity answers false instead of an error.
            case "openAppSettings":
                {
                    if (context == null) {
                        Log.d("permissions_handler", "Context cannot be null.");
                        ((r_2) result).b("PermissionHandler.AppSettingsManager", "Android context cannot be null.", null);
                        break;
                    }
                    try {
                        Intent intent = new Intent();
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.addCategory("android.intent.category.DEFAULT");
                        intent.setData(Uri.parse("package:" + context.getPackageName()));
                        intent.addFlags(268435456);
                        intent.addFlags(1073741824);
                        intent.addFlags(8388608);
                        context.startActivity(intent);
                        Boolean opened = Boolean.TRUE;
                        ((r_2) result).c(opened);
                        break;
                    } catch (Exception e) {
                        Boolean opened = Boolean.FALSE;
                        ((r_2) result).c(opened);
                        break;
                    }
                }
            // Only one request may be in flight. The counter d holds the number of platform
            // permission names still awaiting an answer, e collects a status per requested code,
            // and b holds the reply callback. Any new call is rejected while d > 0.
            case "requestPermissions":
                {
                    List permissions = (List) arguments;
                    r_2 methodResult;
                    m_2 callback = new m_2(methodResult = (r_2) result, 6);
                    if (permissionManager.d > 0) {
                        methodResult.b("PermissionHandler.PermissionManager",
                                "A request for permissions is already running, please wait for it to finish before doing another request (note that you can request multiple permissions at the same time).",
                                null);
                        break;
                    }
                    if (permissionManager.c == null) {
                        Log.d("permissions_handler", "Unable to detect current Activity.");
                        methodResult.b("PermissionHandler.PermissionManager", "Unable to detect current Android Activity.", null);
                        break;
                    }
                    // The callback, the status map and the counter are reset before the loop, so
                    // statuses from an earlier request never leak into this one.
                    permissionManager.b = callback;
                    permissionManager.e = new HashMap<>();
                    permissionManager.d = 0;
                    ArrayList requested = new ArrayList<>();
                    for (Integer permission : (List<Integer>) permissions) {
                        // A code that already reports 1 is recorded as 1 without asking again. An
                        // existing entry for a duplicated code is kept.
                        if (permissionManager.a(permission.intValue()) == 1) {
                            if (!permissionManager.e.containsKey(permission)) {
                                permissionManager.e.put(permission, enabled);
                            }
                            continue;
                        }
                        ArrayList names = R5.l.B(permissionManager.c, permission);
                        if (names != null && !names.isEmpty()) {
                            int sdk = Build.VERSION.SDK_INT;
                            // These codes open a settings screen through permissionManager.c with
                            // request codes 209 to 214 instead of joining the runtime request.
                            // Some apply only from SDK 30, 26 or 31. They do not add to
                            // `requested` or change d here.
                            if (permission.intValue() == 16) {
                                permissionManager.c(209, "android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
                                continue;
                            }
                            if (sdk >= 30 && permission.intValue() == 22) {
                                permissionManager.c(210, "android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
                                continue;
                            }
                            if (permission.intValue() == 23) {
                                permissionManager.c(211, "android.settings.action.MANAGE_OVERLAY_PERMISSION");
                                continue;
                            }
                            if (sdk >= 26 && permission.intValue() == 24) {
                                permissionManager.c(212, "android.settings.MANAGE_UNKNOWN_APP_SOURCES");
                                continue;
                            }
                            if (permission.intValue() == 27) {
                                permissionManager.c(213, "android.settings.NOTIFICATION_POLICY_ACCESS_SETTINGS");
                                continue;
                            }
                            if (sdk >= 31 && permission.intValue() == 34) {
                                permissionManager.c(214, "android.settings.REQUEST_SCHEDULE_EXACT_ALARM");
                                continue;
                            }
                            // Ordinary codes add every mapped name and raise d by the number of
                            // names. For example, two names take d from 0 to 2.
                            if (permission.intValue() != 37 && permission.intValue() != 0) {
                                requested.addAll(names);
                                int pending = permissionManager.d;
                                permissionManager.d = names.size() + pending;
                                continue;
                            }
                            // Codes 37 and 0 request the two calendar permissions when
                            // permissionManager.b() allows it, adding 2 to d. Otherwise they are
                            // recorded as 0.
                            if (permissionManager.b()) {
                                requested.add("android.permission.WRITE_CALENDAR");
                                requested.add("android.permission.READ_CALENDAR");
                                permissionManager.d += 2;
                                continue;
                            }
                            permissionManager.e.put(permission, disabled);
                            continue;
                        }
                        // A code with no mapped names is recorded once, as 2 for code 22 below SDK
                        // 30 and as 0 in every other case.
                        if (!permissionManager.e.containsKey(permission)) {
                            permissionManager.e.put(permission, disabled);
                            if (permission.intValue() == 22 && Build.VERSION.SDK_INT < 30) {
                                permissionManager.e.put(permission, notApplicable);
                                continue;
                            }
                            permissionManager.e.put(permission, disabled);
                        }
                    }
                    // All collected names go out in one batch with request code 24, and nothing is
                    // sent when the list is empty.
                    if (requested.size() > 0) {
                        String[] requestedNames = (String[]) requested.toArray(new String[0]);
                        J.d_2.i(permissionManager.c, requestedNames, 24);
                    }
                    // When nothing is pending, the status map is answered at once. For example, if
                    // every code was already granted, the map is {code: 1, ...} and no platform
                    // request is made.
                    m_2 pendingCallback = permissionManager.b;
                    if (pendingCallback != null && permissionManager.d == 0) {
                        HashMap statuses = permissionManager.e;
                        pendingCallback.b.c(statuses);
                    }
                    break;
                }
            // Any other method name is answered through result.a().
            default:
                ((r_2) result).a();
                break;
        }
    }

    @Override
    public d0_2 p(p5.c_2 type) {
        return n5.g_2.O(type);
    }

    /**
     * Used on the kind 1 reply object that z0 creates: `state` is the kind 2 handler whose own
     * `state` is the channel, and `payload` is the reply. The channel's codec encodes the event
     * before the reply receives the bytes.
     */
    @Override
    public void p0(Object event) {
        ByteBuffer buffer = ((K3.l) ((B0.z_2) ((MessageHandler) state).state).d).a(event);
        ((C3.g_2) payload).a(buffer);
    }

    @Override
    public Type R() {
        return (Type) payload;
    }

    @Override
    public Set q(p5.e_2 type) {
        return n5.g_2.S(this, type);
    }

    @Override
    public int q0(p5.f_2 arguments) {
        i4.i_2.f("<this>", arguments);
        int size;
        if (arguments instanceof p5.e_2) {
            size = n5.g_2.c((p5.d_2) arguments);
        } else {
            if (!(arguments instanceof p5.a_2)) {
                String description = String.valueOf(arguments);
                Class argumentsClass = arguments.getClass();
                String message = ("unknown type argument list type: " + description + ", " + i4.t_2.a.b(argumentsClass)).toString();
                throw new IllegalStateException(message);
            }
            size = ((p5.a_2) arguments).size();
        }
        return size;
    }

    @Override
    public p5.b_2 z(p5.c_2 type) {
        return n5.g_2.k(type);
    }

    /**
     * Returns 50 whatever the source is.
     */
    public double getSnapThreshold(T6.a_2 source) {
        return 50.0d;
    }

    /**
     * Returns 15 whatever the source is.
     */
    public double getLowDistanceThreshold(T6.a_2 source) {
        return 15.0d;
    }

    /**
     * Wraps the call in an I6.k_2 bound to the executor when one is held. With a null executor the
     * call is returned unwrapped.
     */
    @Override
    public Object J(d7.s_2 callback) {
        Executor executor = (Executor) this.state;
        return executor != null ? new I6.k_2(executor, callback, 1) : callback;
    }

    /**
     * Uses n5.g_2.h when it yields a value and falls back to y otherwise, then takes the
     * constructor of the result through W.
     */
    @Override
    public m5.L_2 s(p5.d_2 type) {
        i4.i_2.f("<this>", type);
        m5.A_2 upperBound = n5.g_2.h(type);
        return n5.g_2.W(upperBound == null ? y(type) : upperBound);
    }

    /**
     * Clears whatever sink x0 stored, so later code reading `state` sees null.
     */
    @Override
    public void O(Object o) {
        state = null;
    }

    @Override
    public boolean P(p5.e_2 type, p5.e_2 type2) {
        return n5.g_2.w(type, type2);
    }

    @Override
    public Collection Q(p5.g_2 constructor) {
        return n5.g_2.V(constructor);
    }

    /**
     * Applies window insets to the bottom sheet's view. `state` holds the initial paddings (a
     * start, b end, c bottom), and `payload` holds the owner, whose c is the BottomSheetBehavior
     * and whose b enables gesture tracking. The returned insets are the same object that was
     * passed in.
     */
    @Override
    public s0_2 S(View view, s0_2 insets) {
        S1.m_2 initialPadding = (S1.m_2) this.state;
        int start = initialPadding.a;
        N_2 owner = (N_2) this.payload;
        o0_2 impl = insets.a;
        O.c_2 systemInsets = impl.f(519);
        O.c_2 gestureInsets = impl.f(32);
        BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) owner.c;
        // The top system inset is recorded on the behavior every time, whatever the padding flags
        // say.
        bottomSheetBehavior.w = systemInsets.b;
        boolean isRtl = S1.k_2.e(view);
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        boolean fitToBottom = bottomSheetBehavior.o;
        // When flag o is set, the bottom padding becomes insets.a() plus the initial bottom
        // padding, and insets.a() is also stored in v.
        if (fitToBottom) {
            paddingBottom = (bottomSheetBehavior.v = insets.a()) + initialPadding.c;
        }
        int end = initialPadding.b;
        int leftInset = systemInsets.a;
        // Horizontal padding adds the system inset to the initial start or end padding, with the
        // two sides swapped for right-to-left layout. For example, in left-to-right layout with
        // start 16 and left inset 24, the left padding becomes 40; in right-to-left layout the end
        // value is used instead.
        if (bottomSheetBehavior.p) {
            paddingLeft = (isRtl ? end : start) + leftInset;
        }
        int rightInset = systemInsets.c;
        if (bottomSheetBehavior.q) {
            paddingRight = (!isRtl ? end : start) + rightInset;
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        boolean layoutChanged = false;
        // Margins follow the insets only for the sides whose flag (s, t, u) is set, and only when
        // the value differs.
        if (bottomSheetBehavior.s && marginLayoutParams.leftMargin != leftInset) {
            marginLayoutParams.leftMargin = leftInset;
            layoutChanged = true;
        }
        if (bottomSheetBehavior.t && marginLayoutParams.rightMargin != rightInset) {
            marginLayoutParams.rightMargin = rightInset;
            layoutChanged = true;
        }
        if (bottomSheetBehavior.u) {
            int topMargin = marginLayoutParams.topMargin;
            int topInset = systemInsets.b;
            if (topMargin != topInset) {
                marginLayoutParams.topMargin = topInset;
                layoutChanged = true;
            }
        }
        // setLayoutParams runs only if a margin actually changed, which avoids requesting layout
        // when nothing moved.
        if (layoutChanged) {
            view.setLayoutParams(marginLayoutParams);
        }
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
        // The gesture inset is copied only when the owner tracks gestures. K() is then called once
        // whenever the bottom padding or the gesture inset may have changed.
        if (owner.b) {
            bottomSheetBehavior.m = gestureInsets.d;
        }
        if (fitToBottom || owner.b) {
            bottomSheetBehavior.K();
        }
        return insets;
    }

    @Override
    public void m0(p5.e_2 type, p5.g_2 constructor) {
    }

    @Override
    public boolean r(p5.g_2 constructor) {
        return n5.g_2.y(constructor);
    }

    /**
     * Looks the index up directly in the string table held in `payload`. An index outside the
     * table throws.
     */
    @Override
    public String T(int index) {
        String string = (String) ((L_2) this.payload).b.get(index);
        i4.i_2.e("strings.getString(index)", string);
        return string;
    }

    @Override
    public m5.A_2 r0(p5.e_2 type, p5.b_2 status) {
        return n5.g_2.j(type, status);
    }

    /**
     * Kind 12 hands failures straight to its r6.c_2. Every other kind posts them to the executor
     * held in the I6.k_2 in `state`, using O3.d_2 variant 8. n uses variant 7 for the success
     * path.
     */
    @Override
    public void s0(d7.c_2 call, Throwable t) {
        switch (this.kind) {
            case 12:
                ((r6.c_2) this.payload).s0(call, t);
                return;
            default:
                ((Executor) ((I6.k_2) this.state).c).execute(new O3.d_2(this, (d7.f_2) this.payload, t, 8));
                return;
        }
    }

    /**
     * Delivers the queued events to the new sink in insertion order, empties the queue so none is
     * sent twice, and keeps the sink in `state`.
     */
    @Override
    public void x0(Object arguments, K3.g_2 sink) {
        ArrayList queue = (ArrayList) this.payload;
        for (Map event : (ArrayList<Map>) queue) {
            sink.b(event);
        }
        queue.clear();
        this.state = sink;
    }

    /**
     * Joins package names with "/" and class names with ".". For example, packages [a, b] with
     * classes [Outer, Inner] give "a/b/Outer.Inner", and an empty package list gives just
     * "Outer.Inner".
     */
    @Override
    public String y0(int index) {
        U3.n_2 qualifiedName = this.parseQualifiedName(index);
        List list = (List) qualifiedName.a;
        String str = V3.o_2.Y0((Iterable) qualifiedName.b, ".", null, null, null, 62);
        if (!list.isEmpty()) {
            str = V3.o_2.Y0((Iterable) list, "/", null, null, null, 62) + '/' + str;
        }
        return str;
    }

    /**
     * An empty list throws IllegalStateException, and a single element is returned as is. Larger
     * lists collect each element's m5.A_2 form: an A_2 is taken unchanged, an r_2 contributes its
     * b and marks the set as flexible, and any other kind throws D5.B_2.
     */
    @Override
    public d0_2 t(ArrayList types) {
        d0_2 result;
        int size = types.size();
        if (size == 0) {
            throw new IllegalStateException("Expected some types");
        }
        if (size != 1) {
            ArrayList<m5.A_2> lowerBounds = new ArrayList(V3.q_2.H0(types));
            Iterator iterator = types.iterator();
            boolean hasErrorType = false;
            boolean hasFlexibleType = false;
            while (iterator.hasNext()) {
                d0_2 type = (d0_2) iterator.next();
                // Once an element is detected by m5.c_2.j the flag stays set, and the result
                // becomes an error type described by the list's string.
                if (hasErrorType || m5.c_2.j(type)) {
                    hasErrorType = true;
                }
                m5.A_2 lowerBound;
                if (type instanceof m5.A_2) {
                    lowerBound = (m5.A_2) type;
                } else if (type instanceof m5.r_2) {
                    m5.r_2 flexibleType = (m5.r_2) type;
                    i4.i_2.f("<this>", flexibleType);
                    lowerBound = flexibleType.b;
                    hasFlexibleType = true;
                } else {
                    throw new D5.B_2();
                }
                lowerBounds.add(lowerBound);
            }
            if (hasErrorType) {
                result = o5.k_2.c(o5.j_2.INTERSECTION_OF_ERROR_TYPES, types.toString());
            } else {
                n5.t_2 intersector = n5.t_2.a;
                // Without flexible members, only the collected bounds are intersected. With them,
                // a second list is built from m5.c_2.z of each element, and both intersections are
                // combined through m5.e_2.j.
                if (!hasFlexibleType) {
                    result = intersector.b(lowerBounds);
                } else {
                    ArrayList upperBounds = new ArrayList(V3.q_2.H0(types));
                    Iterator upperIterator = types.iterator();
                    while (upperIterator.hasNext()) {
                        upperBounds.add(m5.c_2.z((d0_2) upperIterator.next()));
                    }
                    result = m5.e_2.j(intersector.b(lowerBounds), intersector.b(upperBounds));
                }
            }
        } else {
            result = (d0_2) V3.o_2.h1(types);
        }
        return result;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 22:
                // Only kind 22 instances print their two O.c_2 values. Every other kind uses
                // Object's default text.
                return "Bounds{lower=" + (O.c_2) payload + " upper=" + (O.c_2) state + "}";
            default:
                return super.toString();
        }
    }

    /**
     * True only when n5.g_2.h yields a value and n5.g_2.e finds something for it.
     */
    @Override
    public boolean u(p5.e_2 type) {
        i4.i_2.f("<this>", type);
        m5.A_2 upperBound = n5.g_2.h(type);
        return (upperBound != null ? n5.g_2.e(this, upperBound) : null) != null;
    }

    @Override
    public boolean u0(p5.g_2 constructor) {
        return n5.g_2.E(constructor);
    }

    @Override
    public m5.A_2 v(m5.r_2 type) {
        return n5.g_2.N(type);
    }

    /**
     * True when F gives different answers for the results of y and C.
     */
    @Override
    public boolean v0(d0_2 type) {
        i4.i_2.f("<this>", type);
        return n5.g_2.F(y(type)) != n5.g_2.F(C(type));
    }

    @Override
    public void w(p5.d_2 type) {
        i4.i_2.f("<this>", type);
        n5.g_2.g(type);
    }

    @Override
    public p5.d_2 w0(p5.d_2 type) {
        return n5.g_2.a0(this, type);
    }

    @Override
    public p5.i_2 x(T_2 parameter) {
        i4.i_2.f("$receiver", parameter);
        // Reads the parameter's variance and converts it through Z5.b_2.m.
        e0_2 variance = parameter.e0();
        i4.i_2.e("this.variance", variance);
        return Z5.b_2.m(variance);
    }

    @Override
    public m5.A_2 y(p5.d_2 type) {
        i4.i_2.f("<this>", type);
        m5.r_2 flexibleType = n5.g_2.g(type);
        m5.A_2 bound;
        if (flexibleType != null) {
            bound = n5.g_2.N(flexibleType);
            if (bound != null) {
                return bound;
            }
        }
        bound = n5.g_2.h(type);
        i4.i_2.c(bound);
        return bound;
    }

    /**
     * Entry point for incoming binary messages. Kind 2 decodes with the channel's codec and passes
     * the value to the handler in `payload`, together with a kind 1 MessageHandler whose p0
     * encodes the answer. If the handler throws a RuntimeException, the message is logged and
     * answered with null.
     */
    @Override
    public void z0(ByteBuffer message, C3.g_2 reply) throws IOException, JSONException {
        switch (kind) {
            case 2:
                {
                    B0.z_2 channel = (B0.z_2) this.state;
                    try {
                        ((K3.b_2) this.payload).c(((K3.l) channel.d).b(message), new MessageHandler(1, this, reply));
                    } catch (RuntimeException e) {
                        Log.e("BasicMessageChannel#" + (String) channel.c, "Failed to handle message", e);
                        reply.a(null);
                    }
                    return;
                }
            default:
                {
                    // Every other kind decodes a method call from the K3.p_2 channel in `payload`
                    // and dispatches it to the handler in `state`. A RuntimeException becomes an
                    // error envelope built from its message and stack trace, so the caller still
                    // gets a reply.
                    K3.p_2 channel = (K3.p_2) this.payload;
                    K3.m_2 call = channel.c.e(message);
                    try {
                        ((K3.n_2) this.state).onMethodCall(call, new r_2(1, this, reply));
                    } catch (RuntimeException e) {
                        Log.e("MethodChannel#" + channel.b, "Failed to handle method call", e);
                        String errorMessage = e.getMessage();
                        String stackTrace = Log.getStackTraceString(e);
                        reply.a(channel.c.c(errorMessage, stackTrace));
                    }
                    return;
                }
        }
    }

    /**
     * Follows parent links through the qualified-name table, reading record.c, until it reaches
     * -1, so every chain must end at -1. Names are pushed to the front, so the outermost name
     * comes first. For example, Inner -> Outer -> package a gives packages [a] and classes [Outer,
     * Inner]. A LOCAL record also sets the third value, and a record with a null kind fails the
     * check.
     */
    public U3.n_2 parseQualifiedName(int index) {
        LinkedList packages = new LinkedList();
        LinkedList<String> classes = new LinkedList<String>();
        boolean isLocal = false;
        while (index != -1) {
            J_2 record = (J_2) ((K_2) this.state).b.get(index);
            String name = (String) ((L_2) this.payload).b.get(record.d);
            I_2 kind = record.e;
            i4.i_2.c(kind);
            switch (kind) {
                case CLASS:
                    classes.addFirst(name);
                    break;
                case PACKAGE:
                    packages.addFirst(name);
                    break;
                case LOCAL:
                    classes.addFirst(name);
                    isLocal = true;
                    break;
                default:
                    break;
            }

            index = record.c;
        }
        return new U3.n_2(packages, classes, isLocal);
    }

    public void updateNotification(J.h_2 options, boolean notify) {
        // The icon is described by another MessageHandler, whose payload is the resource name and
        // whose state is the resource type. An unresolved name (identifier 0) falls back to the
        // "ic_launcher" mipmap.
        MessageHandler icon = (MessageHandler) options.g;
        String iconName = (String) icon.payload;
        Context context = (Context) this.payload;
        Resources resources = context.getResources();
        String packageName = context.getPackageName();
        int identifier = resources.getIdentifier(iconName, (String) icon.state, packageName);
        if (identifier == 0) {
            identifier = context.getResources().getIdentifier("ic_launcher", "mipmap", context.getPackageName());
        }
        J.o_2 builder = (J.o_2) this.state;
        builder.getClass();
        builder.e = J.o_2.b((String) options.d);
        builder.J_3.icon = identifier;
        builder.f = J.o_2.b((String) options.e);
        // Tapping the notification relaunches the app through its launch intent, with the package
        // cleared and the flags replaced. The PendingIntent flags differ above SDK 23. When the
        // package has no launch intent, no content intent is set.
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        PendingIntent activity;
        if (launchIntent != null) {
            launchIntent.setPackage(null);
            launchIntent.setFlags(270532608);
            activity = PendingIntent.getActivity(context, 0, launchIntent,
                    Build.VERSION.SDK_INT > 23 ? 201326592 : 134217728);
        } else {
            activity = null;
        }
        builder.g = activity;
        builder.c(2, options.c);
        this.state = builder;
        // A null color leaves whatever color the builder already had, so an earlier color survives
        // an update that omits it.
        Integer color = (Integer) options.h;
        if (color != null) {
            builder.A = color;
            this.state = builder;
        }
        // Only an explicit notify posts, always under the fixed id 75415. The constructor passes
        // false, so building alone shows nothing.
        if (notify) {
            new O_2(context).c(null, 75415, ((J.o_2) this.state).a());
        }
    }

    /**
     * Concatenates the method name and its descriptor into one signature string and hands it, with
     * this handler, to a new B0.z_2.
     */
    public B0.z_2 visitMethod(V4.g_2 name, String descriptor) {
        i4.i_2.f("name", name);
        String nameString = name.b();
        i4.i_2.e("name.asString()", nameString);
        String signature = nameString.concat(descriptor);
        O4.r_2 memberSignature = new O4.r_2(signature);
        return new B0.z_2(this, memberSignature);
    }

    // Writes pending extension fields whose number is below the given limit.
    public void writeUntil(int end, W4.h_2 output) {
        // Entries must arrive in ascending field-number order, because the loop stops at the first
        // number at or above `end`. For example, with pending numbers 5, 7 and 12, writeUntil(10)
        // writes 5 and 7 and leaves 12 in `state` for a later call.
        while (true) {
            Map.Entry next = (Map.Entry) this.state;
            if (next == null || ((W4.q_2) next.getKey()).a >= end) {
                return;
            }
            W4.q_2 descriptor = (W4.q_2) ((Map.Entry) this.state).getKey();
            Object value = ((Map.Entry) this.state).getValue();
            W4.l defaultFields = W4.l.c;
            V_2 fieldType = descriptor.b;
            boolean repeated = descriptor.c;
            int number = descriptor.a;
            // Each element of a repeated field gets its own tag. Group values are written between
            // an x(number, 3) tag and an x(number, 4) tag, and other types use the tag from
            // fieldType.b() followed by W4.l.k.
            if (repeated) {
                for (Object element : (List) value) {
                    if (fieldType == V_2.GROUP) {
                        W4.b_2 group = (W4.b_2) element;
                        output.x(number, 3);
                        group.f(output);
                        output.x(number, 4);
                        continue;
                    }
                    output.x(number, fieldType.b());
                    W4.l.k(output, fieldType, element);
                }
            } else if (fieldType == V_2.GROUP) {
                W4.b_2 group = (W4.b_2) value;
                output.x(number, 3);
                group.f(output);
                output.x(number, 4);
            } else {
                output.x(number, fieldType.b());
                W4.l.k(output, fieldType, value);
            }
            // Advances to the next entry, or sets `state` to null when the iterator is exhausted,
            // which ends this call and every later one.
            Iterator iterator = (Iterator) this.payload;
            if (iterator.hasNext()) {
                this.state = (Map.Entry) iterator.next();
                continue;
            }
            this.state = null;
        }
    }

    @Override
    public void H(p5.e_2 type) {
        n5.g_2.L(type);
    }

    @Override
    public m5.n_2 t0(p5.e_2 type) {
        return n5.g_2.f(type);
    }

    @Override
    public p5.c_2 G(p5.e_2 type) {
        return n5.g_2.e(this, type);
    }

    /**
     * A non-zero result code posts a U.a_2 that carries the code. Zero posts a B1.m_2 that carries
     * result.a. In both cases the work runs on the executor held in `state`, not on the calling
     * thread.
     */
    public void onMessage(U.i_2 result) {
        int resultCode = result.b;
        y2.c_2 callback = (y2.c_2) this.payload;
        T.b_2 executor = (T.b_2) this.state;
        if (resultCode != 0) {
            executor.execute(new U.a_2(resultCode, 0, callback));
            return;
        }
        executor.execute(new B1.m_2(13, callback, result.a, false));
    }

    /**
     * Returns null when the "categories" key is absent. Null members are dropped before the names
     * go through V3.o_2.p1 and d3.a_2.a.
     */
    public Set loadCategories() {
        SharedPreferences preferences = (SharedPreferences) this.payload;
        Set categories = null;
        Iterable stringSet = preferences.getStringSet("categories", null);
        if (stringSet != null) {
            d3.a_2 companion = d3.b_2.Companion;
            ArrayList names = new ArrayList<>();
            for (Object name : stringSet) {
                if (name != null) {
                    names.add(name);
                }
            }
            Set nameSet = V3.o_2.p1(names);
            companion.getClass();
            categories = d3.a_2.a(nameSet);
        }
        return categories;
    }

    /**
     * Lets `function` fill an N4.o_2, then builds "name(params)ret". Parameter types are joined
     * with no separator through O4.s_2.b, and a return type longer than one character is wrapped
     * as "L...;". For example, a method "size" with no parameters and return "I" gives "size()I".
     * The key is the internal name plus "." plus that descriptor.
     */
    public void registerMethod(String name, h4.b_2 function) {
        Map map = ((N4.p_2) this.state).a;
        N4.o_2 builder = new N4.o_2(this, name);
        function.k(builder);
        ArrayList parameters = builder.b;
        ArrayList parameterTypes = new ArrayList(V3.q_2.H0(parameters));
        Iterator iterator = parameters.iterator();
        while (iterator.hasNext()) {
            parameterTypes.add((String) ((U3.i_2) iterator.next()).a);
        }
        String returnType = (String) builder.c.a;
        String methodName = builder.a;
        i4.i_2.f("ret", returnType);
        StringBuilder sb = new StringBuilder().append(methodName);
        sb.append('(');
        sb.append(V3.o_2.Y0(parameterTypes, "", null, null, O4.s_2.b, 30));
        sb.append(')');
        sb.append(returnType.length() > 1 ? "L" + returnType + ';' : returnType);
        String descriptor = sb.toString();
        String internalName = (String) this.payload;
        i4.i_2.f("internalName", internalName);
        i4.i_2.f("jvmDescriptor", descriptor);
        String signature = internalName + "." + descriptor;
        // The stored value pairs the return qualifier with one qualifier per parameter, in
        // declaration order. Registering the same signature again replaces the earlier entry.
        N4.s_2 returnQualifier = (N4.s_2) builder.c.b;
        ArrayList parameterQualifiers = new ArrayList(V3.q_2.H0(parameters));
        Iterator qualifierIterator = parameters.iterator();
        while (qualifierIterator.hasNext()) {
            parameterQualifiers.add((N4.s_2) ((U3.i_2) qualifierIterator.next()).b);
        }
        map.put(signature, new N4.m_2(returnQualifier, parameterQualifiers));
    }

    public void setRoute(R6.n_2 route) {
        // Returns early only when the previous route and the new route are both non-null and
        // equal. A null route always clears the state, and a different route is decoded again.
        if (!((this.state == null) || route == null || !route.equals(this.state))) {
            return;
        }
        this.state = route;
        List list = Collections.emptyList();
        // A null route leaves an empty coordinate list. Otherwise the route's polyline is decoded
        // with precision 6.
        this.payload = route == null ? (List) list : LineString.fromPolyline(route.e, 6).coordinates();
        if (route == null) {
            return;
        }
        // Reads the first two decoded points, so the polyline must contain at least two of them.
        a.a_2.h(Point.fromLngLat(((Point) ((List) this.payload).get(0)).longitude(), ((Point) ((List) this.payload).get(0)).latitude()),
                Point.fromLngLat(((Point) ((List) this.payload).get(1)).longitude(), ((Point) ((List) this.payload).get(1)).latitude()));
    }

    @Override
    public void f0() {
        A3.a_2.A((AudioManager) payload, (AudioFocusRequest) state);
    }

    /**
     * Forwards a transport failure to the callback's s0, together with the call held in `state`. A
     * Throwable from the callback is passed to Q_2.o and printed.
     */
    @Override
    public void i0(M5.i_2 call, IOException iOException) {
        try {
            ((d7.f_2) this.payload).s0((d7.s_2) this.state, iOException);
        } catch (Throwable th2) {
            Q_2.o(th2);
            th2.printStackTrace();
        }
    }

    /**
     * Kind 12 rewrites successful responses before forwarding them. Failed responses, null bodies
     * and empty route lists go to the r6.c_2 unchanged. Every other kind posts the response to the
     * executor in `state`.
     */
    @Override
    public void n(d7.c_2 call, d7.J_2 response) {
        d7.J_2 result = response;
        switch (this.kind) {
            case 12:
                {
                    I5.N_2 rawResponse = (I5.N_2) response.b;
                    if (rawResponse.f()) {
                        Object body = response.c;
                        if (body != null) {
                            Q2.l directionsResponse = (Q2.l) body;
                            List routes = directionsResponse.d;
                            if (!routes.isEmpty()) {
                                ArrayList updatedRoutes = new ArrayList<>();
                                // Each route is rebuilt with a Q2.z_2 carrying the request
                                // options. A null profile, coordinates, user, access token,
                                // request id or base URL throws NullPointerException and aborts
                                // the whole response.
                                for (Q2.m_2 route : (List<Q2.m_2>) routes) {
                                    Q2.a_2 routeBuilder = route.a();
                                    P2.d_2 request = (P2.d_2) this.state;
                                    String profile = request.e;
                                    if (profile == null) {
                                        throw new NullPointerException("Null profile");
                                    }
                                    ArrayList coordinates = request.f;
                                    if (coordinates == null) {
                                        throw new NullPointerException("Null coordinates");
                                    }
                                    String waypointIndicesText = request.w;
                                    ArrayList waypointIndices;
                                    if (waypointIndicesText == null) {
                                        waypointIndices = null;
                                    } else {
                                        waypointIndices = new ArrayList<>();
                                        // This split has no -1 limit, so trailing empty parts are
                                        // dropped while inner ones become null. For example,
                                        // "0;;2" gives [0, null, 2] and "1;2;" gives [1, 2]. A
                                        // non-numeric part throws NumberFormatException.
                                        for (String part : waypointIndicesText.split(";")) {
                                            if (part != null) {
                                                if (part.isEmpty()) {
                                                    waypointIndices.add(null);
                                                } else {
                                                    waypointIndices.add(Integer.valueOf(part));
                                                }
                                            }
                                        }
                                    }
                                    String joinedIndices = Y5.a_2.L(";", waypointIndices, false);
                                    String indicesParameter = joinedIndices != null ? joinedIndices : null;
                                    List waypointNames = Z5.b_2.J(request.x);
                                    String joinedNames;
                                    if (waypointNames != null && !waypointNames.isEmpty()) {
                                        joinedNames = Y5.a_2.L(";", waypointNames, false);
                                    } else {
                                        joinedNames = null;
                                    }
                                    String namesParameter = joinedNames != null ? joinedNames : null;
                                    String waypointTargetsText = request.y;
                                    ArrayList waypointTargets;
                                    if (waypointTargetsText == null) {
                                        waypointTargets = null;
                                    } else {
                                        waypointTargets = new ArrayList<>();
                                        // The -1 limit keeps trailing empty parts as nulls. Each
                                        // non-empty part is read as "lng,lat" and becomes a point.
                                        for (String part : waypointTargetsText.split(";", -1)) {
                                            if (part != null) {
                                                if (part.isEmpty()) {
                                                    waypointTargets.add(null);
                                                } else {
                                                    String[] lngLat = part.split(",");
                                                    waypointTargets.add(com.mapbox.geojson.Point.fromLngLat(Double.valueOf(lngLat[0])
                                                            .doubleValue(), Double.valueOf(lngLat[1]).doubleValue()));
                                                }
                                            }
                                        }
                                    }
                                    String targetsParameter = Y5.a_2.t(waypointTargets);
                                    String joinedAnnotations = Y5.a_2.L(",", Z5.b_2.J(request.p), false);
                                    String annotationsParameter = joinedAnnotations != null ? joinedAnnotations : null;
                                    String joinedApproaches = Y5.a_2.p(Z5.b_2.J(request.v));
                                    String approachesParameter = joinedApproaches != null ? joinedApproaches : null;
                                    String bearingsText = request.m;
                                    ArrayList bearings;
                                    if (bearingsText == null) {
                                        bearings = null;
                                    } else {
                                        bearings = new ArrayList<>();
                                        // A part without exactly two comma-separated numbers is
                                        // skipped rather than kept as null. For example,
                                        // "45,10;;90" gives [[45.0, 10.0], null].
                                        for (String part : bearingsText.split(";", -1)) {
                                            if (part.isEmpty()) {
                                                bearings.add(null);
                                            } else {
                                                String[] values = part.split(",");
                                                if (values.length == 2) {
                                                    bearings.add(Arrays.asList(new Double[]{Double.valueOf(values[0]),
                                                            Double.valueOf(values[1])}));
                                                }
                                            }
                                        }
                                    }
                                    String joinedBearings = Y5.a_2.q(bearings);
                                    String bearingsParameter = joinedBearings != null ? joinedBearings : null;
                                    String radiusesText = request.l_2;
                                    ArrayList radiuses;
                                    if (radiusesText == null) {
                                        radiuses = null;
                                    } else {
                                        radiuses = new ArrayList<>();
                                        // "unlimited" becomes positive infinity. For example,
                                        // "5;unlimited;" gives [5.0, Infinity, null].
                                        for (String part : radiusesText.split(";", -1)) {
                                            if (part != null) {
                                                if (part.isEmpty()) {
                                                    radiuses.add(null);
                                                } else if (part.equals("unlimited")) {
                                                    radiuses.add(Double.valueOf(Double.POSITIVE_INFINITY));
                                                } else {
                                                    radiuses.add(Double.valueOf(part));
                                                }
                                            }
                                        }
                                    }
                                    String joinedRadiuses = Y5.a_2.u(radiuses);
                                    String radiusesParameter = joinedRadiuses != null ? joinedRadiuses : null;
                                    String user = request.d;
                                    if (user == null) {
                                        throw new NullPointerException("Null user");
                                    }
                                    String accessToken = request.h;
                                    if (accessToken == null) {
                                        throw new NullPointerException("Null accessToken");
                                    }
                                    String requestUuid = directionsResponse.e;
                                    if (requestUuid == null) {
                                        throw new NullPointerException("Null requestUuid");
                                    }
                                    String baseUrl = request.g;
                                    if (baseUrl == null) {
                                        throw new NullPointerException("Null baseUrl");
                                    }
                                    routeBuilder.i = new Q2.z_2(baseUrl, user, profile, coordinates, request.i, request.q,
                                            radiusesParameter, bearingsParameter, request.o, request.r, request.j, request.k,
                                            request.n, annotationsParameter, null, request.s, request.t, request.u,
                                            accessToken, requestUuid, approachesParameter, indicesParameter, namesParameter,
                                            targetsParameter, null);
                                    updatedRoutes.add(routeBuilder.a());
                                }
                                // A second pass sets each route's a to its position as a string
                                // ("0", "1", ...), so the numbering matches the final list order.
                                for (int i = 0; i < updatedRoutes.size(); i++) {
                                    Q2.a_2 routeBuilder = ((Q2.m_2) updatedRoutes.get(i)).a();
                                    routeBuilder.a = String.valueOf(i);
                                    updatedRoutes.set(i, routeBuilder.a());
                                }
                                // The response code is required, and a missing one throws
                                // IllegalStateException naming " code".
                                String code = directionsResponse.a;
                                String missing;
                                if (code == null) {
                                    missing = " code";
                                } else {
                                    missing = "";
                                }
                                if (!missing.isEmpty()) {
                                    String message = "Missing required properties:".concat(missing);
                                    throw new IllegalStateException(message);
                                }
                                String uuid = directionsResponse.e;
                                String message = directionsResponse.b;
                                List waypoints = directionsResponse.c;
                                Q2.l updatedResponse = new Q2.l(code, message, waypoints, updatedRoutes, uuid);
                                // The replacement response is always marked 200 "OK", while the
                                // protocol, the f value and the request are copied from the raw
                                // response.
                                M responseBuilder = new M();
                                responseBuilder.c = 200;
                                responseBuilder.d = "OK";
                                G_2 protocol = rawResponse.b;
                                i4.i_2.f("protocol", protocol);
                                responseBuilder.b = protocol;
                                responseBuilder.c(rawResponse.f);
                                I5.I_2 httpRequest = rawResponse.a;
                                i4.i_2.f("request", httpRequest);
                                responseBuilder.a = httpRequest;
                                result = d7.J_2.V(updatedResponse, responseBuilder.a());
                            }
                        }
                    }
                    ((r6.c_2) this.payload).n(call, result);
                    return;
                }
            default:
                {
                    // Forwarding is handed to the wrapper's executor using O3.d_2 variant 7, so
                    // the callback runs there rather than on the calling thread.
                    Executor executor = (Executor) ((I6.k_2) this.state).c;
                    d7.f_2 callback = (d7.f_2) this.payload;
                    executor.execute(new O3.d_2(this, callback, response, 7));
                    return;
                }
        }
    }
}
