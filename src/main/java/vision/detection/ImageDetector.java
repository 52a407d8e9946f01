package vision.detection;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.Image;
import android.os.SystemClock;

import com.ecwid.android.features.computervision.core.view.GraphicOverlay;
import com.google.mlkit.common.MlKitException;

import app.executor.GatedExecutor;

import gf0.bb_2;
import gf0.cb_2;
import gf0.db_2;
import gf0.i7_2;
import gf0.jb_2;
import gf0.kb_2;
import gf0.n7_2;
import gf0.o7_2;
import gf0.p7_2;
import gf0.u7_2;
import gf0.v7_2;
import gf0.va_2;

import h0.c1_2;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import sf0.i0_2;
import sf0.j_2;
import sf0.k_2;

import tj0.r_2;

/**
 * Runs detection on camera frames; result listeners run on a GatedExecutor.
 */
public final class ImageDetector<Result> {

    public boolean closed;

    public final DetectorWrapper detector;
    public final ResultDrawer<Result> resultDrawer;
    public final GatedExecutor executor;

    public ImageDetector(DetectorWrapper detector, ResultDrawer<Result> resultDrawer) {
        this.detector = detector;
        this.resultDrawer = resultDrawer;
        this.executor = new GatedExecutor(j_2.a);
    }

    public void detect(c1_2 imageProxy, GraphicOverlay overlay) {
        // Once closed is set, frames are ignored.
        if(closed) return;

        // With no media image, nothing is detected or logged.
        Image mediaImage = imageProxy.c.Z0();
        ak0.a_2 image;
        if (mediaImage != null) {
            int rotation = imageProxy.f.c();
            // Start of the input-construction timing reported in the logged event.
            long startCaptureImageTimeMs = SystemClock.elapsedRealtime();
            ak0.a_2.b(rotation);
            // 256 is ImageFormat.JPEG and 35 is ImageFormat.YUV_420_888; other formats fail this
            // check.
            ee0.j_2.a("Only JPEG and YUV_420_888 are supported now",
                    mediaImage.getFormat() == 256 || mediaImage.getFormat() == 35);
            Image.Plane[] planes = mediaImage.getPlanes();
            int size;
            // JPEG frames are decoded and rotated into an upright bitmap; YUV frames keep rotation
            // as metadata.
            if (mediaImage.getFormat() == 256) {
                //JPEG
                size = mediaImage.getPlanes()[0].getBuffer().limit();
                ee0.j_2.a("Only JPEG is supported now", mediaImage.getFormat() == 256);
                Image.Plane[] planes1 = mediaImage.getPlanes();
                if (planes1 == null || planes1.length != 1) {
                    throw new IllegalArgumentException("Unexpected image format, JPEG should have exactly 1 image plane");
                }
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
                    // Filtering smooths the resampled pixels when rotating.
                    rotated = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
                }
                image = new ak0.a_2(rotated);
            } else {
                //YUV_420_888
                for (Image.Plane plane : planes) {
                    ByteBuffer planeBuffer = plane.getBuffer();
                    // Each plane is rewound so the detector reads from the start.
                    if (planeBuffer != null) {
                        ((Buffer) planeBuffer).rewind();
                    }
                }

                int width = mediaImage.getWidth();
                int height = mediaImage.getHeight();
                image = new ak0.a_2(mediaImage, width, height, rotation);
                // A 4:2:0 frame totals 1.5 times its first plane; a 307200-byte plane gives
                // 460800.
                size = mediaImage.getPlanes()[0].getBuffer().limit() * 3 / 2;
            }

            // Taken from the media image, so for JPEG these are pre-rotation dimensions.
            int format = mediaImage.getFormat();
            int inputImageHeight = mediaImage.getHeight();
            int inputImageWidth = mediaImage.getWidth();

            cb_2 component;
            synchronized(kb_2.class) {
                byte flags = (byte) ((byte) 1 | 2);
                if (flags != 3) {
                    StringBuilder missing = new StringBuilder();
                    if ((flags & 1) == 0) {
                        missing.append(" enableFirelog");
                    }

                    if ((flags & 2) == 0) {
                        missing.append(" firelogEventType");
                    }

                    String errorMessage = "Missing required properties:".concat(missing.toString());
                    throw new IllegalStateException(errorMessage);
                }
                va_2 options = new va_2();
                synchronized(kb_2.class) {
                    // Created lazily once; re-locking kb_2.class on the same thread is reentrant.
                    if (kb_2.a == null) {
                        kb_2.a = new jb_2(1);
                    }
                    component = (cb_2) kb_2.a.b(options);
                }
            }

            long inputInfoGatheringTimeMs = SystemClock.elapsedRealtime() - startCaptureImageTimeMs;
            u7_2 event = u7_2.INPUT_IMAGE_CONSTRUCTION;
            long currentElapsedTimeMs = SystemClock.elapsedRealtime();
            HashMap lastLoggedTimes = component.i;
            // The event is logged at most once every 30 seconds
            if (lastLoggedTimes.get(event) == null
                    || currentElapsedTimeMs - (Long) lastLoggedTimes.get(event) > TimeUnit.SECONDS.toMillis(30L)) {
                lastLoggedTimes.put(event, currentElapsedTimeMs);
                n7_2 imageInfo = new n7_2();
                // -1 maps to BITMAP, 35 to YUV_420_888, 842094169 to YV12, 16 to NV16, 17 to NV21;
                // anything else, JPEG included, is UNKNOWN_FORMAT.
                imageInfo.c = format != -1
                        ? format != 35
                        ? format != 842094169
                        ? format != 16 ? format != 17 ? i7_2.UNKNOWN_FORMAT : i7_2.NV21 : i7_2.NV16 : i7_2.YV12
                        : i7_2.YUV_420_888 : i7_2.BITMAP;
                imageInfo.b = o7_2.ANDROID_MEDIA_IMAGE;
                // Masking clears the sign bit, so -1 becomes 2147483647.
                imageInfo.d = size & 0x7fffffff;
                imageInfo.f = inputImageHeight & 0x7fffffff;
                imageInfo.e = inputImageWidth & 0x7fffffff;
                imageInfo.a = 0x7fffffffffffffffL & inputInfoGatheringTimeMs;
                imageInfo.g = 0x7fffffff & rotation;
                p7_2 imageInfoEvent = new p7_2(imageInfo);
                v7_2 eventBuilder = new v7_2();
                eventBuilder.c = imageInfoEvent;
                db_2 logEvent = new db_2(eventBuilder);
                i0_2 versionTask = component.e;
                String version = versionTask.o() ? (String) versionTask.k() : ee0.h_2.c.a(component.g);
                r_2.INSTANCE.execute(new bb_2(component, logEvent, event, version));
            }
        } else {
            image = null;
        }

