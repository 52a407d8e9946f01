/*
 * Draws a triangular bump centered on the edge, sized by the constructor value minus 0.001.
 */
package app.shapes;

public final class TriangleEdgeTreatment extends EdgeTreatment {
    public final float cornerSize;

    public TriangleEdgeTreatment(float cornerSize) {
        this.cornerSize = cornerSize - 0.001F;
    }

    @Override
    public final void getEdgePath(float length, float center, float interpolation, ChatState path) {
        double radius = (double)this.cornerSize;
        float halfDiagonal = (float)(Math.sqrt(2.0) * radius / 2.0);
        // height works out equal to halfDiagonal. With a stored size of 10, both are about 7.07,
        // the apex sits at y ≈ -4.14, which is -(√2 - 1) × radius, and the two side points sit at
        // y ≈ 2.93.
        float height = (float)Math.sqrt(Math.pow(radius, 2.0) - Math.pow(halfDiagonal, 2.0));
        path.arcTo(center - halfDiagonal, -((float)(Math.sqrt(2.0) * radius - radius)) + height, 270.0F, 0.0F);
        path.lineTo(center, -((float)(Math.sqrt(2.0) * radius - radius)));
        path.lineTo(center + halfDiagonal, -((float)(radius * Math.sqrt(2.0) - radius)) + height);
    }
}
