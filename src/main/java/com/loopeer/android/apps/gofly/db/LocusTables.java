package com.loopeer.android.apps.gofly.db;

import com.loopeer.android.apps.gofly.model.Locus;
import com.raizlabs.android.dbflow.d.d_2;

public class LocusTables {
    /**
     * Adds three TEXT columns to the Locus table; super.a() runs first, so the base columns are
     * declared before them.
     */
    public static class LocusTableAdapter extends com.raizlabs.android.dbflow.d.b.a_2<Locus> {

        public LocusTableAdapter(Class<Locus> classRef) {
            super(classRef);
        }

        // adds the locus text columns to the table
        @Override
        public void a() {
            super.a();

            a(d_2.TEXT, "locus");
            a(d_2.TEXT, "locusLocal");
            a(d_2.TEXT, "locusKey");
        }
    }
}
