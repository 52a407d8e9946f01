/*
 * Exposes the Android Window that an implementing object is attached to.
 */
package app.dialog;

import android.view.Window;

public interface WindowProvider {
    public abstract Window getWindow();
}
