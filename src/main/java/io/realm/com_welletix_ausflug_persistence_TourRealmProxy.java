// Stands in for the managed subclass Realm's annotation processor generates for the model class Tour
// (io.realm.com_welletix_ausflug_persistence_TourRealmProxy). The stand-in stores instances of it: as on a
// managed object, setting a list field to null empties it, so its getter still returns a list.
package io.realm;

import com.welletix.ausflug.persistence.Tour;

import io.realm.internal.RealmObjectProxy;

/**
 * The realmSet$ methods of Tour take raw RealmList parameters, hence the suppressed raw and
 * unchecked warnings.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class com_welletix_ausflug_persistence_TourRealmProxy extends Tour implements RealmObjectProxy {

    // Reads RealmStore.OBJECT_CONTEXT at the moment of the call and keeps it in RealmObject's
    // store field.
    @Override
    public void realm$injectObjectContext() {
        ((RealmObject) this).store = RealmStore.OBJECT_CONTEXT.get();
    }

    // Null is swapped for a new empty RealmList before delegating.
    // realmSet$mAvailableApproachTrips(null) therefore leaves an empty list behind, while a
    // non-null list passes through as given.
    @Override
    public void realmSet$mAvailableApproachTrips(final RealmList availableApproachTrips) {
        super.realmSet$mAvailableApproachTrips(availableApproachTrips != null ? availableApproachTrips : new RealmList());
    }

    @Override
    public void realmSet$mAvailableReturnTrips(final RealmList availableReturnTrips) {
        super.realmSet$mAvailableReturnTrips(availableReturnTrips != null ? availableReturnTrips : new RealmList());
    }

    @Override
    public void realmSet$mCategories(final RealmList categories) {
        super.realmSet$mCategories(categories != null ? categories : new RealmList());
    }

    // Same null-to-empty rule for the directions. Readers of the route data never meet a null
    // list.
    @Override
    public void realmSet$mDirections(final RealmList directions) {
        super.realmSet$mDirections(directions != null ? directions : new RealmList());
    }

    @Override
    public void realmSet$mElevationProfile(final RealmList elevationProfile) {
        super.realmSet$mElevationProfile(elevationProfile != null ? elevationProfile : new RealmList());
    }

    @Override
    public void realmSet$mGallery(final RealmList gallery) {
        super.realmSet$mGallery(gallery != null ? gallery : new RealmList());
    }

    // The same rule applies to the POIs. Iterating a tour's POIs after a null write simply yields
    // nothing.
    @Override
    public void realmSet$mPOIs(final RealmList pois) {
        super.realmSet$mPOIs(pois != null ? pois : new RealmList());
    }

    @Override
    public void realmSet$mRegions(final RealmList regions) {
        super.realmSet$mRegions(regions != null ? regions : new RealmList());
    }

    @Override
    public void realmSet$mSurfaceSegments(final RealmList surfaceSegments) {
        super.realmSet$mSurfaceSegments(surfaceSegments != null ? surfaceSegments : new RealmList());
    }

    // The same rule applies to the track list, which holds the tour's points.
    @Override
    public void realmSet$mTrackList(final RealmList trackList) {
        super.realmSet$mTrackList(trackList != null ? trackList : new RealmList());
    }

    @Override
    public void realmSet$mTrainLines(final RealmList trainLines) {
        // The same rule applies to the train lines. Every list setter of this class follows the
        // one pattern.
        super.realmSet$mTrainLines(trainLines != null ? trainLines : new RealmList());
    }
}
