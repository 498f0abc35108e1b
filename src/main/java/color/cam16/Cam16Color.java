/*
 * Converts colors between packed ARGB and a CAM16-style appearance model under given
 * ViewingConditions. fromArgb linearizes the sRGB channels, maps them to XYZ and then to cone
 * responses, and scales them by the white point. It then applies the compressive adaptation and
 * derives hue, chroma, lightness, the saturation field and log-scaled labA/labB. fromJch fills the
 * same fields from lightness, chroma and hue. toArgb runs the chain backwards from hue, chroma and
 * lightness to XYZ and hands the result to ColorSpace.xyzToArgb.
 */
package color.cam16;

import android.graphics.Color;

import app.colorutil.ColorSpace;
import app.helpers.CoroutineUtils;

public final class Cam16Color {
    public final float lightness;
    public final float hue;
    public final float chroma;
    public final float labA;
    public final float saturation;
    public final float labB;
    /**
     * Always uses DEFAULT conditions, while toArgb takes them as a parameter, so a round trip
     * matches only when DEFAULT is passed back.
     */
    public static Cam16Color fromArgb(final int argb) {
        ViewingConditions d = ViewingConditions.DEFAULT;
        final float n3 = CoroutineUtils.linearize(Color.red(argb));
        final float linearize = CoroutineUtils.linearize(Color.green(argb));
        final float n5 = CoroutineUtils.linearize(Color.blue(argb));
        // Each row of RGB_TO_XYZ turns linear R, G, B into one of X, Y, Z.
        final float n6 = n3 * CoroutineUtils.RGB_TO_XYZ[0][0] + linearize * CoroutineUtils.RGB_TO_XYZ[0][1] + n5 * CoroutineUtils.RGB_TO_XYZ[0][2];
        final float n7 = n3 * CoroutineUtils.RGB_TO_XYZ[1][0] + linearize * CoroutineUtils.RGB_TO_XYZ[1][1] + n5 * CoroutineUtils.RGB_TO_XYZ[1][2];
        final float n8 = n3 * CoroutineUtils.RGB_TO_XYZ[2][0] + linearize * CoroutineUtils.RGB_TO_XYZ[2][1] + n5 * CoroutineUtils.RGB_TO_XYZ[2][2];
        // XYZ_TO_CONE gives the three cone responses, which are then scaled one by one by the
        // white-point factors.
        final float n9 = n6 * CoroutineUtils.XYZ_TO_CONE[0][0] + n7 * CoroutineUtils.XYZ_TO_CONE[0][1] + n8 * CoroutineUtils.XYZ_TO_CONE[0][2];
        final float n10 = n6 * CoroutineUtils.XYZ_TO_CONE[1][0] + n7 * CoroutineUtils.XYZ_TO_CONE[1][1] + n8 * CoroutineUtils.XYZ_TO_CONE[1][2];
        final float n11 = n6 * CoroutineUtils.XYZ_TO_CONE[2][0] + n7 * CoroutineUtils.XYZ_TO_CONE[2][1] + n8 * CoroutineUtils.XYZ_TO_CONE[2][2];
        final float n12 = n9 * d.whitePoint[0];
        final float n13 = n10 * d.whitePoint[1];
        final float n14 = n11 * d.whitePoint[2];
        // Compression works on the magnitude and the sign is restored after it, so negative
        // responses stay negative; an intermediate value of 27.13 maps to 400*27.13/54.26 = 200.
        final float n15 = (float)Math.pow(d.fl * Math.abs(n12) / 100.0, 0.42);
        final float n16 = (float)Math.pow(d.fl * Math.abs(n13) / 100.0, 0.42);
        final float n17 = (float)Math.pow(d.fl * Math.abs(n14) / 100.0, 0.42);
        final float n18 = Math.signum(n12) * 400.0f * n15 / (n15 + 27.13f);
        final float n19 = Math.signum(n13) * 400.0f * n16 / (n16 + 27.13f);
        final float n20 = Math.signum(n14) * 400.0f * n17 / (n17 + 27.13f);
        // n21 and n22 are the two opponent axes; n26 feeds the chroma denominator, and n27 = (40R
        // + 20G + B)/20 is the achromatic signal.
        final float n21 = (float)(n19 * -12.0 + n18 * 11.0 + n20) / 11.0f;
        final float n22 = (float)(n18 + n19 - n20 * 2.0) / 9.0f;
        final float n23 = 20.0f * n18;
        final float n24 = 20.0f * n19;
        final float n25 = 21.0f * n20;
        final float n26 = (n23 + n24 + n25) / 20.0f;
        final float n27 = (40.0f * n18 + n24 + n20) / 20.0f;
        // Hue in degrees from atan2 of the opponent axes, folded into [0, 360); for example, -30
        // becomes 330.
        float n28 = (float)Math.atan2(n22, n21) * 180.0f / 3.1415927f;
        if (n28 < 0.0) {
            n28 += 360.0f;
        }
        else if (n28 >= 360.0f) {
            n28 -= 360.0f;
        }
        final float n29 = n28 * 3.1415927f / 180.0f;
        // Lightness is the achromatic signal relative to the white's aw, raised to c*z and scaled
        // by 100, so a color whose signal equals aw gets 100.
        final float n30 = (float)Math.pow(n27 * d.nbb / d.aw, d.z * d.c) * 100.0f;
        Math.sqrt(n30 / 100.0f);
        final float n31 = d.aw + 4.0f;
        // Hues below 20.14 degrees are shifted by a full turn for the eccentricity factor
        final float n32 = (float)(Math.cos((n28 < 20.14 ? 360.0f + n28 : n28) * 3.141592653589793 / 180.0 + 2.0) + 3.8) * 0.25f * 3846.1538f * d.nc * d.ncb * (float)Math.sqrt(n22 * n22 + n21 * n21) / (n26 + 0.305f);
        // n35 weights the eccentricity-scaled opponent magnitude by the background factor n;
        // chroma is n35 times sqrt(J/100), and colorfulness n34 is chroma times flRoot.
        final float n35 = (float)Math.pow(1.64 - Math.pow(0.29, d.n), 0.73) * (float)Math.pow(n32, 0.9);
        final float n33 = n35 * (float)Math.sqrt(n30 / 100.0);
        final float n34 = n33 * d.flRoot;
        Math.sqrt(n35 * d.c / n31);
        // Log-compresses colorfulness (43.86 is about 1/0.0228), then splits it by the hue angle
        // in radians into labA and labB.
        final float n36 = (float)Math.log(0.0228f * n34 + 1.0f) * 43.85965f;
        final float n37 = n36 * (float)Math.cos(n29);
        final float n38 = n36 * (float)Math.sin(n29);
        // The saturation field is 1.7J/(0.007J+1); J = 100 gives 170/1.7 = 100.
        return new Cam16Color(n28, n33, n30, 1.7f * n30 / (0.007f * n30 + 1.0f), n37, n38);
    }

