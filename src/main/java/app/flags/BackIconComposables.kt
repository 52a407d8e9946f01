package app.flags

object BackIconComposables {

    @JvmField
    val backArrowLambda = j2.a_2(668021407, BackArrowContent, false)

    @JvmField
    val placeholderLambda = j2.a_2(-1135019916, PlaceholderContent, false)

}
