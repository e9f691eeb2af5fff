/*
 * Runs ParticleRenderer against the M3G stubs: one test captures the vertex buffer passed to
 * render and checks each set slot's four corners, the other passes a null Graphics3D and checks
 * that the failure is printed, not thrown. Each test calls createBuffers before setting particles.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import javax.microedition.m3g.Appearance;
import javax.microedition.m3g.Graphics3D;
import javax.microedition.m3g.IndexBuffer;
import javax.microedition.m3g.Transform;
import javax.microedition.m3g.VertexBuffer;
import org.junit.Test;

public class ParticleRendererTest {
    private VertexBuffer rendered;

    @Test
    public void rendersEachActiveSlotAsARotatedQuad() {
        ParticleRenderer.createBuffers();
        ParticleRenderer.setParticle(0, 10f, -5f, 3.7f, 20, 20f, 0);
        ParticleRenderer.setParticle(5, -30f, 40f, -2.5f, 45, 10f, 3);
        // Overrides render to record the vertices instead of drawing, so no target needs binding.
        ParticleRenderer.render(new Graphics3D() {
            public void render(VertexBuffer vertices, IndexBuffer triangles, Appearance appearance, Transform transform) {
                rendered = vertices;
            }
        });
        // 192 shorts are 64 vertices of x, y and z: 16 slots of 4 corners.
        final short[] xyz = new short[192];
        rendered.getPositions(null).get(0, 64, xyz);
        // z 3.7 is expected as 3 and -2.5 as -2, as the short cast truncates toward zero.
        assertCorners(xyz, 0, 10f, -5f, 3, 20, 20f);
        assertCorners(xyz, 5, -30f, 40f, -2, 45, 10f);
    }

    // Corners at angle, angle+270, angle+90 and angle+180, at size from the centre.
    private static void assertCorners(short[] xyz, int slot, float x, float y, int z, int angle, float size) {
        final int[] corners = {0, 270, 90, 180};
        for (int c = 0; c < 4; c++) {
            final double radians = Math.toRadians(angle + corners[c]);
            // Each slot takes 12 shorts, 4 corners of 3; slot 5, corner 2 starts at 66.
            final int v = slot * 12 + c * 3;
            assertEquals((short) (x + Math.cos(radians) * size), xyz[v]);
            assertEquals((short) (y + Math.sin(radians) * size), xyz[v + 1]);
            assertEquals(z, xyz[v + 2]);
        }
    }

    @Test
    public void failingRenderIsReportedNotThrown() {
        ParticleRenderer.createBuffers();
        ParticleRenderer.setParticle(0, 0f, 0f, 0f, 0, 5f, 0);
        final PrintStream out = System.out;
        final ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Restored in finally, so later tests still print even if render throws.
        System.setOut(new PrintStream(printed));
        try {
            ParticleRenderer.render(null);
        } finally {
            System.setOut(out);
        }
        // Matches ErrorReporter's label, then " : ", then the exception.
        assertTrue(printed.toString().contains("particles : render : java.lang.NullPointerException"));
    }
}
