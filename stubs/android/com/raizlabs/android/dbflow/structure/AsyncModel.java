// Stand-in for DBFlow's AsyncModel (com.raizlabs.android.dbflow.structure.AsyncModel): the asynchronous view
// of a model. The app only creates it, so it only holds the model.
package com.raizlabs.android.dbflow.structure;

public class AsyncModel<TModel> {

    private final TModel model;

    public AsyncModel(TModel model) {
        this.model = model;
    }
}
