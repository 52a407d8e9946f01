/*
 * Reports the app locale as the string resource with ID locale. The string is read through the
 * supplied ResourceResolver on every getLocale call, not cached.
 */
package app.di13;

import app.di10.StringIds;

import app.transition2.ResourceResolver;

import app.locale.LocaleSource;

public final class LocaleProvider implements LocaleSource {
    public final ResourceResolver settings;

    public LocaleProvider(ResourceResolver resourceResolver) {
        this.settings = resourceResolver;
    }

    @Override // app.locale.LocaleSource
    public final String getLocale() {
        return this.settings.getString(StringIds.locale);
    }
}
