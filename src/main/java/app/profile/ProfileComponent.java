package app.profile;

import mvi.ActionHandler;
import mvi.ActionSinkHandler;
import mvi.MviStore;
import mvi.NotificationPreferences;
import mvi.Reducer;

/**
 * MVI component of the profile feature.
 */
public final class ProfileComponent extends MviStore
{
    @Override
    public final Object createInitialState()
    {
        // Return initial state
        return NameAddressState.Companion.initialState();
    }

    @Override
    public final Reducer createStateReducer()
    {
        // Return state reducer for ProfileCommand and derived commands
        return new ProfileReducer(ProfileCommand.class);
    }

    @Override
    public final NotificationPreferences[] createMiddlewares()
    {
        // The array's runtime type is RegionSource[], so storing another NotificationPreferences
        // in it throws ArrayStoreException.
        return new RegionSource[] { new RegionSource() };
    }

    @Override
    public final ActionSinkHandler createEffectHandler()
    {
        // The provider reads ComponentHolder.activityProvider on each call, so effects get whichever
        // screen is current then.
        return new ContinuationResumer(new CurrentActivityProvider());
    }

    @Override
    public final ActionHandler createSideEffects()
    {
        // Return side effects for ProfileEvent and derived events
        return new ProfileLoadedHandler(ProfileEvent.class);
    }
}
