package customitem

/** The custom item editor's presenter under the name that the editor screen imports. */
typealias CustomItemPresenter = app.customitem.CustomItemPresenter
