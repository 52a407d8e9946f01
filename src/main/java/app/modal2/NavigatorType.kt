/*
 * Navigator kinds whose name can take a suffix, so MODAL with "main" gives "MODAL_main".
 */
package app.modal2

enum class NavigatorType {
    MODAL,
    PUSH,
    DIALOG;

    fun getName(navigatorName: String? = null): String {
        return if (navigatorName.isNullOrBlank()) {
            this.name
        } else {
            this.name + "_" + navigatorName
        }
    }
}
