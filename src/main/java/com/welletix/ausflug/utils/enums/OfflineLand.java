/*
 * Regions with offline data entries, each linking a FilterLand to a GeoJSON path, a destination
 * directory, a download URL with its zip file name and a FeatureStoreType. The enum only stores
 * and returns these values; nothing here downloads or unpacks anything.
 */
package com.welletix.ausflug.utils.enums;

public enum OfflineLand {

    /**
     * In both entries the zip file name equals the last path segment of the URL, and the
     * destination directory ends with a slash.
     */
    BRANDENBURG(FilterLand.LAND_BRANDENBURG, "data/BB_full_no_Berlin_simplified_31.5.json", "graphhopper/bb/",
            "https://static.maptoolkit.net/db/brandenburg-latest.osm-gh.zip", "brandenburg-latest.osm-gh.zip",
            FeatureStoreType.BRANDENBURG),
    MECKLENBURG_VORPOMMERN(FilterLand.LAND_MECKPOM, "data/MV_simplified_22.6.json", "graphhopper/mv/",
            "https://static.maptoolkit.net/db/mecklenburg-vorpommern-latest.osm-gh.zip", "mecklenburg-vorpommern-latest.osm-gh.zip",
            FeatureStoreType.MECKLENBURG_VORPOMMERN);

    private final FilterLand mLand;
    private final String mGeoJsonFilePath;
    private final String mDestDir;
    private final String mUrl;
    private final String mZipFileName;
    /**
     * Each constant passes the FeatureStoreType constant that has the same name as itself.
     */
    private final FeatureStoreType mFeatureStoreType;

    OfflineLand(FilterLand land, String geoJson, String destDir, String url,
                String zipFileName, FeatureStoreType storeType) {
        this.mLand = land;
        this.mGeoJsonFilePath = geoJson;
        this.mDestDir = destDir;
        this.mUrl = url;
        this.mZipFileName = zipFileName;
        this.mFeatureStoreType = storeType;
    }

    public String getGeoJsonFile() {
        return mGeoJsonFilePath;
    }

    public String getUrl() {
        return mUrl;
    }

    public String getDestDir() {
        return mDestDir;
    }

    public String getZipFileName() {
        return mZipFileName;
    }

    public FilterLand getLand() {
        return mLand;
    }

    public FeatureStoreType getFeatureStoreType() {
        return mFeatureStoreType;
    }
}
