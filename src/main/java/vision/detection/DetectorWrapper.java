package vision.detection;

public final class DetectorWrapper {

    public final zj0.f_2 detector;

    public DetectorWrapper(vj0.b_2 params) {
        // When params is null, zj0.f_2.i is passed instead.
        detector = params != null ? tj0.h_2.c().a(zj0.e_2.class).a(params) :
                tj0.h_2.c().a(zj0.e_2.class).a(zj0.f_2.i);
    }

    /**
     * Closes the underlying detector.
     */
    public void close() {
        detector.close();
    }

}
