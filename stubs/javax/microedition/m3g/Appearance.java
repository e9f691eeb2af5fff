// Stand-in for the phone's M3G (JSR 184) Appearance: the stand-in's render draws no material or texture.
package javax.microedition.m3g;

public class Appearance {
}
