package com.welletix.ausflug.logic;

import android.util.Log;

import com.welletix.ausflug.networking.ClientProvider;
import com.welletix.ausflug.networking.PixelpointApi;
import com.welletix.ausflug.networking.models.pixelpoint.ApiTrainNamesResponseModel;
import com.welletix.ausflug.utils.Session;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.appsfactory.mvplib.presenter.MVPPresenter;

import java.util.Map;

import retrofit2.Response;
import timber.log.Timber;

/**
 * Display names of train lines ("RE1" -> "RE 1 (Hamburg - Berlin)") from the key/value store,
 * kept in the session so they also work offline.
 */
public class TrainNameProvider {

    private static final int TRAIN_NAMES_LOADER_ID = 73101;

    private static TrainNameProvider instance;

    private volatile boolean mDownloadSuccessful;

    public static TrainNameProvider getInstance() {
        if (instance == null) {
            instance = new TrainNameProvider();
        }
        return instance;
    }

    public boolean isDownloadSuccessful() {
        return mDownloadSuccessful;
    }

    /**
     * Loads the names on a background thread.
     */
    public void updateTrainNames() {
        new Thread(this::loadTrainNames, "train-names").start();
    }

    /**
     * Loads the names as the presenter's background work, so it ends with the presenter.
     */
    public void updateTrainNames(MVPPresenter presenter) {
        presenter.doInBackground(TRAIN_NAMES_LOADER_ID, this::loadTrainNames).execute();
    }

    /**
     * Blocking; true when the names were stored.
     */
    boolean loadTrainNames() {
        mDownloadSuccessful = false;
        try {
            Response<ApiTrainNamesResponseModel> response = ClientProvider.getServiceUsingGsonWithoutCaching("https://config.example/", false)
                    .create(PixelpointApi.class)
                    .getTrainNames("YOUR_API_KEY")
                    .execute();
            if (response.isSuccessful() && response.body() != null && response.body().getStore() != null
                    && response.body().getStore().getValue() != null) {
                Map<String, String> mapping = new Gson().fromJson(response.body().getStore().getValue(),
                        new TypeToken<Map<String, String>>() {}.getType());
                Session.getInstance().saveLineMapping(mapping);
                Session.getInstance().setLastSuccessfulTrainNumbersUpdate();
                mDownloadSuccessful = true;
            } else {
                Timber.e("Train names not loaded: %d", response.code());
            }
        } catch (Exception e) {
            Timber.e("Error while loading train names: %s", Log.getStackTraceString(e));
        }
        return mDownloadSuccessful;
    }

    /**
     * The display name of a line: its entry in the mapping (looked up without spaces, e.g. "RE1"),
     * else the name with the category put in front of a bare line number ("1" of "RE" -> "RE 1").
     */
    public String prettify(String category, String name) {
        if (name == null) {
            return "";
        }
        String key = name.replace(" ", "");
        if (category != null && key.matches("\\d+")) {
            key = category + key;
            name = category + " " + name;
        }
        String pretty = Session.getInstance().getLineMapping().get(key);
        return pretty != null ? pretty : name;
    }
}
