/*
 * Packs many small adapters into one class: the int tag classId records the role an instance
 * plays, and value holds the object that role wraps, such as a Lock, a ContentProviderClient, a
 * ContentInfo, a MutableState, a Stack or a Table. Every constructor sets classId and most set a
 * matching value; most instance methods cast value to their role's type, so calling a method meant
 * for another role fails with ClassCastException. Some roles just forward callbacks to the wrapped
 * object, while others hold real logic: rope balancing on a Stack, compare-and-set state updates
 * and class lookup through package fragments.
 */
package app.support;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ClipData;
import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;
import android.location.Location;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;
import android.view.ContentInfo;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import bytestrings.ByteString;
import bytestrings.RopeByteString;

import callbacks.ResultCallback;

import classfinding.SearchMode;

import collections.CollectionUtils;

import concurrent.FailureValue;
import concurrent.ResolvableFuture;

import contentinfo.ContentInfoSource;

import coroutines.ResumableContinuation;

import datastate.DataState;
import datastate.FinalState;
import datastate.ReadFailure;
import datastate.StoreState;
import datastate.Uninitialized;

import descriptors.ClassDescriptor;
import descriptors.ClassifierDescriptor;
import descriptors.PackageFragment;
import descriptors.PackageFragmentProvider;
import descriptors.ProviderUtils;

import deserialization.ClassData;
import deserialization.ClassDataFinder;

import deserialized.DeserializedPackageFragment;

import errors.UnexpectedStateException;

import flows.MutableState;

import flowsymbols.Symbols;

import fontprovider.ProviderQuery;

import fragments.HostController;

import futures.CallbackFuture;

import handlers.HandlerCallback;

import http.HttpCall;
import http.HttpCallback;
import http.HttpResponse;

import inputs.EditTextHelper;

import javaloading.JavaClassScope;
import javaloading.JavaPackageFragment;

import javapackages.JavaPackageProvider;

import lifecycle.ActivityTracker;
import lifecycle.TrackingCallbacks;

import locationengine.FailureListener;
import locationengine.LocationResult;
import locationengine.SuccessListener;

import locking.LockHandle;

import lookup.LookupLocation;

import names.ClassId;
import names.FqName;
import names.Name;

import reflection.JavaClassRef;

import results.FailureResult;

import routeprogress.LegProgress;
import routeprogress.RouteProgress;

import scopes.MemberScope;

import shared.Utils;

import store.Entry;
import store.EntryScope;
import store.StoreClient;
import store.Table;
import store.ValueType;

import tasks.TaggedRunnable;

import text.Strings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Stack;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.Lock;

import org.maplibre.geojson.LineString;
import org.maplibre.geojson.Point;
import org.maplibre.navigation.android.navigation.ui.v5.NavigationView;

