package provider

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Hands out the activity of the fragment it is given, for views that open screens; observing the fragment's view
 * lifecycle, it lets the fragment go when that view is destroyed.
 */
class ActivityProvider : navigation.ActivityProvider, DefaultLifecycleObserver {

    var fragment: Fragment? = null

    override fun invoke(): Activity? = fragment?.activity

    override fun onDestroy(owner: LifecycleOwner) {
        fragment = null
    }
}
