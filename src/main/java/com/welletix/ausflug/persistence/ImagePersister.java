package com.welletix.ausflug.persistence;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.welletix.ausflug.R;
import com.welletix.ausflug.app.DBRegioApp;
import com.welletix.ausflug.logic.TourDownloadStateMachine;
import com.welletix.ausflug.logic.TourProvider;
import com.welletix.ausflug.networking.PixelPointConstants;
import com.welletix.ausflug.presenter.model.ImageGalleryItem;
import com.welletix.ausflug.presenter.model.TourDetailItem;
import com.welletix.ausflug.presenter.model.TourPoiItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import timber.log.Timber;

/**
 * Singleton manager class for persisting images on the app device.
 */
public class ImagePersister {
	
	private static ImagePersister instance;
	/**
	 * Resolved once, when the class loads. Every path helper uses "<imageId>.png" inside this
	 * folder.
	 */
	private static File imageFolder = DBRegioApp.getContext().getDir("imageDir", Context.MODE_PRIVATE);
	
	public static ImagePersister getInstance() {
		if (instance == null) {
			instance = new ImagePersister();
		}
		
		return instance;
	}

	/**
	 * Method for removing ALL unused images from persistence storage for given Tour.
	 * @param tourId Tour id for which all images should be removed.
	 */
	public void removeImagesForTour(long tourId) {
		try {
			ArrayList<Long> imageIds = collectImageIdsForTour(tourId);
			if(imageIds != null && imageIds.size() > 0){
				for (long id : imageIds) {
					if(doesImageExist(id)){
						removeImage(id);
					}
				}
			}
		} catch (Exception e) {
			// Any exception is logged and swallowed, so the caller gets no sign of failure.
			Timber.e("Error while removing Images for tour " + tourId + ". " + e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * Method for removing image from persistence storage.
	 * @param imageId ImageId of the image which should be removed.
	 * @return Success value.
	 */
	public boolean removeImage(long imageId){
		File imagePath = new File(imageFolder, imageId + ".png");
		// Returns true when the file is already absent, so false means only that an existing file
		// could not be deleted.
		return !imagePath.exists() || imagePath.delete();
	}

	/**
	 * Method for storing image in persistence storage.
	 * @param imageId ImageId of the image which should be downloaded and stored.
	 * @return Success value.
	 */
	public boolean storeImage(long imageId) {
		// Downloads on the calling thread, which on Android must not be the main thread. Returns
		// false if the download, the decode or the save fails.
		Bitmap bitmap = getBitmapFromURL(PixelPointConstants.getRemoteImageURL(imageId));

        if (bitmap != null) {
        	return saveToInternalStorage(bitmap, imageId);
        }

		return false;
	}

	/**
	 * Helper method for creating bitmap out of an Url.
	 * @param src Url.
	 * @return Bitmap.
	 */
	private Bitmap getBitmapFromURL(String src) {
		HttpURLConnection connection = null;
		try {
			URL url = new URL(src);
			connection = (HttpURLConnection) url.openConnection();
			connection.setDoInput(true);
			connection.connect();
			InputStream input = connection.getInputStream();
			try {
				// decodeStream returns null for bytes that are not a decodable image, and storeImage
				// treats that as failure.
				return BitmapFactory.decodeStream(input);
			} finally {
				input.close();
			}
		} catch (IOException e) {
			Timber.e("Error while downloading image from " + src + ". " + e.getMessage());
			e.printStackTrace();
			return null;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	/**
	 * Helper method for saving a bitmap into persistence storage.
	 * @param bitmapImage Bitmap to be saved.
	 * @param imageId Corresponding ImageId.
	 * @return Success value.
	 */
	private boolean saveToInternalStorage(Bitmap bitmapImage, long imageId){

		if (bitmapImage == null) return false;
    	// Ids below 1 are rejected, which matches collectImageIdsForTour: it only collects ids
    	// greater than 0.
    	if (imageId < 1) return false;

    	// The folder name must stay the same as in imageFolder. Otherwise doesImageExist and
    	// getImagePath would look somewhere other than where files are written.
    	ContextWrapper cw = new ContextWrapper(DBRegioApp.getContext());
        // path to the app's private app_imageDir directory
        File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);
        File mypath = new File(directory, imageId + ".png");
        
        // Any existing file for this id is replaced by the new image.
        if (mypath.exists()) {
        	mypath.delete();
        }
        
        FileOutputStream fos = null;
        try {           
            fos = new FileOutputStream(mypath);
            // Use the compress method on the BitMap object to write image to the OutputStream
            bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos);
            // The stream is closed again in finally. A second close on a FileOutputStream has no
            // further effect.
            fos.close();
        } catch (Exception e) {
			Timber.e("Error while saving " + mypath + ". " + e.getMessage());
			e.printStackTrace();
        	return false;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                	e.printStackTrace();
                }
            }
        }
        return true;
	}

	/**
	 * Method for persisting all Images for the whole tour (preferably in background thread).
	 * @param tourId TourId for which the files should be persisted.
	 */
	public void persistImagesForTour(long tourId) {
		// Returns at once. Progress and completion are reported to TourDownloadStateMachine from
		// the task.
		new TourImagesDownloadTask().execute(tourId);
	}

	/**
	 * Method for checking if all Images of the tour(tourId) are persisted/downloaded.
	 * @param tourId Tour for which images should be checked.
	 * @return True if all are downloaded, False otherwise.
	 */
	public boolean areImagesPersistedForTour(long tourId){
		// A tour missing from the DB (null list) or with no images counts as fully persisted.
		ArrayList<Long> imageIds = collectImageIdsForTour(tourId);
		if(imageIds != null && imageIds.size() > 0){
			for (long id : imageIds) {
				if(!doesImageExist(id))
					return false;
			}
		}
		return true;
	}

	/**
	 * Method for checking if image exists in the persistence storage.
	 * @param imageId ImageId for which should be checked.
	 * @return True if persisted, False otherwise.
     */
	public boolean doesImageExist(long imageId){
		File imagePath = new File(imageFolder, imageId + ".png");
		return imagePath.exists();
	}

	/**
	 * Method for requesting the absolute path of the corresponding image.
	 * @param imageId ImageId for building the relative path.
	 * @return Absolute path.
	 */
	public String getImagePath(long imageId){
		File imagePath = new File(imageFolder, imageId + ".png");
		// The path is returned whether or not the file exists.
		return imagePath.getAbsolutePath();
	}

	/**
	 * Collects the ids of the tour image, the gallery images and the POI images of a tour, without duplicates.
	 *
	 * @param tourId Defines the Tour for which ids should be collected.
	 * @return ArrayList with image Ids, or null if the tour is not in the DB.
	 */
	private ArrayList<Long> collectImageIdsForTour(long tourId){
		// Order of ids: tour image first, then gallery images, then POI images. Ids of 0 or less
		// are skipped, and duplicates are dropped with a linear contains check.
		TourDetailItem tour = TourProvider.getInstance().getTourFromDB(tourId);
		if(tour != null){

			ArrayList<Long> tourImageIds = new ArrayList<>();
			if(tour.getTourImage() != null && tour.getTourImage().getImageId() > 0){
				tourImageIds.add(tour.getTourImage().getImageId());
			}
			if(tour.getGalleryImages() != null && tour.getGalleryImages().size() > 0){
				for (ImageGalleryItem galleryItem : tour.getGalleryImages()){
					if(galleryItem.getImageId()>0 && !tourImageIds.contains(galleryItem.getImageId()))
						tourImageIds.add(galleryItem.getImageId());
				}
			}
			if(tour.getPois() != null && tour.getPois().size() > 0){
				for (TourPoiItem poiItem : tour.getPois()){
					if(poiItem.getImage() != null && poiItem.getImage().getImageId() > 0 && !tourImageIds.contains(poiItem.getImage().getImageId()))
						tourImageIds.add(poiItem.getImage().getImageId());
				}
			}
			return tourImageIds;
		} else {
			Timber.e("No tour found with id %s", tourId);
			return null;
		}
	}

	/**
	 * Local implementation of AsyncTask to persist the images and report the download progress.
	 */
	private class TourImagesDownloadTask extends AsyncTask<Long, Integer, Void>{

		@Override
		protected Void doInBackground(Long... params) {
			// Only the first parameter is used.
			long tourId = params[0];
			ArrayList<Long> imageIds = collectImageIdsForTour(tourId);
			boolean success = true;
			if(imageIds != null){
				for (int i = 0; i < imageIds.size(); i++) {
					long imageId = imageIds.get(i);
					// A failed image does not stop the loop; the remaining images are still tried
					// and the error is reported once at the end.
					if(!storeImage(imageId)) {
						success = false;
						Timber.e("Failed to persist image %s", imageId);
					}
					// Percent of images tried, not of images stored. With 3 images this gives 33,
					// 66, 100, since the int cast truncates 33.3 and 66.7.
					publishProgress((int)(((double)(i+1) / (double)imageIds.size()) * 100));
				}
				if(!success) {
					// if any image didn't download, a generic error is reported that can be retried
					TourDownloadStateMachine.INSTANCE.onError(R.string.error_image_download);
				}
			} else {
				// Reached only when the tour is not in the DB. An empty list takes the branch
				// above and reports nothing.
				Timber.w("No images to store for tour %s", tourId);
			}
			return null;
		}

		@Override
		protected void onProgressUpdate(Integer... progress) {
			super.onProgressUpdate(progress);
			TourDownloadStateMachine.INSTANCE.setImagesDownloadProgress(progress[0]);
		}

		@Override
		protected void onPostExecute(Void aVoid) {
			super.onPostExecute(aVoid);
			// Runs in every case, also after onError and for a missing tour.
			TourDownloadStateMachine.INSTANCE.executeNext();
		}
	}
}
