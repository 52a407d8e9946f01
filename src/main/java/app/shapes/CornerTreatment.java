/*
 * Base corner drawing; getCornerPath throws NullPointerException unless a subclass overrides it.
 */
package app.shapes;

public class CornerTreatment {
    public void getCornerPath(ChatState path, float size, float scale) {
        throw null;
    }
}
