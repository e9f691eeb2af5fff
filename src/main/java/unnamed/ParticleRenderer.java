/*
 * Draws up to 16 particles as rotated, textured quads in one M3G render call, with all state held
 * in static fields. createBuffers must run first: it allocates the vertex and texture arrays and
 * attaches them to the shared VertexBuffer. setParticle stores a slot's position, angle, size and
 * texture frame and marks texture coordinates for upload. render rebuilds the four corners of each
 * active slot and uploads them, and it uploads texture coordinates only when setParticle has
 * marked them.
 */
package unnamed;

import javax.microedition.m3g.Appearance;
import javax.microedition.m3g.Graphics3D;
import javax.microedition.m3g.Transform;
import javax.microedition.m3g.TriangleStripArray;
import javax.microedition.m3g.VertexArray;
import javax.microedition.m3g.VertexBuffer;

public final class ParticleRenderer {
    /**
     * One row per frame, 0..7: four (u, v) pairs in render's vertex order, each frame a 32-wide
     * band of the texture spanning v 255 down to 0.
     */
    private static final short[][] particleTemplates = {
            {0, 255, 0, 0, 32, 255, 32, 0},
            {32, 255, 32, 0, 64, 255, 64, 0},
            {64, 255, 64, 0, 96, 255, 96, 0},
            {96, 255, 96, 0, 128, 255, 128, 0},
            {128, 255, 128, 0, 160, 255, 160, 0},
            {160, 255, 160, 0, 192, 255, 192, 0},
            {192, 255, 192, 0, 224, 255, 224, 0},
            {224, 255, 224, 0, 256, 255, 256, 0}};
    private static final int[] particleRemapping =
            {-1, 0, 3, 0, -1, 0, -1, 5, 2, 5, -1, 2, 1, -1, 4, -1};
    public static final int[] indexMap = {0, 0, 5, 5, 0, 0, 0, 5, 4, 4, 4, 0, 4, 1, 2, 3};
    private static final short[] quadStripIndices = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    /**
     * Sixteen entries; entries 13 and 15 are empty, and each other entry holds four rows of four
     * floats.
     */
    private static final float[][][] particleSpawnParams = {
            {{0f, 0f, 10f, 1f}, {0f, 0f, 0f, 1f}, {2.5f, 0f, 100f, 0f}, {-0.1f, 5f, 10f, 0f}},
            {{0f, 0f, 50f, 1f}, {0f, 0f, -10f, 1f}, {2.0f, 0f, 200f, 0f}, {-0.1f, 10f, 0f, 0f}},
            {{0f, 0f, 20f, 1f}, {0f, 0f, -4f, 1f}, {2.5f, 0f, 100f, 0f}, {-0.1f, 5f, 10f, 0f}},
            {{0f, 0f, 20f, 1f}, {0f, 0f, -4f, 1f}, {2.5f, 0f, 200f, 0f}, {-0.1f, -15f, 0f, 0f}},
            {{0f, 0f, 5f, 1f}, {0f, 0f, 0f, 1f}, {2.5f, 0f, 100f, 0f}, {-0.1f, -5f, 10f, 0f}},
            {{0f, 0f, 20f, 1f}, {0f, 0f, -6f, 1f}, {2.5f, 0f, 200f, 0f}, {-0.1f, -15f, 0f, 0f}},
            {{0f, 0f, 10f, 1f}, {0f, 0f, 0f, 1f}, {2.5f, 0f, 150f, 0f}, {-0.1f, 10f, 20f, 0f}},
            {{0f, 0f, 40f, 1f}, {0f, 0f, -7f, 1f}, {2.5f, 0f, 100f, 0f}, {-0.1f, 5f, 10f, 0f}},
            {{0f, 0f, 10f, 1f}, {0f, 0f, 0f, 1f}, {2.5f, 0f, 150f, 0f}, {-0.1f, 10f, 20f, 0f}},
            {{0f, 0f, 50f, 1f}, {0f, 0f, -10f, 1f}, {2.0f, 0f, 200f, 0f}, {-0.1f, 5f, 0f, 0f}},
            {{0f, 0f, 5f, 1f}, {0f, 0f, 0f, 1f}, {2.5f, 0f, 150f, 0f}, {-0.1f, 5f, 20f, 0f}},
            {{0f, 0f, 10f, 1f}, {0f, 0f, 0f, 1f}, {2.5f, 0f, 150f, 0f}, {-0.1f, 10f, 20f, 0f}},
            {{0f, 0f, 10f, 1f}, {0f, 0f, 0f, 1f}, {2.5f, 0f, 150f, 0f}, {-0.1f, 10f, 20f, 0f}},
            {},
            {{0f, 0f, 10f, 1f}, {0f, 0f, 0f, 1f}, {2.5f, 0f, 150f, 0f}, {-0.1f, 10f, 20f, 0f}},
            {}};
    private static short[] vertexCoords;
    private static VertexBuffer vertexBuffer = new VertexBuffer();
    private static VertexArray vertexPositions;
    private static TriangleStripArray stripArray;
    private static VertexArray texCoordArray;
    private static short[] texCoords;
    private static Appearance appearance = new Appearance();
    /**
     * Indexed [slot][row][component]; setParticle and render use only row 0 (x, y, z) and row 3
     * (active flag, angle, size).
     */
    private static float[][][] particleData = new float[16][5][4];
    /**
     * Set by setParticle so that render re-uploads texture coordinates only after one has changed.
     */
    private static boolean texCoordsDirty;
    private static Transform transform = new Transform();

