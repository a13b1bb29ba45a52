/*
 * Shows weather details for a tour or a point of interest, whose id is read from the fragment
 * arguments and handed to the view model before the weather is loaded. The view model drives the
 * screen through LiveData: toggleExpand events animate one of four detail containers open or shut,
 * a colour string tints the header image, and a visibility flag switches the header between two dp
 * heights. Expanding any container hides the current-weather header, and collapsing brings it back
 * only once all four are closed. The companion factories each put exactly one of the two ids into
 * the arguments.
 */
package com.welletix.ausflug.ui.fragments.weather_detail

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.welletix.ausflug.R
import com.welletix.ausflug.app.DBRegioApp
import com.welletix.ausflug.databinding.FragmentWeatherDetailBinding
import com.welletix.ausflug.ui.fragments.base.BaseFragment
import com.welletix.ausflug.utils.extensions.dataBinding
import timber.log.Timber

const val KEY_TOUR_ID: String = "key.tour.id"
const val KEY_POI_ID: String = "key.poi.id"
const val HEADER_HEIGHT_EXPANDED: Int = 270
const val HEADER_HEIGHT_COLLAPSED: Int = 170

class WeatherDetailFragment : BaseFragment(R.layout.fragment_weather_detail) {

	private val binding by dataBinding(FragmentWeatherDetailBinding::bind)

