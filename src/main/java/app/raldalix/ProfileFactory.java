/*
 * Builds the profile store. It starts from a WebsitesState made with no arguments and passes
 * actions through one WebsitePlatformMiddleware. SortReducer reduces WebsitePlatformAction values,
 * ProfilePresenter turns profile events into ProfileAction actions, and WebsitePlatformNavigator
 * receives SortState effects.
 */
package app.raldalix;

import mvi.ActionHandler;
import mvi.ActionSinkHandler;
import mvi.Middleware;
import mvi.MviStore;
import mvi.Reducer;

public final class ProfileFactory extends MviStore {
    @Override
    public final ActionHandler createSideEffects() {
        return new ProfilePresenter(ProfileAction.class);
    }

    @Override
    public final Object createInitialState() {
        return new WebsitesState();
    }

    @Override
    public final Middleware[] createMiddlewares() {
        return new WebsitePlatformMiddleware[]{new WebsitePlatformMiddleware()};
    }

    @Override
    public final Reducer createStateReducer() {
        return new SortReducer(WebsitePlatformAction.class);
    }

    @Override
    public final ActionSinkHandler createEffectHandler() {
        return new WebsitePlatformNavigator(SortState.class);
    }
}
