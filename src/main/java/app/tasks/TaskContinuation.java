/*
 * Continuation whose mode picks the call: mode 0 passes payload as a Continuation to Task.e, and
 * any other mode passes it as a ParseUser to ParseUser.Q; a payload of the wrong type makes the
 * cast throw.
 */
package app.tasks;

import com.parse.ParseUser;
import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class TaskContinuation implements Continuation {
    public final Object payload;
    public final int mode;

    public TaskContinuation(Object payload, int mode) {
        this.mode = mode;
        this.payload = payload;
    }

    @Override
    public final Object then(Task task) {
        switch (mode) {
            case 0: {
                return Task.e((Continuation) payload, task);
            }
            default: {
                return ParseUser.Q((ParseUser) payload, task);
            }
        }
    }
}
