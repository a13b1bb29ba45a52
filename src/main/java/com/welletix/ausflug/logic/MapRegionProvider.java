/*
 * Decides which offline regions and feature areas a map point lies in, and downloads and unpacks
 * each region's offline routing archive into app storage. A singleton starts a background task
 * that reads three bundled GeoJSON assets into two static maps: one keyed by feature type and one
 * keyed by offline region. Until that task finishes, the maps are empty and every region or
 * feature check returns null, an empty list or false. Downloads run in a second background task
 * that writes each region's zip, extracts it with the inner unzip helper, deletes the zip and then
 * tells the tour download state machine to move on.
 */
package com.welletix.ausflug.logic;

import android.os.AsyncTask;
import android.util.Log;

import com.welletix.ausflug.app.DBRegioApp;
import com.welletix.ausflug.networking.ClientProvider;
import com.welletix.ausflug.utils.enums.FeatureStoreType;
import com.welletix.ausflug.utils.enums.OfflineLand;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.MultiPolygon;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.Polygon;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.turf.TurfException;
import com.mapbox.turf.TurfJoins;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import timber.log.Timber;

public class MapRegionProvider {

    public static final int bufferSize = 16384;
    private static MapRegionProvider instance = null;
    /**
     * Both maps are replaced whole by ReadGeoJson rather than filled in place, and the fields are
     * volatile, so a reader on another thread sees either the old maps or the complete new ones.
     */
    private static volatile Map<FeatureStoreType, Feature> storeFeatureMap = new HashMap<>();
    private static volatile Map<OfflineLand, Feature> landFeatureMap = new HashMap<>();

    /**
     * The first call creates the instance and starts parsing the assets in the background. A
     * caller that checks a location right after this call may still see empty maps.
     */
    public static MapRegionProvider getInstance() {
        if (instance == null) {
            instance = new MapRegionProvider();
            instance.parseJsons();
        }
        return instance;
    }

    /**
     * Returns the region's folder under the app files directory and creates it if needed. An empty
     * folder triggers extraction of the region's zip from the files directory root. If no zip
     * exists, the folder is returned still empty. The method returns null only when extraction
     * throws.
     */
    public File getGraphDataStorage(OfflineLand region) {
        File file = new File(DBRegioApp.getContext().getFilesDir(), region.getDestDir());
        // check if an offline region folder already exists, otherwise create one
        if (!file.exists()) {
            file.mkdirs();
        }

        // if region folder is not empty, just return folder
        if (file.listFiles().length != 0) {
            return file;
        }

        // but if it is empty, maybe the graphs were not unzipped yet
        if (new File(DBRegioApp.getContext().getFilesDir().getAbsolutePath() + "/" + region.getDestDir()).exists()) {
            try {
                if (new File(DBRegioApp.getContext().getFilesDir().getAbsolutePath() + "/" + region.getZipFileName()).exists()) {
                    Timber.d("unzipping routing data...");
                    new UnzipUtil(DBRegioApp.getContext().getFilesDir().getAbsolutePath() + "/" + region.getZipFileName(), DBRegioApp.getContext().getFilesDir().getAbsolutePath() + "/" + region.getDestDir()).unzip();
                } else {
                    Timber.w("No offline routing file found for region " + region);
                }
            } catch (Exception e) {
                Timber.e("Error:\n%s", Log.getStackTraceString(e));
                // null is returned only if the unzip call throws. unzip logs its own errors and
                // rethrows them.
                return null;
            }
        }

        return file;
    }

    /**
     * A null array still advances the state machine, so the tour download sequence keeps going
     * instead of waiting on a task that never started.
     */
    public void downloadOfflineRoutingData(OfflineLand[] regions) {
        if (regions != null) {
            new DownloadOfflineRoutingTask().execute(regions);
        } else {
            Timber.e("offline region null");
            TourDownloadStateMachine.INSTANCE.executeNext();
        }
    }

