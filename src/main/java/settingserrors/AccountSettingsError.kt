package settingserrors

/** An error of loading or updating the account settings, as the event bus delivers it to the settings screen. */
abstract class AccountSettingsError
