// Stand-in for the phone's M3G (JSR 184) Transform: the stand-in's render applies none.
package javax.microedition.m3g;

public class Transform {
}
