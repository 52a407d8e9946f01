package app.flags

class ReviewTitleBinder(
    private val title: String
) :
    Function1<o3.c0_2, Unit> {
    /**
     * Return the value of calling this function.
     */
    override operator fun invoke(semantics: o3.c0_2): Unit {
        // Sets the stored title on each semantics receiver passed in.
        o3.z_2.d(semantics, title)
    }
}
