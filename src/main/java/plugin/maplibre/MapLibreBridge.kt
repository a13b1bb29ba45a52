@file:Suppress("UNCHECKED_CAST")

package plugin.maplibre

import actionmode.ActionModeWrapper
import actionmode.SupportActionMode

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Typeface
import android.os.Bundle
import android.support.v4.media.session.e_2
import android.util.Log
import android.util.SparseArray
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

import annotationdesc.AnnotationDescriptor

import arrows.ArrowOffsets

import assets.LoaderHolder

import bitmaps.BitmapUtils

import channels.BinaryMessenger
import channels.MessageCodec
import channels.MethodCall
import channels.MethodCallHandler
import channels.Reply
import channels.ReplyAdapter
import channels.Result
import channels.StreamHandler

import checks.Preconditions

import classdata.ClassData
import classdata.ClassDataFinder
import classdata.Components
import classdata.PreferencesHolder

import collections.IndexedMap
import collections.IndexedSet
import collections.SimpleMap

import com.google.gson.JsonArray

import common.ChannelSpec
import common.CompositeHolder
import common.ResultReply

import compat.SupportMenuItem

import configs.ValueSet

import constants.ConstantLists

import constvalues.AnnotationValue
import constvalues.ClassLiteral
import constvalues.EnumValue
import constvalues.KClassValue
import constvalues.NormalClass
import constvalues.TypedArrayValue

import core.AnnotationLoader
import core.BoundsBuilder
import core.ClientBuilder
import core.HttpClient

import coroutines.CompletableJob
import coroutines.Incomplete
import coroutines.Job
import coroutines.JobKey
import coroutines.JobSupport
import coroutines.Scope

import datastore.InitBlock
import datastore.OnComplete
import datastore.State
import datastore.Store

import deserialized.DeserializedClass
import deserialized.Descriptor

import drawables.Drawables

import emojidata.MetadataList

import emojis.MetadataItem
import emojis.TrieNode

import events.EventStream

import expressions.DownloadSink
import expressions.Expr

import fragments.Fragment
import fragments.FragmentStateManager
import fragments.FragmentViewModel

import geo.Item
import geo.Parent

import handlers.TaskQueue

import http.HttpConfig

import `j$`.util.DesugarTimeZone

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.Serializable
import java.nio.ByteBuffer
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

import json.JsonSerializer

import lambdas.Closure

import layerposition.LayerPosition

import listutils.IterableUtils
import listutils.ListUtils
import listutils.MapUtils

import locationlayers.LayerFactory

import locks.MutexImpl
import locks.Mutexes

import lookup.AssetKeyResolver

import lookups.ParameterLookup

import menus.MenuItemWrapper
import menus.MenuWrapper
import menus.SupportMenu

import merging.MergeTask

import modules.ClassDescriptor
import modules.ClassRequest
import modules.FactoryFunction
import modules.ModuleDescriptor
import modules.Sources

import names.ClassId
import names.Name

import nameresolution.NameResolver

import options.LayerOptions

import org.maplibre.android.MapLibre
import org.maplibre.android.geometry.LatLng
import org.maplibre.android.log.Logger
import org.maplibre.android.maps.MapView
import org.maplibre.android.maps.N_2
import org.maplibre.android.maps.w_2
import org.maplibre.android.net.b_2
import org.maplibre.android.offline.OfflineManager
import org.maplibre.android.offline.OfflineTilePyramidRegionDefinition
import org.maplibre.android.style.layers.CircleLayer
import org.maplibre.android.style.layers.Layer
import org.maplibre.android.style.layers.LineLayer
import org.maplibre.android.style.layers.SymbolLayer
import org.maplibre.android.style.sources.GeoJsonSource
import org.maplibre.android.style.sources.a_2
import org.maplibre.geojson.Feature
import org.maplibre.geojson.FeatureCollection
import org.maplibre.geojson.Point

import pools.SyncPool

import properties.LayoutProperty
import properties.PaintProperty

import props.PropertyFactory

import protos.ClassProto
import protos.EnumEntryProto
import protos.PackageProto

import queues.Queues

import reflection.FunctionRef
import reflection.KindedFunction
import reflection.ValueParameter
import reflection.VariableDescriptor

import regions.CreateRegionCallback
import regions.DeleteRegionCallback
import regions.HeadersInterceptor
import regions.ListRegionsCallback
import regions.MergeCallback
import regions.UpdateMetadataCallback

import results.OperationResult

import routing.LineProximity

import sources.SourceRef

import storage.LazyValue
import storage.LockBasedStorage
import storage.MemoizedFunction
import storage.StorageManager

import styleables.Styleables

import versions.MetadataVersion

import visitors.ArgumentVisitor
import visitors.ArrayArgumentVisitor
import visitors.IntCell
import app.support.MemberSignature

import loaders.ArgumentCollector

/**
 * Multi-role holder: depending on [kind] it works as a fragment store, an action mode callback
 * wrapper, an annotation argument visitor, a MapLibre location/arrow layer controller or the
 * offline-region method call handler.
 */