    /**
     * Extracts every entry of one zip file under a target directory and keeps the folder layout of
     * the entries.
     */
    class UnzipUtil {
        /**
         * Extracts a zip file to a given directory.
         */

        private final String zipFile;
        private final String location;

        /**
         * Creates the target directory right away, so file entries at the archive root have
         * somewhere to be written.
         */
        public UnzipUtil(String zipFile, String location) {
            this.zipFile = zipFile;
            this.location = location;

            dirChecker("");
        }

        /**
         * Reads entries one after another from a single stream. Directory entries become folders,
         * and file entries are copied in 4096-byte chunks. The output stream is closed after each
         * file, so only the last one can still be open when the finally block runs.
         */
        public void unzip() {
            FileInputStream fileInputStream = null;
            ZipInputStream zin = null;
            FileOutputStream fout = null;
            try {
                fileInputStream = new FileInputStream(zipFile);
                zin = new ZipInputStream(fileInputStream);
                ZipEntry ze = null;
                while ((ze = zin.getNextEntry()) != null) {
                    Log.v("Decompress", "Unzipping " + ze.getName());

                    if (ze.isDirectory()) {
                        dirChecker(ze.getName());
                    } else {
                        // skip entries that would be written outside the target directory
                        File outFile = new File(location + "/" + ze.getName());
                        // Canonical paths resolve segments such as "..". An entry named "../x"
                        // resolves to the parent of location, fails the prefix test and is
                        // skipped. Adding the separator also rejects a sibling folder whose name
                        // merely begins with the target folder's name.
                        if (!outFile.getCanonicalPath().startsWith(new File(location).getCanonicalPath() + File.separator)) {
                            Log.w("Decompress", "Skipping entry outside target directory: " + ze.getName());
                            zin.closeEntry();
                            continue;
                        }
                        Timber.d("unzipping file " + location + "/" + ze.getName());
                        fout = new FileOutputStream(location + "/" + ze.getName());
                        byte[] buffer = new byte[4096];
                        int count;
                        while ((count = zin.read(buffer)) != -1) {
                            fout.write(buffer, 0, count);
                        }
                        fout.flush();
                        fout.close();
                        zin.closeEntry();
                    }
                }
            } catch (Exception e) {
                // Any failure stops extraction at the current entry and is logged and rethrown.
                // The entries already written are kept.
                Log.e("Decompress", "unzip", e);
                throw new RuntimeException(e);
            } finally {
                try {
                    // The close calls run on both success and failure, and any error they raise is
                    // swallowed so it cannot hide the exception thrown above.
                    if (fileInputStream != null) fileInputStream.close();
                    if (zin != null) zin.close();
                    if (fout != null) fout.close();
                } catch (IOException e) {
                }
            }
        }

        /**
         * Builds the folder from location plus the entry name. An empty name gives the target
         * directory itself.
         */
        private void dirChecker(String dir) {
            File f = new File(location + "/" + dir);

            if (!f.isDirectory()) {
                f.mkdirs();
            }
        }
    }

    /**
     * checks against all known offline regions if this point is within any area that is offlinable
     *
     * @param point point of user location
     * @return returns linked OfflineLand if so
     */
    public OfflineLand checkForRegion(LatLng point) {
        // Tests every region and keeps the last match, so when regions overlap, the result depends
        // on the HashMap's iteration order.
        if (landFeatureMap != null && landFeatureMap.size() > 0) {
            OfflineLand foundRegion = null;
            for (OfflineLand region : landFeatureMap.keySet()) {
                Feature feature = landFeatureMap.get(region);
                try {
                    boolean inside = checkLocationWithinFeature(point, feature);

                    if (inside) {
                        Timber.v("point is within region %s", region.name());
                        foundRegion = region;
                    }
                } catch (TurfException tae) {
                    // One geometry error aborts the whole search and returns null, even if an
                    // earlier region already matched.
                    Timber.d("point is not within known region:\n%s", Log.getStackTraceString(tae));
                    return null;
                }
            }
            if (foundRegion == null) {
                Timber.d("point is not within known region");
            }
            return foundRegion;
        } else {
            Timber.d("Featurecollection is empty. No offline regions available.");
            return null;
        }
    }

