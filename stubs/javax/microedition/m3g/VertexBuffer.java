// Stand-in for the phone's M3G (JSR 184) VertexBuffer: it keeps its positions; texture coordinates,
// scale and bias are not used.
package javax.microedition.m3g;

public class VertexBuffer {
    private VertexArray positions;

    public void setPositions(VertexArray positions, float scale, float[] bias) {
        this.positions = positions;
    }

    public void setTexCoords(int index, VertexArray texCoords, float scale, float[] bias) {
    }

    public VertexArray getPositions(float[] scaleBias) {
        return positions;
    }
}
