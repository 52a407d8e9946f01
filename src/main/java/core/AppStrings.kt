package core

/** The app's string resolver, shared. */
class AppStrings(val resolver: Localizer.Formatter) {
    companion object {
        val instance = AppStrings(Localizer.formatter)
    }
}
