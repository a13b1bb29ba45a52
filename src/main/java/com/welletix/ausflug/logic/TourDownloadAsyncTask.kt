package com.welletix.ausflug.logic

import android.os.AsyncTask
import com.welletix.ausflug.R
import com.welletix.ausflug.presenter.model.TourDetailItem
import timber.log.Timber

/**
 * TOURDATA step of [TourDownloadStateMachine]: loads and stores the tour details of the given tour
 * id off the main thread, then hands over to the next step.
 */
class TourDownloadAsyncTask : AsyncTask<Long, Int, TourDetailItem?>() {

    override fun doInBackground(vararg params: Long?): TourDetailItem? {
        // Only the first parameter is used.
        val tourId = params[0] ?: return null
        val tour = TourProvider.getInstance().getTourDetail(tourId)
        if (tour == null) {
            Timber.e("Failed to load tour details for tour %s", tourId)
            TourDownloadStateMachine.onError(R.string.error_server_did_not_provide_all_data)
        } else {
            publishProgress(100)
        }
        return tour
    }

    override fun onProgressUpdate(vararg values: Int?) {
        super.onProgressUpdate(*values)
        TourDownloadStateMachine.setTourDownloadProgress((values[0] ?: 0).toDouble())
    }

    override fun onPostExecute(result: TourDetailItem?) {
        super.onPostExecute(result)
        // Runs in every case, like the image step, so the map step follows also after an error.
        TourDownloadStateMachine.executeNext()
    }
}
