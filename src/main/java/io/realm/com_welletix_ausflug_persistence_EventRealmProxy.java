// Stands in for the managed subclass Realm's annotation processor generates for the model class Event
// (io.realm.com_welletix_ausflug_persistence_EventRealmProxy). The stand-in stores instances of it: as on a
// managed object, setting a list field to null empties it, so its getter still returns a list.
package io.realm;

import com.welletix.ausflug.persistence.DBRegion;
import com.welletix.ausflug.persistence.Event;
import com.welletix.ausflug.persistence.EventCategoryKey;
import com.welletix.ausflug.persistence.EventDate;
import com.welletix.ausflug.persistence.ImageGalleryImage;

import io.realm.internal.RealmObjectProxy;

public class com_welletix_ausflug_persistence_EventRealmProxy extends Event implements RealmObjectProxy {

    @Override
    public void realm$injectObjectContext() {
        ((RealmObject) this).store = RealmStore.OBJECT_CONTEXT.get();
    }

    @Override
    public void setGallery(RealmList<ImageGalleryImage> gallery) {
        super.setGallery(gallery != null ? gallery : new RealmList<>());
    }

    @Override
    public void setRegions(RealmList<DBRegion> regions) {
        super.setRegions(regions != null ? regions : new RealmList<>());
    }

    @Override
    public void setEventDates(RealmList<EventDate> eventDates) {
        super.setEventDates(eventDates != null ? eventDates : new RealmList<>());
    }

    @Override
    public void setCategories(RealmList<EventCategoryKey> categories) {
        super.setCategories(categories != null ? categories : new RealmList<>());
    }
}
