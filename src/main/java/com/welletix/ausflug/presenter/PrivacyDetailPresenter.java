/*
 * Downloads the privacy page on every start and exposes its local address and a loading flag for
 * binding. The page comes from URLProvider's privacy address, is named after that address's last
 * path segment, and the data security URL from resources goes along as a further argument. If the
 * download fails, that resource URL is shown directly.
 */
package com.welletix.ausflug.presenter;

import android.net.Uri;

import androidx.databinding.ObservableBoolean;

import com.welletix.ausflug.R;
import com.welletix.ausflug.logic.URLProvider;
import com.welletix.ausflug.utils.DownloadHelper;

import de.appsfactory.mvplib.util.ObservableString;

import timber.log.Timber;

public class PrivacyDetailPresenter extends ABasePresenter {

    public final ObservableString url = new ObservableString();
    public final ObservableBoolean loading = new ObservableBoolean();

    @Override
    public void onStart() {
        super.onStart();
        downloadPrivacyPage();
    }

    public void downloadPrivacyPage() {
        loading.set(true);
        // Fixed loader id 10 for this one background task.
        doInBackground(10, () -> {
            Uri uri = Uri.parse(URLProvider.getPrivacyUrl());
            return DownloadHelper.downloadPage(
                    getContext(),
                    uri.getLastPathSegment(),
                    uri,
                    Uri.parse(getContext().getString(R.string.data_security_url)));
        }).addOnSuccess(pageUrl -> {
            url.set(pageUrl.toString());
            loading.set(false);
        }).addOnError(error -> {
            Timber.e(error);
            url.set(getContext().getString(R.string.data_security_url));
            loading.set(false);
        }).execute();
    }
}
