/*
 * View operations called by the abandoned carts settings presenter and switch listener.
 */
package prilera.settings;

public interface AbandonedCartsSettingsScreen
{
    void setLoaderVisible(boolean visible);

    void setRecoverSwitchChecked(boolean checked);

    void showOrderSummary(long count, String totalRedeemSum);

    void hideProgress();
}
