package unnamed;

public final class TrigTable {
    private static final float[] sines = new float[360];

    static {
        for (int i = 0; i < 360; i++) {
            sines[i] = (float) Math.sin(Math.toRadians(i));
        }
    }

    // Sine of an angle in whole degrees; any int angle wraps onto 0..359.
    public static float sin(int angle) {
        return sines[((angle % 360) + 360) % 360];
    }

    public static float cos(int angle) {
        return sin(angle + 90);
    }
}
