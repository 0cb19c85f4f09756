// Stand-in for the crash-reporting service's kit base type (scrambled name e.a.a.a.j_2).
package e.a.a.a;

public abstract class j_2 {
}