    /**
     * checks first, if user is in interesting regions
     *
     * @param point        given point to be checked against featureTypes
     * @param featureTypes types of region we are interested in (e.g. RAIL_STATION or TOURISTIC_RANGE)
     * @return boolean if within one of the given featureTypes
     */
    public boolean checkLocationWithinFeatureTypes(LatLng point, FeatureStoreType... featureTypes) {
        // Stops at the first type whose area contains the point. A null point, or null or empty
        // types, gives false.
        if (point != null && featureTypes != null && featureTypes.length != 0) {
            for (FeatureStoreType type : featureTypes) {
                if (checkLocationWithinFeatureType(point, type)) {
                    return true;
                }
            }
        }
        return false;

    }

    /**
     * checks if user is in interesting region
     *
     * @param point       given point to be checked
     * @param featureType given featureStoreType to be checked against
     * @return boolean if user is in RANGE
     */
    private boolean checkLocationWithinFeatureType(LatLng point, FeatureStoreType featureType) {
        // A type with no loaded feature, for example before parsing has finished, counts as
        // outside.
        if (point != null && featureType != null && storeFeatureMap != null) {
            Feature feature = storeFeatureMap.get(featureType);

            if (feature != null) {
                return checkLocationWithinFeature(point, feature);
            }
        }
        return false;
    }

    /**
     * Only Polygon and MultiPolygon geometries are tested; any other geometry type returns false.
     */
    public static boolean checkLocationWithinFeature(LatLng point, Feature feature) {
        // check if feature is available
        if (feature == null) {
            return false;
        }

        // check if point is inside given featuretype
        if (feature.geometry().type().equals("MultiPolygon")) {
            // GeoJSON points take longitude first, so the LatLng values are passed in swapped
            // order.
            if (TurfJoins.inside(Point.fromLngLat(point.getLongitude(), point.getLatitude()), (MultiPolygon) feature.geometry())) {
                Timber.d("user is in interesting region %s", feature.properties().get("Name"));
                return true;
            }
        } else if (feature.geometry().type().equals("Polygon")) {
            if (TurfJoins.inside(Point.fromLngLat(point.getLongitude(), point.getLatitude()), (Polygon) feature.geometry())) {
                Timber.d("user is in interesting region %s", feature.properties().get("Name"));
                return true;
            }
        }

        return false;
    }

    /**
     * Collects each region that contains at least one of the points, with no duplicates. The
     * result is empty when nothing matches or no regions are loaded. It is null only when a
     * geometry test throws.
     */
    public ArrayList<OfflineLand> checkForRegion(List<LatLng> points) {
        ArrayList<OfflineLand> regions = new ArrayList<>();

        if (landFeatureMap != null && landFeatureMap.size() > 0) {
            for (OfflineLand region : landFeatureMap.keySet()) {
                Feature feature = landFeatureMap.get(region);

                try {
                    // A region is added once even if several points fall inside it, because of the
                    // contains check below.
                    for (LatLng point : points) {
                        boolean inside = checkLocationWithinFeature(point, feature);
                        if (inside) {
                            Timber.v("point is within region %s", region.name());
                            if (!regions.contains(region)) {
                                regions.add(region);
                            }
                        }
                    }
                } catch (TurfException tae) {
                    Timber.d("point is not within known region, exception %s", Log.getStackTraceString(tae));
                    return null;
                }
            }
            if (regions.size() == 0) {
                Timber.d("point is not within known region");
            }
            return regions;
        } else {
            Timber.d("Featurecollection is empty. No offline regions available.");
            return regions;
        }
    }

    /**
     * Each asset is paired with the property that holds its features' names. The assets are read
     * in this order, so a later file overwrites an earlier feature with the same name.
     */
    public void parseJsons() {
        new ReadGeoJson().execute(
                new FeatureMetaData("data/map_simplified.json", "Name"),
                new FeatureMetaData("data/bayern_50km_buffered.json", "Name"),
                new FeatureMetaData("data/bayern_simplified.json", "LAND"));
    }

