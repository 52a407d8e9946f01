package app.shapes;

/**
 * A {@link CornerTreatment} that leaves a rounded quarter circular arc on each of the shape's
 * corners.
 */
public final class RoundedCornerTreatment extends CornerTreatment {
    @Override
    public final void getCornerPath(ChatState path, float size, float scale) {
        path.arcTo(0.0F, size * scale, 180.0F, 90.0F);
        double sin = Math.sin(Math.toRadians(90.0F));
        double scaleValue = scale;
        double sizeValue = size;
        // sin(90°) is 1 and sin(0°) is 0, so the line ends at (size*scale, 0).
        path.lineTo((float)(sin * scaleValue * sizeValue), (float)(Math.sin(Math.toRadians(0.0F)) * scaleValue * sizeValue));
    }
}
