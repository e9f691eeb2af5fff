/*
 * Checks shiftHue through a one-pixel array: every result comes back fully opaque, and gray keeps
 * no hue though it drops by one, 0x808080 giving 0x7F7F7F.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ColorHueShifterTest {
    /**
     * shiftHue rewrites the array in place, so the result is read back from it.
     */
    private static int shift(int angle, int rgb) {
        final int[] pixels = {rgb};
        ColorHueShifter.shiftHue(angle, pixels);
        return pixels[0];
    }

    @Test
    public void shiftsTheHueAndMakesPixelsOpaque() {
        assertEquals(0xFF01FF05, shift(120, 0xFF0000));
        // A gray pixel keeps no hue.
        assertEquals(0xFF7F7F7F, shift(120, 0x808080));
    }

    @Test
    public void hueTurnedPastTheScaleFoldsBack() {
        assertEquals(0xFF8601FF, shift(330, 0xFF00FF));
    }

    @Test
    public void hueOf179StaysAtTheChannelsMax() {
        assertEquals(0xFFFFFF01, shift(60, 0xFF0000));
        assertEquals(0xFF01FFFF, shift(60, 0x00FF00));
    }
}
