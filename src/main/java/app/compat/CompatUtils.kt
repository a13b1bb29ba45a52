/*
 * Gathers unrelated helpers: static utilities for HTTP protocol lists and headers, native-library
 * lookup inside the APKs, classpath resources and TextView bitmaps, plus instance callbacks for
 * several interfaces. The constructor's type only changes how c decodes a JSON array string, and d
 * writes such arrays back to text. E takes a client and a task source, builds one location
 * request, and tries a callback-based updates transaction, then a last-location-with-request
 * transaction, then a synchronous last-location transaction. getApkPaths supplies the APK list to
 * both native-library searches, which open each APK as a ZipFile.
 */
package app.compat

import I5.G_2
import I5.N_2
import V3.q_2
import W4.u_2
import W5.i_2
import X.t_2
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.location.Location
import android.os.Parcel
import android.text.TextUtils
import android.util.Base64
import android.widget.TextView
import androidx.preference.ListPreference
import androidx.preference.Preference
import app.bridge.BridgeHandler
import app.bridge.BridgeListener
import d7.J_2
import j1.l
import org.json.JSONArray
import q.m_2
import q.x_2
import w1.f_2
import w1.z_2
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.ObjectOutputStream
import java.util.regex.Pattern
import java.util.zip.ZipFile

class CompatUtils(val type: Int) : u_2, t_2, Z5.c_2, BridgeListener, BridgeHandler, x_2, u0.a_2, l {

    companion object {

        @JvmField
        var instance: CompatUtils? = null

        @JvmField
        val defaultInstance = CompatUtils(24)

        @JvmStatic
        fun withoutBody(response: N_2?): N_2? {
            // When response.g is non-null, rebuilds through g() with g cleared and returns a(); a
            // null response or a null g returns the input unchanged.
            return response?.g?.let { response.g().run { this.g = null; a() } } ?: response
        }

        @JvmStatic
        fun protocolsToStrings(list: MutableList<*>): ArrayList<String> {
            // Keeps every protocol except HTTP_1_0, in input order; an element that is not a G_2
            // throws ClassCastException.
            val arrayList = ArrayList<G_2>()
            for (item in list) {
                val protocol = item as G_2
                if (protocol != G_2.HTTP_1_0) {
                    arrayList.add(protocol)
                }
            }
            return arrayList.map { "${it}" }.toCollection(ArrayList(q_2.H0(arrayList)))
        }

        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            // A null closeable is a no-op and an IOException from close is swallowed; other
            // exceptions still propagate.
            try {
                closeable?.close()
            }
            catch (_: IOException) {
            }
        }

        // each protocol name is written with a one-byte length prefix
        @JvmStatic
        fun encodeProtocols(list: MutableList<*>): ByteArray {
            val buffer = i_2()
            // HTTP_1_0 never reaches the buffer because protocolsToStrings has already dropped it.
            for (protocol in protocolsToStrings(list)) {
                buffer.N(protocol.length)
                buffer.S(protocol)
            }
            return buffer.A(buffer.b)
        }

        @JvmStatic
        fun bitmapToLineDrawable(view: TextView, bitmap: Bitmap): BitmapDrawable {
            return BitmapDrawable(view.context.resources, bitmap).run {
                val lineHeight = view.lineHeight
                // Scales the width to keep the aspect ratio at the text line height: a 200x100
                // bitmap with lineHeight 40 gets bounds 0,0,80,40. Integer division truncates the
                // width.
                setBounds(0, 0, bitmap.width * lineHeight / bitmap.height, lineHeight)
                this
            }
        }

        @JvmStatic
        fun findNativeLibEntry(
            context: Context,
            abis: Array<out String?>,
            libraryName: String,
            logger: J_2
        ): e1.a_2? {
            // Searches the base APK first and then each split; the first match ends the whole
            // search.
            for (apkPath in getApkPaths(context)) {
                var zipFile: ZipFile? = null
                var attempts = 0
                // up to five attempts to open the APK
                while (attempts < 5) {
                    attempts++
                    try {
                        // Mode 1 is ZipFile.OPEN_READ; failures are retried silently, and if all
                        // five fail this APK is skipped.
                        zipFile = ZipFile(File(apkPath), 1)
                        break
                    } catch (e: IOException) {
                    }
                }
                if (zipFile != null) {
                    var pass = 0
                    // Within a pass, abis is tried in order, so the earliest listed ABI that has
                    // the library wins.
                    while (pass < 5) {
                        pass++
                        for (lib in abis) {
                            // For ABI arm64-v8a and libfoo.so with '/' as separator this yields
                            // lib/arm64-v8a/libfoo.so.
                            val entryPath = "lib" + File.separatorChar + lib + File.separatorChar + libraryName
                            J_2.L("Looking for %s in APK %s...", entryPath, apkPath)
                            val entry = zipFile.getEntry(entryPath)
                            if (entry != null) {
                                // The returned object keeps the ZipFile open so entry can be read
                                // from it; closing it is then up to the caller.
                                return e1.a_2(0, false).apply {
                                    b = zipFile
                                    c = entry
                                }
                            }
                        }
                    }
                    try {
                        // Reached only when no ABI matched, so the zip is closed before the next
                        // APK is tried.
                        zipFile.close()
                    } catch (e: IOException) {
                    }
                }
            }
            // Null when no APK holds the library under any listed ABI.
            return null
        }

