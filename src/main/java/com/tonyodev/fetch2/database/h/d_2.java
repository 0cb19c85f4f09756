package com.tonyodev.fetch2.database.h;

import g.l1.t.h0;

public final class d_2 extends a_2 {

    public d_2() {
        super(1, 2);
    }

    @Override
    public void a(@k.d.a.d_2 b.a.b.a.c_2 database) {
        h0.f(database, "database");
        // Nullable with a NULL default, so rows from version 1 carry no tag.
        database.c("ALTER TABLE 'requests' ADD COLUMN '_tag' TEXT NULL DEFAULT NULL");
    }

}
