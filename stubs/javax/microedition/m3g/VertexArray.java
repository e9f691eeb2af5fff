// Stand-in for the phone's M3G (JSR 184) VertexArray, holding 16-bit components.
package javax.microedition.m3g;

public class VertexArray {
    final short[] values;
    private final int numComponents;

    /**
     * Ignores componentSize; real M3G throws unless it is 1 or 2.
     */
    public VertexArray(int numVertices, int numComponents, int componentSize) {
        values = new short[numVertices * numComponents];
        this.numComponents = numComponents;
    }

    public void set(int firstVertex, int numVertices, short[] values) {
        System.arraycopy(values, 0, this.values, firstVertex * numComponents, numVertices * numComponents);
    }

    public void get(int firstVertex, int numVertices, short[] values) {
        System.arraycopy(this.values, firstVertex * numComponents, values, 0, numVertices * numComponents);
    }
}
