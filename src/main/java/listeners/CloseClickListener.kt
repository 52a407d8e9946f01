package listeners

import android.view.View
import com.ecwid.android.general.base.BaseFragment

/**
 * Closes the screen that [fragment] shows (kind 1: the paywall, whose setupLayout leaves it).
 */
class CloseClickListener(private val fragment: BaseFragment, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.setupLayout()
    }
}