    // Makes the buffers of the 16 slots once, before the first render: 4 vertices a slot, one strip each.
    public static void createBuffers() {
        // 192 = 16 slots × 4 vertices × 3 coordinates.
        vertexCoords = new short[192];
        // 64 vertices of 3 components, each component 2 bytes (short).
        vertexPositions = new VertexArray(64, 3, 2);
        // Scale 1 and no bias, so positions are used exactly as stored.
        vertexBuffer.setPositions(vertexPositions, 1f, null);
        // Texture coordinates, in frames of a 256-wide texture as in particleTemplates.
        texCoords = new short[128];
        // 128 shorts = 64 vertices × 2 texture components, matching texCoords.
        texCoordArray = new VertexArray(64, 2, 2);
        vertexBuffer.setTexCoords(0, texCoordArray, 1f / 256, null);
        final int[] stripLengths = new int[16];
        for (int i = 0; i < 16; i++) {
            stripLengths[i] = 4;
        }
        // Implicit indices from 0: strip i uses vertices 4i..4i+3, so each slot's quad is its own
        // two-triangle strip.
        stripArray = new TriangleStripArray(0, stripLengths);
    }

    // Puts an active particle into a slot, with its texture frame from particleTemplates.
    public static void setParticle(int slot, float x, float y, float z, int angle, float size, int frame) {
        particleData[slot][0][0] = x;
        particleData[slot][0][1] = y;
        particleData[slot][0][2] = z;
        particleData[slot][3][0] = 1f;
        particleData[slot][3][1] = angle;
        particleData[slot][3][2] = size;
        // Writes the slot's 8 texture shorts at slot*8; slot must be 0..15 and frame 0..7, or the
        // copy throws.
        System.arraycopy(particleTemplates[frame], 0, texCoords, slot * 8, 8);
        texCoordsDirty = true;
    }

    // Builds a rotated quad (4 vertices) for every active particle and renders them in one call.
    public static void render(Graphics3D graphics3D) {
        try {
            boolean anyParticleActive = false;
            for (int i = 0; i < 16; i++) {
                // A slot counts as active while its row-3 flag is positive; setParticle sets it to
                // 1.
                if (particleData[i][3][0] > 0f) {
                    anyParticleActive = true;
                    final float size = particleData[i][3][2];
                    final float x = particleData[i][0][0];
                    final float y = particleData[i][0][1];
                    // z is truncated to short once, while x and y stay float until each corner
                    // offset is added.
                    final short z = (short) particleData[i][0][2];
                    final int angle = (int) particleData[i][3][1];
                    // 12 shorts per slot (4 vertices × 3), so slot 2 starts at 24, which is vertex
                    // 8.
                    final int bufferOffset = i * 12;
                    // Corners lie at angle, +270, +90 and +180, each at distance size from the
                    // centre; the first and last are opposite corners, so the strip's two
                    // triangles share the diagonal between the middle two.
                    vertexCoords[bufferOffset] = (short) (x + TrigTable.cos(angle) * size);
                    vertexCoords[bufferOffset + 1] = (short) (y + TrigTable.sin(angle) * size);
                    vertexCoords[bufferOffset + 2] = z;
                    vertexCoords[bufferOffset + 3] = (short) (x + TrigTable.cos(angle + 270) * size);
                    vertexCoords[bufferOffset + 4] = (short) (y + TrigTable.sin(angle + 270) * size);
                    vertexCoords[bufferOffset + 5] = z;
                    vertexCoords[bufferOffset + 6] = (short) (x + TrigTable.cos(angle + 90) * size);
                    vertexCoords[bufferOffset + 7] = (short) (y + TrigTable.sin(angle + 90) * size);
                    vertexCoords[bufferOffset + 8] = z;
                    vertexCoords[bufferOffset + 9] = (short) (x + TrigTable.cos(angle + 180) * size);
                    vertexCoords[bufferOffset + 10] = (short) (y + TrigTable.sin(angle + 180) * size);
                    vertexCoords[bufferOffset + 11] = z;
                }
            }
            if (anyParticleActive) {
                // The whole array is uploaded, including the entries of slots not rewritten in
                // this call.
                vertexPositions.set(0, vertexCoords.length / 3, vertexCoords);
                if (texCoordsDirty) {
                    texCoordsDirty = false;
                    texCoordArray.set(0, texCoords.length / 2, texCoords);
                }
                // The Transform and Appearance are only constructed here and never changed, so no
                // transform or appearance setting beyond their defaults is applied to the
                // particles.
                graphics3D.render(vertexBuffer, stripArray, appearance, transform);
            }
        } catch (Exception ex) {
            // Any failure is printed and reported under a fixed tag, and nothing is drawn for this
            // call.
            ex.printStackTrace();
            ErrorReporter.report(ex, "particles : render");
        }
    }
}
