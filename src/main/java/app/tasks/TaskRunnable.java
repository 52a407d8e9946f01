/*
 * Runnable that makes one of two stored calls, chosen by kind. Kind 0 passes target, firstArg and
 * secondArg to Task.f as a TaskCompletionSource, a Continuation and a Task. Any other kind updates
 * the queueTracker of a MediaQueueHolder.
 */
package app.tasks;

import androidx.media3.exoplayer.source.h_2;

import com.google.common.collect.ImmutableList;
import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;
import com.parse.boltsinternal.TaskCompletionSource;

import playback.MediaQueueHolder;

public final class TaskRunnable implements Runnable
{
    public final int kind;
    public final Object target;
    public final Object firstArg;
    public final Object secondArg;

    public TaskRunnable(Object target, int kind, Object firstArg, Object secondArg)
    {
        this.kind = kind;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void run()
    {
        switch (kind)
        {
            case 0:
            {
                Task.f((TaskCompletionSource) target, (Continuation) firstArg, (Task) secondArg);
            }
            break;

            // The list is built only when run executes, so it holds whatever was added to the
            // builder by then.
            default:
            {
                ((MediaQueueHolder) target).queueTracker.updateQueue(((ImmutableList.Builder) firstArg).build(), (h_2.b_2) secondArg);
            }
            break;
        }
    }
}
