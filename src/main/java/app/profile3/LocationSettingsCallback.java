package app.profile3;

import android.app.PendingIntent;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import app.location.ui.PostEventFunction;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.b_2;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsResult;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import listeners.ApiManager;
import listeners.ListenerHolder;
import listeners.ListenerRegistration;
import listeners.QueuedApiCall;
import listeners.RegisterListenerCall;
import listeners.RegisterListenerMethod;
import listeners.RegistrationBuilder;
import listeners.UnregisterListenerMethod;
import locationclient.InlineExecutor;
import locationclient.LocationClient;
import locationclient.RemoveUpdatesCall;
import locationclient.RequestUpdatesCall;
import locationclient.UnregisterResultMapper;
import locationupdates.LocationUpdateCallback;
import locationupdates.PriorityChecks;
import preconditions.Checks;
import results.ApiResult;
import results.ResultCallback;
import tasks.TaskSource;

/**
 * Handles the location settings check: on success it registers a fresh updates listener; when the
 * user must act it starts the resolution flow.
 */
public final class LocationSettingsCallback<R extends ApiResult> implements ResultCallback {
    public final FragmentActivity activity;
    public final PostEventFunction client;
    public final LocationGeocoder state;

    @Override
    public final void onResult(ApiResult result) {
        LocationSettingsResult settingsResult = (LocationSettingsResult) result;

        Status status = settingsResult.b;
        boolean z = false;
        switch (status.b) {
            case 0:
                // state.locationCallback holds the single active listener, so the old one is
                // unregistered before being replaced.
                LocationGeocoder.UpdateListener previousCallback = state.locationCallback;
                if (previousCallback != null) {
                    b_2 api = state.client;
                    if (api == null) {
                        api = null;
                    }
                    api.getClass();
                    String listenerType = LocationUpdateCallback.class.getSimpleName();
                    Checks.checkNotEmpty(listenerType, "Listener type must not be empty");
                    // Drop the previously registered updates listener before adding a new one.
                    api.b(new ListenerHolder.ListenerKey<>(previousCallback, listenerType), 2418)
                            .continueWith(InlineExecutor.INSTANCE, UnregisterResultMapper.INSTANCE);
                }
                LocationGeocoder.UpdateListener locationCallback = state.locationCallback =
                        new LocationGeocoder.UpdateListener(new LocationForwarder(state, client));

                // Priority 100 is the high-accuracy priority; PriorityChecks.check validates it
                // before it is stored.
                LocationRequest request = LocationRequest.m1();
                PriorityChecks.check(100);
                request.b = 100;
                request.d = 1000L;
                request.o1(1000L);
                request.e = 2000L;
                request.g = 1;
                LocationClient locationClient = state.client;
                if (locationClient == null) {
                    locationClient = null;
                }
                locationClient.getClass();

                // The listener is bound to the calling thread's looper; on a thread without a
                // looper this is null and checkNotNull fails.
                Looper looper = Looper.myLooper();
                Checks.checkNotNull(looper, "invalid null looper");
                String listenerTypeName = LocationUpdateCallback.class.getSimpleName();
                ListenerHolder listener = new ListenerHolder<>(looper, locationCallback, listenerTypeName);

                // Removal and request share the same holder, so this registration can be undone
                // later with the same key.
                RemoveUpdatesCall unregisterCall = new RemoveUpdatesCall(locationClient, listener);
                RequestUpdatesCall registerCall = new RequestUpdatesCall(unregisterCall, request);

                RegistrationBuilder builder = new RegistrationBuilder<>();
                builder.autoResolve = true;
                builder.register = registerCall;
                builder.unregister = unregisterCall;
                builder.holder = listener;
                builder.methodKey = 2436;

                // Both checks must pass before the listener methods are built; holder and
                // unregister are always set just above.
                Checks.checkState("Must set unregister function", builder.unregister != null);
                Checks.checkState("Must set holder", builder.holder != null ? true : z);

                ListenerHolder.ListenerKey key = builder.holder.key;
                Checks.checkNotNull(key, "Key must not be null");
                ListenerHolder registeredHolder = builder.holder;
                int methodKey = builder.methodKey;
                RegisterListenerMethod registerMethod =
                        new RegisterListenerMethod(builder, registeredHolder, null, builder.autoResolve, methodKey);
                UnregisterListenerMethod unregisterMethod = new UnregisterListenerMethod(builder, key);
                // Fails when the holder's key has been cleared by a release.
                Checks.checkNotNull(registeredHolder.key, "Listener has already been released.");

                ApiManager manager = locationClient.j;
                manager.getClass();
                TaskSource taskSource = new TaskSource<>();
                manager.prepareCall(taskSource, methodKey, locationClient);
                RegisterListenerCall registerListenerCall =
                        new RegisterListenerCall(new ListenerRegistration(registerMethod, unregisterMethod), taskSource);

                AtomicInteger callCounter = manager.callCounter;
                // The queued call captures the current counter value and is handed to the
                // manager's handler as a message.
                QueuedApiCall queuedCall = new QueuedApiCall(registerListenerCall, callCounter.get(), locationClient);
                Handler handler = manager.handler;
                handler.sendMessage(handler.obtainMessage(8, queuedCall));

                break;
            case 6:
                try {
                    // Status code 6 means the user can resolve the settings; without a
                    // PendingIntent nothing is launched.
                    PendingIntent pendingIntent = status.d;
                    if (pendingIntent != null) {
                        z = true;
                    }
                    if (z) {
                        Checks.requireNonNull(pendingIntent);
                        // The outcome comes back to the activity's onActivityResult with request
                        // code 150.
                        activity.startIntentSenderForResult(pendingIntent.getIntentSender(), 150, null, 0, 0, 0);
                    }
                    // Any exception while launching is caught, and the Result values are not used,
                    // so nothing escapes this callback.
                    Result.constructor_impl(Unit.INSTANCE);
                } catch (Throwable th) {
                    Result.constructor_impl(ResultKt.createFailure(th));
                }
                break;
        }
    }

    public LocationSettingsCallback(LocationGeocoder locationGeocoder, PostEventFunction postEventFunction, FragmentActivity fragmentActivity) {
        this.state = locationGeocoder;
        this.client = postEventFunction;
        this.activity = fragmentActivity;
    }
}
