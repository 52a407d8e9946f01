package customers3;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.ecwid.android.utils.NonFatalExceptionsManager;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

public final class ActivityLauncher {

    public final NonFatalExceptionsManager exceptionManager;

    public ActivityLauncher(@org.jetbrains.annotations.NotNull()
    NonFatalExceptionsManager exceptionManager) {
        this.exceptionManager = exceptionManager;
    }

    /**
     * Запускает активность в новой задаче; исключения при запуске не пробрасываются,
     * а передаются в {@link NonFatalExceptionsManager}.
     */
    public final void startActivitySafely(@org.jetbrains.annotations.NotNull()
    FragmentActivity activity, @org.jetbrains.annotations.NotNull()
    Intent intent) {
        // The flag lets the start work from any context, and it is added to the caller's own
        // intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Object result;
        try {
            activity.startActivity(intent);
            result = Result.constructor_impl(Unit.INSTANCE);
        } catch (Throwable e) {
            result = Result.constructor_impl(ResultKt.createFailure(e));
        }
        Throwable error = Result.exceptionOrNull_impl(result);
        if (error != null) {
            NonFatalExceptionsManager.report(error);
        }
    }
}
