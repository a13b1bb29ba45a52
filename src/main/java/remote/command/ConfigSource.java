/*
 * A remote-command config that can be read now and refreshed by a suspending fetch.
 */
package remote.command;

import kotlin.coroutines.Continuation;

public interface ConfigSource {
    RemoteCommandConfig getConfig();

    Object fetch(Continuation continuation);

}
