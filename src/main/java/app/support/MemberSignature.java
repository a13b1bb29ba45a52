/*
 * Value wrapper for a member signature string: instances are equal when their strings are equal,
 * and hashCode calls the string's own hashCode, so hashing needs a non-null signature.
 */
package app.support;

import java.util.Objects;

public final class MemberSignature {
    public final String signature;

    public MemberSignature(String signature) {
        this.signature = signature;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        return other instanceof MemberSignature ? Objects.equals(this.signature, ((MemberSignature)other).signature) : false;
    }

    @Override
    public final int hashCode() {
        return this.signature.hashCode();
    }

    @Override
    public final String toString() {
        return "MemberSignature(signature=" + this.signature + ")";
    }
}
