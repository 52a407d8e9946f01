/*
 * Screen for limited account access with one log-out button. createBinding inflates the layout and
 * finds the button by ID, throwing with the resource name if it is absent. It wraps the root and
 * button in a ButtonBarBinding. bindViews stores the button, so it must run before setupListeners
 * attaches LogOutClickListener. setupLayout starts LimitedAccountAccessJob in the lifecycle
 * coroutine scope, so the job is cancelled when the lifecycle is destroyed.
 */
package com.ecwid.android.ui.limitedaccountaccess

import app.account.MultipleAccountService
import accountaccess.LimitedAccountAccessJob
import accountaccess.LogOutClickListener
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.coroutineScope
import app.R
import app.bindings.ButtonBarBinding
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import com.google.android.material.button.MaterialButton
import io.sentry.hints.o_2
import kotlinx.coroutines.launch

class LimitedAccountAccessFragment : BaseViewBindingFragmentTemplate<ButtonBarBinding>() {

    private lateinit var logOutButton: MaterialButton

    /**
     * Refers to the MultipleAccountService object itself; no new instance is made.
     */
    val accessInteractor = MultipleAccountService

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ButtonBarBinding {
        val view = inflater.inflate(R.layout.fragment_limited_account_access, container, false)
        val logOutButtonId = R.id.fragment_limited_account_access_button_log_out
        val button: MaterialButton = o_2.a(logOutButtonId, view)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(logOutButtonId)
            )
        return ButtonBarBinding(view as LinearLayout, button)
    }

    override fun bindViews(binding: ButtonBarBinding) {
        logOutButton = binding.actionButton
    }

    override fun setupListeners(binding: ButtonBarBinding) {
        logOutButton.setOnClickListener(LogOutClickListener(this))
    }

    override fun setupLayout() {
        lifecycle.coroutineScope.launch {
            LimitedAccountAccessJob(this@LimitedAccountAccessFragment).run()
        }
    }
}
