// Stand-in for the image library's request-manager tree node type (scrambled name c.c.a.s.m_2).
package c.c.a.s;

public interface m_2 {
}
