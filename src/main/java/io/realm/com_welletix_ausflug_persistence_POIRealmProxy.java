// Stands in for the managed subclass Realm's annotation processor generates for the model class POI
// (io.realm.com_welletix_ausflug_persistence_POIRealmProxy). The stand-in stores instances of it: as on a
// managed object, setting a list field to null empties it, so its getter still returns a list.
package io.realm;

import com.welletix.ausflug.persistence.DBRegion;
import com.welletix.ausflug.persistence.ImageGalleryImage;
import com.welletix.ausflug.persistence.POI;
import com.welletix.ausflug.persistence.POIOpeningHoursDay;
import com.welletix.ausflug.persistence.POIPrice;

import io.realm.internal.RealmObjectProxy;

public class com_welletix_ausflug_persistence_POIRealmProxy extends POI implements RealmObjectProxy {

    @Override
    public void realm$injectObjectContext() {
        ((RealmObject) this).store = RealmStore.OBJECT_CONTEXT.get();
    }

    @Override
    public void setGalleryImages(RealmList<ImageGalleryImage> galleryImages) {
        super.setGalleryImages(galleryImages != null ? galleryImages : new RealmList<>());
    }

    @Override
    public void setRegions(RealmList<DBRegion> regions) {
        super.setRegions(regions != null ? regions : new RealmList<>());
    }

    @Override
    public void setOpeningHoursDays(RealmList<POIOpeningHoursDay> openingHoursDays) {
        super.setOpeningHoursDays(openingHoursDays != null ? openingHoursDays : new RealmList<>());
    }

    @Override
    public void setPrices(RealmList<POIPrice> prices) {
        super.setPrices(prices != null ? prices : new RealmList<>());
    }
}