        @JvmStatic
        fun getResourceStream(path: String): InputStream? {
            // A null class loader means the bootstrap loader, so the system loader is asked
            // instead.
            val classLoader = CompatUtils::class.java.classLoader
            return if (classLoader == null) {
                ClassLoader.getSystemResourceAsStream(path)
            }
            else {
                (classLoader.getResource(path) ?: return null).openConnection().run {
                    // The connection is told not to use a cached copy; a resource that cannot be
                    // found returns null before any connection is opened.
                    useCaches = false
                    inputStream
                }
            }
        }

        @JvmStatic
        fun findNativeLibAbis(context: Context?, libraryName: String): Array<String> {
            // Captures the ABI directory name in lib/<abi>/<libraryName>, where the ABI part
            // cannot contain a separator.
            val compile = Pattern.compile("lib" + File.separatorChar + "([^\\" + File.separatorChar + "]*)" + File.separatorChar + libraryName)
            // The set removes ABIs repeated across base and split APKs; the returned order is
            // unspecified.
            val hashSet = HashSet<String>()
            for (apkPath in getApkPaths(context)) {
                val zipFile = try {
                    ZipFile(File(apkPath), 1)
                } catch (_: IOException) {
                    // Unlike findNativeLibEntry, an APK that fails to open is skipped without
                    // retrying.
                    continue
                }
                try {
                    val enumeration = zipFile.entries()
                    while (enumeration.hasMoreElements()) {
                        val matcher = compile.matcher(enumeration.nextElement().name)
                        if (matcher.matches()) {
                            // group(1) is non-null once matches() has succeeded.
                            hashSet.add(matcher.group(1)!!)
                        }
                    }
                } finally {
                    closeQuietly(zipFile)
                }
            }
            return hashSet.toTypedArray()
        }

        @JvmStatic
        fun getApkPaths(context: Context?): Array<out String?> {
            // context must be non-null; otherwise !! throws NullPointerException.
            val applicationInfo = context!!.applicationInfo
            val splitSourceDirs = applicationInfo.splitSourceDirs
            // With splits, returns sourceDir first and then each split in order, so one base and
            // two splits give a three-element array.
            if (splitSourceDirs != null && splitSourceDirs.isNotEmpty()) {
                val paths = arrayOfNulls<String>(splitSourceDirs.size + 1)
                paths[0] = applicationInfo.sourceDir
                System.arraycopy(splitSourceDirs, 0, paths, 1, splitSourceDirs.size)
                return paths
            }
            // Without splits, only the base APK path is returned.
            return arrayOf<String?>(applicationInfo.sourceDir)
        }

        @JvmStatic
        fun isDalvik(): Boolean {
            // True only on an exact, case-sensitive match; a missing property gives false.
            return "Dalvik" == System.getProperty("java.vm.name")
        }

