package vision.detection;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;

public final class DetectorWrapper {

    public final BarcodeScanner detector;

    public DetectorWrapper(BarcodeScannerOptions params) {
        // When params is null, the scanner's default options (all formats) are used.
        detector = params != null ? BarcodeScanning.getClient(params) :
                BarcodeScanning.getClient();
    }

    /**
     * Closes the underlying detector.
     */
    public void close() {
        detector.close();
    }

}
