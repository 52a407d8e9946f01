/*
 * Looks up colours, strings, plurals, drawables, integers and dimension pixel sizes by resource
 * id. The string variants differ in how they fill placeholders: positional arguments, named Pair
 * arguments, or a plural quantity combined with either.
 */
package app.transition2;

import android.graphics.drawable.Drawable;

import org.jetbrains.annotations.NotNull;

import kotlin.Pair;

public interface ResourceResolver {

    @NotNull
    int getColor(int colorResId);

    @NotNull
    String getPluralFormattedString(int pluralResId, int quantity, String pform);

    @NotNull
    String getFormattedString(int resId, Object... pform);

	@NotNull
	String getStringWithArgs(int resId, Pair<String, ?>... args);

	@NotNull
	String getPluralStringWithArgs(int resId, String varToSet, int quantity, Pair<String, ?>... varsToSet);

    @NotNull
    Drawable getDrawable(int drawableResId);

	@NotNull
	CharSequence getCharSequence(int resId);

	@NotNull
	String getString(int resId);

	@NotNull
	String getPluralString(int resId, int quantity);

	@NotNull
	int getInteger(int resId);

	@NotNull
	int getDimensionPixelSize(int res);
}
