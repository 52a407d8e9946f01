/*
 * Lists the kinds of product option and gives each a localized label, selection rules and three
 * separate name tables. The label is read through AppResources.appContext, so that context must be
 * set before description is used. The apiName, jsonName and realmName methods each look the
 * constant up in their own companion map.
 */
package app.product.model

import app.di10.AppResources
import resources.StringResources
import java.util.EnumMap

enum class ProductOptionType(private val descriptionRes: Int): OptionType {
    SIZE(StringResources.product_options_create_option_details_size),
    SELECT(StringResources.product_options_create_option_details_drop_down_list),
    RADIO(StringResources.product_option_radio_buttons),
    CHECKBOX(StringResources.product_option_checkboxes),
    TEXTFIELD(StringResources.product_option_text_input),
    TEXTAREA(StringResources.product_option_text_area),
    DATE(StringResources.product_option_date),
    FILES(StringResources.product_option_files);

    /**
     * Resolved on every read, so the label follows the context's current resources.
     */
    override val description: String
        get() = AppResources.appContext.getString(descriptionRes)

    /**
     * True only for SIZE, SELECT and RADIO.
     */
    override fun singleSelection(): Boolean
        = listOf(SIZE, SELECT, RADIO).contains(this)

    /**
     * SIZE and SELECT are single-selection, yet only RADIO returns true here.
     */
    override fun selectionMandatory(): Boolean
        = this == RADIO

    /**
     * getValue throws if a constant has no entry, so every new constant needs a row in all three
     * maps.
     */
    override fun apiName(): String
        = apiNames.getValue(this)

    override fun jsonName(): String
        = jsonNames.getValue(this)

    override fun realmName(): String
        = realmNames.getValue(this)

    companion object {
        // Lowercase names, with underscores for text_field and text_area.
        @JvmField
        val realmNames: Map<ProductOptionType, String> = EnumMap<ProductOptionType, String>(ProductOptionType::class.java).apply {
            putAll(arrayOf(
                SIZE to "size",
                SELECT to "select",
                RADIO to "radio",
                CHECKBOX to "checkbox",
                TEXTFIELD to "text_field",
                TEXTAREA to "text_area",
                DATE to "date",
                FILES to "files"
            ))
        }

        @JvmField
        val jsonNames: Map<ProductOptionType, String> = EnumMap<ProductOptionType, String>(ProductOptionType::class.java).apply {
            putAll(arrayOf(
                SIZE to "SIZE",
                SELECT to "SELECT",
                RADIO to "RADIO",
                CHECKBOX to "CHECKBOX",
                TEXTFIELD to "TEXTFIELD",
                TEXTAREA to "TEXTAREA",
                DATE to "DATE",
                FILES to "FILES"
            ))
        }

        // SELECT and RADIO both map to CHOICE, and TEXTFIELD and TEXTAREA both map to TEXT, so
        // this map can't be inverted to recover the type.
        private val apiNames: Map<ProductOptionType, String> = EnumMap<ProductOptionType, String>(ProductOptionType::class.java).apply {
            putAll(arrayOf(
                SIZE to "SIZE",
                SELECT to "CHOICE",
                RADIO to "CHOICE",
                CHECKBOX to "CHOICES",
                TEXTFIELD to "TEXT",
                TEXTAREA to "TEXT",
                DATE to "DATE",
                FILES to "FILES"
            ))
        }
    }
}
