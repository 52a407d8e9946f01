/*
 * Default edge: a straight line to (length, 0) that ignores center and interpolation;
 * isTriangleEdge tests for the triangle subclass.
 */
package app.shapes;

public class EdgeTreatment {
    public boolean isTriangleEdge() {
        return this instanceof TriangleEdgeTreatment;
    }

    public void getEdgePath(float length, float center, float interpolation, ChatState path) {
        path.lineTo(length, 0.0F);
    }
}
