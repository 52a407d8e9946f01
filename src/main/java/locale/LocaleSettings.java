/*
 * Exposes a decimal separator, whether digit grouping is used, and whether the minus comes first.
 */
package locale;

public interface LocaleSettings {
    String getDecimalSeparator();

    boolean isGroupingUsed();

    boolean isMinusFirst();
}
