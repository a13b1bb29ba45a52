/*
 * Hosts a map screen with a bottom-sheet sliding panel, a search bar, bottom navigation and filter
 * controls. onCreate inflates the data-bound layout and then builds its controllers in a fixed
 * order. The sliding panel controller is created in setUpMapView before setUpSlidingPanelLayout
 * uses it. Once the Mapbox map is ready, the map and bottom-navigation controllers are created and
 * passed, together with the other controllers and the shared navigator, to MainScreenMediator. A
 * back press first closes search, then tries fragment navigation, then lowers the panel, and only
 * then falls through to the default behaviour; low-memory and saved-state callbacks are forwarded
 * to the map view.
 */
package com.welletix.ausflug.redesign.main.ui

import android.graphics.Outline
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.doOnLayout
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import com.welletix.ausflug.R
import com.welletix.ausflug.databinding.ActivityMainBinding
import com.welletix.ausflug.redesign.main.controllers.BottomNavigationController
import com.welletix.ausflug.redesign.main.controllers.SearchListener
import com.welletix.ausflug.redesign.main.controllers.SearchViewController
import com.welletix.ausflug.redesign.main.controllers.SearchViewState
import com.welletix.ausflug.redesign.main.controllers.SlidingPanelController
import com.welletix.ausflug.redesign.main.map.bindLifecycle
import com.welletix.ausflug.redesign.main.map.mapbox.MapboxMapController
import com.welletix.ausflug.redesign.main.mediators.main.MainScreenMediator
import com.welletix.ausflug.redesign.main.navigation.SlidingPanelFragmentNavigator
import com.welletix.ausflug.redesign.main.ui.filters.FiltersControls
import com.welletix.ausflug.redesign.main.ui.filters.FiltersViewModel
import com.welletix.ausflug.redesign.tracking.AppTrackingService
import com.welletix.ausflug.redesign.tracking.TrackingService
import com.welletix.ausflug.redesign.utils.extensions.addSystemInsetTopMargin
import com.welletix.ausflug.ui.activities.base.base_activity.BaseActivity
import com.welletix.ausflug.ui.activities.base.base_activity.StartActivity
import com.welletix.ausflug.utils.PermissionHelper
import com.welletix.ausflug.utils.setUpTransparentStatusBar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.OnApplyInsetsListener
import dev.chrisbanes.insetter.ViewState
import timber.log.Timber

class MainActivity : BaseActivity() {

    override fun trackScreen() { }

    /**
     * Lazy, so supportFragmentManager is read only on first use. The same navigator is shared by
     * search, bottom navigation, the mediator and back handling, and its fragments go into
     * sliding_content_container.
     */
    val navigator: SlidingPanelFragmentNavigator by lazy {
        SlidingPanelFragmentNavigator(supportFragmentManager, R.id.sliding_content_container)
    }

    private val trackingService: TrackingService = AppTrackingService

    private lateinit var binding: ActivityMainBinding
    private val filtersViewModel: FiltersViewModel by viewModels()

    private lateinit var searchViewController: SearchViewController

    /**
     * Assigned in setUpMapView, not in setUpSlidingPanelLayout, so any access before setUpMapView
     * runs throws UninitializedPropertyAccessException.
     */
    private lateinit var slidingPanelController: SlidingPanelController
    private lateinit var filtersControls: FiltersControls

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        binding.lifecycleOwner = this
        binding.filtersViewModel = filtersViewModel

        setUpTransparentStatusBar(this)
        setUpButtons()
        setUpSearchView()
        // Must run before setUpSlidingPanelLayout, which calls moveToAnchor on the
        // slidingPanelController assigned here.
        setUpMapView(savedInstanceState)
        setUpSlidingPanelLayout()

        // Only on first creation; after recreation the restored fragment state is kept instead of
        // opening a fresh tour list.
        if (savedInstanceState == null) {
            navigator.navigateToTourList()
        }

