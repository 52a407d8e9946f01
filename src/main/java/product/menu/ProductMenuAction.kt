/*
 * Two product menu choices: editing the menu or adding more features.
 */
package product.menu

enum class ProductMenuAction {
    EDIT_PRODUCT_MENU, ADD_MORE_FEATURES
}
