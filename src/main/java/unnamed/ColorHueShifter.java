/*
 * Rotates the hue of packed RGB pixels by converting each one to integer hue, saturation and
 * lightness, adding the angle, and converting back into the same array. shiftHue does the
 * conversion for each pixel. It calls hueChannel three times, with hue offsets of +119, 0 and
 * -119, to get red, green and blue between the derived min and max.
 */
package unnamed;

public final class ColorHueShifter {
    // Rotates the hue of each pixel in place using integer HSL on a 0..359 scale; the result is fully opaque.
    public static void shiftHue(int angle, int[] pixels) {
        for (int j = 0; j < pixels.length; j++) {
            final int red = (pixels[j] >> 16) & 0xFF;
            final int green = (pixels[j] >> 8) & 0xFF;
            final int blue = pixels[j] & 0xFF;

            final int rgbMax = Math.max(Math.max(red, green), blue);
            final int rgbMin = Math.min(Math.min(red, green), blue);

            int hue;
            int saturation;
            // Scales the mean of max and min from 0..255 to 0..359 with rounding: max 255 and min
            // 0 give (255*359+255)/510 = 180.
            final int lightness = (((rgbMax + rgbMin) * 359) + 255) / 510;

            // A gray pixel has no hue; the 239 here is ignored later because saturation 0 takes
            // the gray branch.
            if (rgbMax == rgbMin) {
                saturation = 0;
                hue = 239;
            } else {
                if (lightness <= 179) {
                    saturation = (((rgbMax - rgbMin) * 359) + (rgbMax + rgbMin) / 2) / (rgbMax + rgbMin);
                } else {
                    saturation = (((rgbMax - rgbMin) * 359) + (510 - rgbMax - rgbMin) / 2) / (510 - rgbMax - rgbMin);
                }
                // Each diff is that channel's distance below max, scaled to 0..59 with rounding;
                // pure red gives rDiff 0, gDiff 59, bDiff 59, so hue = 0.
                final int rDiff = (((rgbMax - red) * 59) + (rgbMax - rgbMin) / 2) / (rgbMax - rgbMin);
                final int gDiff = (((rgbMax - green) * 59) + (rgbMax - rgbMin) / 2) / (rgbMax - rgbMin);
                final int bDiff = (((rgbMax - blue) * 59) + (rgbMax - rgbMin) / 2) / (rgbMax - rgbMin);

                if (red == rgbMax) {
                    hue = bDiff - gDiff;
                } else if (green == rgbMax) {
                    hue = 119 + rDiff - bDiff;
                } else {
                    hue = 239 + gDiff - rDiff;
                }
                if (hue < 0) {
                    hue += 359;
                }
                if (hue > 359) {
                    hue -= 359;
                }
            }

            // The sum can exceed 359: folded back once here, so that hueChannel's single fold
            // suffices for the offsets of 119.
            hue += angle;
            if (hue > 359) {
                hue -= 359;
            }
            int r, g, b;
            if (saturation == 0) {
                // Gray maps lightness back to 0..255, e.g. 180*255/359 = 127.
                r = g = b = (lightness * 255) / 359;
            } else {
                // For pure red (lightness 180, saturation 359) this gives max 539 - 180 = 359 and
                // min 1.
                int max = lightness <= 179? (lightness * (359 + saturation) + 179) / 359 :
                        (lightness + saturation) - (lightness * saturation + 179) / 359;
                int min = 2 * lightness - max;
                r = (hueChannel(min, max, hue + 119) * 255 + 179) / 359;
                g = (hueChannel(min, max, hue) * 255 + 179) / 359;
                b = (hueChannel(min, max, hue - 119) * 255 + 179) / 359;
            }

            pixels[j] = 0xFF000000 + (r << 16) + (g << 8) + b;
        }
    }

    // Channel value for the given hue, interpolated between min and max.
    private static int hueChannel(int min, int max, int angle) {
        if (angle < 0) {
            angle += 359;
        }
        if (angle > 359) {
            angle -= 359;
        }
        // Rises from min to max over 0..58, holds max up to 179, falls over 180..238 and stays at
        // min from 239; angle 29 with min 0, max 359 gives 176.
        return angle < 59 ? min + ((((max - min) * angle) + 29) / 59) :
                angle <= 179 ? max : angle < 239 ?
                        min + ((((max - min) * (239 - angle)) + 29) / 59) :
                        min;
    }
}
