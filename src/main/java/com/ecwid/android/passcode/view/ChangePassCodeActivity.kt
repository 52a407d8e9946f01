/*
 * Shows a single passcode fragment in this activity's container layout. The fragment's purpose
 * comes from the "purpose" intent extra, and the activity uses CHANGE_PASS when that extra is
 * missing. The imported helper gets the container id, a fixed tag and a lambda that builds a new
 * fragment for that purpose.
 */
package com.ecwid.android.passcode.view

import android.os.Bundle
import com.ecwid.android.navigation.FragmentRouter
import com.ecwid.android.ui.skeleton.activity.BaseActivity
import com.ecwid.android.extensions.fragments.findOrAddFragment as showFragment
import com.ionos.ecommerce.R

class ChangePassCodeActivity : BaseActivity() {

    private val fragmentRouter = FragmentRouter(this, R.id.container)
    private val fragmentTag = "PassCodeFragment"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.a_fragment_holder)

        // A missing extra or a null value falls back to CHANGE_PASS, so callers only need to send
        // the extra for any other purpose.
        val purpose = intent.getSerializableExtra("purpose") as ChangePassCodeFragment.PassCodePurpose?
            ?: ChangePassCodeFragment.PassCodePurpose.CHANGE_PASS

        val fragmentManager = supportFragmentManager

        // The purpose is only applied when this lambda builds the fragment, and it is passed
        // through newInstance.
        fragmentManager.showFragment(R.id.container, fragmentTag) {
            ChangePassCodeFragment.newInstance(purpose)
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
    }
}
