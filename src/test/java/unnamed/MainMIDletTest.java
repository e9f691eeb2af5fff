/*
 * Starts the real MIDlet once in a headless MicroEmulator, then checks that its canvas is the one
 * shown and that HueCycler turns canvas.hueAngle until stopped. Both tests share that one running
 * MIDlet.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import com.micazookmobile.MainMIDlet;
import javax.microedition.lcdui.Display;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

public class MainMIDletTest {
    @BeforeClass
    public static void startGame() throws InterruptedException {
        System.setProperty("java.awt.headless", "true");
        Headless.main(new String[] {"--appclassloader", "system", "com.micazookmobile.MainMIDlet"});
        // Polls up to 100 times at 100 ms, about ten seconds, for the canvas to exist and be
        // shown; if it never is, the tests fail at their asserts.
        for (int i = 0; i < 100 && (MainMIDlet.getCanvas() == null || !MainMIDlet.getCanvas().isShown()); i++) {
            Thread.sleep(100);
        }
    }

    @Test
    public void startShowsTheGameCanvas() {
        assertSame(MainMIDlet.getCanvas(), Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent());
    }

    @Test
    public void colourCycleTurnsTheHueUntilStopped() throws InterruptedException {
        final MainCanvas canvas = MainMIDlet.getCanvas();
        final int before = canvas.hueAngle;
        new HueCycler();
        // Half a step off the 200 ms beat, so that stop() comes while the loop sleeps.
        Thread.sleep(1100);
        assertNotEquals(before, canvas.hueAngle);
        HueCycler.stop();
        // A cycler stopped straight after it starts checks that stop also holds before the loop's
        // first step.
        new HueCycler();
        HueCycler.stop();
        final int stopped = canvas.hueAngle;
        // A full second, five beats of 200 ms, with no change shows no loop still runs.
        Thread.sleep(1000);
        assertEquals(stopped, canvas.hueAngle);
    }
}
