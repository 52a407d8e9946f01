/*
 * Contract for a lifecycle owner that also exposes the back dispatcher serving it.
 */
package activity;

import androidx.lifecycle.LifecycleOwner;

public interface OnBackPressedOwner extends LifecycleOwner {

    BackDispatcher getOnBackPressedDispatcher();
}