public class TaggedHolder implements SuccessListener, FailureListener, ProviderQuery, ContentInfoSource, HttpCallback,
        ClassDataFinder, LockHandle {
    public static TaggedHolder instance;
    // Selects which role this instance plays
    public final int classId;
    /**
     * Wrapped object of the current role; its run-time type must match the cast made by the method
     * being called, and the (int, boolean) constructor leaves it null.
     */
    public Object value;

    /**
     * Generic constructor; the caller must pair the tag with a value of the type that role's
     * methods expect.
     */
    public TaggedHolder(int classId, Object value) {
        this.classId = classId;
        this.value = value;
    }

    // Point lying the given extra distance beyond the distance already travelled on the current step
    public static Point pointAlongRoute(RouteProgress progress, double extraDistance) {
        LegProgress legProgress = progress.legProgress;
        if (legProgress.currentStep().geometry == null) {
            return null;
        }
        // The step geometry is decoded as an encoded polyline with precision 6; a missing geometry
        // or an empty line gives null instead of a point.
        LineString line = LineString.fromPolyline(legProgress.currentStep().geometry, 6);
        if (line.coordinates().isEmpty()) {
            return null;
        }
        // Distances add up along the step: with 120 meters already travelled and an extra 30, the
        // point lies 150 meters along the step line.
        return Utils.along(line, legProgress.stepProgress.distanceTraveled + extraDistance, "meters");
    }

    // '0'..'9', '#' or '*'
    public static boolean isDialChar(int c) {
        return 48 <= c && c <= 57 || c == 35 || c == 42;
    }

    @Override
    public ClassData findClassData(ClassId classId) {
        FqName packageFqName = classId.getPackageFqName();
        for (PackageFragment fragment : ProviderUtils.packageFragments((PackageFragmentProvider) this.value, packageFqName)) {
            if (fragment instanceof DeserializedPackageFragment) {
                ClassData classData = ((DeserializedPackageFragment) fragment).classDataFinder.findClassData(classId);
                if (classData != null) {
                    return classData;
                }
            }
        }
        return null;
    }

    @Override
    public void onFailure(Exception exception) {
        ((ResultCallback) this.value).onError(exception);
    }

    @Override
    public void unlock() {
        ((Lock) this.value).unlock();
    }

    @Override
    public void lock() {
        ((Lock) this.value).lock();
    }

    @Override
    public void close() {
        ContentProviderClient client = (ContentProviderClient) this.value;
        if (client != null) {
            client.release();
        }
    }

    // Balanced pieces are pushed on the stack, merging smaller trees below them; other ropes are split first
    public void balance(ByteString piece) {
        if (piece.isBalanced()) {
            int size = piece.size();
            int[] lengths = RopeByteString.minLengthByDepth;
            // A miss returns minus the insertion point minus one; the next two steps turn that
            // into the insertion point minus one, the last bin whose bound is not above size:
            // insertion point 5 gives -6, then -5, then depth 4.
            int depth = Arrays.binarySearch(lengths, size);
            if (depth < 0) {
                depth++;
                depth = -depth - 1;
            }
            // Lower bound of the bin above piece's own; a stack top shorter than this is merged
            // with piece instead of sitting under it.
            int binEnd = lengths[depth + 1];
            Stack stack = (Stack) this.value;
            if (!stack.isEmpty() && ((ByteString) stack.peek()).size() < binEnd) {
                int binStart = lengths[depth];
                ByteString newTree = (ByteString) stack.pop();
                // Popped trees hold earlier bytes, so each becomes the left child; this keeps byte
                // order while absorbing all trees shorter than piece's bin.
                while (!stack.isEmpty() && ((ByteString) stack.peek()).size() < binStart) {
                    ByteString left = (ByteString) stack.pop();
                    newTree = new RopeByteString(left, newTree);
                }
                RopeByteString rope = new RopeByteString(newTree, piece);
                while (!stack.isEmpty()) {
                    int[] ropeLengths = RopeByteString.minLengthByDepth;
                    int ropeDepth = Arrays.binarySearch(ropeLengths, rope.totalLength);
                    if (ropeDepth < 0) {
                        ropeDepth++;
                        ropeDepth = -ropeDepth - 1;
                    }
                    // Moves one bin up, so the loop stops at the first stack entry at least as
                    // long as the bin above the rope's own.
                    ropeDepth++;
                    int nextLength = ropeLengths[ropeDepth];
                    if (((ByteString) stack.peek()).size() >= nextLength) {
                        break;
                    }
                    ByteString left = (ByteString) stack.pop();
                    rope = new RopeByteString(left, rope);
                }
                stack.push(rope);
                return;
            }
            // Stack empty or its top already long enough: piece is pushed as it is.
            stack.push(piece);
        } else {
            if (!(piece instanceof RopeByteString)) {
                String className = String.valueOf(piece.getClass());
                // 49 is the length of the fixed message text, trailing space included, so the
                // builder needs no growth.
                int capacity = className.length() + 49;
                String message = Strings.concat(new StringBuilder(capacity),
                        "Has a new type of ByteString been created? Found ", className);
                throw new IllegalArgumentException(message);
            }
            RopeByteString rope = (RopeByteString) piece;
            // An unbalanced rope is split and each half balanced, left before right, so the stack
            // receives bytes in order.
            balance(rope.left);
            balance(rope.right);
        }
    }

    @Override
    public int getSource() {
        return ((ContentInfo) this.value).getSource();
    }

    @Override
    public int getFlags() {
        return ((ContentInfo) this.value).getFlags();
    }

    @Override
    public ClipData getClip() {
        return ((ContentInfo) this.value).getClip();
    }

    @Override
    public void onSuccess(Object object) {
        Location location = (Location) object;
        LocationResult result;
        if (location != null) {
            result = LocationResult.create(location);
        } else {
            List list = Collections.emptyList();
            if (list != null) {
                ArrayList locations = new ArrayList<>(list);
                locations.removeAll(Collections.singleton(null));
                result = new LocationResult(locations, 1);
            } else {
                result = new LocationResult(Collections.emptyList(), 1);
            }
        }
        ((ResultCallback) this.value).onResult(result);
    }

    @Override
    public ContentInfo getWrapped() {
        return (ContentInfo) this.value;
    }

    public StoreState currentState() {
        MutableState state = (MutableState) this.value;
        // The state field stores Symbols.NULL in place of null, so the raw value is read through
        // the updater and the marker turned back into null.
        Object nullMarker = Symbols.NULL;
        Object current = MutableState.VALUE_UPDATER.get(state);
        return (StoreState) (current == nullMarker ? null : current);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String[] selectionArgs) {
        ContentProviderClient client = (ContentProviderClient) this.value;
        if (client == null) {
            return null;
        }
        try {
            return client.query(uri, projection, "query = ?", selectionArgs, null, null);
        } catch (RemoteException exception) {
            Log.w("FontsProvider", "Unable to query the content provider", exception);
            return null;
        }
    }

    @Override
    public void onHttpResponse(HttpCall call, HttpResponse response) {
        ((ResumableContinuation) this.value).resumeWith(response);
    }

    public void flushPending() {
        ((HostController) this.value).manager.flush();
    }

    // Acquires and releases the monitor of the wrapped object
    public void syncWithMonitor() {
        // Blocks until any other holder of the same monitor releases it; a null value throws
        // NullPointerException here.
        synchronized (this.value) {
            return;
        }
    }

    /**
     * Nested classes are resolved by first resolving the declaring class and then looking up the
     * simple name in its nested scope: for Outer.Inner, Outer is found through the package
     * fragment and Inner in its scope. Top-level classes use the first Java package fragment of
     * the parent package.
     */
    public ClassDescriptor findClass(JavaClassRef javaClass) {
        FqName fqName = javaClass.fqName();
        SearchMode mode = SearchMode.SOURCE;
        ClassDescriptor result = null;
        if (mode == null) {
            return null;
        }
        Class klass = javaClass.klass;
        Class declaringClass = klass.getDeclaringClass();
        JavaClassRef outerClass;
        if (declaringClass != null) {
            outerClass = new JavaClassRef(declaringClass);
        } else {
            outerClass = null;
        }
        if (outerClass != null) {
            ClassDescriptor outerDescriptor = findClass(outerClass);
            MemberScope scope;
            if (outerDescriptor != null) {
                scope = outerDescriptor.getNestedScope();
            } else {
                scope = null;
            }
            ClassifierDescriptor classifier;
            if (scope != null) {
                classifier = scope.findClassifier(Name.identifier(klass.getSimpleName()), LookupLocation.FROM_JAVA_LOADER);
            } else {
                classifier = null;
            }
            // A classifier that is not a ClassDescriptor, or a failed outer lookup, gives null,
            // since result is still null here.
            return classifier instanceof ClassDescriptor ? (ClassDescriptor) classifier : result;
        }
        FqName parent = fqName.parent();
        JavaPackageFragment fragment = (JavaPackageFragment) CollectionUtils.firstOrNull(
                ((JavaPackageProvider) this.value).getPackageFragments(parent));
        if (fragment != null) {
            JavaClassScope javaScope = fragment.packageScope.javaScope;
            result = javaScope.findClassByJava(Name.identifier(klass.getSimpleName()), javaClass);
        }
        return result;
    }

    public void putVisitorId(String key, String visitorId) {
        // Tag 21: stored as a string entry with the default scope in the table the StoreClient
        // constructor creates.
        Entry entry = new Entry(key, visitorId, EntryScope.DEFAULT, null, ValueType.STRING);
        ((Table) this.value).write(entry);
    }

    public void setException(Exception exception) {
        CallbackFuture future = (CallbackFuture) this.value;
        FailureValue failure = new FailureValue(exception);
        // The value only moves from null to the failure, so the first completion wins; a future
        // that is already done ignores this exception and is not completed again.
        if (ResolvableFuture.ATOMIC_HELPER.casValue(future, null, failure)) {
            ResolvableFuture.complete(future);
        }
    }

    @Override
    public void onHttpFailure(HttpCall call, Throwable throwable) {
        FailureResult failure = Utils.createFailure(throwable);
        ((ResumableContinuation) this.value).resumeWith(failure);
    }

    // Compare-and-set loop: newer data replaces older data, a final state is kept
    public void updateState(StoreState newState) {
        MutableState state;
        Object update;
        Object current;
        do {
            state = (MutableState) this.value;
            update = Symbols.NULL;
            current = MutableState.VALUE_UPDATER.get(state);
            if (current == update) {
                current = null;
            }
            // Rules for the next state: a ReadFailure or Uninitialized is replaced by newState, a
            // DataState only by a strictly higher version (3 stays for version 3, replaced for 4),
            // a FinalState is kept and anything else, null included, throws.
            StoreState next = (StoreState) current;
            if (next instanceof ReadFailure ? false : !Objects.equals(next, Uninitialized.INSTANCE)) {
                if (!(next instanceof DataState)) {
                    if (!(next instanceof FinalState)) {
                        throw new UnexpectedStateException();
                    }
                } else {
                    int version = next.version;
                    if (newState.version > version) {
                        next = newState;
                    }
                }
            } else {
                next = newState;
            }
            // The expected value must be the raw marker the field holds, not the translated null,
            // or compareAndSet could not match; a failed swap means another thread wrote first and
            // the loop rereads.
            if (current == null) {
                current = update;
            }
            if (next != null) {
                update = next;
            }
        } while (!state.compareAndSet(current, update));
    }

    @Override
    public String toString() {
        // Only tag 7 gets its own text; every other role uses Object's default.
        switch (this.classId) {
            case 7: {
                return "ContentInfoCompat{" + ((ContentInfo) this.value) + "}";
            }
            default: {
                return super.toString();
            }
        }
    }

    public TaggedHolder(int classId, boolean flag) {
        this.classId = classId;
    }

    public TaggedHolder(StoreClient client) {
        this.classId = 21;
        // Tag 21 writes go to a table named "visitors" built on the given client.
        Table table = new Table(client, "visitors", false, null, null);
        this.value = table;
    }

    public TaggedHolder(ConstraintLayout layout, NavigationView navigationView) {
        // Tag 8 holds the navigation view.
        this.classId = 8;
        this.value = navigationView;
    }

    public TaggedHolder(Context context) {
        this.classId = 14;
        StringBuilder keyBuilder = com.squareup.picasso.J_2.a;
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        // 0x100000 is ApplicationInfo.FLAG_LARGE_HEAP; the cache gets a seventh of the heap
        int maxSize = (int) (((context.getApplicationInfo().flags & 0x100000) != 0 ? activityManager.getLargeMemoryClass()
                : activityManager.getMemoryClass()) * 1048576L / 7L);
        this.value = new com.squareup.picasso.n_2(maxSize);
    }

    public TaggedHolder(Application application, long delaySeconds) {
        this.classId = 19;
        Handler handler = new Handler(Looper.getMainLooper());
        ActivityTracker tracker = new ActivityTracker();
        TrackingCallbacks callbacks = new TrackingCallbacks(tracker);
        this.value = tracker;
        // A negative delay posts nothing; otherwise a tag-17 task holding this instance runs on
        // the main looper after that many seconds.
        if (delaySeconds >= 0L) {
            handler.postDelayed(new TaggedRunnable(17, this), TimeUnit.SECONDS.toMillis(delaySeconds));
        }
        // Callbacks are registered after the tracker is stored in value.
        application.registerActivityLifecycleCallbacks(callbacks);
    }

    public TaggedHolder(Lock lock) {
        this.classId = 27;
        this.value = lock;
    }

    public TaggedHolder(EditText text) {
        this.classId = 26;
        this.value = new EditTextHelper(text);
    }

    public TaggedHolder(Context context, Uri uri) {
        this.classId = 5;
        // May be null when no provider matches the uri; close and query both handle that.
        this.value = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    public TaggedHolder(ContentInfo info) {
        this.classId = 7;
        Objects.requireNonNull(info);
        this.value = info;
    }

    public TaggedHolder(int classId) {
        this.classId = classId;
        // Tag 12 gets a plain Object and a main-looper Handler whose callback holds this instance;
        // tag 17 an AtomicInteger at 0; tag 18 a MutableState starting Uninitialized, as
        // currentState and updateState expect; any other tag, such as 0, an empty Stack for
        // balance.
        switch (classId) {
            case 12: {
                this.value = new Object();
                new Handler(Looper.getMainLooper(), new HandlerCallback(this));
                return;
            }
            case 17: {
                this.value = new AtomicInteger(0);
                return;
            }
            case 18: {
                Uninitialized initial = Uninitialized.INSTANCE;
                this.value = new MutableState(initial);
                return;
            }
            default: {
                this.value = new Stack<>();
                return;
            }
        }
    }
}
