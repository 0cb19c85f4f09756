// Stand-in for the database runtime's database annotation (entities and schema version).
package b.a.b.b;

public @interface c_2 {
    Class<?>[] entities();

    int version();
}
