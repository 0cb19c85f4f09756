// Stand-in for the database runtime's migration base: a start and end version and the step itself.
package b.a.b.b.j0;

public abstract class a_2 {
    public final int a;
    public final int b;

    public a_2(int startVersion, int endVersion) {
        a = startVersion;
        b = endVersion;
    }

    public abstract void a(b.a.b.a.c_2 database);
}
