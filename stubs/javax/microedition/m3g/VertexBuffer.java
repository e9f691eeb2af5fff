// Stand-in for the phone's M3G (JSR 184) VertexBuffer: it keeps its arrays; scale and bias are not
// applied.
package javax.microedition.m3g;

public class VertexBuffer {
    private VertexArray positions;
    private VertexArray texCoords;

    public void setPositions(VertexArray positions, float scale, float[] bias) {
        this.positions = positions;
    }

    public void setTexCoords(int index, VertexArray texCoords, float scale, float[] bias) {
        this.texCoords = texCoords;
    }

    public VertexArray getPositions(float[] scaleBias) {
        return positions;
    }
}
