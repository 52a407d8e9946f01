/*
 * Turns an intercepted HTTP error into a StoreStatus and runs the app action for it. The status
 * code picks the type: 404, 402, 403, a 5xx code, or anything else. For a 402 the body is parsed
 * to tell suspension apart from an upgrade need. The suspended path shares the toastShown flag
 * with SuspendedToastMessage and ResetSuspendedFlagTask.
 */
package app.core2;

import android.os.Handler;
import android.os.Looper;

import com.ecwid.android.EcwidApplication;
import com.ecwid.android.data.common.network.ErrorResponse;
import com.ecwid.android.intercommunication.AbstractApplication;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.ranges.IntRange;

import app.lookup.ErrorCode;
import app.di10.NetworkModule;
import config.ApiConfig;
import storestatus.StoreStatus;

public final class ErrorResponseConsumer implements Consumer {
    public final ErrorInterceptor.ErrorEvents parentCallback;

    public ErrorResponseConsumer(ErrorInterceptor.ErrorEvents errorEvents) {
        this.parentCallback = errorEvents;
    }

    @Override
    public final void accept(Object obj) {
        StoreStatus type;
        // Any item that is not an InterceptorRetrofitError makes this cast throw
        // ClassCastException.
        ErrorInterceptor.InterceptorRetrofitError error = (ErrorInterceptor.InterceptorRetrofitError) obj;
        ErrorInterceptor.ErrorEvents errorEvents = this.parentCallback;
        ErrorInterceptor errorInterceptor = errorEvents.interceptor;
        // A null error or a null code falls through to the last branch and ends as UNKNOWN.
        Integer status = error != null ? error.code : null;
        if (status != null && status.intValue() == 404) {
            type = StoreStatus.DELETED;
        } else if (status != null && status.intValue() == 402) {
            ErrorResponse response = ApiConfig.getGson().fromJson(ErrorResponse.class, error.body);
            ErrorCode errorCode = response != null ? response.getErrorCode() : null;
            // Only a parsed STORE_IS_SUSPENDED code gives SUSPENDED. An unparseable body or a missing
            // code gives UPGRADE_REQUIRED.
            type = errorCode == ErrorCode.STORE_IS_SUSPENDED ? StoreStatus.SUSPENDED : StoreStatus.UPGRADE_REQUIRED;
        } else if (status == null || status.intValue() != 403) {
            // Reached for every code except 404, 402 and 403. For example, 503 is in 500..599 and
            // gives SERVER_ERROR, while 400 gives UNKNOWN.
            StoreStatus serverError = StoreStatus.SERVER_ERROR;
            IntRange serverErrorCodes = ServerErrorRange.serverErrorCodes;
            boolean isServerError = status != null && serverErrorCodes.contains(status.intValue());
            type = isServerError ? serverError : StoreStatus.UNKNOWN;
        } else {
            type = StoreStatus.AUTH_FAILED;
        }
        AbstractApplication abstractApplication = errorInterceptor.app;
        // Branches on the status's ordinal position, so reordering the StoreStatus constants
        // changes which case runs.
        switch (type.ordinal()) {
            case 1:
                // compareAndSet lets only the first caller through. Later calls skip until
                // ResetSuspendedFlagTask clears the flag, ten seconds later on the main thread.
                if (SuspendedToastMessage.toastShown.compareAndSet(false, true)) {
                    Object applicationValue = NetworkModule.INSTANCE.getApplication();
                    // The store is signed out (its session cleared), then the login shows the suspended store's message.
                    ((EcwidApplication) applicationValue).resetApp(false);
                    ((EcwidApplication) applicationValue).logoutInternal(true);
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new ResetSuspendedFlagTask(), SuspendedToastMessage.toastDelayMillis);
                }
                break;
            // Cases 2 to 4 act only when their ErrorEvents flag is set, and case 3 also needs a
            // store id in the last sync.
            case 2:
                if (errorEvents.storeDeleted) {
                    abstractApplication.initCrashReporting();
                }
                break;
            case 3:
                // Acts only when paymentRequired is set and a store is signed in.
                if (errorEvents.paymentRequired) {
                    if (errorEvents.repository.getLastSync().getHasStoreId()) {
                        abstractApplication.onAppStart();
                        break;
                    }
                }
                break;
            case 4:
                if (errorEvents.authFailed) {
                    abstractApplication.initCrashReporting();
                    break;
                }
                break;
            default:
                break;
        }
    }
}
