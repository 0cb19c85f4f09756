// Stand-in for the database runtime's query-method annotation.
package b.a.b.b;

public @interface r {
    String value();
}
