package app.profile2;

import app.address.format.AddressFormatter;
import app.search.FeedbackEvent;

import com.ecwid.android.data.address.objects.Location;

import java.util.List;

import app.profile3.LocationValue;

/**
 * View contract held by AccountSettingsPresenter. LocationClickListener calls onSave and then
 * onDone on it, and may skip both when no view is attached.
 */
public interface BusinessInfoPresenter {
    String getCity();

    String getEmail();

    void setEmail(String email);

    void setCity(String city);

    void setPostalCode(String postcode);

    void setCountry(String country);

    String getPhoneNumber();

    void setPhoneNumber(String phone);

    void setName(String name);

    String getName();

    void setStreetAddress(String street);

    String getStreetAddress();

    void setNote(String note);

    void showAddressForm();

    String getRegion();

    void setRegion(String region);

    void setLocation(Location.RegionType regionType);

    String getStreet();

    void showShippingOptions(List<? extends AddressFormatter.AddressToken> options);

    void setRegionalOverride(boolean value);

    void setLoading(boolean loading);

    void showError(LocationValue locationValue);

    void refresh();

    void clearErrors();

    void setEnabled(boolean enabled);

    void setCallback(FeedbackEvent callback);

    void onSave();

    void onCancel();

    void onDone();

    void showProgress();

    void hideProgress();
}
