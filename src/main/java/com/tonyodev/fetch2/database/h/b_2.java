package com.tonyodev.fetch2.database.h;

import g.l1.t.h0;

public final class b_2 extends a_2 {

    public b_2() {
        super(5, 6);
    }

    @Override
    public void a(@k.d.a.d_2 b.a.b.a.c_2 database) {
        h0.f(database, "database");
        // Existing rows receive '{}', which keeps the new NOT NULL column valid.
        database.c("ALTER TABLE 'requests' ADD COLUMN '_extras' TEXT NOT NULL DEFAULT '{}'");
    }

}
