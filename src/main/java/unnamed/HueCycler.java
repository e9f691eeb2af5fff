package unnamed;

import com.micazookmobile.MainMIDlet;

public final class HueCycler implements Runnable {
    private static volatile Thread thread;
    private static int angle;

    public HueCycler() {
        thread = new Thread(this);
        AudioController.setMuted(false);
        thread.start();
    }

    // Advances the angle by 30 degrees every 200 ms until stop() clears the thread.
    public final void run() {
        while (thread != null) {
            try {
                Thread.sleep(200);
                // A loop that stop() or a newer cycler has replaced ends without another step.
                if (thread != Thread.currentThread()) {
                    return;
                }
                // Steps through twelve angles, 0 to 330, so the hue makes a full turn every 2.4
                // seconds.
                angle = (angle + 30) % 360;
                MainMIDlet.getCanvas().setHueAngle(angle);
            } catch (InterruptedException ie) {
                ie.printStackTrace();
            }
        }
    }

    public static void stop() {
        AudioController.setMuted(true);
        // Clearing the shared field ends run() when its current sleep ends, without another hue step.
        thread = null;
        System.gc();
    }
}
