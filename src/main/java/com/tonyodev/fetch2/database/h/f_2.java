package com.tonyodev.fetch2.database.h;

import g.l1.t.h0;

public final class f_2 extends a_2 {

    public f_2() {
        super(2, 3);
    }

    @Override
    public void a(@k.d.a.d_2 b.a.b.a.c_2 database) {
        h0.f(database, "database");
        // The default is concatenated from REPLACE_EXISTING.a(), fixed when this migration runs.
        database.c("ALTER TABLE 'requests' ADD COLUMN '_enqueue_action' INTEGER NOT NULL DEFAULT "
                + c.m.a.e_2.REPLACE_EXISTING.a());
    }

}
