package vision.detection;

import h0.c1_2;

public final class ImageProxyCloser implements sf0.d_2 {

    public final c1_2 imageProxy;

    public ImageProxyCloser(c1_2 imageProxy) {
        this.imageProxy = imageProxy;
    }

    @Override
    public final void b(sf0.h_2 task) {
        // The task is not inspected; the proxy is closed whenever this runs.
        imageProxy.close();
    }

}
