/*
 * Immutable set of ten type-mapping switches, three of which are nested FlagOptions for type
 * arguments, contravariant and invariant positions. The mask constructor lets a caller give only
 * some arguments and take defaults for the rest.
 */
package app.support;

public final class FlagOptions {
    public final boolean boxPrimitives;
    public final boolean wrapInlineClasses;
    public final boolean forAnnotationParameter;
    public final boolean skipWildcards;
    public final boolean skipWildcardsIfPossible;
    public final FlagOptions argumentMode;
    public final boolean mapCollections;
    public final FlagOptions contravariantMode;
    public final FlagOptions invariantMode;
    public final boolean mapTypeAliases;
    public static final FlagOptions DEFAULT;

    static {
        // Mask 0x3FF sets all ten bits, so every argument is ignored: boxing, inline wrapping and
        // collection mapping become true, the other booleans false and all three nested modes
        // null.
        FlagOptions plain = new FlagOptions(false, false, false, false, false, null, false, null, null, false, 0x3FF);
        // Mask 0x3DC leaves bits 0, 1 and 5 clear, so boxing and inline wrapping stay false and
        // argumentMode is plain; bits 0x80 and 0x100 then copy plain into both other modes.
        DEFAULT = new FlagOptions(false, false, false, false, false, plain, false, null, null, false, 0x3DC);
    }

    // Each set bit of mask replaces the matching argument by its default value
    public FlagOptions(boolean boxPrimitives, boolean wrapInlineClasses, boolean forAnnotationParameter, boolean skipWildcards, boolean skipWildcardsIfPossible, FlagOptions argumentMode, boolean mapCollections, FlagOptions contravariantMode, FlagOptions invariantMode, boolean mapTypeAliases, int mask) {
        if((mask & 1) != 0) {
            boxPrimitives = true;
        }
        if((mask & 2) != 0) {
            wrapInlineClasses = true;
        }
        if((mask & 4) != 0) {
            forAnnotationParameter = false;
        }
        if((mask & 8) != 0) {
            skipWildcards = false;
        }
        if((mask & 16) != 0) {
            skipWildcardsIfPossible = false;
        }
        // Bit 0x20 is applied before bits 0x80 and 0x100, so those copy argumentMode after it may
        // already be reset to null.
        if((mask & 0x20) != 0) {
            argumentMode = null;
        }
        if((mask & 0x40) != 0) {
            mapCollections = true;
        }
        if((mask & 0x80) != 0) {
            contravariantMode = argumentMode;
        }
        if((mask & 0x100) != 0) {
            invariantMode = argumentMode;
        }
        if((mask & 0x200) != 0) {
            mapTypeAliases = false;
        }
        this.boxPrimitives = boxPrimitives;
        this.wrapInlineClasses = wrapInlineClasses;
        this.forAnnotationParameter = forAnnotationParameter;
        this.skipWildcards = skipWildcards;
        this.skipWildcardsIfPossible = skipWildcardsIfPossible;
        this.argumentMode = argumentMode;
        this.mapCollections = mapCollections;
        this.contravariantMode = contravariantMode;
        this.invariantMode = invariantMode;
        this.mapTypeAliases = mapTypeAliases;
    }
}
