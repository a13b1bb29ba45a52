/*
 * Value object for a parsed remote-command configuration: four optional maps, a delimiters pair
 * and an optional etag, with equals, hashCode and toString covering all six fields.
 */
package remote.command;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;

public final class RemoteCommandConfig {

    public final LinkedHashMap apiConfig;
    public final LinkedHashMap apiCommands;
    public final LinkedHashMap mappings;
    public final LinkedHashMap statics;
    /**
     * Unlike the other fields, equals and hashCode call methods on delimiters directly, so it must
     * not be null.
     */
    public final Delimiters delimiters;
    public final String etag;

    /**
     * Takes mappings before apiCommands, which differs from the field order, so callers must pass
     * arguments in this constructor's order.
     */
    public RemoteCommandConfig(LinkedHashMap apiConfig, LinkedHashMap mappings, LinkedHashMap apiCommands, LinkedHashMap statics, Delimiters delimiters, String etag) {
        this.apiConfig = apiConfig;
        this.mappings = mappings;
        this.apiCommands = apiCommands;
        this.statics = statics;
        this.delimiters = delimiters;
        this.etag = etag;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof RemoteCommandConfig) {
            RemoteCommandConfig remoteCommandConfig = (RemoteCommandConfig) obj;
            // The maps and etag are compared with null-tolerant equality, and delimiters through
            // Delimiters.equals, so configs whose delimiters hold the same strings are equal.
            return Intrinsics.areEqual(this.apiConfig, remoteCommandConfig.apiConfig) && Intrinsics.areEqual(this.mappings, remoteCommandConfig.mappings) && Intrinsics.areEqual(this.apiCommands, remoteCommandConfig.apiCommands) && Intrinsics.areEqual(this.statics, remoteCommandConfig.statics) && this.delimiters.equals(remoteCommandConfig.delimiters) && Intrinsics.areEqual(this.etag, remoteCommandConfig.etag);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        LinkedHashMap apiConfig = this.apiConfig;
        int staticsHash = 0;
        // Folds the fields in the order apiConfig, mappings, apiCommands, statics, delimiters,
        // etag, multiplying by 31 between each and using 0 for null; with all maps and the etag
        // null, the result is 31 times the delimiters hash.
        int hashCode = (apiConfig == null ? 0 : apiConfig.hashCode()) * 31;
        LinkedHashMap mappings = this.mappings;
        int hashCode2 = (hashCode + (mappings == null ? 0 : mappings.hashCode())) * 31;
        LinkedHashMap apiCommands = this.apiCommands;
        int hashCode3 = (hashCode2 + (apiCommands == null ? 0 : apiCommands.hashCode())) * 31;
        LinkedHashMap statics = this.statics;
        if (statics != null) {
            staticsHash = statics.hashCode();
        }
        int hashCode4 = (this.delimiters.hashCode() + ((hashCode3 + staticsHash) * 31)) * 31;
        String etag = this.etag;
        return hashCode4 + (etag != null ? etag.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RemoteCommandConfig(apiConfig=");
        sb.append(this.apiConfig);
        sb.append(", mappings=");
        sb.append(this.mappings);
        sb.append(", apiCommands=");
        sb.append(this.apiCommands);
        sb.append(", statics=");
        sb.append(this.statics);
        sb.append(", delimiters=");
        sb.append(this.delimiters);
        sb.append(", etag=");
        return sb.append(this.etag).append(')').toString();
    }
}
