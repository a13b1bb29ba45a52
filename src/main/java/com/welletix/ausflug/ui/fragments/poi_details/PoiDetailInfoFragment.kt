/*
 * Shows the detail page for one point of interest, whose id comes from the fragment arguments and
 * goes to the view model through its factory. The view model holds the data and decides what
 * should happen. The fragment observes its LiveData events and turns them into Android side
 * effects: registering a broadcast receiver, binding or unbinding the audio service, and launching
 * dial, mail, share, browser, route-planning or tour-detail screens. The four lists get their
 * items from the view model once, when the view is created. onResume wires both audio guide seek
 * bars and measures the description's line count, and onDestroyView unregisters the headset
 * receiver unless the view model reports no audio.
 */
package com.welletix.ausflug.ui.fragments.poi_details

import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.welletix.ausflug.R
import com.welletix.ausflug.app.DBRegioApp
import com.welletix.ausflug.databinding.FragmentPoiDetailInfoBinding
import com.welletix.ausflug.ui.ReviewHelper
import com.welletix.ausflug.ui.activities.RoutePlanningActivity
import com.welletix.ausflug.ui.activities.base.base_activity.StartActivity
import com.welletix.ausflug.ui.activities.tour_detail.TourDetailActivity
import com.welletix.ausflug.ui.adapter.NearbyToursItemAdapter
import com.welletix.ausflug.ui.adapter.OpeningHoursAdapter
import com.welletix.ausflug.ui.adapter.PricesRowAdapter
import com.welletix.ausflug.ui.adapter.TourInfoImageAdapter
import com.welletix.ausflug.ui.fragments.base.BaseFragment
import com.welletix.ausflug.utils.AudioService
import com.welletix.ausflug.utils.extensions.dataBinding
import timber.log.Timber

/**
 * Argument keys. The code below repeats these values as string literals, so a change here must
 * also be made there.
 */
const val POI_ID_ARG = "PoiIdArg"
const val POI_OLD_DESIGN_ARG = "old_design"
const val POI_IS_SEARCH_RESULT_ARG = "PoiIsSearchResult"
const val POI_DETAILS_FRAGMENT_TAG = "PoiDetailFragmentTag"

class PoiDetailInfoFragment : BaseFragment(R.layout.fragment_poi_detail_info) {

    private val mBinding: FragmentPoiDetailInfoBinding by dataBinding(FragmentPoiDetailInfoBinding::bind)

    /**
     * The factory reads the POI id with !!, so it throws if the fragment has no arguments bundle
     * at all. If the bundle is present but the key is missing, getLong gives 0.
     */
    override val viewModel: PoiDetailInfoViewModel by viewModels {
        PoiDetailInfoViewModelFactory(PoiDetailInfoUseCase((arguments?.getLong("PoiIdArg")!!)))
    }

    /**
     * Set from the arguments in onViewCreated. When true, the back button is hidden.
     */
    var isSearchResult: Boolean = false

