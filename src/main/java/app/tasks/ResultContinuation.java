/*
 * Continuation that passes each completed task to Task.a and returns that call's result.
 */
package app.tasks;

import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class ResultContinuation implements Continuation {
    @Override
    public final Object then(Task task) {
        return Task.a(task);
    }
}
