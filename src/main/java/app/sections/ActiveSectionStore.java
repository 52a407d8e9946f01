/*
 * Persists which main-screen section is active, as the enum constant's name under the
 * "active_section" key, and reads it back with TODAY as the fallback. The constructor also starts
 * a StoreStateObserverJob for this store in the application scope.
 */
package app.sections;

import android.content.SharedPreferences;

import app.account.PreferencesProvider;

import app.di17.ConfigRepository;

import com.ecwid.android.utils.NonFatalExceptionsManager;
import com.ecwid.android.utils.SafeEnumUtils;

import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

public final class ActiveSectionStore {
    /**
     * Returned when nothing is stored or when the stored name matches no constant.
     */
    public static final SectionType defaultSection = SectionType.TODAY;
    public final SharedPreferences preferences;
    public final ConfigRepository preferenceSource;

    /**
     * Stores the active section in Bottom Bar preferences
     */
    public ActiveSectionStore(PreferencesProvider preferencesProvider,
                              ConfigRepository   preferenceSource,
                              CoroutineScope     applicationScope) {
        this.preferenceSource = preferenceSource;
        this.preferences = preferencesProvider.getPreferences(PreferencesProvider.PreferenceFile.BOTTOM_BAR);
        new StoreStateObserverJob(this).launchIn(applicationScope);
    }

    // An unknown stored value is reported and the default section is used instead.
    public final SectionType getActiveSection() {
        // A missing key returns null and yields the default without reporting anything.
        String stored = preferences.getString("active_section", null);
        SectionType section = null;
        if (stored != null) {
            for (SectionType candidate : SectionType.values()) {
                // The comparison is case-sensitive because ignoreCase is false, so a stored
                // "today" would not match TODAY and would be reported.
                if (StringsKt.equals(candidate.name(), stored, false)) {
                    section = candidate;
                    break;
                }
            }
            if (section == null) {
                SafeEnumUtils.UnknownEnumValueException exception =
                        new SafeEnumUtils.UnknownEnumValueException(SectionType.class, stored);
                NonFatalExceptionsManager.recordNonFatal(exception);
            }
        }
        return section == null ? defaultSection : section;
    }

    public final void setActiveSection(SectionType section) {
        android.content.SharedPreferences.Editor preferences = this.preferences.edit();
        preferences.putString("active_section", section.name());
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a following getActiveSection() already sees the new name.
        preferences.apply();
    }
}
