// Stand-in for the image library's app module base class (scrambled name c.c.a.t.a_2).
package c.c.a.t;

public abstract class a_2 {
}