        @JvmStatic
        fun isEndToEndHeader(str: String?): Boolean {
            // Rejects the hop-by-hop header names case-insensitively; any other name, including
            // null, counts as end-to-end.
            return !"Connection".equals(str, ignoreCase = true)
                    && !"Keep-Alive".equals(str, ignoreCase = true)
                    && !"Proxy-Authenticate".equals(str, ignoreCase = true)
                    && !"Proxy-Authorization".equals(str, ignoreCase = true)
                    && !"TE".equals(str, ignoreCase = true)
                    && !"Trailers".equals(str, ignoreCase = true)
                    && !"Transfer-Encoding".equals(str, ignoreCase = true)
                    && !"Upgrade".equals(str, ignoreCase = true)
        }
    }

    /**
     * Callback left empty; nothing happens when it fires.
     */
    override fun a(menu: m_2, closing: Boolean) {
    }

    override fun b(position: Int, offset: Int, count: Int, enabled: Boolean) {
    }

    override fun c(value: String): Any? {
        // Type 16 decodes elements as strings; every other type decodes integers.
        return when (type) {
            16 -> {
                val jSONArray = JSONArray(value)
                val arrayList = ArrayList<String>()
                for (i in 0 until jSONArray.length()) {
                    // toString() also turns numbers and nested arrays or objects into text.
                    arrayList.add(jSONArray.get(i).toString())
                }
                arrayList.toTypedArray<String>()
            }

            else -> {
                val jSONArray2 = JSONArray(value)
                val arrayList2 = ArrayList<Int>()
                for (j in 0 until jSONArray2.length()) {
                    // Ints are kept and strings are parsed, so a non-numeric string throws
                    // NumberFormatException; other element types, such as doubles, are skipped.
                    if (jSONArray2.get(j) is Int) {
                        arrayList2.add(jSONArray2.get(j) as Int)
                    }
                    else if (jSONArray2.get(j) is String) {
                        arrayList2.add(Integer.parseInt(jSONArray2.get(j).toString()))
                    }
                }
                arrayList2.toTypedArray<Int>()
            }
        }
    }

    override fun d(o: Any?): String {
        // The JSONArray(Object) constructor accepts only arrays and throws JSONException for
        // anything else.
        return "${JSONArray(o)}"
    }

    override fun e(left: Int, top: Int, right: Int, bottom: Int) {
    }

    override fun f(preference: Preference?): CharSequence? {
        // Any preference that is not a ListPreference throws ClassCastException; the summary text
        // comes from the default-location-source string resource.
        return (preference as ListPreference).let {
            if (TextUtils.isEmpty(null)) it.context.getString(R.string.location_source_select_default_location_source_summary) else null
        }
    }

    override fun r(menu: m_2?): Boolean {
        return false
    }

    override fun E(obj: Any?, obj2: Any?) {
        // obj2 is cast to the task source and obj to the client; wrong types throw
        // ClassCastException.
        val taskSource = obj2 as B1.i_2
        val client: com.google.android.gms.common.internal.a_2 = obj as w1.i_2
        // The same request is written by both feature-gated paths; the synchronous fallback sends
        // the parcel without it.
        val request = y1.b_2(Long.MAX_VALUE, 0, false, null)
        val features = client.h()
        var lastLocationFeature: h1.c_2? = null
        if (features != null) {
            var updatesFeature: h1.c_2? = null
            for (candidate in features) {
                // Only the first feature with this name is checked, and it must report a() of at
                // least 1 to select transaction 90.
                if ("location_updates_with_callback" == candidate.a) {
                    updatesFeature = candidate
                    break
                }
            }
            if (updatesFeature != null && updatesFeature.a() >= 1L) {
                val service = client.q() as z_2
                val callback = f_2(taskSource)
                // The callback built around taskSource goes out with the request; E returns right
                // after sending without completing taskSource itself.
                val callbackHolder = w1.k_2(4, null, callback, null, null)
                val parcel = service.X()
                w1.b_2.b(parcel, request)
                w1.b_2.b(parcel, callbackHolder)
                service.R0(parcel, 90)
                return
            }
        }
        // Second probe: get_last_location_with_request selects transaction 82, with the callback
        // written as a raw binder after the request.
        val features2 = client.h()
        if (features2 != null) {
            for (candidate in features2) {
                if ("get_last_location_with_request" == candidate.a) {
                    lastLocationFeature = candidate
                    break
                }
            }
            if (lastLocationFeature != null && lastLocationFeature.a() >= 1L) {
                val service = client.q() as z_2
                val callback = f_2(taskSource)
                val parcel = service.X()
                w1.b_2.b(parcel, request)
                parcel.writeStrongBinder(callback)
                service.R0(parcel, 82)
                return
            }
        }
        // fallback: synchronous last-location transaction
        val service = client.q() as z_2
        // Last resort: transaction 7 runs synchronously with flags 0, and the Location is read
        // from the reply.
        val parcel = service.X()
        val reply = Parcel.obtain()
        try {
            service.m.transact(7, parcel, reply, 0)
            // readException rethrows any exception that the remote side wrote into the reply.
            reply.readException()
        } catch (e: RuntimeException) {
            // On a RuntimeException the reply is recycled before rethrowing; finally recycles the
            // request parcel on every path.
            reply.recycle()
            throw e
        } finally {
            parcel.recycle()
        }
        val location = w1.b_2.a(reply, Location.CREATOR) as Location?
        reply.recycle()
        // The Location may be null and is passed to taskSource unchanged.
        taskSource.b(location)
    }

    @Synchronized
    fun markReady(state: k6.a_2) {
        // @Synchronized holds this instance's monitor, which notifyAll requires; every thread
        // waiting on it wakes and can then see the flag.
        state.b = true
        (this as java.lang.Object).notifyAll()
    }

    fun serializeToBase64(list: MutableList<*>?): String {
        return try {
            val byteArrayOutputStream = ByteArrayOutputStream()
            val ois = ObjectOutputStream(byteArrayOutputStream)
            ois.writeObject(list)
            ois.flush()
            // Flag 0 is Base64.DEFAULT, which wraps lines. Elements must be Serializable,
            // otherwise NotSerializableException, an IOException, is rethrown as a
            // RuntimeException.
            Base64.encodeToString(byteArrayOutputStream.toByteArray(), 0)
        }
        catch (e: IOException) {
            throw RuntimeException(e)
        }
    }
}