        if (image != null) {
            zj0.f_2 d = detector.detector;

            i0_2 detectionTask;

            // Checked under d's monitor; a width or height under 32 yields a failed task with code
            // 3, not an exception.
            synchronized(d) {
                if (d.b.get()) {
                    detectionTask = k_2.d(new MlKitException("This detector is already closed!", 14));
                } else if (image.c >= 32 && image.d >= 32) {
                    detectionTask = d.c.a(d.e, new bk0.e_2(d, image), d.d.a);
                } else {
                    detectionTask = k_2.d(new MlKitException("InputImage width and height should be at least 32!", 3));
                }
            }

            // Captured before chaining so the result step gets the image's own dimensions.
            int imageWidth = image.c;
            int imageHeight = image.d;
            sf0.h_2 resultTask = detectionTask.r(new zj0.d_2(d, imageWidth, imageHeight));

            // Success and failure listeners both run on the gated executor.
            i0_2 onSuccessTask = resultTask.e(executor, new RegionSource(new BiometricManagerCompat(overlay, (ImageDetector<Object>) this)));
            onSuccessTask.d(executor, new ClearOverlayOnFailure(overlay, this));
            // The image proxy is released through this listener.
            onSuccessTask.c(new ImageProxyCloser(imageProxy));
        }
    }

}
