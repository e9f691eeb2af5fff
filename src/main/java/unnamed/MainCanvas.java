/*
 * Draws each frame off-screen and shows it hue-shifted: a red fill, the particles rendered in 3D
 * over it, then the pixels read back, turned by hueAngle and drawn. The pound key toggles the hue
 * cycle, and fire places the next of 16 particles and repaints.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.m3g.Camera;
import javax.microedition.m3g.Graphics3D;

public final class MainCanvas extends Canvas {
    private final Image frame = Image.createImage(getWidth(), getHeight());
    private final Graphics frameGraphics = frame.getGraphics();
    private final int[] pixels = new int[getWidth() * getHeight()];
    private final Camera camera = new Camera();
    /**
     * Read directly by the test; setHueAngle is the setter that also repaints.
     */
    int hueAngle;
    private int nextSlot;
    private boolean cycling;

    public MainCanvas() {
        // As tall as the screen, so that one unit is one pixel.
        camera.setParallel(getHeight(), (float) getWidth() / getHeight(), -1000f, 1000f);
    }

    public void setHueAngle(int angle) {
        hueAngle = angle;
        repaint();
    }

    protected void paint(Graphics g) {
        // A saturated background: a gray one would not show the hue.
        frameGraphics.setColor(0xFF0000);
        frameGraphics.fillRect(0, 0, getWidth(), getHeight());
        final Graphics3D graphics3D = Graphics3D.getInstance();
        graphics3D.bindTarget(frameGraphics);
        graphics3D.setCamera(camera, null);
        ParticleRenderer.render(graphics3D);
        // Releasing before getRGB lets M3G finish its drawing into the image, so the pixels read
        // include the particles.
        graphics3D.releaseTarget();
        frame.getRGB(pixels, 0, getWidth(), 0, 0, getWidth(), getHeight());
        ColorHueShifter.shiftHue(hueAngle, pixels);
        g.drawRGB(pixels, 0, getWidth(), 0, 0, getWidth(), getHeight(), false);
    }

    protected void keyPressed(int keyCode) {
        if (keyCode == KEY_POUND) {
            cycling = !cycling;
            if (cycling) {
                new HueCycler();
            } else {
                HueCycler.stop();
            }
        } else if (getGameAction(keyCode) == FIRE) {
            // Slots fill a 4 by 4 grid around the centre, each turned and sized its own way.
            ParticleRenderer.setParticle(nextSlot, (nextSlot % 4) * 40 - 60, (nextSlot / 4) * 40 - 60, 0f,
                    nextSlot * 25, 10 + nextSlot, nextSlot % 8);
            // Wraps after 15, so the 17th fire overwrites slot 0; slot 5, for example, got x -20,
            // y -20, angle 125 and size 15.
            nextSlot = (nextSlot + 1) % 16;
            repaint();
        }
    }
}
