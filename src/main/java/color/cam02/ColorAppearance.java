/*
 * Represents a color in a CAM16-style appearance space. fromArgb linearizes the sRGB channels,
 * applies two matrix products and the white factors, compresses the result and derives opponent
 * signals, hue, lightness and chroma. fromJch builds an instance directly from lightness, chroma
 * and hue. toArgb reverses the path using only hue, chroma and lightness plus the conditions it is
 * given. Both factories use EmailUsedEffect.DEFAULT.
 */
package color.cam02;

import android.graphics.Color;

import colors.ColorSpaceConverter;

public final class ColorAppearance {
    public final float chroma;
    public final float colorfulness;
    public final float hue;
    public final float lightness;
    public final float brightness;
    public final float saturation;

    /**
     * Arguments are stored under the matching field names; toArgb later reads only hue, chroma and
     * lightness.
     */
    public ColorAppearance(float hue, float chroma, float lightness, float brightness, float colorfulness, float saturation) {
        this.hue = hue;
        this.chroma = chroma;
        this.lightness = lightness;
        this.brightness = brightness;
        this.colorfulness = colorfulness;
        this.saturation = saturation;
    }

    public static ColorAppearance fromArgb(int argb) {
        EmailUsedEffect conditions = EmailUsedEffect.DEFAULT;

        float linearR = CachePolicy.linearized(Color.red(argb));
        float linearG = CachePolicy.linearized(Color.green(argb));
        float linearB = CachePolicy.linearized(Color.blue(argb));

        float[][] rgbToCone = CachePolicy.SRGB_TO_XYZ;
        float coneL = (rgbToCone[0][0] * linearR) + (rgbToCone[0][1] * linearG) + (rgbToCone[0][2] * linearB);
        float coneM = (rgbToCone[1][0] * linearR) + (rgbToCone[1][1] * linearG) + (rgbToCone[1][2] * linearB);
        float coneS = (rgbToCone[2][0] * linearR) + (rgbToCone[2][1] * linearG) + (rgbToCone[2][2] * linearB);

        float[][] coneToOpponent = CachePolicy.XYZ_TO_CAM16RGB;
        float cRed = (coneToOpponent[0][0] * coneL) + (coneToOpponent[0][1] * coneM) + (coneToOpponent[0][2] * coneS);
        float cGreen = (coneToOpponent[1][0] * coneL) + (coneToOpponent[1][1] * coneM) + (coneToOpponent[1][2] * coneS);
        float cBlue = (coneToOpponent[2][0] * coneL) + (coneToOpponent[2][1] * coneM) + (coneToOpponent[2][2] * coneS);

        // Per-channel white factors from the conditions; toArgb divides by the same array to undo
        // this step.
        float[] whitePoint = conditions.rgbD;
        cRed *= whitePoint[0];
        cGreen *= whitePoint[1];
        cBlue *= whitePoint[2];

        float fl = conditions.fl;
        // Compressive response: x = |c|·fl/100, a = x^0.42, then 400·a/(a+27.13) with the sign of
        // c restored. For a = 1 the response is 400/28.13 ≈ 14.22. Taking the absolute value first
        // keeps Math.pow from returning NaN on negative inputs.
        float adaptedRed = (float) Math.pow(Math.abs(cRed) * fl / 100.0, 0.42);
        float adaptedGreen = (float) Math.pow(Math.abs(cGreen) * fl / 100.0, 0.42);
        float adaptedBlue = (float) Math.pow(Math.abs(cBlue) * fl / 100.0, 0.42);
        float responseRed = Math.signum(cRed) * 400.0f * adaptedRed / (adaptedRed + 27.13f);
        float responseGreen = Math.signum(cGreen) * 400.0f * adaptedGreen / (adaptedGreen + 27.13f);
        float responseBlue = Math.signum(cBlue) * 400.0f * adaptedBlue / (adaptedBlue + 27.13f);

        // Opponent red-green and yellow-blue signals plus two weighted sums: temp feeds the chroma
        // denominator and achromatic feeds lightness.
        float redGreen = (float) (responseGreen * -12.0 + responseRed * 11.0 + responseBlue) / 11.0f;
        float yellowBlue = (float) (responseRed + responseGreen - responseBlue * 2.0) / 9.0f;
        float temp = (21.0f * responseBlue + (responseRed * 20.0f + responseGreen * 20.0f)) / 20.0f;
        float achromatic = (responseRed * 40.0f + responseGreen * 20.0f + responseBlue) / 20.0f;

        // atan2 yields -180° to 180°, so the wrap below adds 360 to negative values; for example,
        // -90° becomes 270°.
        float hueRadians = (float) Math.atan2(yellowBlue, redGreen);
        float hueDegrees = 180.0f * hueRadians / 3.1415927f;

        // Keep the hue within [0, 360)
        if (hueDegrees < 0.0f) {
            hueDegrees += 360.0f;
        } else if (hueDegrees >= 360.0f) {
            hueDegrees -= 360.0f;
        }

        float hueRad = (3.1415927f * hueDegrees / 180.0f);
        float j = achromatic * conditions.nbb;
        float aw = conditions.aw;
        float surroundFactor = conditions.surroundFactor;

        // Lightness J = 100·(A·nbb/aw)^(baseExponent·surroundFactor). When the scaled achromatic
        // signal equals aw, J is exactly 100.
        float jPercentage = (float) Math.pow(j / aw, conditions.baseExponent * surroundFactor) * 100.0f;
        Math.sqrt(jPercentage / 100.0f);
        float awPlusFour = aw + 4.0f;

        float angle = hueDegrees;
        if (hueDegrees < 20.14) {
            angle += 360.0f;
        }
        // Eccentricity e = 0.25·(cos(h + 2) + 3.8), with h in radians, so it ranges from 0.7 to
        // 1.2.
        double eccentricity = 0.25f * (float) (Math.cos((angle * 3.141592653589793 / 180.0) + 2.0) + 3.8);
        // t = (50000/13)·e·nc·ncb·√(a²+b²)/(temp + 0.305); 3846.1538 is 50000/13.
        float s = 3846.1538f * (float) eccentricity * conditions.nc * conditions.ncb * (float) Math.sqrt((redGreen * redGreen) + (yellowBlue * yellowBlue)) / (temp + 0.305f);
        double d2 = 1.64 - Math.pow(0.29, conditions.backgroundRatio);
        // Chroma = (1.64 − 0.29^backgroundRatio)^0.73 · t^0.9; toArgb raises by 1/0.9 (1.111…) to
        // recover t.
        float chroma = (float) Math.pow(d2, 0.73) * (float) Math.pow(s, 0.9);

        // The chroma returned is further scaled by √(J/100), and toArgb divides by the same
        // factor. Brightness is flRoot times this value.
        float chromaPercentage = chroma * (float) Math.sqrt(jPercentage / 100.0);
        float brightness = conditions.flRoot * chromaPercentage;
        Math.sqrt(chroma * surroundFactor / awPlusFour);
        // Computes 1.7·J/(1 + 0.007·J); at J = 50 this is 85/1.35 ≈ 62.96.
        float saturation = 1.7f * jPercentage / (1.0f + 0.007f * jPercentage);

        // Log-compressed magnitude ln(1 + 0.0228·brightness)·43.86, where 43.86 ≈ 1/0.0228, split
        // into cosine and sine parts by hue. A brightness of 0 makes both parts 0.
        float logarithmic = (float) Math.log(brightness * 0.0228f + 1.0f) * 43.85965f;
        float hueCos = logarithmic * (float) Math.cos(hueRad);
        float hueSin = logarithmic * (float) Math.sin(hueRad);

        return new ColorAppearance(hueDegrees, chromaPercentage, jPercentage, saturation, hueCos, hueSin);
    }

