package app.theme;

import ui.compose.ThemeValues;

/**
 * Shared ThemeValues passed by AppTheme.ThemedContent to ThemeProvider.render.
 */
public final class ThemeDefaults {
    public static final ThemeValues defaults = new ThemeValues(0);
}
