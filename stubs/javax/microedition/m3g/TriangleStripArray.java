// Stand-in for the phone's M3G (JSR 184) TriangleStripArray with implicit indices.
package javax.microedition.m3g;

public class TriangleStripArray extends IndexBuffer {
    final int firstIndex;
    final int[] stripLengths;

    public TriangleStripArray(int firstIndex, int[] stripLengths) {
        this.firstIndex = firstIndex;
        this.stripLengths = stripLengths;
    }
}
