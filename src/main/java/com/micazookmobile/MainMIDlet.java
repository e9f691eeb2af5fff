/*
 * Runs the game: the first startApp makes the particle buffers and then the canvas, whose paint
 * renders them, and every start shows that canvas. getCanvas exposes it statically, and destroyApp
 * stops the hue cycle.
 */
package com.micazookmobile;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import unnamed.HueCycler;
import unnamed.MainCanvas;
import unnamed.ParticleRenderer;

public final class MainMIDlet extends MIDlet {
    private static MainCanvas canvas;

    public static MainCanvas getCanvas() {
        return canvas;
    }

    protected void startApp() {
        // Made once: startApp runs again after every pause.
        if (canvas == null) {
            ParticleRenderer.createBuffers();
            canvas = new MainCanvas();
        }
        Display.getDisplay(this).setCurrent(canvas);
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
        HueCycler.stop();
    }
}
