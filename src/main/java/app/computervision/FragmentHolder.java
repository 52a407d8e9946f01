/*
 * Holds one computer-vision fragment in an immutable public field.
 */
package app.computervision;

import com.ecwid.android.features.computervision.ui.BaseComputerVisionFragment;

public final class FragmentHolder {
    public final BaseComputerVisionFragment fragment;
    public FragmentHolder(final BaseComputerVisionFragment fragment) {
        this.fragment = fragment;
    }
}
