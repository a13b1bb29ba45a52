/*
 * Turns one raw price entry into three observable display texts, a category label, an amount and a
 * description, for binding in a price list. The constructor resolves the category through a string
 * resource named by its lower-cased key, adds a group-price marker when asked, and maps empty or
 * zero amounts to a localized free label. The three texts are parcelled in the order description,
 * category, amount.
 */
package com.welletix.ausflug.presenter.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.welletix.ausflug.R;
import com.welletix.ausflug.app.DBRegioApp;
import com.welletix.ausflug.utils.StringUtils;

import de.appsfactory.mvplib.annotations.MVPIncludeToState;
import de.appsfactory.mvplib.presenter.MVPPresenter;
import de.appsfactory.mvplib.util.ObservableString;

public class PricesItem extends MVPPresenter implements Parcelable {

    @MVPIncludeToState
    public ObservableString mDescription = new ObservableString();
    @MVPIncludeToState
    public ObservableString mCategory = new ObservableString();
    @MVPIncludeToState
    public ObservableString mAmount = new ObservableString();

    protected PricesItem(Parcel in) {
        mDescription = in.readParcelable(ObservableString.class.getClassLoader());
        mCategory = in.readParcelable(ObservableString.class.getClassLoader());
        mAmount = in.readParcelable(ObservableString.class.getClassLoader());
    }

    public static final Creator<PricesItem> CREATOR = new Creator<PricesItem>() {
        @Override
        public PricesItem createFromParcel(Parcel in) {
            return new PricesItem(in);
        }

        @Override
        public PricesItem[] newArray(int size) {
            return new PricesItem[size];
        }
    };

    public PricesItem(@Nullable String category,
                      @Nullable String amount,
                      Boolean isGroupPrice,
                      @Nullable String description) {
        // Looks up a resource by the lower-cased category key; when the key is empty or the lookup
        // gives no text, the category is instead shown with its first character capitalized.
        String cat = TextUtils.isEmpty(category) ? "" : DBRegioApp.getStringFromRes(category.toLowerCase());
        if (TextUtils.isEmpty(cat)) {
            cat = StringUtils.captitalizeFirstChar(category);
        }
        // With a null amount neither the category nor the amount is set, and only the description
        // is stored.
        if (amount != null) {
            mCategory.set(cat + (isGroupPrice ? " (" + DBRegioApp.getStringFromRes(R.string.groupprice) + ")" : ""));
            // Amounts arrive as strings with a decimal comma: an empty string or exactly "0,00"
            // shows the free label, while "12,50" becomes "12,50€".
            mAmount.set((amount.isEmpty() || amount.equals("0,00")) ? DBRegioApp.getStringFromRes(R.string.poi_price_free) : amount + "€");
        }
        mDescription.set(description);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mDescription, flags);
        dest.writeParcelable(mCategory, flags);
        dest.writeParcelable(mAmount, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
