/*
 * Realm record for one price entry, holding a category, an amount kept as text, a group-price flag
 * and a description. Each string getter turns null into an empty string.
 */
package com.welletix.ausflug.persistence;

import io.realm.RealmObject;

public class POIPrice extends RealmObject {

    private String  mCategory;
    /**
     * The amount stays text, so this class does no numeric parsing or currency formatting.
     */
    private String  mAmount;
    private boolean mGroupPrice;
    private String  mDescription;

    public POIPrice() {
    }

    public String getAmount() {
        // A missing amount reads as "", so display code can print it directly.
        return mAmount != null ? mAmount : "";
    }

    public void setAmount(String amount) {
        mAmount = amount;
    }

    public String getCategory() {
        return mCategory != null ? mCategory : "";
    }

    public void setCategory(String category) {
        mCategory = category;
    }

    public boolean isGroupPrice() {
        return mGroupPrice;
    }

    public void setGroupPrice(boolean groupPrice) {
        mGroupPrice = groupPrice;
    }

    public String getDescription() {
        return mDescription != null ? mDescription : "";
    }

    public void setDescription(String description) {
        mDescription = description;
    }

}