        // Routes start requests from the base view model into the sliding panel, opening tour or
        // POI details by id; any other value, including null, is only logged.
        baseActivityViewModel.startActivity.observe(this) { activity ->
            when (activity) {
                is StartActivity.TourDetail -> {
                    navigator.navigateToTourDetails(activity.tourId)
                }
                is StartActivity.PoiDetail -> {
                    navigator.navigateToPoiDetails(activity.poiId)
                }
                else -> Timber.e("Start activity is null or not recognized")
            }
        }
    }

    private fun setUpSearchView() {
        searchViewController = SearchViewController(
            binding.searchContainer,
            binding.textviewSearchQuery,
            navigator,
            binding.bottomNavigation,
            supportFragmentManager,
            R.id.fullscreenContainer
        ).apply {
            // Shows the clear button only in the Opened.Active state; every other state, including
            // Opened states that are not Active, hides it with GONE.
            addListener(object : SearchListener {
                override fun onSearchStateUpdated(searchViewState: SearchViewState) {
                    binding.buttonClearSearch.setVisibility(
                        if (searchViewState is SearchViewState.Opened.Active) View.VISIBLE else View.GONE
                    )
                }
            })
        }

        binding.buttonClearSearch.setOnClickListener { searchViewController.closeSearch() }
    }

    /**
     * Pushes the search container and floating search button below the status bar, which the
     * layout otherwise draws under because of the fullscreen layout flag.
     */
    private fun setUpButtons() {
        binding.searchContainer.addSystemInsetTopMargin()
        binding.floatingSearchButton.addSystemInsetTopMargin()
    }

    /**
     * Adds LAYOUT_FULLSCREEN to the base flags so content extends behind the status bar made
     * transparent in onCreate.
     */
    override val systemUiVisibility: Int get() {
        return super.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }

    private fun setUpSlidingPanelLayout() {
        val cornerRadius = resources.getDimension(R.dimen.sliding_panel_corner_radius)
        binding.slidingPanel.apply {
            outlineProvider = object : ViewOutlineProvider() {
                // For example, with a 16px radius and a 400px tall panel, the rect runs down to
                // 416px, so its bottom corners fall outside the view and are clipped away.
                override fun getOutline(view: View, outline: Outline) {
                    // The bottom edge is extended past the view so only the top corners are rounded
                    outline.setRoundRect(0, 0, view.width, view.height + cornerRadius.toInt(), cornerRadius)
                }
            }
            // Clipping to the outline makes child views respect the rounded top corners as well.
            clipChildren = true
            clipToOutline = true
        }

        Insetter.builder().setOnApplyInsetsListener(object : OnApplyInsetsListener {
            override fun onApplyInsets(view: View, insets: WindowInsetsCompat, initialState: ViewState) {
            // The panel expands up to just below the search container
            binding.searchContainer.doOnLayout {
                // The anchor is the container's bottom plus its bottom margin; a bottom of 180
                // with a margin of 16 gives an expanded offset of 196px. doOnLayout defers this
                // until the container has been laid out.
                val anchorPoint = it.bottom + ((it.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)

                // Assumes the panel is a direct CoordinatorLayout child with a
                // BottomSheetBehavior; otherwise these casts throw ClassCastException.
                val layoutParams = view.layoutParams as CoordinatorLayout.LayoutParams
                (layoutParams.behavior as BottomSheetBehavior<*>).setExpandedOffset(anchorPoint)
                view.layoutParams = layoutParams
            }

            // Shrinks the map's bottom margin by the corner radius so the map shows beneath the
            // collapsed panel's rounded corners; a 120px peek with a 16px radius gives a 104px
            // margin.
            binding.mapView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin =
                    resources.getDimensionPixelSize(R.dimen.sliding_panel_peek_height) - cornerRadius.toInt()
            }
            }
        }).applyToView(binding.slidingPanel)

        // Starts the panel at the middle anchor, relying on the controller created in
        // setUpMapView.
        slidingPanelController.moveToAnchor(SlidingPanelController.Anchor.MIDDLE)
    }

    private fun setUpMapView(savedInstanceState: Bundle?) {
        binding.mapView.bindLifecycle(this, savedInstanceState)

        slidingPanelController = SlidingPanelController(binding.slidingPanel)
        filtersControls = FiltersControls(binding.buttonApplyFilters)

        // The map and bottom-navigation controllers exist only after the map is ready, so the
        // mediator cannot be built before this callback fires.
        binding.mapView.getMapAsync { mapboxMap ->
            val mapController = MapboxMapController(
                this@MainActivity, mapboxMap,
                binding.mapView,
                binding.rootContainer
            )
            val bottomNavigationController = BottomNavigationController(
                binding.bottomNavigation,
                navigator,
                supportFragmentManager,
                R.id.fullscreenContainer
            )

            // Posting delays creation of the mediator to a later main-thread pass, after the
            // current layout work; the instance is not kept in a field here.
            binding.rootContainer.post {
                MainScreenMediator(
                    this@MainActivity,
                    mapController,
                    slidingPanelController,
                    searchViewController,
                    bottomNavigationController,
                    filtersControls,
                    navigator,
                    trackingService
                )
            }
        }
    }

    override fun onBackPressed() {
        when {
            searchViewController.searchViewState is SearchViewState.Opened -> {
                searchViewController.closeSearch()
            }
            // A true result means the navigator consumed the press, so nothing more happens.
            navigator.back() -> {
            }
            // A panel that is not at the bottom is lowered to the bottom, and the activity is not
            // left.
            slidingPanelController.currentAnchor != SlidingPanelController.Anchor.BOTTOM -> {
                slidingPanelController.moveToAnchor(SlidingPanelController.Anchor.BOTTOM)
            }
            else -> super.onBackPressed()
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapView.onSaveInstanceState(outState)
    }

    /**
     * Enables the location component only if it was already activated; when permission is granted
     * but the component was never activated, nothing changes here.
     */
    override fun onLocationPermissionGranted() {
        super.onLocationPermissionGranted()
        if (PermissionHelper.hasLocationPermission()) {
            binding.mapView.getMapAsync {
                if (it.locationComponent.isLocationComponentActivated) {
                    it.locationComponent.isLocationComponentEnabled = true
                }
            }
        }
    }

    override fun onDestroy() {
        // Drops the listener added in setUpSearchView, which captures this activity's binding.
        searchViewController.removeAllListeners()
        super.onDestroy()
    }
}
