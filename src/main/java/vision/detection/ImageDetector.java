/*
 * Runs barcode detection on camera frames and draws the results on a GraphicOverlay. detect turns
 * each ImageProxy into an ML Kit InputImage: a JPEG frame is decoded and rotated upright as a
 * bitmap, while a YUV frame is wrapped with its rotation. It then passes the image to the scanner.
 * Success and failure listeners run through a GatedExecutor over the main thread; the first clears
 * the overlay and draws through ResultDrawer, the second clears it. Each frame that reaches the
 * scanner is closed by a completion listener, and a frame with no image is closed at once.
 */
package vision.detection;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.Image;
import android.os.SystemClock;

import com.ecwid.android.features.computervision.core.view.GraphicOverlay;
import com.google.mlkit.common.MlKitException;

import app.executor.GatedExecutor;

import androidx.camera.core.ImageProxy;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.List;

public final class ImageDetector<Result> {

    /**
     * When set, detect returns immediately for every later frame.
     */
    public boolean closed;

    public final DetectorWrapper detector;
    public final ResultDrawer<Result> resultDrawer;
    public final GatedExecutor executor;

    public ImageDetector(DetectorWrapper detector, ResultDrawer<Result> resultDrawer) {
        this.detector = detector;
        this.resultDrawer = resultDrawer;
        this.executor = new GatedExecutor(TaskExecutors.MAIN_THREAD);
    }

    public void detect(ImageProxy imageProxy, GraphicOverlay overlay) {
        if(closed) return;

        Image mediaImage = imageProxy.getImage();
        InputImage image;
        if (mediaImage != null) {
            int rotation = imageProxy.getImageInfo().getRotationDegrees();
            // Rotation must be a multiple of 90 in the range 0–270.
            Preconditions.checkArgument(rotation == 0 || rotation == 90 || rotation == 180 || rotation == 270,
                    "Invalid rotation. Only 0, 90, 180, 270 are supported currently.");
            Preconditions.checkArgument(mediaImage.getFormat() == 256 || mediaImage.getFormat() == 35,
                    "Only JPEG and YUV_420_888 are supported now");
            Image.Plane[] planes = mediaImage.getPlanes();
            if (mediaImage.getFormat() == 256) {
                //JPEG
                Preconditions.checkArgument(mediaImage.getFormat() == 256, "Only JPEG is supported now");
                Image.Plane[] planes1 = mediaImage.getPlanes();
                if (planes1 == null || planes1.length != 1) {
                    throw new IllegalArgumentException("Unexpected image format, JPEG should have exactly 1 image plane");
                }
                // Rewinding reads the whole JPEG from position 0 even if the buffer was read
                // before.
                ByteBuffer byteBuffer = planes1[0].getBuffer();
                ((Buffer) byteBuffer).rewind();
                int bytesNum = byteBuffer.remaining();
                byte[] imageData = new byte[bytesNum];
                byteBuffer.get(imageData);

                Bitmap bitmap = BitmapFactory.decodeByteArray(imageData, 0, bytesNum);
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                Bitmap rotated;
                if (rotation == 0) {
                    rotated = Bitmap.createBitmap(bitmap, 0, 0, width, height);
                } else {
                    Matrix matrix = new Matrix();
                    matrix.postRotate(rotation);
                    // The rotation is applied to the pixels with filtering. Example: a 640×480
                    // frame at 90 degrees becomes a 480×640 bitmap.
                    rotated = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
                }
                // The bitmap is already upright, so rotation 0 is passed.
                image = InputImage.fromBitmap(rotated, 0);
            } else {
                //YUV_420_888
                for (Image.Plane plane : planes) {
                    // Each YUV plane is rewound so the scanner reads it from the start.
                    ByteBuffer planeBuffer = plane.getBuffer();
                    if (planeBuffer != null) {
                        ((Buffer) planeBuffer).rewind();
                    }
                }

                // Unlike the JPEG path, the pixels stay as captured and the rotation travels as
                // metadata.
                image = InputImage.fromMediaImage(mediaImage, rotation);
            }
            // InputImage logs its own construction event (format, size, rotation, time taken).
        } else {
            image = null;
            // With no media image there is nothing to scan, so the frame is released here, because
            // no completion listener will close it.
            imageProxy.close();
        }

        if (image != null) {
            // The scanner fails the task (code 14) once closed, and (code 3) for images under 32 pixels a side.
            Task<List<Barcode>> resultTask = detector.detector.process(image);

            // addOnSuccessListener returns the same task, so the failure and completion listeners
            // below attach to the scanner's task itself.
            Task<List<Barcode>> onSuccessTask = resultTask.addOnSuccessListener(executor, barcodes -> {
                synchronized (overlay.lock) {
                    overlay.drawers.clear();
                }
                // The barcode list is cast unchecked, so Result must be List<Barcode> or
                // drawResult will fail.
                @SuppressWarnings("unchecked") Result result = (Result) barcodes;
                resultDrawer.drawResult(result, overlay);
                overlay.postInvalidate();
            });
            onSuccessTask.addOnFailureListener(executor, new ClearOverlayOnFailure(overlay, this));
            // Closing on completion releases the frame after success, failure or cancellation
            // alike.
            onSuccessTask.addOnCompleteListener(new ImageProxyCloser<>(imageProxy));
        }
    }

}