    /**
     * Names one bundled GeoJSON asset and the feature property whose string value is matched
     * against the feature type names.
     */
    private static class FeatureMetaData {
        final String path;
        final String propertyName;

        FeatureMetaData(String path, String propertyName) {
            this.path = path;
            this.propertyName = propertyName;
        }
    }

    /**
     * Reads the assets on a background thread and publishes the filled maps into the static fields
     * at the end.
     */
    public class ReadGeoJson extends AsyncTask<FeatureMetaData, Double, Void> {
        @Override
        protected void onProgressUpdate(Double... progress) {
            super.onProgressUpdate(progress);
            TourDownloadStateMachine.INSTANCE.setOfflineRoutingDownloadProgress(progress[0]);
        }

        @Override
        protected Void doInBackground(FeatureMetaData... params) {
            Timber.d("loading geojsons");

            // Any failure, such as a missing asset, bad JSON or a feature without the named
            // property, skips the swap below, so the previous maps stay in place.
            try {
                // These locals shadow the static fields, so partly filled maps are never visible
                // to the check methods.
                Map<OfflineLand, Feature> landFeatureMap = new HashMap<>();
                Map<FeatureStoreType, Feature> storeFeatureMap = new HashMap<>();
                for (FeatureMetaData param : params) {
                    StringBuilder sb = new StringBuilder();
                    InputStream inputStream = DBRegioApp.getContext().getAssets().open(param.path);
                    BufferedReader reader = null;
                    reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                    String line = null;
                    while ((line = reader.readLine()) != null) {
                        sb.append(line);
                    }
                    reader.close();
                    FeatureCollection featureCollection = FeatureCollection.fromJson(sb.toString());
                    OfflineLand[] regions = OfflineLand.values();
                    FeatureStoreType[] types = FeatureStoreType.values();
                    for (Feature f : featureCollection.features()) {
                        // A feature whose name matches no type is ignored. A matching feature is
                        // stored under that type, and under the first region linked to the type,
                        // if there is one.
                        String storeName = f.properties().get(param.propertyName).getAsString();
                        for (FeatureStoreType type : types) {
                            // if the feature name matches the type, use this feature
                            if (type.getFeatureName().equals(storeName)) {
                                // fill featuremap
                                storeFeatureMap.put(type, f);
                                // add offlineland to landstorage
                                for (OfflineLand region : regions) {
                                    // Types with no linked region end up only in the type map, so
                                    // they can be checked as areas but are never offered as
                                    // offline regions.
                                    if (region.getFeatureStoreType() == type) {
                                        landFeatureMap.put(region, f);
                                        break;
                                    }
                                }
                                Timber.d("read geojson from region %s ready", type.name());
                                break; // break out of typelist, continue with next feature
                            }
                        }
                    }
                }
                // Assigning the fields only after all files have been read means checks see all
                // three assets at once or none of them.
                MapRegionProvider.landFeatureMap = landFeatureMap;
                MapRegionProvider.storeFeatureMap = storeFeatureMap;
                Timber.d("all geojson loaded");
            } catch (Exception e) {
                Timber.e("Exception Loading GeoJSON:\n%s", Log.getStackTraceString(e));
            }
            return null;
        }
    }

    /**
     * Returns the live region map, which is empty until parsing has finished.
     */
    public Map<OfflineLand, Feature> getFeatureCollections() {
        return landFeatureMap;
    }


    /**
     * Downloads the regions one after another. Each region's zip is written to the files directory
     * root, extracted into the region's folder and then deleted.
     */
    private class DownloadOfflineRoutingTask extends AsyncTask<OfflineLand, Double, String> {

