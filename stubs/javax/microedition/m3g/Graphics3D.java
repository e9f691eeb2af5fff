// Stand-in for the phone's M3G (JSR 184) Graphics3D: render fills each triangle of the strips in one
// plain colour on the bound lcdui Graphics, x and y as pixels from the target's centre, y up; no
// lighting, depth, texture, camera or transform.
package javax.microedition.m3g;

import javax.microedition.lcdui.Graphics;

public class Graphics3D {
    private static final Graphics3D instance = new Graphics3D();
    private Graphics target;

    public static Graphics3D getInstance() {
        return instance;
    }

    public void bindTarget(Object target) {
        this.target = (Graphics) target;
    }

    public void releaseTarget() {
        target = null;
    }

    public void setCamera(Camera camera, Transform transform) {
    }

    public void render(VertexBuffer vertices, IndexBuffer triangles, Appearance appearance, Transform transform) {
        final TriangleStripArray strips = (TriangleStripArray) triangles;
        final short[] xyz = vertices.getPositions(null).values;
        final int centreX = target.getClipX() + target.getClipWidth() / 2;
        final int centreY = target.getClipY() + target.getClipHeight() / 2;
        target.setColor(0xFFFF00);
        int first = strips.firstIndex;
        for (int s = 0; s < strips.stripLengths.length; s++) {
            for (int v = first * 3; v < (first + strips.stripLengths[s] - 2) * 3; v += 3) {
                target.fillTriangle(centreX + xyz[v], centreY - xyz[v + 1], centreX + xyz[v + 3],
                        centreY - xyz[v + 4], centreX + xyz[v + 6], centreY - xyz[v + 7]);
            }
            first += strips.stripLengths[s];
        }
    }
}
