/*
 * Shows an alert saying the user is already subscribed. It has a title, a description and a single
 * positive button that has no click handler attached.
 */
package app.dashboard5

import androidx.fragment.app.FragmentActivity
import app.search.AlertDialogFactory
import strings.StringResources

object ShowAlreadySubscribedDialogAction : (FragmentActivity) -> Unit {

    override fun invoke(activity: FragmentActivity) {
        AlertDialogFactory.create(activity)
            .setTitle(StringResources.Dialog_AlreadySubscribed_Title)
            .setMessage(StringResources.Dialog_AlreadySubscribed_Description)
            .setPositiveButton(StringResources.Dialog_AlreadySubscribed_Button, null)
            .show()
    }
}
