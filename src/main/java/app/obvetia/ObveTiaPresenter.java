/*
 * Presenter for ObveTiaListener views that holds what its constructor is given: a promo service, a
 * delegate holder and feature flags, plus a logger tagged "ObveTiaApp". It adds no methods to
 * BasePresenter.
 */
package app.obvetia;

import featureflags.FeatureFlags;
import app.promo.PromoService;
import app.promo.ShopAppDelegateHolder;

import logging.Logger2;
import logging.LoggerFactory;

import mvp.BasePresenter;

public final class ObveTiaPresenter extends BasePresenter<ObveTiaListener>
{

    public final FeatureFlags router;
    public final Logger2 logger;

    public final PromoService store;
    public final ShopAppDelegateHolder tracker;

    public ObveTiaPresenter(final PromoService store,
                              final ShopAppDelegateHolder tracker,
                              final FeatureFlags router)
    {
        this.logger = LoggerFactory.create("ObveTiaApp");
        this.store = store;
        this.tracker = tracker;
        this.router = router;
    }

}
