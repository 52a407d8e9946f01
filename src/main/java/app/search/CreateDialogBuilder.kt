package app.search

import android.content.Context
import dialog.AlertDialogBuilder

/** Starts one of the app's alert dialogs. */
fun createDialogBuilder(context: Context): AlertDialogBuilder = AlertDialogFactory.create(context)
