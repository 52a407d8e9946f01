package app.di10;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import app.drawable.DrawableHelpers.ColorResolver;
import app.drawable.DrawableHelpers.DrawableLoader;
import app.transition2.AndroidResources;
import app.transition2.ResourceResolver;

import java.util.Arrays;

import kotlin.Pair;

/**
 * Process-wide resource accessor.
 */
@kotlin.Deprecated(
   message = "inject ResourcesInterface with Koin"
)
public final class AppResources implements ResourceResolver {
   public static final AppResources INSTANCE = new AppResources();
   public static final AppResources instance = INSTANCE;
   /**
    * getApplication is called once, when this class initializes. The application must be available
    * by then, and later calls keep that same context.
    */
   public final AndroidResources resources = new AndroidResources(UtilsFeature.INSTANCE.getApplication());

   @Override
   public final int getColor(int colorId) {
      return ColorResolver.getColor(this.resources.context, colorId);
   }

   @Override
   public final int getDimensionPixelSize(int dimenId) {
      return this.resources.resources.getDimensionPixelSize(dimenId);
   }

   @Override
   public final Drawable getDrawable(int drawableId) {
      return DrawableLoader.getDrawable(this.resources.context, drawableId);
   }

   @Override
   public final int getInteger(int integerId) {
      return this.resources.resources.getInteger(integerId);
   }

   @Override
   public final String getString(int stringId) {
      return this.resources.resources.getString(stringId);
   }

   /**
    * getText keeps any styling spans of the string, while getString returns plain text.
    */
   @Override
   public final CharSequence getCharSequence(int stringId) {
      return this.resources.resources.getText(stringId);
   }

   @Override
   public final String getFormattedString(int stringId, Object... formatArgs) {
      AndroidResources androidResources = this.resources;
      androidResources.getClass();
      Object[] args = Arrays.copyOf(formatArgs, formatArgs.length);
      return androidResources.resources.getString(stringId, args);
   }

   /**
    * The quantity is always bound under the name "count"; the argName parameter is not used.
    */
   @Override
   public final String getPluralFormattedString(int pluralId, int quantity, String argName) {
      return this.resources.getPluralFormattedString(pluralId, quantity, "count");
   }

   @Override
   public final String getPluralString(int pluralId, int quantity) {
      return this.resources.getPluralString(pluralId, quantity);
   }

   @Override
   public final String getPluralStringWithArgs(int pluralId, String argName, int quantity, Pair... namedArgs) {
      return this.resources.getQuantityStringNamedArgs(pluralId, argName, quantity, namedArgs);
   }

   /**
    * Reads from localizedResources instead of the resources used by getString, so the two lookups
    * can return different text for one id.
    */
   public final String getStringResource(int stringId) {
      return ((Resources)this.resources.localizedResources.getValue()).getString(stringId);
   }

   @Override
   public final String getStringWithArgs(int stringId, Pair... namedArgs) {
      return this.resources.getStringNamed(stringId, namedArgs);
   }
}
