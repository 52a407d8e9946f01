/*
 * Resolves app strings that need a brand name and, for some ids, emoji. getEmojiFormattedString
 * first fills a "brand" named argument from the brand_name string. Then, for ids listed in
 * emojiMap, it passes that id's emoji array to String.format. Ids missing from the map come back
 * with only the brand filled in.
 */
package app.di10;

import java.util.Arrays;
import java.util.Map;

import com.ionos.ecommerce.R;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class EmojiStrings {
   // Emoji arguments substituted into the format placeholders of these strings
   public static final Map emojiMap;

   static {
      emojiMap = MapsKt.mapOf(new Pair[]{TuplesKt.to(StringIds.settings_footer, new String[]{"❤️"}), TuplesKt.to(R.string.made_with_love, new String[]{"❤️"}), TuplesKt.to(R.string.add_product_wizard_steps_description, new String[]{"🤗"})});
   }

   public static String getEmojiFormattedString(int stringId) {
      Pair[] args = new Pair[]{TuplesKt.to("brand", AppResources.INSTANCE.getString(R.string.brand_name))};
      AppResources appResources = AppResources.INSTANCE;
      String text = appResources.resources.getStringWithArgs(stringId, args);
      String[] emojis = (String[])emojiMap.get(stringId);
      if (emojis != null) {
         text = String.format(text, Arrays.copyOf(emojis, emojis.length));
      }

      return text;
   }
}