    companion object {
        /**
         * Puts only the id and the search flag in the arguments, so "old_design" is absent and the
         * header stays visible for fragments built here.
         */
        fun createInstance(poiId: Long, isSearchResult: Boolean): PoiDetailInfoFragment {
            var poiDetail = PoiDetailInfoFragment()
            val arguments = Bundle()
            arguments.putLong("PoiIdArg", poiId)
            arguments.putBoolean("PoiIsSearchResult", isSearchResult)
            poiDetail.arguments = arguments
            return poiDetail
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a lifecycle owner, LiveData expressions in the layout would not update the
        // views.
        mBinding.lifecycleOwner = viewLifecycleOwner
        mBinding.presenter = viewModel

        // Uniform auto-size shrinks long titles to fit the view instead of cutting them off.
        mBinding.titleTxt.apply {
            TextViewCompat.setAutoSizeTextTypeWithDefaults(this, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)
        }

        // The old design shows no header
        if (arguments?.getBoolean("old_design") == true) {
            mBinding.header.visibility = View.GONE
            mBinding.headerButtons.visibility = View.GONE
            mBinding.headerShadow.visibility = View.GONE
        }

        // Every new mPoi value makes the view model refresh its view state. Because the observer
        // is bound to the view lifecycle, it goes away with the view.
        viewModel.mPoi.observe(this.viewLifecycleOwner, {
            viewModel.updateViews()
        })

        // "== true" turns missing arguments into false, so a plain detail page keeps its back
        // button.
        isSearchResult = arguments?.getBoolean("PoiIsSearchResult") == true

        mBinding.backBtn.visibility = if (isSearchResult) View.GONE else View.VISIBLE

        prepareRecycleViews()

        // Only the BroadcastReceiver variant is registered; any other value is just logged. The
        // matching unregister happens in onDestroyView.
        viewModel.registerReceiver.observe(this.viewLifecycleOwner, { receiverType ->
            if (receiverType is PoiDetailInfoViewModel.Receiver.BroadcastReceiver) {
                context?.registerReceiver(receiverType.brodcastReceiver, receiverType.filter)
            } else {
                Timber.e("Receiver is null or not recognized")
            }
        })

        // The Void payload carries nothing; each emission only triggers bindService().
        viewModel.bindService.observe(this.viewLifecycleOwner, { startBind: Void? ->
            bindService()
        })

        viewModel.startActivity.observe(this.viewLifecycleOwner, { startActivity ->
            // This passes the activity to start and starts the activity
            handleStartActivity(startActivity)
        })

        // The view model must implement ServiceConnection, otherwise this cast throws
        // ClassCastException.
        viewModel.unbindService.observe(this.viewLifecycleOwner, { stopUnbind: Void? ->
            DBRegioApp.getContext()?.unbindService(viewModel as ServiceConnection)
        })

        ReviewHelper.requestInAppReview(this)

    }

    /**
     * The image and nearby-tour lists scroll horizontally, while opening hours and prices use the
     * default vertical layout.
     */
    private fun prepareRecycleViews() {
        val imageAdapter = TourInfoImageAdapter()
        imageAdapter.setItems(viewModel.mPoiImages)
        mBinding.poiImageRecyclerview.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mBinding.poiImageRecyclerview.adapter = imageAdapter


        val openingHoursAdapter = OpeningHoursAdapter()
        openingHoursAdapter.setItems(viewModel.mOpeningHoursItems)
        mBinding.poiDetailsOpeningHours.layoutManager = LinearLayoutManager(context)
        mBinding.poiDetailsOpeningHours.adapter = openingHoursAdapter

        val priceAdapter = PricesRowAdapter()
        priceAdapter.setItems(viewModel.mPricesItems)
        mBinding.poiDetailsPrices.layoutManager = LinearLayoutManager(context)
        mBinding.poiDetailsPrices.adapter = priceAdapter

        val nearbyToursAdapter = NearbyToursItemAdapter()
        nearbyToursAdapter.setItems(viewModel.mNearByTours)
        mBinding.poiDetailsNearbytours.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mBinding.poiDetailsNearbytours.adapter = nearbyToursAdapter
    }

    /**
     * Picks the intent by the StartActivity subtype. Any subtype not listed here is ignored.
     */
    private fun handleStartActivity(start: StartActivity) {
        if (start is StartActivity.RoutePlanning) {
            startActivity(RoutePlanningActivity.getStartIntentForPoi(
                context,
                start.start,
                start.destination,
                start.poiId
            ))
        } else if (start is StartActivity.Phone) {
            // ACTION_DIAL only opens the dialer with the number filled in. It does not place the
            // call.
            val phoneIntent = Intent(Intent.ACTION_DIAL)
            phoneIntent.data = Uri.parse("tel:" + start.phone)
            startActivity(phoneIntent)
        } else if (start is StartActivity.Mail) {
            val emailIntent = Intent(Intent.ACTION_SEND)
            emailIntent.type = "text/html"
            // EXTRA_EMAIL expects an array of addresses, even for a single recipient.
            emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(start.mail))
            startActivity(
                Intent.createChooser(
                    emailIntent,
                    getString(R.string.chooser_send_mail)))
        } else if (start is StartActivity.OpenExternalBrowser) {
            // Only the browser case is guarded, for example against a URI that no installed app
            // can open.
            try {
                val internet = Intent(Intent.ACTION_VIEW)
                internet.data = start.uri
                startActivity(internet)
            } catch (e: Exception) {
                Timber.e(e, "error while opening website link")
            }
        } else if (start is StartActivity.TourDetail) {
            startActivity(TourDetailActivity.getStartIntent(
                context,
                start.tourId,
                start.name,
                start.bahnSubtitle,
                start.tourTypeName))
        } else if (start is StartActivity.ShareLinkForPOI) {
            val shareIntent = Intent(Intent.ACTION_SEND)
            // With name N, link L and description D, the text is "N\n\nL\n\nD". With a null link
            // it is "N\n\nD". If mPoi is null, Kotlin concatenation inserts the text "null".
            val message = if (start.link != null) start.link + "\n\n" else ""
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_TEXT, start.mPoi?.name + "\n\n" + message + start.mPoi?.description)
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, start.mPoi?.name)
            startActivity(Intent.createChooser(shareIntent, this.getString(R.string.chooser_send_poi)))
        }
    }
    override fun onPause() {
        super.onPause()
        // Pause handling is left to the view model.
        viewModel.onPause()
    }


    override fun onResume() {
        super.onResume()

        // post defers the read until after layout, because lineCount is 0 before the TextView has
        // been laid out.
        mBinding.fragmentPoiDetailInfoGeneralDescription.post {
            viewModel.updateActualLineCount(mBinding.fragmentPoiDetailInfoGeneralDescription.lineCount)
        }

        // One listener serves both seek bars. Only user drags are forwarded, so progress set by
        // the code does not feed back into the view model.
        val audioGuideObserver = object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    viewModel.onAudioGuideSeekbarProgressChangedByUser(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) { }

            override fun onStopTrackingTouch(seekBar: SeekBar) { }
        }
        mBinding.poiDetailInfoAudioGuideTop.audioGuideSeekbar.setOnSeekBarChangeListener(audioGuideObserver)
        mBinding.poiDetailInfoAudioGuideDefault.audioGuideSeekbar.setOnSeekBarChangeListener(audioGuideObserver)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Mirrors the registration path: no unregister is attempted when the view model has no
        // audio.
        if (!viewModel.noAudio) {
            context?.unregisterReceiver(viewModel.mHeadsetReceiver)
        }
    }

    /**
     * Binds through the application context, so the connection is not tied to this fragment's
     * context. BIND_AUTO_CREATE starts the service if it is not running, and nothing happens if
     * the fragment is detached.
     */
    private fun bindService() {
        context?.let {
            it.applicationContext?.bindService(
                Intent(
                        context?.applicationContext,
                        AudioService::class.java
                ),
                    viewModel as ServiceConnection,
                    Context.BIND_AUTO_CREATE)
        }
    }

    /**
     * Runs the given Runnable when the back button is clicked. It must be called once the view
     * binding exists; the button itself is hidden for search results.
     */
    fun setBackButtonClickListener(listener: Runnable): Unit? =
        mBinding?.backBtn?.run {
            setOnClickListener({
                listener.run()
            })
        }
}