class MapLibreBridge : ArgumentVisitor, ArrayArgumentVisitor, ClassDataFinder, OperationResult, MethodCallHandler {
    /** Selects which role this instance plays. */
    @JvmField
    var kind: Int = 0
    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null
    @JvmField
    var tertiary: Any? = null
    @JvmField
    var extra: Any? = null

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun copyStream(input: InputStream, output: FileOutputStream) {
            val buffer = ByteArray(2048)
            val bufferedInput = BufferedInputStream(input, 2048)
            val bufferedOutput = BufferedOutputStream(output, 2048)
            try {
                while (true) {
                    val read = bufferedInput.read(buffer, 0, 2048)
                    if (read == -1) {
                        break
                    }
                    bufferedOutput.write(buffer, 0, read)
                }
                bufferedOutput.flush()
            } finally {
                try {
                    bufferedOutput.close()
                } catch (e: IOException) {
                    Log.e("z", e.message, e)
                }
                try {
                    bufferedInput.close()
                } catch (e: IOException) {
                    Log.e("z", e.message, e)
                }
            }
        }
    }

    fun hasDescriptor(descriptor: Descriptor): Boolean {
        if (secondary as Descriptor? != descriptor) {
            val parent = primary as MapLibreBridge?
            if (if (parent != null) !parent.hasDescriptor(descriptor) else true) {
                return false
            }
        }
        return true
    }

    fun activateFragment(stateManager: FragmentStateManager) {
        val fragment = stateManager.fragment
        val active = secondary as HashMap<Any?, Any?>
        if (active[fragment.who] != null) {
            return
        }
        active[fragment.who] = stateManager
        if (fragment.retainChangedWhileDetached) {
            if (fragment.retainInstance) {
                (extra as FragmentViewModel).addRetainedFragment(fragment)
            } else {
                (extra as FragmentViewModel).removeRetainedFragment(fragment)
            }
            fragment.retainChangedWhileDetached = false
        }
        if (Log.isLoggable("FragmentManager", 2)) {
            Log.v("FragmentManager", "Added fragment to active set $fragment")
        }
    }

    fun addBearingLayers(position: LayerPosition) {
        val bearingLayer: Layer = LayerFactory.create("mapbox-location-bearing-layer")
        val above = position.above as String?
        val style = position.style as N_2
        if (above != null) {
            style.c(bearingLayer, above)
        } else {
            val below = position.below as String?
            if (below != null) {
                style.e(bearingLayer, below)
            } else {
                style.b(bearingLayer)
            }
        }
        val layerIds = secondary as HashSet<Any?>
        layerIds.add(bearingLayer.b())
        val foregroundLayer: Layer = LayerFactory.create("mapbox-location-foreground-layer")
        (primary as N_2).e(foregroundLayer, "mapbox-location-bearing-layer")
        layerIds.add(foregroundLayer.b())
        val backgroundLayer: Layer = LayerFactory.create("mapbox-location-background-layer")
        (primary as N_2).e(backgroundLayer, "mapbox-location-foreground-layer")
        layerIds.add(backgroundLayer.b())
        val shadowLayer: Layer = LayerFactory.create("mapbox-location-shadow-layer")
        (primary as N_2).e(shadowLayer, "mapbox-location-background-layer")
        layerIds.add(shadowLayer.b())
        val accuracyLayer: Layer = CircleLayer(
            "mapbox-location-accuracy-layer", "mapbox-location-source"
        )
        val radius = PaintProperty("circle-radius", Expr.get("mapbox-property-accuracy-radius"))
        val color = PaintProperty("circle-color", Expr.get("mapbox-property-accuracy-color"))
        val opacity = PaintProperty("circle-opacity", Expr.get("mapbox-property-accuracy-alpha"))
        val strokeColor = Expr.get("mapbox-property-accuracy-color")
        accuracyLayer.f(
            radius,
            color,
            opacity,
            PaintProperty("circle-stroke-color", strokeColor),
            PaintProperty("circle-pitch-alignment", "map")
        )
        (primary as N_2).e(accuracyLayer, "mapbox-location-background-layer")
        layerIds.add(accuracyLayer.b())
        val pulsingLayer: Layer = CircleLayer(
            "mapbox-location-pulsing-circle-layer", "mapbox-location-source"
        )
        pulsingLayer.f(
            PaintProperty("circle-pitch-alignment", "map")
        )
        (primary as N_2).e(pulsingLayer, "mapbox-location-accuracy-layer")
        layerIds.add(pulsingLayer.b())
    }

    fun addFragment(fragment: Fragment) {
        val added = primary as ArrayList<Fragment>
        if (added.contains(fragment)) {
            throw IllegalStateException("Fragment already added: $fragment")
        }
        synchronized(added) { added.add(fragment) }
        fragment.added = true
    }

    fun build(): LineProximity {
        var str = if (tertiary as Boolean? == null) " onLine1" else ""
        if (extra as Boolean? == null) {
            str = str + " onLine2"
        }
        if (str.isEmpty()) {
            return LineProximity(
                primary as Double?,
                secondary as Double?,
                tertiary as Boolean?,
                extra as Boolean?
            )
        }
        throw IllegalStateException("Missing required properties:$str")
    }

    override fun visitAnnotation(classId: ClassId): ArgumentVisitor {
        val list = ArrayList<Any?>()
        val source = Sources.none
        val result: ArgumentCollector = (secondary as AnnotationLoader)
            .loadAnnotation(classId, source, list)
        return MapLibreBridge(result, this, list)
    }

    fun deactivateFragment(stateManager: FragmentStateManager) {
        val fragment = stateManager.fragment
        if (fragment.retainInstance) {
            (extra as FragmentViewModel).removeRetainedFragment(fragment)
        }
        val active = secondary as HashMap<Any?, Any?>
        if (active[fragment.who] !== stateManager) {
            return
        }
        val put = active.put(fragment.who, null) as FragmentStateManager?
        if (put == null) {
            return
        }
        if (Log.isLoggable("FragmentManager", 2)) {
            Log.v("FragmentManager", "Removed fragment from active set $fragment")
        }
    }

    fun onActionItemClicked(actionMode: SupportActionMode, menuItem: MenuItem): Boolean {
        val wrapper = getActionMode(actionMode)
        val wrappedItem = MenuItemWrapper(secondary as Context, menuItem as SupportMenuItem)
        return (primary as ActionMode.Callback).onActionItemClicked(wrapper, wrappedItem)
    }

    fun onCreateActionMode(actionMode: SupportActionMode, menu: SupportMenu): Boolean {
        val wrapper = getActionMode(actionMode)
        val menus = extra as SimpleMap<Any?, Any?>
        var wrappedMenu = menus.get(menu) as Menu?
        if (wrappedMenu == null) {
            wrappedMenu = MenuWrapper(secondary as Context, menu)
            menus.put(menu, wrappedMenu)
        }
        return (primary as ActionMode.Callback).onCreateActionMode(wrapper, wrappedMenu)
    }

    @Throws(IOException::class)
    fun openAsset(string: String): InputStream {
        if (string.startsWith("/")) {
            return FileInputStream(File(string))
        }
        val holder = tertiary as LoaderHolder? ?: throw IllegalStateException()
        val key = (holder.resolver as AssetKeyResolver).lookupKeyForAsset(string)
        return (primary as Context).assets.open(key)
    }

    fun getActionMode(actionMode: SupportActionMode): ActionModeWrapper {
        val list = tertiary as ArrayList<Any?>
        var i = 0
        val size = list.size
        while (i < size) {
            val next = list[i] as ActionModeWrapper?
            if (next != null && next.wrapped === actionMode) {
                return next
            }
            ++i
        }
        val candidate = ActionModeWrapper(secondary as Context, actionMode)
        list.add(candidate)
        return candidate
    }

    fun findClass(classId: ClassId, list: List<*>): ClassDescriptor {
        val request = ClassRequest(classId, list)
        return (extra as MemoizedFunction).compute(request) as ClassDescriptor
    }

    fun visitTopologically(node: Any?, sorted: ArrayList<Any?>, visiting: HashSet<Any?>) {
        if (sorted.contains(node)) {
            return
        }
        if (visiting.contains(node)) {
            throw RuntimeException("This graph contains cyclic dependencies")
        }
        visiting.add(node)
        val edges = (secondary as SimpleMap<Any?, Any?>).get(node) as ArrayList<Any?>?
        if (edges != null) {
            val size = edges.size
            for (i in 0 until size) {
                visitTopologically(edges[i], sorted, visiting)
            }
        }
        visiting.remove(node)
        sorted.add(node)
    }

    fun findFragment(who: String): Fragment? {
        for (stateManager in (secondary as HashMap<Any?, Any?>).values) {
            if (stateManager != null) {
                var fragment: Fragment? = (stateManager as FragmentStateManager).fragment
                if (who != fragment!!.who) {
                    fragment = fragment.childManager.store.findFragment(who)
                }
                if (fragment != null) {
                    return fragment
                }
            }
        }
        return null
    }

    fun getFragmentList(): ArrayList<FragmentStateManager> {
        val arrayList = ArrayList<FragmentStateManager>()
        for (stateManager in (secondary as HashMap<Any?, Any?>).values) {
            if (stateManager != null) {
                arrayList.add(stateManager as FragmentStateManager)
            }
        }
        return arrayList
    }

    fun getActiveFragments(): ArrayList<Fragment?> {
        val arrayList = ArrayList<Fragment?>()
        for (stateManager in (secondary as HashMap<Any?, Any?>).values) {
            if (stateManager != null) {
                arrayList.add((stateManager as FragmentStateManager).fragment)
            } else {
                arrayList.add(null)
            }
        }
        return arrayList
    }

    fun getSnapshotList(): List<Fragment> {
        val added = primary as ArrayList<Fragment>
        if (added.isEmpty()) {
            return Collections.emptyList()
        }
        synchronized(added) {
            return ArrayList<Fragment>(added)
        }
    }

    override fun onMethodCall(call: MethodCall, result: Result) {
        val context: Context = primary as Context
        MapLibre.getInstance(context)
        when (call.method) {
            "setOffline" -> {
                val offline: Boolean = call.argument<Any>("offline") as Boolean
                val connectivityManager: b_2 = b_2.c(context)
                val enabledValue: Boolean? = if (offline) false else null
                connectivityManager.d = enabledValue
                connectivityManager.e(if (enabledValue != null) enabledValue else connectivityManager.d())
                (result as ResultReply).success(null)
            }
            "getListOfRegions" -> {
                val manager: OfflineManager = OfflineManager.d.instanceFor(context)
                manager.d(ListRegionsCallback(result as ResultReply))
            }
            "downloadOfflineRegion#setup" -> {
                val channelName: String = call.argument<Any>("channelName") as String
                val downloadSink = DownloadSink()
                downloadSink.serializer = JsonSerializer()
                EventStream(secondary as BinaryMessenger, channelName).setStreamHandler(downloadSink)
                extra = downloadSink
                (result as ResultReply).success(null)
            }
            "downloadOfflineRegion" -> {
                val map = call.argument<Any>("definition") as Map<*, *>
                val map2 = call.argument<Any>("metadata") as Map<*, *>?
                val downloadSink = extra as DownloadSink?
                if (downloadSink == null) {
                    (result as ResultReply).error(
                        "downloadOfflineRegion#setup NOT CALLED",
                        "The setup has not been called, please call downloadOfflineRegion#setup before",
                        null
                    )
                    return
                }
                val density: Float = context.resources.displayMetrics.density
                for (entry in map.entries) {
                    Log.d("OfflineManagerUtils", entry.key as String)
                    Log.d("OfflineManagerUtils", entry.value!!.toString())
                }
                val styleUrl = map["mapStyleUrl"] as String?
                val list = map["bounds"] as List<*>
                val boundsBuilder = BoundsBuilder(1, false)
                val doubleValue: Double = (list[1] as List<*>)[0] as Double
                val doubleValue2: Double = (list[1] as List<*>)[1] as Double
                boundsBuilder.include(LatLng(doubleValue, doubleValue2))
                val doubleValue3: Double = (list[0] as List<*>)[0] as Double
                val doubleValue4: Double = (list[0] as List<*>)[1] as Double
                boundsBuilder.include(LatLng(doubleValue3, doubleValue4))
                val latLngBounds = boundsBuilder.build()
                val doubleValue5: Double = (map["minZoom"] as Number).toDouble()
                val doubleValue6: Double = (map["maxZoom"] as Number).toDouble()
                val includeIdeographs: Boolean = map["includeIdeographs"] as Boolean
                val definition = OfflineTilePyramidRegionDefinition(
                    styleUrl,
                    latLngBounds,
                    doubleValue5,
                    doubleValue6,
                    density,
                    includeIdeographs
                )
                val metadata: String = if (map2 != null) JsonSerializer().toJson(map2) else "{}"
                val atomicBoolean = AtomicBoolean(false)
                val manager: OfflineManager = OfflineManager.d.instanceFor(context)
                manager.b(
                    definition,
                    metadata.toByteArray(),
                    CreateRegionCallback(
                        result as ResultReply,
                        atomicBoolean,
                        downloadSink,
                        context
                    )
                )
                extra = null
            }
            "setOfflineTileCountLimit" -> {
                val limit: Long = (call.argument<Any>("limit") as Number).toLong()
                OfflineManager.d.instanceFor(context).setOfflineMapboxTileCountLimit(limit)
                (result as ResultReply).success(null)
            }
            "mergeOfflineRegions" -> {
                val path: String = call.argument<Any>("path") as String
                val offlineManager: OfflineManager = OfflineManager.d.instanceFor(context)
                val mergeCallback = MergeCallback(result as ResultReply)
                Thread(MergeTask(File(path), offlineManager, mergeCallback)).start()
            }
            "deleteOfflineRegion" -> {
                val id: Long = (call.argument<Any>("id") as Number).toLong()
                OfflineManager.d.instanceFor(context).d(DeleteRegionCallback(id, result as ResultReply))
            }
            "updateOfflineRegionMetadata" -> {
                val map3 = call.argument<Any>("metadata") as Map<*, *>?
                val id: Long = (call.argument<Any>("id") as Number).toLong()
                val manager: OfflineManager = OfflineManager.d.instanceFor(context)
                manager.d(UpdateMetadataCallback(id, map3, result as ResultReply))
            }
            "setHttpHeaders" -> {
                val headers = call.argument<Any>("headers") as Map<String?, String?>?
                val builder: ClientBuilder
                try {
                    builder = ClientBuilder()
                    val interceptor = HeadersInterceptor(headers)
                    builder.interceptors.add(interceptor)
                } catch (th: Exception) {
                    (result as ResultReply).error(
                        "OK_HTTP_CLIENT_ERROR",
                        "An unexcepted error happened during creating http client" + th.message,
                        null
                    )
                    throw RuntimeException(th)
                }
                HttpConfig.client = HttpClient(builder)
                (result as ResultReply).success(null)
            }
            "installOfflineMapTiles" -> {
                val tilesDb: String = call.argument<Any>("tilesdb") as String
                val file = File(context.filesDir, "mbgl-offline.db")
                try {
                    openAsset(tilesDb).use { input ->
                        FileOutputStream(file).use { output ->
                            copyStream(input, output)
                        }
                    }
                } catch (ex: IOException) {
                    ex.printStackTrace()
                    (result as ResultReply).error("INSTALL_OFFLINE_MAP_TILES_ERROR", ex.message, null)
                    return
                }
                (result as ResultReply).success(null)
            }
            else -> (result as ResultReply).notImplemented()
        }
    }

    fun findActiveFragment(who: String): Fragment? {
        val stateManager = (secondary as HashMap<Any?, Any?>)[who] as FragmentStateManager?
        return if (stateManager != null) stateManager.fragment else null
    }

    fun refreshLocationSource() {
        val style = primary as N_2
        if (!style.f) {
            return
        }
        val source = style.l("mapbox-location-source") as GeoJsonSource?
        if (source != null) {
            (extra as GeoJsonSource).b(tertiary as Feature)
        }
    }

    fun resolveMember(index: Int, classId: ClassId, source: SourceRef): ArgumentCollector {
        val signature = primary as MemberSignature
        val parameterSignature = MemberSignature(signature.signature + "@" + index)
        val holder = extra as CompositeHolder
        var list = (holder.table as HashMap<Any?, Any?>)[parameterSignature] as MutableList<Any?>?
        if (list == null) {
            list = ArrayList()
            (holder.table as HashMap<Any?, Any?>)[parameterSignature] = list
        }
        return (holder.loader as AnnotationLoader).loadParameterAnnotation(classId, source, list)
    }

    override fun findClassData(classId: ClassId): ClassData? {
        val classProto = (extra as LinkedHashMap<Any?, Any?>)[classId] as ClassProto? ?: return null
        (tertiary as FunctionRef).call(classId)
        val source = Sources.none
        return ClassData(primary as CompositeHolder, classProto, secondary as MetadataVersion, source)
    }

    fun getFormattedTime(defaultValue: Long, str: String): String? {
        val time: Long = ((primary as PreferencesHolder).preferences as SharedPreferences)
            .getLong(str, defaultValue)
        if (time != Long.MIN_VALUE) {
            val date = extra as Date
            date.time = time
            return (tertiary as SimpleDateFormat).format(date)
        }
        return null
    }

    fun sendMessage(message: Any?, callback: Reply?) {
        val encoded: ByteBuffer = (tertiary as MessageCodec).encode(message)
        val reply = if (callback == null) null else ReplyAdapter(0, this, callback)
        (primary as BinaryMessenger).send(secondary as String, encoded, reply)
    }

    fun updateGpsBearing(bearing: Float?) {
        (tertiary as Feature).addNumberProperty("mapbox-property-gps-bearing", bearing!!)
        refreshLocationSource()
    }

    fun setBearing(bearing: Double) {
        (tertiary as Feature)
            .addNumberProperty(
                "mapbox-property-gps-bearing",
                bearing.toFloat()
            )
        refreshLocationSource()
    }

    fun updateIconOffsets(offset: Double) {
        val foregroundOffset = JsonArray()
        val zero: Float = 0.0f
        foregroundOffset.add(zero)
        foregroundOffset.add((-0.05 * offset).toFloat())
        (tertiary as Feature).addProperty("mapbox-property-foreground-icon-offset", foregroundOffset)
        val shadowOffset = JsonArray()
        shadowOffset.add(zero)
        shadowOffset.add((offset * 0.05).toFloat())
        (tertiary as Feature).addProperty("mapbox-property-shadow-icon-offset", shadowOffset)
        refreshLocationSource()
    }

    fun setLayerVisibility(str: String, z: Boolean) {
        val layer: Layer? = (primary as N_2).h(str)
        if (layer != null) {
            val hidden = "none"
            val str2 = if (z) "visible" else "none"
            Layer.a()
            if ((layer.nativeGetVisibility() as String) != str2) {
                layer.f(PropertyFactory.visibility(if (z) "visible" else hidden))
            }
        }
    }

    fun setLayersVisible(z: Boolean) {
        val style: N_2? = (extra as w_2).h()
        if (style != null) {
            for (str in (primary as ArrayList<String>)) {
                val layer: Layer? = style.h(str)
                if (layer != null) {
                    val str2 = if (z) "visible" else "none"
                    Layer.a()
                    var nativeGetVisibility: String? = layer.nativeGetVisibility() as String?
                    if (nativeGetVisibility == null) {
                        Logger.w(
                            "Mbgl-PropertyValue", "visibility not a value, try PropertyValue#getExpression()"
                        )
                        nativeGetVisibility = null
                    }
                    if (str2 != nativeGetVisibility) {
                        layer.f(PropertyFactory.visibility(str2))
                    }
                }
            }
        }
    }

    override fun visitArray(name: Name): ArrayArgumentVisitor {
        return (primary as ArgumentCollector).visitArray(name)
    }

    override fun visitAnnotation(classId: ClassId, name: Name): ArgumentVisitor {
        return (primary as ArgumentCollector).visitAnnotation(classId, name)
    }

    override fun visitClassLiteral(name: Name, value: ClassLiteral) {
        (primary as ArgumentCollector).visitClassLiteral(name, value)
    }

    fun setStreamHandler(streamHandler: StreamHandler?) {
        val name = secondary as String
        val messenger = primary as BinaryMessenger
        val queue = extra as TaskQueue?
        if (queue != null) {
            messenger.setMessageHandler(
                name,
                if (streamHandler != null) CompositeHolder(2, this, streamHandler) else null,
                queue
            )
        } else {
            messenger.setMessageHandler(
                name,
                if (streamHandler != null) CompositeHolder(2, this, streamHandler) else null
            )
        }
    }

    fun setPulsingVisible(z: Boolean) {
        setLayerVisibility("mapbox-location-pulsing-circle-layer", z)
    }

    // Runs the initial read once; the job completes after the first successful run.
    suspend fun runInitialization() {
        if ((secondary as CompletableJob).state() !is Incomplete) {
            return
        }
        val mutex = primary as MutexImpl
        mutex.lock()
        try {
            if ((secondary as CompletableJob).state() is Incomplete) {
                readInitialState()
                (secondary as CompletableJob).complete(Unit)
            }
        } finally {
            mutex.unlock(null)
        }
    }

    suspend fun readInitialState() {
        val initializers = tertiary as List<*>?
        val store = extra as Store
        val state: State
        if (initializers == null || initializers.isEmpty()) {
            state = Store.readState(store, false) as State
        } else {
            val coordinator = store.coordinator()
            state = coordinator.lock(InitBlock(store, this, null)) as State
        }
        (extra as Store).state.update(state)
    }

    fun putBundle(str: String, bundle: Bundle?): Bundle? {
        val hashMap = tertiary as HashMap<String?, Bundle?>
        return if (bundle != null) hashMap.put(str, bundle) else hashMap.remove(str)
    }

    override fun visitEnum(classId: ClassId, entryName: Name) {
        (primary as ArrayList<Any?>).add(EnumValue(classId, entryName))
    }

    override fun visitEnd() {
        when (kind) {
            7 -> {
                val list = secondary as ArrayList<Any?>
                if (!list.isEmpty()) {
                    ((tertiary as CompositeHolder).table as HashMap<Any?, Any?>)
                        .put(primary as MemberSignature, list)
                }
            }
            8 -> {
                (secondary as ArgumentCollector).visitEnd()
                ((tertiary as MapLibreBridge).primary as ArrayList<Any?>).add(
                    AnnotationValue(ListUtils.single(extra as ArrayList<*>) as AnnotationDescriptor)
                )
            }
            else -> {
                val list = primary as ArrayList<Any?>
                val collector = extra as ArgumentCollector
                val name = tertiary as Name?
                if (name != null) {
                    val parameter: ValueParameter? = ParameterLookup.findParameter(
                        name,
                        collector.annotationClass as ClassDescriptor
                    )
                    if (parameter != null) {
                        val arguments = collector.arguments as HashMap<Any?, Any?>
                        val values = ConstantLists.compact(list)
                        val type = (parameter as VariableDescriptor).getType()
                        arguments.put(name, TypedArrayValue(values, type))
                    } else if ((collector.loader as AnnotationLoader).isRepeatableContainer(collector.classId as ClassId) &&
                        name.asString() == "value"
                    ) {
                        val annotations = ArrayList<Any?>()
                        for (element in list) {
                            if (element is AnnotationValue) {
                                annotations.add(element)
                            }
                        }
                        val resultList = collector.result as MutableCollection<Any?>
                        for (annotation in annotations as ArrayList<AnnotationValue>) {
                            resultList.add(annotation.value as AnnotationDescriptor)
                        }
                    }
                }
            }
        }
    }

    override fun visitEnum(name: Name, classId: ClassId, entryName: Name) {
        (primary as ArgumentCollector).visitEnum(name, classId, entryName)
    }

    override fun visit(value: Any?) {
        (primary as ArrayList<Any?>).add(
            AnnotationLoader.createConstantValue(secondary as AnnotationLoader, tertiary as Name?, value)
        )
    }

    override fun visit(name: Name, value: Any?) {
        (primary as ArgumentCollector).visit(name, value)
    }

    override fun success(result: Serializable?) {
        primary = result
    }

    override fun visitClassLiteral(value: ClassLiteral) {
        (primary as ArrayList<Any?>).add(
            KClassValue(
                NormalClass(value)
            )
        )
    }

    override fun error(message: String?, details: HashMap<*, *>?) {
        secondary = "sqlite_error"
        tertiary = message
        extra = details
    }

    fun hideLayers() {
        for (str in (secondary as HashSet<String>)) {
            setLayerVisibility(str, false)
        }
    }

    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) {
        this.kind = kind
        primary = first
        secondary = second
        tertiary = third
        extra = fourth
    }

    constructor(preferencesHolder: PreferencesHolder) {
        kind = 16
        primary = preferencesHolder
        val calendarInstance: Calendar = Calendar.getInstance()
        secondary = calendarInstance
        val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT)
        tertiary = dateFormat
        extra = Date(Long.MIN_VALUE)
        dateFormat.timeZone = DesugarTimeZone.getTimeZone("UTC")
    }

    constructor(storageManager: StorageManager, module: ModuleDescriptor) {
        kind = 22
        primary = storageManager
        secondary = module
        val factory = FactoryFunction(this, 1)
        val storage = storageManager as LockBasedStorage
        tertiary = storage.createMemoizedFunction(factory)
        extra = storage.createMemoizedFunction(FactoryFunction(this, 0))
    }

    constructor(i: Int) {
        kind = i
        when (i) {
            2 -> {
                primary = SyncPool(10)
                secondary = SimpleMap<Any?, Any?>(0)
                tertiary = ArrayList<Any?>()
                extra = HashSet<Any?>()
            }
            18 -> {
                primary = ArrayList<Any?>()
                secondary = HashMap<Any?, Any?>()
                tertiary = HashMap<Any?, Any?>()
            }
            else -> {
                primary = IndexedMap<Any?, Any?>(0)
                tertiary = SparseArray<Any?>()
                extra = IndexedSet<Any?>()
                secondary = IndexedMap<Any?, Any?>(0)
            }
        }
    }

    constructor(packageProto: PackageProto, nameResolver: CompositeHolder, version: MetadataVersion, sourceFunction: FunctionRef) {
        kind = 13
        primary = nameResolver
        secondary = version
        tertiary = sourceFunction
        val classes = packageProto.classes
        val iterable = classes as Iterable<*>
        val capacity = MapUtils.capacity(IterableUtils.sizeOrDefault(iterable))
        val map = LinkedHashMap<Any?, Any?>(if (capacity < 16) 16 else capacity)
        for (element in iterable) {
            val classProto = element as ClassProto
            map.put(e_2.z(primary as CompositeHolder, classProto.fqName), element)
        }
        extra = map
    }

    constructor(scope: Scope, sourceFunction: FunctionRef, onComplete: OnComplete) {
        kind = 12
        primary = scope
        secondary = onComplete
        tertiary = Queues.create(Int.MAX_VALUE, null, 6)
        extra = IntCell(17)
        val job = scope.coroutineContext().get(JobKey.key) as Job?
        if (job != null) {
            val handler = Closure(6, sourceFunction, this)
            (job as JobSupport).invokeOnCompletion(false, true, handler)
        }
    }

    constructor(parent: Parent, item: Item) {
        kind = 6
        primary = item
        secondary = ArrayList<Any?>()
    }

    constructor(values: ValueSet) {
        kind = 23
        primary = values.primary
        tertiary = values.tertiary
        secondary = values.secondary
    }

    constructor(mapView: MapView, map: w_2, styleRes: Int) {
        kind = 3
        extra = map
        val context = mapView.context
        val attributes = context.obtainStyledAttributes(styleRes, Styleables.arrow)
        val arrowColor = attributes.getColor(14, context.getColor(2131034674))
        val casingColor = attributes.getColor(13, context.getColor(2131034673))
        attributes.recycle()
        val shaftFeatures = FeatureCollection.fromFeatures(arrayOf<Feature>())
        val shaftOptions = a_2()
        shaftOptions.a(16)
        secondary = GeoJsonSource("mapbox-navigation-arrow-shaft-source", shaftFeatures, shaftOptions)
        map.h().f(secondary as GeoJsonSource)
        val headFeatures = FeatureCollection.fromFeatures(arrayOf<Feature>())
        val headOptions = a_2()
        headOptions.a(16)
        tertiary = GeoJsonSource("mapbox-navigation-arrow-head-source", headFeatures, headOptions)
        map.h().f(tertiary as GeoJsonSource)
        val headIcon = Drawables.get(mapView.context, 2131165398)
        if (headIcon != null) {
            headIcon.mutate().setTint(arrowColor)
            val bitmap = BitmapUtils.toBitmap(headIcon)
            map.h().a("mapbox-navigation-arrow-head-icon", bitmap, false)
        }
        val casingIcon = Drawables.get(mapView.context, 2131165399)
        if (casingIcon != null) {
            casingIcon.mutate().setTint(casingColor)
            val bitmap = BitmapUtils.toBitmap(casingIcon)
            map.h().a("mapbox-navigation-arrow-head-icon-casing", bitmap, false)
        }
        val oldShaftLayer = map.h().h("mapbox-navigation-arrow-shaft-layer") as LineLayer?
        if (oldShaftLayer != null) {
            map.h().q(oldShaftLayer)
        }
        val shaftLayer: Layer = LineLayer("mapbox-navigation-arrow-shaft-layer", "mapbox-navigation-arrow-shaft-source")
        val shaftColor = PaintProperty("line-color", Expr.color(arrowColor))
        val shaftWidth = PaintProperty(
            "line-width",
            Expr.interpolate(Expr.linear(), Expr.zoom(), Expr.stop(10, 2.6f), Expr.stop(22, 13.0f))
        )
        val shaftCap = LayoutProperty("line-cap", "round")
        val shaftJoin = LayoutProperty("line-join", "round")
        val shaftVisibility = PropertyFactory.visibility("none")
        val shaftOpacity = Expr.step(Expr.zoom(), Expr.stop(14, 1.0f))
        shaftLayer.f(shaftColor, shaftWidth, shaftCap, shaftJoin, shaftVisibility, PaintProperty("line-opacity", shaftOpacity))
        val oldShaftCasingLayer = map.h().h("mapbox-navigation-arrow-shaft-casing-layer") as LineLayer?
        if (oldShaftCasingLayer != null) {
            map.h().q(oldShaftCasingLayer)
        }
        val shaftCasingLayer: Layer = LineLayer(
            "mapbox-navigation-arrow-shaft-casing-layer",
            "mapbox-navigation-arrow-shaft-source"
        )
        val casingLineColor = PaintProperty("line-color", Expr.color(casingColor))
        val casingLineWidth = PaintProperty(
            "line-width",
            Expr.interpolate(Expr.linear(), Expr.zoom(), Expr.stop(10, 3.4f), Expr.stop(22, 17.0f))
        )
        val casingCap = LayoutProperty("line-cap", "round")
        val casingJoin = LayoutProperty("line-join", "round")
        val casingVisibility = PropertyFactory.visibility("none")
        val casingOpacity = Expr.step(Expr.zoom(), Expr.stop(14, 1.0f))
        shaftCasingLayer.f(
            casingLineColor, casingLineWidth, casingCap, casingJoin, casingVisibility,
            PaintProperty("line-opacity", casingOpacity)
        )
        val oldHeadLayer = map.h().h("mapbox-navigation-arrow-head-layer") as SymbolLayer?
        if (oldHeadLayer != null) {
            map.h().q(oldHeadLayer)
        }
        val headLayer: Layer = SymbolLayer("mapbox-navigation-arrow-head-layer", "mapbox-navigation-arrow-head-source")
        val headImage = LayoutProperty("icon-image", "mapbox-navigation-arrow-head-icon")
        val allow = true
        val headOverlap = LayoutProperty("icon-allow-overlap", allow)
        val headIgnorePlacement = LayoutProperty("icon-ignore-placement", allow)
        val headSize = PropertyFactory.expressionProperty(
            Expr.interpolate(Expr.linear(), Expr.zoom(), Expr.stop(10, 0.2f), Expr.stop(22, 0.8f))
        )
        val headOffset = LayoutProperty("icon-offset", ArrowOffsets.head)
        val headAlignment = LayoutProperty("icon-rotation-alignment", "map")
        val headRotate = LayoutProperty("icon-rotate", Expr.get("mapbox-navigation-arrow-bearing"))
        val headVisibility = PropertyFactory.visibility("none")
        val headOpacity = Expr.step(Expr.zoom(), Expr.stop(14, 1.0f))
        headLayer.f(
            headImage, headOverlap, headIgnorePlacement, headSize, headOffset, headAlignment, headRotate,
            headVisibility, PaintProperty("icon-opacity", headOpacity)
        )
        val oldHeadCasingLayer = map.h().h("mapbox-navigation-arrow-head-casing-layer") as SymbolLayer?
        if (oldHeadCasingLayer != null) {
            map.h().q(oldHeadCasingLayer)
        }
        val headCasingLayer: Layer = SymbolLayer(
            "mapbox-navigation-arrow-head-casing-layer",
            "mapbox-navigation-arrow-head-source"
        )
        val casingImage = LayoutProperty("icon-image", "mapbox-navigation-arrow-head-icon-casing")
        val casingOverlap = LayoutProperty("icon-allow-overlap", allow)
        val casingIgnorePlacement = LayoutProperty("icon-ignore-placement", allow)
        val casingSize = PropertyFactory.expressionProperty(
            Expr.interpolate(Expr.linear(), Expr.zoom(), Expr.stop(10, 0.2f), Expr.stop(22, 0.8f))
        )
        val casingOffset = LayoutProperty("icon-offset", ArrowOffsets.casing)
        val casingAlignment = LayoutProperty("icon-rotation-alignment", "map")
        val casingRotate = LayoutProperty("icon-rotate", Expr.get("mapbox-navigation-arrow-bearing"))
        val casingIconVisibility = PropertyFactory.visibility("none")
        val casingIconOpacity = Expr.step(Expr.zoom(), Expr.stop(14, 1.0f))
        headCasingLayer.f(
            casingImage, casingOverlap, casingIgnorePlacement, casingSize, casingOffset, casingAlignment,
            casingRotate, casingIconVisibility, PaintProperty("icon-opacity", casingIconOpacity)
        )
        map.h().e(shaftCasingLayer, "org.maplibre.annotations.points")
        map.h().c(headCasingLayer, shaftCasingLayer.b())
        map.h().c(shaftLayer, headCasingLayer.b())
        map.h().c(headLayer, shaftLayer.b())
        val layerIds = ArrayList<Any?>()
        primary = layerIds
        layerIds.add(shaftCasingLayer.b())
        (primary as ArrayList<Any?>).add(shaftLayer.b())
        (primary as ArrayList<Any?>).add(headCasingLayer.b())
        (primary as ArrayList<Any?>).add(headLayer.b())
    }

    constructor(layerFactory: LayerFactory, options: LayerOptions, stale: Boolean) {
        kind = 19
        secondary = HashSet<Any?>()
        var feature = tertiary as Feature?
        if (feature == null) {
            feature = Feature.fromGeometry(Point.fromLngLat(0.0, 0.0))
            feature.addNumberProperty("mapbox-property-gps-bearing", 0.0f)
            feature.addNumberProperty("mapbox-property-compass-bearing", 0.0f)
            feature.addBooleanProperty("mapbox-property-location-stale", stale)
        }
        tertiary = feature
    }

    constructor(typeface: Typeface, metadataList: MetadataList) {
        kind = 14
        extra = typeface
        primary = metadataList
        tertiary = TrieNode(1024)
        val listOffset = metadataList.offset(6)
        val listSize: Int
        if (listOffset != 0) {
            val vectorPosition = listOffset + metadataList.position
            val vectorStart = (metadataList.buffer as ByteBuffer).getInt(vectorPosition) + vectorPosition
            listSize = (metadataList.buffer as ByteBuffer).getInt(vectorStart)
        } else {
            listSize = 0
        }
        secondary = CharArray(listSize * 2)
        val countOffset = metadataList.offset(6)
        val count: Int
        if (countOffset != 0) {
            val vectorPosition = countOffset + metadataList.position
            val vectorStart = (metadataList.buffer as ByteBuffer).getInt(vectorPosition) + vectorPosition
            count = (metadataList.buffer as ByteBuffer).getInt(vectorStart)
        } else {
            count = 0
        }
        for (index in 0 until count) {
            val item = MetadataItem(this, index)
            val table = item.table()
            val codepointOffset: Int = table.offset(4)
            val codepoint: Int = if (codepointOffset != 0) (table.buffer as ByteBuffer).getInt(codepointOffset + table.position) else 0
            Character.toChars(codepoint, secondary as CharArray, index * 2)
            Preconditions.check(
                "invalid metadata codepoint length",
                item.codepointsLength() > 0
            )
            val end: Int = item.codepointsLength() - 1
            (tertiary as TrieNode).put(item, 0, end)
        }
    }

    constructor(holder: CompositeHolder, signature: MemberSignature) {
        kind = 7
        extra = holder
        kind = 7
        tertiary = holder
        primary = signature
        secondary = ArrayList<Any?>()
    }

    constructor(c: Context, b: ActionMode.Callback) {
        kind = 20
        secondary = c
        primary = b
        tertiary = ArrayList<Any?>()
        extra = SimpleMap<Any?, Any?>(0)
    }

    constructor(loader: AnnotationLoader, name: Name?, collector: ArgumentCollector) {
        kind = 9
        secondary = loader
        tertiary = name
        extra = collector
        primary = ArrayList<Any?>()
    }

    constructor(collector: ArgumentCollector, parent: MapLibreBridge, list: ArrayList<Any?>) {
        kind = 8
        secondary = collector
        tertiary = parent
        extra = list
        primary = collector
    }

    constructor(classDescriptor: DeserializedClass) {
        kind = 15
        extra = classDescriptor
        val list = classDescriptor.classProto.enumEntries
        val iterable = list as Iterable<*>
        val capacity = MapUtils.capacity(IterableUtils.sizeOrDefault(iterable))
        val map = LinkedHashMap<Any?, Any?>(if (capacity < 16) 16 else capacity)
        for (element in iterable) {
            val entry = element as EnumEntryProto
            map.put(e_2.J(classDescriptor.context.nameResolver as NameResolver, entry.name), element)
        }
        primary = map
        val owner = extra as DeserializedClass
        val storage = (owner.context.components as Components).storageManager
        val computation = Closure(11, this, owner)
        secondary = (storage as LockBasedStorage).createLazyValue(computation)
        val storage2 = ((extra as DeserializedClass).context.components as Components).storageManager
        val function = KindedFunction(17, this)
        val lockBased = storage2 as LockBasedStorage
        tertiary = LazyValue(lockBased, function, 0)
    }

    constructor(store: Store, initializers: List<*>) {
        kind = 11
        extra = store
        primary = Mutexes.create()
        val job: JobSupport = CompletableJob(true)
        job.initParentJob(null)
        secondary = job
        tertiary = ListUtils.toMutableList(initializers as Iterable<*>)
    }

    constructor(
        unknownName: String,
        componentWithConfig: Array<String?>,
        paramSource: String,
        createInfo: ChannelSpec,
    ) {
        kind = 4
        primary = unknownName
        secondary = componentWithConfig
        extra = paramSource
        tertiary = createInfo
    }
}
