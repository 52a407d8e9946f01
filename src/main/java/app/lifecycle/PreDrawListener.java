/*
 * Pre-draw hook on an activity's view that holds back drawing until one of the activity's
 * fragments is resumed. It then sets the window background colour and unregisters itself, so the
 * check runs on every frame until it first succeeds.
 */
package app.lifecycle;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import app.di10.AppResources;
import com.ionos.ecommerce.R;

import com.ecwid.android.mainscreen.EcwidActivity;

import java.util.Collection;
import java.util.Iterator;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final EcwidActivity activity;
    public final View view;

    public PreDrawListener(EcwidActivity ecwidActivity, View view) {
        this.activity = ecwidActivity;
        this.view = view;
    }

    // Sets the window background once any fragment has reached RESUMED.
    @Override
    public final boolean onPreDraw() {
        EcwidActivity ecwidActivity = this.activity;
        Iterable<Fragment> fragments = ecwidActivity.getSupportFragmentManager().getFragments();
        boolean canSetBackground = false;
        // The instanceof check lets an empty collection skip the loop; an Iterable that is not a
        // Collection is always walked.
        if (!(fragments instanceof Collection) || !((Collection<?>) fragments).isEmpty()) {
            Iterator<Fragment> it = fragments.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                if (it.next().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    canSetBackground = true;
                    break;
                }
            }
        }
        if (canSetBackground) {
            // Removing the listener first means the background is set only once and later frames
            // skip the check.
            this.view.getViewTreeObserver().removeOnPreDrawListener(this);
            ecwidActivity.getWindow().setBackgroundDrawable(new ColorDrawable(AppResources.INSTANCE.getColor(R.color.u2_background)));
        }
        // Returning false cancels this frame's drawing. For example, one fragment at STARTED gives
        // false and the frame is skipped; once it reaches RESUMED, true lets drawing go ahead.
        return canSetBackground;
    }
}