        @Override
        protected void onProgressUpdate(Double... progress) {
            super.onProgressUpdate(progress);
            TourDownloadStateMachine.INSTANCE.setOfflineRoutingDownloadProgress(progress[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            // Runs whatever the result string says, so success and error both advance the
            // sequence. AsyncTask skips this method for a cancelled task.
            TourDownloadStateMachine.INSTANCE.executeNext();
        }

        @Override
        protected String doInBackground(OfflineLand... regions) {
            // Any error or non-200 response returns at once, so the regions after it in the array
            // are not downloaded.
            for (OfflineLand region : regions) {
                InputStream input = null;
                OutputStream output = null;
                HttpURLConnection connection = null;
                try {
                    URL url = new URL(ClientProvider.resolveUrl(region.getUrl()));
                    connection = (HttpURLConnection) url.openConnection();
                    connection.connect();

                    // expect HTTP 200 OK, so we don't mistakenly save error report
                    // instead of the file
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        // Returning here still goes through the finally block, which closes the
                        // streams and disconnects.
                        return "Server returned HTTP " + connection.getResponseCode()
                                + " " + connection.getResponseMessage();
                    }

                    // this will be useful to display download percentage
                    // might be -1: server did not report the length
                    int fileLength = connection.getContentLength();

                    // download the file
                    input = connection.getInputStream();

                    File file = new File(DBRegioApp.getContext().getFilesDir(), "graphhopper");
                    if (!file.exists()) {
                        file.mkdirs();
                    }

                    // write the downloaded zip file
                    output = new FileOutputStream(DBRegioApp.getContext().getFilesDir().getAbsolutePath() + "/" + region.getZipFileName());
                    byte data[] = new byte[4096];
                    long total2 = 0;
                    int count;
                    while ((count = input.read(data)) != -1) {

                        // allow canceling
                        if (isCancelled()) {
                            // Cancelling leaves a partly written zip in place and returns before
                            // extraction.
                            output.close();
                            if (input != null) {
                                input.close();
                            }
                            return null;
                        }
                        total2 += count;

                        // publishing the progress....
                        if (fileLength > 0) // only if total length is known
                        {
                            // Computed in double to avoid integer overflow. For example, 8192
                            // bytes received of 32768 gives 819200 / 32768 = 25.0 percent.
                            double percent = total2;
                            percent = percent * 100;
                            double percent2 = percent / fileLength;
                            publishProgress(percent2);
                        }

                        output.write(data, 0, count);
                    }

                    try {
                        output.close();
                        if (input != null) {
                            input.close();
                        }
                    } catch (IOException ignored) {
                        Timber.w("Error\n%s", Log.getStackTraceString(ignored));
                    }

                    if (connection != null) {
                        connection.disconnect();
                    }

                    Timber.d("unzipping routing data...");
                    // Runs on this background thread. Extraction throws on failure, which jumps to
                    // the catch below, so the zip is kept.
                    new UnzipUtil(DBRegioApp.getContext().getFilesDir().getAbsolutePath() + "/" + region.getZipFileName(), DBRegioApp.getContext().getFilesDir().getAbsolutePath() + "/" + region.getDestDir()).unzip();
                    // The zip is deleted only after extraction succeeded, because unzip throws on
                    // failure.
                    boolean zipSuccess = new File(DBRegioApp.getContext().getFilesDir().getAbsolutePath() + "/" + region.getZipFileName()).delete();
                    Timber.d("zip file successfully deleted after extraction: " + zipSuccess);
                } catch (Exception e) {
                    Timber.e("Error:\n%s", Log.getStackTraceString(e));
                    // The message is passed to onPostExecute, which ignores its content.
                    return "Fehler beim Download" + e.getMessage();
                } finally {

                    // Repeats the cleanup for every exit path, including exceptions thrown before
                    // the normal close calls above were reached.
                    try {
                        if (output != null) {
                            output.close();
                        }
                        if (input != null) {
                            input.close();
                        }
                    } catch (IOException ignored) {
                        Timber.w("Error\n%s", Log.getStackTraceString(ignored));
                    }

                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }

            // Reached only when every region in the array was downloaded and extracted without
            // error.
            return "Offline Region/en erfolgreich heruntergeladen und entpackt.";
        }
    }

}
