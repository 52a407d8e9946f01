package shipping

import androidx.annotation.StringRes

/**
 * The texts of one kind of payments promo banner: its title, description and button label.
 */
data class BannerContent(
    @StringRes val title: Int,
    @StringRes val description: Int,
    @StringRes val button: Int,
)
