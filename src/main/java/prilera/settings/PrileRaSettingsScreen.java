package prilera.settings;

/**
 * View contract driven by PrileRaSettingsPresenter and the recovery switch listener.
 */
public interface PrileRaSettingsScreen
{
    void setLoaderVisible(boolean visible);

    void setRecoverSwitchChecked(boolean checked);

    void showOrderSummary(long count, String totalRedeemSum);

    void hideProgress();
}