    /**
     * Builds an instance from lightness j, chroma c and hue h in degrees, using the default
     * conditions; no color is converted here.
     */
    public static ColorAppearance fromJch(float j, float c, float h) {
        EmailUsedEffect conditions = EmailUsedEffect.DEFAULT;

        float surroundFactor = conditions.surroundFactor;
        double jPercentage = j / 100.0;
        Math.sqrt(jPercentage);
        float awPlusFour = conditions.aw + 4.0f;

        float brightness = conditions.flRoot * c;
        Math.sqrt(c / (float) Math.sqrt(jPercentage) * conditions.surroundFactor / awPlusFour);

        float logarithmic = (float) Math.log(brightness * 0.0228 + 1.0) * 43.85965f;
        double hueRad = 3.1415927f * h / 180.0f;
        float alpha = logarithmic * (float) Math.cos(hueRad);
        float beta = logarithmic * (float) Math.sin(hueRad);

        float saturation = 1.7f * j / (1.0f + 0.007f * j);
        return new ColorAppearance(h, c, j, saturation, alpha, beta);
    }

    public final int toArgb(EmailUsedEffect conditions) {
        float s;

        float jPercentage = this.lightness;
        // Zero chroma or zero lightness short-circuits to s = 0, avoiding division by √0. That
        // makes gamma zero below, leaving only the achromatic part.
        if (this.chroma == 0 || jPercentage == 0) {
            s = 0;
        } else {
            s = this.chroma / ((float) Math.sqrt(jPercentage / 100.0));
        }

        double d = Math.pow(1.64 - Math.pow(0.29, conditions.backgroundRatio), 0.73);
        float chroma = (float) Math.pow(s / d, 1.1111111111111112);

        float h = this.hue;
        double hueRadians = h * 3.1415927f / 180.0f;
        float eccentricity = (float) (Math.cos(2.0 + hueRadians) + 3.8) * 0.25f;

        // Inverts the lightness step: A = aw·(J/100)^(1/(surroundFactor·baseExponent)), so J = 100
        // gives A = aw.
        float exp = (float) Math.pow(jPercentage / 100.0, 1.0 / conditions.surroundFactor / conditions.baseExponent);
        float achromatic = conditions.aw * exp;

        float temp = eccentricity * 3846.1538f * conditions.nc * conditions.ncb;

        float p2 = achromatic / conditions.nbb;

        float hSin = (float) Math.sin(hueRadians);
        float hCos = (float) Math.cos(hueRadians);
        // gamma rescales the unit hue direction (cos h, sin h) so that the a and b values below
        // match the requested chroma.
        float gamma = (0.305f + p2) * 23.0f * chroma / (chroma * 108.0f * hSin + (11.0f * chroma * hCos + temp * 23.0f));

        float redGreen = hCos * gamma;
        float yellowBlue = gamma * hSin;

        float p2Scaled = p2 * 460.0f;
        float l = (288.0f * yellowBlue + (451.0f * redGreen + p2Scaled)) / 1403.0f;
        float m = (p2Scaled - 891.0f * redGreen - 261.0f * yellowBlue) / 1403.0f;
        float sCone = (p2Scaled - redGreen * 220.0f - yellowBlue * 6300.0f) / 1403.0f;

        // Inverse of the compressive response: |x|·27.13/(400 − |x|), raised to 2.381 (1/0.42),
        // signed and scaled by 100/fl. A response of 14.22 maps back to about 1 before scaling.
        // Math.max clamps a negative quotient, from |x| above 400, to 0.
        float baseL = (float) Math.max(0.0, Math.abs(l) * 27.13 / (400.0 - Math.abs(l)));
        float signum = Math.signum(l);
        float scale = 100.0f / conditions.fl;
        float adaptedL = signum * scale * (float) Math.pow(baseL, 2.380952380952381);
        float baseM = (float) Math.max(0.0, Math.abs(m) * 27.13 / (400.0 - Math.abs(m)));
        float adaptedM = Math.signum(m) * scale * (float) Math.pow(baseM, 2.380952380952381);
        float baseS = (float) Math.max(0.0, Math.abs(sCone) * 27.13 / (400.0 - Math.abs(sCone)));
        float adaptedS = Math.signum(sCone) * scale * (float) Math.pow(baseS, 2.380952380952381);

        // Dividing by rgbD undoes fromArgb's white scaling before the final matrix product and
        // xyzToArgb.
        float[] whitePoint = conditions.rgbD;
        float rgbR = adaptedL / whitePoint[0];
        float rgbG = adaptedM / whitePoint[1];
        float rgbB = adaptedS / whitePoint[2];

        float[][] opponentToCone = CachePolicy.CAM16RGB_TO_XYZ;
        float cRed = rgbR * opponentToCone[0][0] + rgbG * opponentToCone[0][1] + rgbB * opponentToCone[0][2];
        float cGreen = rgbR * opponentToCone[1][0] + rgbG * opponentToCone[1][1] + rgbB * opponentToCone[1][2];
        float cBlue = rgbR * opponentToCone[2][0] + rgbG * opponentToCone[2][1] + rgbB * opponentToCone[2][2];

        return ColorSpaceConverter.xyzToArgb(cRed, cGreen, cBlue);
    }
}
