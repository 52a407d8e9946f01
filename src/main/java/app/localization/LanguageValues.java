/*
 * Builds LanguageValue entries for the store's languages. The enabled and default language codes
 * come from the account settings carried by the sticky AccountSettingsUpdated event on the default
 * EventBus.
 */
package app.localization;

import app.profile3.AccountSettings;

import app.profile.events.AccountSettingsUpdated;

import com.ecwid.android.multilingual.LanguageValue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public final class LanguageValues {


    public static ArrayList<LanguageValue> createLanguageValues(final Map<String, String> valuesMap) {
        // Produces one entry per enabled language code, in the order the settings list them. A
        // code missing from valuesMap, or mapped to null, gets an empty string, and map keys for
        // languages that are not enabled are dropped. For example, enabled [en, fr] with {en: Hi}
        // gives (en, Hi), (fr, "").
        Iterable<String> languageCodes = (Iterable) getConfig().getLanguages().getEnabledLanguages();
        ArrayList<LanguageValue> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(languageCodes, 10));
        Iterator<String> iterator = languageCodes.iterator();

        while (iterator.hasNext()) {
            String language = iterator.next();
            String value = valuesMap.get(language);
            if (value == null) {
                value = "";
            }
            destination.add(new LanguageValue(language, value));
        }

        return destination;
    }

    public static LanguageValue createDefaultLanguageValue(final String value) {
        // A null value becomes an empty string, tagged with the default language code.
        return new LanguageValue(getConfig().getLanguages().getDefaultLanguage(), value == null ? "" : value);
    }

    /**
     * Requires that an AccountSettingsUpdated sticky event has already been posted. Otherwise
     * getStickyEvent returns null and reading accountSettings throws.
     */
    public static AccountSettings getConfig() {
        org.greenrobot.eventbus.EventBus eventBus = org.greenrobot.eventbus.EventBus.getDefault();
        Object event;
        // Sticky events are read under the bus's own lock
        event = eventBus.getStickyEvent(AccountSettingsUpdated.class);
        return ((AccountSettingsUpdated) event).accountSettings;
    }
}
