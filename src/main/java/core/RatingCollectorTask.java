package core;

import app.core2.ComponentHolder;
import app.core2.RatingCollectorJob;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine that the application launches in the holder's scope: it collects the order events into the
 * rating's score (RatingCollectorJob) for as long as that scope lives.
 */
public final class RatingCollectorTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    private final ComponentHolder host;

    public RatingCollectorTask(ComponentHolder host, Continuation<?> completion) {
        this.host = host;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return new RatingCollectorJob(host).invoke(continuation);
    }
}
