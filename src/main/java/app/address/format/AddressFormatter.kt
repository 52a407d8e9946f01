/*
 * Builds display text for addresses by filling the account's address templates with person and
 * location fields. formatOrderAddress turns an order address into a PersonInfo and hands it to
 * formatPersonInfo. formatPersonInfo reads the single-line or multiline template from the current
 * account settings on each call. It wraps the postal placeholder in a country pattern through
 * applyPostalFormat, replaces each placeholder through replaceValue, then appends the phone.
 * tokenPlaceholders is shared by formatting and by parseTokens, which maps the single-line
 * template's placeholders back to tokens.
 */
package app.address.format

import com.ecwid.android.data.address.objects.Location
import com.ecwid.android.data.orders.objects.PersonInfo
import com.ecwid.android.orders.model.events.OrderAddress
import com.ecwid.android.utils.NonFatalExceptionsManager
import app.di10.AppResources
import app.profile3.AccountSettingsManager
import resources.StringResources
import java.util.EnumMap

object AddressFormatter {

    // FORMATTED ADDRESSES

    enum class LineStyle {
        SINGLELINE,
        MULTILINE
    }

    fun formatOrderAddress(address: OrderAddress, style: LineStyle): String {
        // A missing location becomes an empty Location and a missing phone becomes an empty
        // string, which formatPersonInfo later drops through its blank check.
        val personInfo = address.run {
            PersonInfo(
                location = location ?: Location.Factory.empty(),
                phone = phone ?: ""
            )
        }
        return formatPersonInfo(personInfo, style)
    }

    fun formatPersonInfo(
        info: PersonInfo?,
        style: LineStyle
    ): String {
        // A blank phone becomes null so listOfNotNull leaves it out and no separator is added for
        // it.
        val phone = info?.phone?.takeIf(String::isNotBlank)
        // With null info every field is empty, so each placeholder is removed and only the
        // template's fixed text is left.
        val name = info?.name ?: ""
        val companyName = info?.companyName ?: ""
        val street = info?.location?.street ?: ""
        val country = info?.location?.countryCode ?: ""
        val postal = info?.location?.postalCode ?: ""
        val city = info?.location?.city ?: ""
        val state = info?.location?.regionDisplayName ?: ""
        val countryName = info?.location?.countryName ?: ""

        val format = when (style) {
            LineStyle.SINGLELINE -> {
                AccountSettingsManager.currentSettings.formatsAndUnits.plainAddressFormat
                    ?.takeIf(String::isNotEmpty)
                    ?.let { format ->
                        format
                            .applyPostalFormat(country, postal)
                            .replaceValue(tokenPlaceholders[AddressToken.NAME], name)
                            .replaceValue(tokenPlaceholders[AddressToken.COMPANY_NAME], companyName)
                            .replaceValue(tokenPlaceholders[AddressToken.STREET], street)
                            .replaceValue(tokenPlaceholders[AddressToken.POSTAL], postal)
                            .replaceValue(tokenPlaceholders[AddressToken.CITY], city)
                            .replaceValue(tokenPlaceholders[AddressToken.STATE_NAME], state)
                            .replaceValue(tokenPlaceholders[AddressToken.COUNTRY_NAME], countryName)
                    }
                    ?: ""
            }
            // Lines are filled one by one after splitting, so no line still contains a newline and
            // the newline branch of replaceValue cannot match. A line such as "%COMPANY_NAME%"
            // with no company becomes empty and is removed by the filter.
            LineStyle.MULTILINE -> {
                AccountSettingsManager.currentSettings.formatsAndUnits.multilineAddressFormat
                    ?.takeIf(String::isNotEmpty)
                    ?.let { format ->
                        format
                            .applyPostalFormat(country, postal)
                            .split("\n")
                            .map {
                                it.replaceValue(tokenPlaceholders[AddressToken.NAME], name)
                                    .replaceValue(tokenPlaceholders[AddressToken.COMPANY_NAME], companyName)
                                    .replaceValue(tokenPlaceholders[AddressToken.STREET], street)
                                    .replaceValue(tokenPlaceholders[AddressToken.POSTAL], postal)
                                    .replaceValue(tokenPlaceholders[AddressToken.CITY], city)
                                    .replaceValue(tokenPlaceholders[AddressToken.STATE_NAME], state)
                                    .replaceValue(tokenPlaceholders[AddressToken.COUNTRY_NAME], countryName)
                            }
                            // Drop all empty lines
                            .filter { it.isNotEmpty() }
                            .joinToString(separator = "\n")
                    }
                    ?: ""
            }
        }

        // For example, single-line text "Main St, Tokyo" and phone "123" give "Main St, Tokyo,
        // 123".
        return listOfNotNull(
            format,
            phone
        ).joinToString(
            separator = separators.getValue(style)
        )
    }

    // POSTAL CODE

