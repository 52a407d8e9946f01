package app.ui.seldenix

/**
 * One feature's card in the upsell pager: the string resources of its [title] and [description], and the drawable
 * of its [image].
 */
data class FeatureCardModel(
    val title: Int,
    val description: Int,
    val image: Int,
)
