/*
 * Holds one point of interest for list and map display, with data-binding observables for favorite
 * state and alpha. Views forward clicks to onItemClick, onClickToggleFavorite and
 * onClickWeatherIcon, which call caller-set lambdas. toggleFavoriteAsync saves the favorite flag
 * through PoiProvider before it updates the observable, and getDistanceLabel builds a km string
 * from LocationProvider.
 */
package com.welletix.ausflug.presenter.model

import android.graphics.drawable.Drawable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableFloat
import com.welletix.ausflug.R
import com.welletix.ausflug.app.DBRegioApp
import com.welletix.ausflug.logic.PoiProvider
import com.welletix.ausflug.ui.activities.poi_detail.PoiDetailActivity
import com.welletix.ausflug.utils.DistanceUtils
import com.welletix.ausflug.utils.LocationProvider
import com.welletix.ausflug.utils.Options
import com.welletix.ausflug.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

data class PoiListItem(
    val id: Long,
    val name: String,
    val latitude: Double,
    val longitude: Double,
    val weatherTag: String,
    val isHighlight: Boolean,
    val categoriesLabel: String,
    val primaryCategoryLabel: String,       // Sichtbare Kategorie Einzelergebnis
    val primaryCategoryKey: String,         // Identifikation der Kategorie
    val imageItem: ImageGalleryItem?,
    val locationLabel: String,
    val addressLabel: String,
    val gallery: List<ImageGalleryItem>? = ArrayList()
) {

    /**
     * Starts false and is exposed through isFavorite(), so bindings observe the same instance that
     * toggleFavoriteAsync flips.
     */
    private val isFavorite = ObservableBoolean(false)
    fun isFavorite(): ObservableBoolean = isFavorite

    val alpha: ObservableFloat = ObservableFloat(0f)

    var positionInList = -1
    var positionInMapView = -1
    var itemContext = -1

    var galleryPosition: Int = 0

    var onClickListener: (() -> Unit)? = null
    var onFavoriteClickListener: (() -> Unit)? = null
    var onWeatherClickListener: (() -> Unit)? = null

    fun getTodaysWeatherIcon(): Drawable? {
        return DBRegioApp.getDrawableFromRes("wetsym_${weatherTag}_white")
    }

    fun getDistanceLabel(): String {
        var coords = LocationProvider.getInstance().lastKnownLocationAsLatLng
            ?.takeIf { it.latitude != 0.0 && it.longitude != 0.0 }

        // A last known location at least 400 km from the default location (metres divided by 1000)
        // is replaced by the default, so distances are measured from there instead.
        if (coords != null &&
            DistanceUtils.getDistance(coords, LocationProvider.getInstance().defaultLocationAsLatLng) / 1000 >= 400
        ) {
            coords = LocationProvider.getInstance().defaultLocationAsLatLng
        }

        // The label stays empty unless both the reference point and this item have positive
        // latitude and longitude; for example, 12345 m formats as 12.3km.
        return if (coords?.let { it.latitude > 0 && it.longitude > 0 } == true && latitude > 0 && longitude > 0) {
            String.format("%.1fkm", DistanceUtils.getDistance(coords.latitude, coords.longitude, latitude, longitude) / 1000)
        } else ""
    }

    fun onClickToggleFavorite() {
        onFavoriteClickListener?.invoke()
    }

    suspend fun toggleFavoriteAsync() {
        withContext(Dispatchers.Default) {
            // Flips the current flag off the main thread and saves it before any view change, so a
            // save that throws leaves the observable untouched.
            val newStatus = !isFavorite().get()
            // persist new status
            PoiProvider.getInstance().setFavorite(id, newStatus)
            // update view state
            withContext(Dispatchers.Main) {
                // A toast appears only when a favorite is added; the observable is set on Main
                // because bound views react to it.
                if (newStatus) ToastUtils.showCustomToast(
                    DBRegioApp.getStringFromRes(
                        R.string.toast_add_favorites,
                        name
                    )
                )
                isFavorite().set(newStatus)
            }
        }
    }

    fun onClickWeatherIcon() {
        onWeatherClickListener?.invoke()
    }

    // filters overlapping calls
    fun onItemClick() {
        // Drops a repeat click when this id matches the stored last-opened id and the stored time
        // is at most 2000 ms old, for example a click 1500 ms later.
        if (id == Options.getLong("sp.key.last.poi.detail.opened.id", -1L)
            && System.currentTimeMillis() - Options.getLong("sp.key.last.time.poi.detail.was.opened", 0L) <= 2000) {
            Timber.w("Already clicked this POI just before!")
        } else {
            // A set onClickListener takes precedence; otherwise the detail screen opens from the
            // application context.
            onClickListener?.let { onClickListener ->
                onClickListener?.invoke()
            } ?: run {
                DBRegioApp.getContext().startActivity(
                    PoiDetailActivity.getStartIntent(
                        DBRegioApp.getContext(),
                        id,
                        name
                    )
                )
            }
        }
    }

    /**
     * Afterwards favorite and weather clicks do nothing, and onItemClick falls back to opening the
     * detail screen.
     */
    fun cleanListeners() {
        onClickListener = null
        onWeatherClickListener = null
        onFavoriteClickListener = null
    }
}
