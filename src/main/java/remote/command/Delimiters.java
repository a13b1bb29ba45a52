/*
 * Immutable pair of delimiter strings with value equality, so two instances holding the same
 * strings are equal and hash alike.
 */
package remote.command;

import kotlin.jvm.internal.Intrinsics;

public final class Delimiters {
    public final String keysEqualityDelimiter;
    public final String keysSeparationDelimiter;

    public Delimiters(String keysEqualityDelimiter, String keysSeparationDelimiter) {
        // Null is rejected for either delimiter here, which lets hashCode call hashCode on both
        // fields without null checks.
        Intrinsics.checkNotNullParameter(keysEqualityDelimiter, "keysEqualityDelimiter");
        Intrinsics.checkNotNullParameter(keysSeparationDelimiter, "keysSeparationDelimiter");
        this.keysEqualityDelimiter = keysEqualityDelimiter;
        this.keysSeparationDelimiter = keysSeparationDelimiter;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Delimiters)) {
            return false;
        }
        Delimiters delimiters = (Delimiters) o;
        if (!Intrinsics.areEqual(this.keysEqualityDelimiter, delimiters.keysEqualityDelimiter)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.keysSeparationDelimiter, delimiters.keysSeparationDelimiter)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The equality delimiter's hash times 31, plus the separation delimiter's hash; for "="
        // and "&" that is 61 * 31 + 38 = 1929.
        return this.keysSeparationDelimiter.hashCode() + (this.keysEqualityDelimiter.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Delimiters(keysEqualityDelimiter=" + this.keysEqualityDelimiter + ", keysSeparationDelimiter=" + this.keysSeparationDelimiter + ")";
    }
}
