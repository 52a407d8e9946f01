package selection

/** The category selection screen's selection, held by its presenter (SelectableCategoriesPresenter). */
class CategorySelection
