package mvi

import order.editor.Action2

/** The order editor's callback that takes its actions back into the store. */
typealias ActionDispatcher = ActionCallback<in Action2>
