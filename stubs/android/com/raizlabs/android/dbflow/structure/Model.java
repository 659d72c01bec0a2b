// Stand-in for DBFlow's Model (com.raizlabs.android.dbflow.structure.Model): a row object that stores itself
// through its model adapter.
package com.raizlabs.android.dbflow.structure;

public interface Model {

    void load();

    boolean save();

    boolean delete();

    boolean update();

    long insert();

    boolean exists();
}
