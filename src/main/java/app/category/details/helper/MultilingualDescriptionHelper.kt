package app.category.details.helper

/**
 * What the category details screen keeps for editing a description in the store's several languages; the screen
 * opens the multilingual editor itself (see CategoryDetailsPresenter.requestCategoryDescription).
 */
class MultilingualDescriptionHelper
