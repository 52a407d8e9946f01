/*
 * Holds one named static int, dark_theme, which is not final.
 */
package app.di10;

public final class DarkThemeIds {

    public static int dark_theme = 2131034114;
}
