/*
 * Logs that no browser is available and shows a NoBrowserDialogFragment under a fixed tag. The
 * logger is created once, when the class loads.
 */
package app.core2;

import androidx.fragment.app.FragmentManager;

import com.ecwid.android.utils.NoBrowserDialogFragment;

import app.analytics6.Logger2;
import app.analytics6.LoggerFactory;

public final class NoBrowserDialog {

    public static final Logger2 logger;

    public static final void showNoBrowserDialog(FragmentManager fragmentManager) {
        logger.log("browser unavailable", null);
        new NoBrowserDialogFragment().show(fragmentManager, "no_browser_dialog_fragment");
    }

    static {
        LoggerFactory factory = LoggerFactory.INSTANCE;
        logger = new Logger2("NoBrowser");
    }
}
