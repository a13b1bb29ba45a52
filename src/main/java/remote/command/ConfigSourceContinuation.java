/*
 * Holds the suspended state of RemoteConfigSource.resumeFetch. invokeSuspend stores the resumed
 * value, sets the sign bit of label to mark a resumption, and re-enters resumeFetch, which can
 * carry on from the saved iterator.
 */
package remote.command;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;

public final class ConfigSourceContinuation extends ContinuationImpl {
    public Object result;
    public final RemoteConfigSource this$0;
    public Iterator iterator;
    public int label;

    public ConfigSourceContinuation(RemoteConfigSource remoteConfigSource, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = remoteConfigSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resumeFetch(this);
    }
}
