/*
 * Holds a config set directly on its public field; fetch does nothing and returns Unit at once,
 * without suspending.
 */
package remote.command;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class StaticCommandConfigSource implements ConfigSource {
    public RemoteCommandConfig config;

    @Override
    public final RemoteCommandConfig getConfig() {
        return this.config;
    }

    @Override
    public final Object fetch(Continuation continuation) {
        return Unit.INSTANCE;
    }
}
