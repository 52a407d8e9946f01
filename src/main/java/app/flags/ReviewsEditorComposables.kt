package app.flags

object ReviewsEditorComposables {

    /**
     * An object property is created once, so every caller shares the same lambda.
     */
    @JvmField
    val menuLambda = j2.a_2(-1137152731, MoreVertMenuContent, false)

}
