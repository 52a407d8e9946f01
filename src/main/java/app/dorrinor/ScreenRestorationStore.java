/*
 * Keeps one Screen in a SharedPreferences file as JSON, with a single Gson instance for both
 * directions. LastScreenStore is an inner class so it can reach the outer preferences and json
 * fields, and it passes its key to its SharedPreference base. preferences must be initialized
 * before lastScreenStore, because that constructor hands it to the base. lastScreenProperties
 * holds a reflective reference to a property named "lastScreen".
 */
package app.dorrinor;

import android.content.SharedPreferences;

import app.account.PreferencesProvider;
import app.history.Screen;
import app.prefs2.SharedPreference;

import kotlin.reflect.KProperty;

import reflection.PropertyReferenceFactory;

import com.google.gson.Gson;

public final class ScreenRestorationStore{

    public final SharedPreferences preferences = PreferencesProvider.getPreferences(PreferencesProvider.PreferenceFile.SCREEN_LAUNCH);
    public final Gson json = new Gson();
    public final LastScreenStore lastScreenStore =
            new ScreenRestorationStore.LastScreenStore();

    /** Keeps the last screen as JSON under "last_screen". */
    public final class LastScreenStore extends SharedPreference<Screen> {

        public LastScreenStore() {
            super(preferences, "last_screen");
        }

        // A value that cannot be read back gives null.
        @Override
        public final Screen getValue(SharedPreferences preferences, String key) {
            // A missing key yields a null string, which Gson turns into a null Screen without
            // throwing.
            final String string = preferences.getString(key, null);
            Screen screen;
            try {
                screen = json.fromJson(string, Screen.class);
            } catch (Throwable e) {
                screen = null;
            }
            return screen;
        }

        @Override
        public final void putValue(SharedPreferences.Editor edit, String key, Screen value) {
            // A null value writes a null string, which the Android editor treats as removing the
            // key.
            edit.putString(key, value != null ? json.toJson(value) : null);
        }
    }

    public static final KProperty<Object>[] lastScreenProperties = new KProperty[]{
            PropertyReferenceFactory.create(ScreenRestorationStore.class,
                    "lastScreen",
                    "getLastScreen()" +
                            "Lcom/ecwid/android/features/dorrinor/api/Screen;",
                    0)};


}
