/*
 * Builds a QR code scanner fragment marked as opened from the LOGIN screen and returns it through
 * the interface method a.
 */
package app.scanner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.ui.scanner.base.BaseScannerFragment;
import com.ecwid.android.ui.scanner.qr.QrCodeScannerActivity;
import com.ecwid.android.ui.scanner.qr.QrCodeScannerFragment;

import app.analytics.ScreenType;

import androidx.compose.ui.text.TextStyle;

public final class QrScannerFragmentFactory implements wc0.e_2 {
    public static int combineHash(int hash, int multiplier, TextStyle value) {
        // Adds the value's hash before multiplying: with hash 1, multiplier 31 and a hashCode of
        // 5, the result is (5 + 1) * 31 = 186.
        return (value.hashCode() + hash) * multiplier;
    }

    @Override
    public Fragment a(FragmentFactory host) {
        // create returns a QrCodeScannerFragment, so this cast holds.
        return (Fragment) create(host);
    }

    public Object create(FragmentFactory host) {
        int requestCode = QrCodeScannerActivity.requestCode;
        int initialCode = QrCodeScannerFragment.initialCode;
        BaseScannerFragment qrCodeScannerFragment = new QrCodeScannerFragment();
        qrCodeScannerFragment.setArgSourceScreen(ScreenType.LOGIN);
        return qrCodeScannerFragment;
    }
}
