// Stand-in for the phone's M3G (JSR 184) Camera: the stand-in's render takes units as pixels, as a
// parallel camera as tall as the target gives them.
package javax.microedition.m3g;

public class Camera {
    public void setParallel(float height, float aspectRatio, float near, float far) {
    }
}
