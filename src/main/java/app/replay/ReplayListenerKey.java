/*
 * Wraps one ReplayLocationProvider so replay tasks can reach its state.
 */
package app.replay;

public final class ReplayListenerKey {
    public final ReplayLocationProvider provider;

    public ReplayListenerKey(ReplayLocationProvider providerVar) {
        provider = providerVar;
    }
}
