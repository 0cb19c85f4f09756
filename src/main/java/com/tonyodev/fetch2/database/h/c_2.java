package com.tonyodev.fetch2.database.h;

import g.l1.t.h0;

public final class c_2 extends a_2 {

    public c_2() {
        super(4, 5);
    }

    @Override
    public void a(@k.d.a.d_2 b.a.b.a.c_2 database) {
        h0.f(database, "database");
        // NOT NULL requires a default here, so every existing row starts at 1.
        database.c("ALTER TABLE 'requests' ADD COLUMN '_download_on_enqueue' INTEGER NOT NULL DEFAULT 1");
    }

}
