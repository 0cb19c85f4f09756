// Stand-in for the database runtime's DAO marker annotation.
package b.a.b.b;

public @interface b_2 {
}
