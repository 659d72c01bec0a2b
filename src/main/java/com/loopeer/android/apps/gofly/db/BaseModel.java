/*
 * Gives every entity DBFlow load, save, delete, update, insert and exists operations by forwarding
 * each call to the ModelAdapter registered for its runtime class. Each overload that takes a
 * DatabaseWrapper passes that handle through to the adapter. The adapter is looked up on first use
 * and cached per instance.
 */
package com.loopeer.android.apps.gofly.db;

import com.ralmebex.model.BaseEntity;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.AsyncModel;
import com.raizlabs.android.dbflow.structure.Model;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public class BaseModel extends BaseEntity implements Model {
    /**
     * Marked transient so it stays out of Java serialization; after deserialization it is null and
     * is fetched again by getModelAdapter.
     */
    private transient ModelAdapter modelAdapter;

    public void load() {
        this.getModelAdapter().load(this);
    }

    public void load(DatabaseWrapper wrapper) {
        this.getModelAdapter().load(this, wrapper);
    }

    @Override
    public boolean save() {
        return this.getModelAdapter().save(this);
    }

    public boolean save(DatabaseWrapper wrapper) {
        return this.getModelAdapter().save(this, wrapper);
    }

    public boolean delete() {
        return this.getModelAdapter().delete(this);
    }

    public boolean delete(DatabaseWrapper wrapper) {
        return this.getModelAdapter().delete(this, wrapper);
    }

    public boolean update() {
        return this.getModelAdapter().update(this);
    }

    /**
     * This wrapper overload, like insert(wrapper), discards the adapter's result, whereas the
     * no-argument versions return it.
     */
    public void update(DatabaseWrapper wrapper) {
        this.getModelAdapter().update(this, wrapper);
    }

    public long insert() {
        return this.getModelAdapter().insert(this);
    }

    public void insert(DatabaseWrapper wrapper) {
        this.getModelAdapter().insert(this, wrapper);
    }

    public boolean exists() {
        return this.getModelAdapter().exists(this);
    }

    public boolean exists(DatabaseWrapper wrapper) {
        return this.getModelAdapter().exists(this, wrapper);
    }

    public AsyncModel<BaseEntity> async() {
        return new AsyncModel<>(this);
    }

    /**
     * Keyed on getClass(), so each subclass gets the adapter for its own table rather than one for
     * BaseModel.
     */
    public ModelAdapter getModelAdapter() {
        if (this.modelAdapter == null) {
            this.modelAdapter = FlowManager.getModelAdapter(this.getClass());
        }
        return this.modelAdapter;
    }
}
