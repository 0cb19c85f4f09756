package com.tonyodev.fetch2.database.h;

import g.l1.t.h0;

public final class e_2 extends a_2 {

    public e_2() {
        super(3, 4);
    }

    @Override
    public void a(@k.d.a.d_2 b.a.b.a.c_2 database) {
        h0.f(database, "database");
        // Every existing row receives identifier 0 to satisfy NOT NULL.
        database.c("ALTER TABLE 'requests' ADD COLUMN '_identifier' INTEGER NOT NULL DEFAULT 0");
    }

}