    fun formatPostalCode(countryCode: String, postalCode: String): String {
        // applyPostalFormat passes the placeholder itself as postalCode, so the pattern wraps the
        // placeholder and the real code is filled in later. JP and SG use their own patterns, CH,
        // FI, LT and SE share one pattern that also takes the country code, and any other code is
        // returned unchanged.
        return when (countryCode) {
            "JP" -> {
                AppResources.resources.getStringWithArgs(StringResources.postal_code_pattern_jp, "postalCode" to postalCode)
            }
            "SG" -> {
                AppResources.resources.getStringWithArgs(StringResources.postal_code_pattern_sg, "postalCode" to postalCode)
            }
            "CH", "FI", "LT", "SE" -> {
                AppResources.resources.getStringWithArgs(
                    StringResources.postal_code_pattern_other,
                    "countryCode" to countryCode,
                    "postalCode" to postalCode
                )
            }
            else -> {
                postalCode
            }
        }
    }

    // STRING TOKENS

    enum class AddressToken {
        NAME,
        COMPANY_NAME,
        STREET,
        POSTAL,
        CITY,
        STATE_NAME,
        COUNTRY_NAME
    }

    val orderedTokens = listOf(
        AddressToken.COMPANY_NAME,
        AddressToken.NAME,

        AddressToken.STREET,
        AddressToken.POSTAL,
        AddressToken.CITY,
        AddressToken.STATE_NAME,
        AddressToken.COUNTRY_NAME
    )

    /**
     * Each placeholder string is distinct, which parseTokens needs to map a placeholder back to
     * exactly one token.
     */
    val tokenPlaceholders: EnumMap<AddressToken, String> = EnumMap(
        mapOf(
            AddressToken.NAME to "%NAME%",
            AddressToken.COMPANY_NAME to "%COMPANY_NAME%",

            AddressToken.STREET to "%STREET%",
            AddressToken.POSTAL to "%POSTAL%",
            AddressToken.CITY to "%CITY%",
            AddressToken.STATE_NAME to "%STATE_NAME%",
            AddressToken.COUNTRY_NAME to "%COUNTRY_NAME%"
        )
    )

    /**
     * Both styles are present, so getValue in formatPersonInfo finds a separator for either style.
     */
    val separators: EnumMap<LineStyle, String> = EnumMap(
        mapOf(
            LineStyle.SINGLELINE to ", ",
            LineStyle.MULTILINE to "\n"
        )
    )

    /**
     * With a null placeholder the whole receiver is replaced by the new value.
     */
    fun String.replaceValue(old: String?, new: String): String {
        if (old == null) {
            return new
        }
        if (!this.contains(old)) {
            // No need to replace, if there is no place for new value
            return this
        }

        var oldValue = old
        // When the value is empty, a following newline or ", " is removed too, so "%COMPANY_NAME%,
        // Main St" with no company becomes "Main St" rather than ", Main St".
        if (new.isEmpty()) {
            // Replaces line like:
            // %COMPANY_NAME%\n
            if (this.contains("$old\n")) {
                oldValue += "\n"
            } else if (this.contains("$old, ")) {
                oldValue += ", "
            }
        }
        return replace(oldValue, new)
    }

    fun String.applyPostalFormat(
        countryCode: String,
        original: String
    ): String {
        // When we don't have the actual post code, do not apply any pre-formatting
        // Otherwise wrap the postal placeholder into the country-specific postal code pattern
        if (original.isEmpty()) {
            // Without a postal code the placeholder stays as is and is later removed by
            // replaceValue with an empty value.
            return this
        }

        // The country pattern is applied to the placeholder text, so the result still contains the
        // placeholder for replaceValue to fill.
        val postalValue = this@AddressFormatter.tokenPlaceholders[AddressToken.POSTAL]
            ?.let {
                formatPostalCode(countryCode, it)
            }
            ?: return this

        return replace(
            this@AddressFormatter.tokenPlaceholders[AddressToken.POSTAL].orEmpty(),
            postalValue
        )
    }

    fun parseTokens(): List<AddressToken> {
        val source = AccountSettingsManager.currentSettings.formatsAndUnits.plainAddressFormat

        val placeholders = source.findPlaceholders()
        // Each found placeholder maps to its token, or to null if no token uses it. For example,
        // "%NAME%, %ZIP%" gives NAME and null, records a non-fatal error and returns only NAME.
        // Order and repeats follow the template.
        val tokens = placeholders.map { placeHolder ->
            tokenPlaceholders
                .filter { entry -> entry.value == placeHolder }
                .map { entry -> entry.key }
                .firstOrNull()
        }

        if (tokens.contains(null)) {
            NonFatalExceptionsManager.recordNonFatal(IllegalStateException("Unable to recognize some tokens: $source -> $tokens"))
        }

        return tokens.filterNotNull()
    }

    fun String.findPlaceholders(): List<String> {
        // Only uppercase letters and underscores between percent signs match, so "%name%" is not
        // found. Matches do not overlap, so "%A%B%" yields only "%A%".
        return Regex("%[A-Z_]+%").findAll(this).toList().map { it.value }
    }
}
