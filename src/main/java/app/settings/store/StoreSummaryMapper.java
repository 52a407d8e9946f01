/*
 * Builds the StoreSetupData summary for the store settings screen from account settings. Payment
 * text lists enabled payment options, shipping text lists enabled shipping options, both sorted by
 * orderBy, and the address line comes from the location's city, region and postal code.
 */
package app.settings.store;

import com.ecwid.android.data.address.objects.Location;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import app.merchant.ProfilePaymentOption;
import app.merchant.ShippingOption2;
import app.profile3.AccountSettings;
import app.profile3.LocationsRegistry;
import app.profile3.SoftCacheHolder;

public final class StoreSummaryMapper {
    public static StoreSetupData buildSummary(AccountSettings accountSettings) {
        // Without the payment page the list stays null, the payment text becomes the empty string,
        // and payments are marked not visible.
        boolean contains = accountSettings.getControlPanelPages().contains(AccountSettings.ControlPanelPage.PAYMENT);
        String address = null;
        List<ProfilePaymentOption> list = null;
        if (contains) {
            list = accountSettings.getPaymentOptions();
        }
        String str = null;
        if (list != null) {
            ArrayList enabledPayments = new ArrayList<>();
            for (ProfilePaymentOption option : list) {
                if (option.enabled) {
                    enabledPayments.add(option);
                }
            }
            List sortedPayments = CollectionsKt.sortedWith(enabledPayments, new RateComparator<>());
            if (sortedPayments != null) {
                // ValueSelector turns each option into its text. joinToString on an empty list
                // gives an empty string, so having no enabled options also yields "".
                str = CollectionsKt.joinToString((Iterable) sortedPayments, ", ", "", "", -1, "...", ValueSelector.INSTANCE);
            }
        }
        String str2 = str;
        if (str2 == null) {
            str2 = "";
        }
        ArrayList enabledShipping = new ArrayList<>();
        for (Object option : (Iterable) accountSettings.getShippingOptions()) {
            if (((ShippingOption2) option).getEnabled()) {
                enabledShipping.add(option);
            }
        }
        // BadgeSelector supplies each option's text. For example, enabled options with orderBy 2
        // and 1 are joined in the order 1, 2 with ", ".
        String str3 = CollectionsKt.joinToString((Iterable) CollectionsKt.sortedWith(enabledShipping, new LocationComparator<>()), ", ", "", "", -1, "...", BadgeSelector.INSTANCE);
        Location location = accountSettings.getLocation();
        String stateCode = location.getStateCode();
        // An address line needs both a city and a state code; otherwise the address stays null.
        if (location.getCity() != null && stateCode != null) {
            String postalCode = location.getPostalCode();
            String city = location.getCity();
            SoftReference<LocationsRegistry> cache = SoftCacheHolder.ref;
            // Ensures the soft cache holds a registry, creating one when the reference is missing
            // or has been cleared by the garbage collector.
            if ((cache != null ? cache.get() : null) == null) {
                LocationsRegistry registry = new LocationsRegistry();
                SoftCacheHolder.ref = new SoftReference<>(registry);
            }
            // These countries get an address line without a postal code
            String[] countries = {"GB", "VA"};
            String countryCode = location.getCountryCode();
            boolean withoutPostalCode = ArraysKt.contains(countries, countryCode);
            // For other countries a non-blank postal code is required, so a blank one leaves the
            // address null.
            if (withoutPostalCode || !StringsKt.isBlank(postalCode)) {
                if (countryCode != null) {
                    String stateName = location.getRegionDisplayName();
                    if (stateName != null) {
                        stateCode = stateName;
                    }
                }
                // Parts are joined with spaces. For example, city Springfield, region Illinois and
                // postal code 62701 give "Springfield Illinois 62701", or "Springfield Illinois"
                // for a country without postal code. A non-null region display name replaces the
                // state code only when a country code exists.
                address = ArraysKt.joinToString(withoutPostalCode ? new String[]{city, stateCode} : new String[]{city, stateCode, postalCode}, " ", "", "", -1, "...", null);
            }
        }
        // Arguments in order: address, storefront closed, payment visible, payment text, shipping
        // text.
        return new StoreSetupData(address, accountSettings.getSettings().storefrontClosed, contains, str2, str3);
    }
}
