package app.obvetia;

/**
 * The view contract that ObveTiaPresenter binds to through BasePresenter.
 */
public interface ObveTiaListener
{
    void onPromoToggled(boolean enabled);
}
