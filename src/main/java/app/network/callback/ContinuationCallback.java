/*
 * Bridges a Retrofit callback to a coroutine continuation, resuming it with an app-level Result2
 * from either callback. Transport and HTTP failures become typed Failure values. A response
 * becomes Success when it has a body and Failure otherwise. Each callback invocation resumes the
 * continuation once.
 */
package app.network.callback;

import java.io.IOException;

import kotlin.Result;
import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.CancellableContinuationImpl;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import app.core.result.Result2;

public final class ContinuationCallback<T> implements Callback<T> {

    public final CancellableContinuationImpl<? super Result2<T>> continuation;

    public ContinuationCallback(CancellableContinuationImpl<? super Result2<T>> continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onFailure(Call<T> call, Throwable t) {
        Result2.Failure.ErrorType errorType;
        Result2.Failure error = null;
        String description;

        if (t instanceof HttpException) {
            HttpException exception = (HttpException)t;

            // HTTP 403 maps to CALL_PER_MINUTE; every other HTTP status maps to SERVER_ERROR. The
            // exception's message becomes the description.
            if (exception.code() == 403) {
                errorType = Result2.Failure.ErrorType.CALL_PER_MINUTE;
            } else {
                errorType = Result2.Failure.ErrorType.SERVER_ERROR;
            }
            description = exception.message();
        } else {
            errorType = Result2.Failure.ErrorType.UNKNOWN;
            // Joins the throwable's message, if any, with a fixed origin marker using ". ". For
            // example, a "timeout" message gives "timeout. From toCoroutineWithAppResult()", and a
            // null message leaves only the marker.
            description = CollectionsKt.joinToString(
                        CollectionsKt.listOfNotNull(new String[] {
                                t != null? t.getMessage() : null,
                                "From toCoroutineWithAppResult()"

                        }),
                        ". ",
                        "", "", -1, "...", null);
        }
        // The original throwable is kept as the cause, including for the HTTP cases.
        error = new Result2.Failure(errorType, description, t);

        continuation.resumeWith(error);
    }

    @Override
    public final void onResponse(Call<T> call, Response<T> response)
    {
        Result2 appResult;

        T body = null;
        try {
            body = response.body();

            // Retrofit gives a null body for non-2xx responses, so those become SERVER_ERROR with
            // the error body text, or "" when there is no error body.
            if (body == null) {
                ResponseBody errorBody = response.errorBody();
                String errorText = errorBody != null ? errorBody.string() : null;

                appResult = new Result2.Failure(
                        Result2.Failure.ErrorType.SERVER_ERROR,
                        errorText == null ? "" : errorText, null);
            } else {
                appResult = new Result2.Success<>(body);
            }

            // Resumes inside the try so that a body-read failure skips this call and the catch
            // resumes instead; the continuation is resumed only once either way.
            continuation.resumeWith(appResult);

        } catch (IOException e) {
            // Reading the error body can throw IOException. In that case the continuation resumes
            // with a SERVER_ERROR Failure.
            continuation.resumeWith(new Result2.Failure(
                    Result2.Failure.ErrorType.SERVER_ERROR,
                    e.getMessage() == null ? "" : e.getMessage(), e));
        }
    }

    // Rethrows a checked exception as is, without wrapping it
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws E {
        // Generic erasure makes the cast to E unchecked, so the compiler allows a checked
        // exception to escape without a throws clause at the caller. The declared return value is
        // never produced.
        throw (E) throwable;
    }
}
