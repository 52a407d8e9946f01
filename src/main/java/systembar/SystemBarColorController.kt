package systembar

/** A screen whose navigation bar takes a colour that its content asks for. */
interface SystemBarColorController {
    fun setNavigationBarColor2(color: Int)
}
