package navigation

/** Navigation out of the categories screen, on the main router. */
class CategoriesNavigator {

    /** Leaves the categories screen. */
    fun goBack() = Navigator.goBack()
}
