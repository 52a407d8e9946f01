/*
 * Receives settings edits: three text fields, start and end times as longs, and a reset.
 */
package app.callbacks3;

public interface SettingsCallbacks {

    void onNameInput(String value);

    void onAddressInput(String value);

    void onPhoneInput(String value);

    void onStartTime(long data);

    void onEndTime(long data);

    void onReset();
}
