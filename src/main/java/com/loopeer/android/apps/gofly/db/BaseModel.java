package com.loopeer.android.apps.gofly.db;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.e.f;
import com.raizlabs.android.dbflow.e.g;

/**
 * Routes every load, save, delete, update, insert and exists call to the model adapter for the
 * runtime class.
 */
public class BaseModel extends com.ralmebex.model.BaseEntity implements f {
    /**
     * Transient so it is never serialized; getModelAdapter() looks it up again on first use.
     */
    private transient g modelAdapter;

    public void load() {
        this.getModelAdapter().f(this);
    }

    public void load(com.raizlabs.android.dbflow.e.a.g wrapper) {
        this.getModelAdapter().h(this, wrapper);
    }

    @Override
    public boolean save() {
        return this.getModelAdapter().b(this);
    }

    public boolean save(com.raizlabs.android.dbflow.e.a.g wrapper) {
        return this.getModelAdapter().b(this, wrapper);
    }

    public boolean delete() {
        return this.getModelAdapter().e(this);
    }

    public boolean delete(com.raizlabs.android.dbflow.e.a.g wrapper) {
        return this.getModelAdapter().e(this, wrapper);
    }

    public boolean update() {
        return this.getModelAdapter().d(this);
    }

    public void update(com.raizlabs.android.dbflow.e.a.g wrapper) {
        this.getModelAdapter().d(this, wrapper);
    }

    public long insert() {
        return this.getModelAdapter().c(this);
    }

    public void insert(com.raizlabs.android.dbflow.e.a.g wrapper) {
        this.getModelAdapter().c(this, wrapper);
    }

    public boolean exists() {
        return this.getModelAdapter().g(this);
    }

    public boolean exists(com.raizlabs.android.dbflow.e.a.g wrapper) {
        return this.getModelAdapter().a(this, wrapper);
    }

    public com.raizlabs.android.dbflow.e.a_2<com.ralmebex.model.BaseEntity> async() {
        return new com.raizlabs.android.dbflow.e.a_2<>(this);
    }

    public g getModelAdapter() {
        // The adapter is looked up once and cached; a subclass gets the adapter for its own class,
        // not BaseModel's.
        if (this.modelAdapter == null) {
            this.modelAdapter = FlowManager.f(this.getClass());
        }
        return this.modelAdapter;
    }
}
