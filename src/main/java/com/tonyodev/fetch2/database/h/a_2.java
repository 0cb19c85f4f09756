package com.tonyodev.fetch2.database.h;

/**
 * Base for schema upgrades; each subclass fixes one start and end version pair.
 */
public abstract class a_2 extends b.a.b.b.j0.a_2 {

    public a_2(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