    /**
     * Takes lightness, chroma and hue in degrees under DEFAULT conditions; these are stored as
     * given, and only labA, labB and the saturation field are derived.
     */
    public static Cam16Color fromJch(final float n, final float n2, final float n3) {
        final ViewingConditions d = ViewingConditions.DEFAULT;
        final float c = d.c;
        final float n4 = n;
        final double n5 = n4 / 100.0;
        Math.sqrt(n5);
        final float n6 = d.aw + 4.0f;
        // Colorfulness is chroma times flRoot and is log-compressed exactly as in fromArgb.
        final float n10 = d.flRoot * n2;
        Math.sqrt(n2 / (float)Math.sqrt(n5) * d.c / n6);
        final double n11 = 0.0228 * n10 + 1.0;
        final float n12 = (float)Math.log(n11) * 43.85965f;
        final float n13 = 3.1415927f * n3 / 180.0f;
        final float n14 = n12 * (float)Math.cos(n13);
        final float n15 = n12 * (float)Math.sin(n13);
        return new Cam16Color(n3, n2, n4, 1.7f * n4 / (0.007f * n4 + 1.0f), n14, n15);
    }
    /**
     * Reads only hue, chroma and lightness; labA, labB and saturation play no part.
     */
    public final int toArgb(final ViewingConditions d) {
        float sqrt;
        // Zero chroma or zero lightness forces this term to 0, which also avoids dividing by
        // sqrt(0).
        if (this.chroma == 0.0 || this.lightness == 0.0) {
            sqrt = 0.0f;
        }
        else {
            final float chroma = this.chroma;
            final double n = this.lightness / 100.0;
            sqrt = chroma / (float)Math.sqrt(n);
        }
        // Inverts the chroma formula: (value / (1.64 - 0.29^n)^0.73) raised to 1/0.9.
        final float n2 = (float)Math.pow(sqrt / Math.pow(1.64 - Math.pow(0.29, d.n), 0.73), 1.1111111111111112);
        final float n3 = this.hue * 3.1415927f / 180.0f;
        final float n4 = 0.25f * (float)(Math.cos(n3 + 2.0) + 3.8);
        // Inverts lightness: J/100 raised to 1/(c*z) recovers the ratio of the achromatic signal
        // to aw.
        final float n5 = (float)Math.pow(this.lightness / 100.0, 1.0 / d.c / d.z);
        final float n6 = d.aw * n5;
        final float n7 = n4 * 3846.1538f * d.nc * d.ncb;
        final float n8 = n6 / d.nbb;
        final float n9 = 0.305f;
        final float n10 = (float)Math.sin(n3);
        final float n11 = (float)Math.cos(n3);
        // Solves for the opponent axes n16 and n17 from the recovered terms and the hue's sine and
        // cosine.
        final float n12 = 23.0f * (n8 + n9) * n2;
        final float n13 = 11.0f * n2 * n11 + n7 * 23.0f;
        final float n14 = 108.0f * n2 * n10;
        final float n15 = n12 / (n13 + n14);
        final float n16 = n11 * n15;
        final float n17 = n10 * n15;
        // Rebuilds the three adapted cone responses as linear combinations of n8, n16 and n17.
        final float n18 = n8 * 460.0f;
        final float n19 = (n18 + 451.0f * n16 + 288.0f * n17) / 1403.0f;
        final float n20 = (n18 - 891.0f * n16 - 261.0f * n17) / 1403.0f;
        final float n21 = (n18 - 220.0f * n16 - 6300.0f * n17) / 1403.0f;
        // Undoes 400x/(x+27.13); max with 0 keeps the base non-negative, and raising to 1/0.42 and
        // multiplying by 100/fl recovers each cone value with its sign restored.
        final float n22 = (float)(Math.max(0.0, 27.13 * Math.abs(n19) / (400.0 - Math.abs(n19))));
        final float n23 = Math.signum(n19);
        final float n24 = 100.0f / d.fl;
        final float n25 = n23 * n24 * (float)(Math.pow(n22, 2.380952380952381));
        final float n26 = (float)(Math.max(0.0, 27.13 * Math.abs(n20) / (400.0 - Math.abs(n20))));
        final float n27 = Math.signum(n20) * n24 * (float)(Math.pow(n26, 2.380952380952381));
        final float n28 = (float)(Math.max(0.0, 27.13 * Math.abs(n21) / (400.0 - Math.abs(n21))));
        final float n29 = Math.signum(n21) * n24 * (float)(Math.pow(n28, 2.380952380952381));
        // Divides out the white-point factors, then CONE_TO_XYZ gives X, Y and Z.
        final float n30 = n25 / d.whitePoint[0];
        final float n31 = n27 / d.whitePoint[1];
        final float n32 = n29 / d.whitePoint[2];
        final float n34 = n30 * CoroutineUtils.CONE_TO_XYZ[0][0] + n31 * CoroutineUtils.CONE_TO_XYZ[0][1] + n32 * CoroutineUtils.CONE_TO_XYZ[0][2];
        final float n35 = n30 * CoroutineUtils.CONE_TO_XYZ[1][0] + n31 * CoroutineUtils.CONE_TO_XYZ[1][1] + n32 * CoroutineUtils.CONE_TO_XYZ[1][2];
        final float n36 = n30 * CoroutineUtils.CONE_TO_XYZ[2][0] + n31 * CoroutineUtils.CONE_TO_XYZ[2][1] + n32 * CoroutineUtils.CONE_TO_XYZ[2][2];
        return ColorSpace.xyzToArgb(n34, n35, n36);
    }
    public Cam16Color(final float hue, final float chroma, final float lightness, final float saturation, final float labA, final float labB) {
        super();
        this.hue = hue;
        this.chroma = chroma;
        this.lightness = lightness;
        this.saturation = saturation;
        this.labA = labA;
        this.labB = labB;
    }
}
