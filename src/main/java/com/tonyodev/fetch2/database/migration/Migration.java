/*
 * Gives every schema step one constructor taking the version it starts from and the version it
 * ends at, both passed unchanged to a_2.
 */
package com.tonyodev.fetch2.database.migration;

/**
 * Base for schema upgrades; each subclass fixes one start and end version pair.
 */
public abstract class Migration extends b.a.b.b.j0.a_2 {

    public Migration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
