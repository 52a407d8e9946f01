package app.profile2;

import app.address.format.AddressFormatter;
import app.search.FeedbackEvent;

import com.ecwid.android.data.address.objects.Location;

import java.util.List;

import app.profile3.LocationValue;

/**
 * View contract held by AccountSettingsPresenter and implemented by the business info screen: its company and
 * address fields, the address inputs the store's address format asks for, the editor, progress and errors.
 */
public interface BusinessInfoPresenter {
    String getCity();

    String getEmail();

    void setEmail(String email);

    void setCity(String city);

    void setPostalCode(String postcode);

    String getPostalCode();

    void setCountry(String country);

    String getPhoneNumber();

    void setPhoneNumber(String phone);

    void setName(String name);

    String getName();

    void setStreet(String street);

    String getStreet();

    /** The name of the picked predefined region (the region dropdown). */
    void setRegionName(String regionName);

    /** The typed region (the free region field). */
    String getRegion();

    void setRegion(String region);

    void setLocation(Location.RegionType regionType);

    /** Rebuilds the address inputs in the order of the address format's tokens. */
    void showAddressFields(List<AddressFormatter.AddressToken> tokens);

    void setSetAddressButtonVisible(boolean visible);

    /** Asks the user to confirm the address found for the device's location. */
    void showLocationConfirmation(LocationValue location);

    void setLoading(boolean loading);

    void setHorizontalProgressVisible(boolean visible);

    void setCallback(FeedbackEvent callback);

    void openEditor();

    void closeEditor();

    void requestLocationPermission();

    void showUpdateError();

    void showCountryMismatchError();

    void showInvalidEmailError();

    void showNetworkError();

    void showLoadError();

    /** Leaves the screen. */
    void onClose();
}
