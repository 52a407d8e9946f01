/*
 * Wraps composable content in the app theme: when darkTheme is true it passes the colors palette
 * to ThemeProvider.render, otherwise the library defaults, always with ThemeDefaults.defaults. It
 * works inside the Compose restart-group protocol and skips itself when its inputs are unchanged.
 * After each run it registers an update block with the composer, so the group can be run again
 * with the same arguments.
 */
package app.theme;

import androidx.compose.runtime.Composer;
import runtime.ScopeUpdate;

import shape.ColorTokens;

import ui.compose.ColorDefaults;
import ui.compose.Colors;
import ui.compose.ThemeProvider;

import ui.overlay.DashboardStore;

import composable.ProductInfoState;

public final class AppTheme {
    /**
     * Built from ColorTokens in the order the Colors constructor expects; token1 fills both the
     * first and the twentieth slot.
     */
    public static final Colors colors = new Colors(
            ColorTokens.token1, ColorTokens.token2, ColorTokens.token3,
            ColorTokens.token4, ColorTokens.token5, ColorTokens.token6,
            ColorTokens.token7, ColorTokens.token8, ColorTokens.token9,
            ColorTokens.token10, ColorTokens.token11, ColorTokens.token12,
            ColorTokens.token13, ColorTokens.token14, ColorTokens.token15,
            ColorTokens.token16, ColorTokens.token17, ColorTokens.token18,
            ColorTokens.token19, ColorTokens.token1, ColorTokens.token20,
            ColorTokens.token21, ColorTokens.token22, ColorTokens.token23,
            ColorTokens.token24, ColorTokens.token25, ColorTokens.token26,
            ColorTokens.token27, ColorTokens.token28, ColorTokens.token29,
            ColorTokens.token35, ColorTokens.token30, ColorTokens.token31,
            ColorTokens.token32, ColorTokens.token33, ColorTokens.token34
    );
    public static final Colors fallbackColors = ColorDefaults.defaultColors();

    public static final void ThemedContent(boolean darkTheme, ProductInfoState content,
                                           Composer composer, int changed) {
        Composer $composer = composer.startRestartGroup(-90536805);
        int dirty;
        // Bits 0xe hold darkTheme's state; with no caller info the value is marked with 2.
        if ((changed & 0xe) == 0) {
            dirty = changed | 2;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            // Bits 0x70 hold content's state: 32 when the composer reports a change, 16 when it
            // does not.
            dirty |= $composer.changed(content) ? 32 : 16;
        }
        // With darkTheme marked 2 and content unchanged, dirty is 2|16 = 18, and 18 & 0x5b = 18,
        // so the body is skipped. A changed content gives 2|32 = 34, and 34 & 0x5b = 2, so it runs
        // again.
        if ((dirty & 0x5b) == 18 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            $composer.startDefaults();
            // Unless bit 0 is set and defaults are still valid, darkTheme is re-read from
            // DashboardStore, replacing the value passed in.
            if ((changed & 1) != 0 && !$composer.getDefaultsInvalid()) {
                $composer.skipToGroupEnd();
            } else {
                darkTheme = DashboardStore.isDarkTheme($composer);
            }
            // Clears darkTheme's bits; render's flags are built from content's bits alone.
            int masked = dirty & ~0xe;
            $composer.endDefaults();
            // Shifting by 6 moves content's 0x70 bits to 0x1c00, the slot of render's content
            // argument.
            ThemeProvider.render(darkTheme ? colors : fallbackColors, null, ThemeDefaults.defaults, content, $composer, masked << 6 & 0x1c00 | 0x180);
        }
        ScopeUpdate sU = $composer.endRestartGroup();
        if (sU != null) {
            sU.updateBlock = new ChangedFlagsLambda(darkTheme, content, changed);
        }
    }
}