	override val viewModel: WeatherDetailViewModel by viewModels {
		WeatherViewModelFactory(WeatherDetailUseCase())
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// A missing key or missing arguments both give -1, so a fragment built by
		// createPoiInstance passes -1 as its tour id, and the reverse holds for
		// createTourInstance.
		viewModel.setTourId(arguments?.getLong(KEY_TOUR_ID, -1L) ?: -1L)
		viewModel.setPoiId(arguments?.getLong(KEY_POI_ID, -1L) ?: -1L)
		binding.viewModel = viewModel
		binding.lifecycleOwner = this
		viewModel.setWeather()

		viewModel.toggleExpand.observe(viewLifecycleOwner, Observer { value: Int -> toggleExpand(value) })
		viewModel.mCurrentWeatherColorResId.observe(viewLifecycleOwner, Observer { value: String ->
			binding.weatherDetailHeaderImage.setColorFilter(
				DBRegioApp.getColorFromRes(
					value
				)
			)
		})
		viewModel.isCurrentWeatherVisible.observe(viewLifecycleOwner, Observer { value: Boolean ->
			val height = if (value) HEADER_HEIGHT_EXPANDED else HEADER_HEIGHT_COLLAPSED
			// The height is given in dp and converted to pixels, so 270 dp at density 2.0 becomes
			// 540 px.
			binding.weatherDetailHeader.layoutParams =
				LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_DIP,
						height.toFloat(),
						context?.resources?.displayMetrics
					).toInt()
				)
		})
	}

	/**
	 * The runnable runs on each click and replaces any listener set earlier.
	 */
	fun setOnBackButtonClickListener(listener: Runnable) {
		binding.backBtn.setOnClickListener { listener.run() }
	}

	override fun onResume() {
		super.onResume()

		// Runs on every resume, including the first one right after onViewCreated.
		viewModel.checkWeather()
	}

	private fun toggleExpand(index: Int) {
		Timber.d("toggleExpand(%d) called.", index)
		// Without a context, no state changes and no animation starts.
		if (context == null) {
			return
		}
		// The !! assumes the view model holds an entry for the given index, and the collapse
		// branch reads entries 0 to 3.
		if (!viewModel.mContainersExpanded[index]!!.get()) {
			Timber.d("Starting to expand...")
			viewModel.mContainersExpanded[index]!!.set(true)
			viewModel.isCurrentWeatherVisible.postValue(false)
			getIndicatorLayoutForIndex(index)?.setImageResource(R.drawable.ico_arrow_up)
			val containerLayout = getContainerLayoutForIndex(index) ?: return
			val parent = containerLayout.parent as View
			// The container is measured at its parent's width with unbounded height. This gives
			// the full content height before it becomes visible.
			containerLayout.measure(
				View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(
					0,
					View.MeasureSpec.UNSPECIFIED
				)
			)
			val initialHeight = containerLayout.measuredHeight

			containerLayout.visibility = View.VISIBLE
			val animation: Animation = object : Animation() {
				override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
					// The height grows linearly from 0. The final frame switches to WRAP_CONTENT
					// so that later content changes still resize the container.
					containerLayout.layoutParams.height =
						if (interpolatedTime == 1f) ViewGroup.LayoutParams.WRAP_CONTENT else (initialHeight * interpolatedTime).toInt()
					containerLayout.requestLayout()
				}

				override fun willChangeBounds(): Boolean {
					return true
				}
			}

			// set duration according to the size change (one millisecond per dp)
			animation.duration = (initialHeight / containerLayout.context.resources.displayMetrics.density).toLong()
			// The duration is the height in dp as milliseconds, so 300 px at density 2.0 gives 150
			// ms.
			containerLayout.startAnimation(animation)
		} else {
			Timber.d("Starting to collapse...")
			val containerLayout = getContainerLayoutForIndex(index) ?: return
			// The height from the last measure pass is the starting point of the shrink.
			val initialHeight = containerLayout.measuredHeight
			val animation: Animation = object : Animation() {
				override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
					// State, arrow and visibility change only on the final frame, so the index
					// still counts as expanded while the collapse runs.
					if (interpolatedTime == 1f) {
						viewModel.mContainersExpanded[index]!!.set(false)
						getIndicatorLayoutForIndex(index)?.setImageResource(R.drawable.ico_arrow_down)
						containerLayout.visibility = View.GONE
						// The header grows back only when none of the four containers is expanded.
						if (!viewModel.mContainersExpanded[0]!!.get() && !viewModel.mContainersExpanded[1]!!.get()
							&& !viewModel.mContainersExpanded[2]!!.get() && !viewModel.mContainersExpanded[3]!!.get()
						) {
							viewModel.isCurrentWeatherVisible.postValue(true)
						}
					} else {
						containerLayout.layoutParams.height =
							initialHeight - (initialHeight * interpolatedTime).toInt()
						containerLayout.requestLayout()
					}
				}

				override fun willChangeBounds(): Boolean {
					return true
				}
			}

			// set duration according to the size change (one millisecond per dp)
			animation.duration = (initialHeight / containerLayout.context.resources.displayMetrics.density).toLong()
			containerLayout.startAnimation(animation)
		}
	}

	/**
	 * Maps indices 0 to 3 to their containers. Any other index gives null, and toggleExpand then
	 * returns before animating.
	 */
	private fun getContainerLayoutForIndex(index: Int): View? {
		var containerLayout: View? = null
		when (index) {
			0 -> containerLayout = binding.weatherDetailExpandContainer0
			1 -> containerLayout = binding.weatherDetailExpandContainer1
			2 -> containerLayout = binding.weatherDetailExpandContainer2
			3 -> containerLayout = binding.weatherDetailExpandContainer3
		}
		return containerLayout
	}

	/**
	 * Uses the same index mapping for the arrow icons. For an unknown index the icon update is
	 * skipped through the safe call.
	 */
	private fun getIndicatorLayoutForIndex(index: Int): ImageView? {
		var indicatorLayout: ImageView? = null
		when (index) {
			0 -> indicatorLayout = binding.weatherDetailExpandIndicator0
			1 -> indicatorLayout = binding.weatherDetailExpandIndicator1
			2 -> indicatorLayout = binding.weatherDetailExpandIndicator2
			3 -> indicatorLayout = binding.weatherDetailExpandIndicator3
		}
		return indicatorLayout
	}

	companion object {
		fun createTourInstance(tourId: Long): Fragment {
			return WeatherDetailFragment().apply {
				arguments = Bundle().apply {
					putLong(KEY_TOUR_ID, tourId)
				}
			}
		}

		fun createPoiInstance(poiId: Long): Fragment {
			return WeatherDetailFragment().apply {
				arguments = Bundle().apply {
					putLong(KEY_POI_ID, poiId)
				}
			}
		}
	}
}
