// Stand-in for the image library's transition options (scrambled name c.c.a.n_2): a value the
// request builder keeps.
package c.c.a;

public class n_2<CHILD, TranscodeType> {
}
