package stats;

import app.analytics.FlagsTesterLambdaKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine that the application launches once Firebase analytics is set: it marks a remote flags tester's
 * device in the analytics' user properties.
 */
public final class FirebaseEventsTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public FirebaseEventsTask(int label, Continuation<?> completion) {
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return FlagsTesterLambdaKt.flagsTesterLambda(continuation);
    }
}
