/*
 * Holds a runtime binary class as a SourceInfo; toString prints this type's simple name followed
 * by the wrapped class.
 */
package app.support;

import runtime.RuntimeBinaryClass;

import sources.AbiStability;
import sources.SourceInfo;

public final class AbiStableWrapper implements SourceInfo {
    public final RuntimeBinaryClass binaryClass;

    public AbiStableWrapper(RuntimeBinaryClass binaryClass, AbiStability abiStability) {
        this.binaryClass = binaryClass;
    }

    @Override
    public final String toString() {
        return AbiStableWrapper.class.getSimpleName() + ": " + this.binaryClass;
    }
}
