/*
 * Lists the kinds of product option and gives each one a localized display name.
 */
package productoptions

import app.di10.AppResources
import strings.StringResources

enum class ProductOptionType {
    COLOR,
    SIZE,
    STYLE,
    DATE,
    TEXT,
    FILE_UPLOAD,
    DEFAULT_NAME;

    fun getName(): String = names.getValue(this)

    companion object {
        // Built once, when the companion is first used, so names are read from resources at that
        // moment. Every constant has an entry, so getValue in getName never throws, and
        // DEFAULT_NAME yields an empty string.
        private val names = mapOf(
            COLOR to AppResources.instance.getString(StringResources.product_options_create_option_customer_selection_color),
            SIZE to AppResources.instance.getString(StringResources.product_options_create_option_customer_selection_size),
            STYLE to AppResources.instance.getString(StringResources.product_options_create_option_customer_selection_style),
            DATE to AppResources.instance.getString(StringResources.product_options_create_option_details_customer_input_date),
            TEXT to AppResources.instance.getString(StringResources.product_options_create_option_details_customer_input_text),
            FILE_UPLOAD to AppResources.instance.getString(StringResources.product_options_create_option_details_customer_input_file_upload),
            DEFAULT_NAME to "",
        )
    }
}
