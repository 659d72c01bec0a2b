package com.loopeer.android.apps.gofly.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.fastui.core.list.RecyclerListAdapter;
import com.loopeer.android.apps.gofly.R;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the app's fragments: installs the view's toolbar as the action bar, runs the list
 * controller of a list fragment and holds the fragment's subscriptions while its view lives.
 */
public class BaseFragment extends Fragment {

    private final CompositeSubscription subscriptions = new CompositeSubscription();

    private RecyclerListAdapter listController;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        if (toolbar != null) {
            setupToolbar(toolbar);
        }
        // A list fragment's view is layout_simple_list; its first page loads now.
        if (listController != null) {
            listController.attach(view);
            listController.refresh();
        }
    }

    /**
     * Makes the toolbar the activity's action bar, so its navigation icon reaches
     * onOptionsItemSelected as android.R.id.home and setHasOptionsMenu menus show on it.
     */
    protected void setupToolbar(Toolbar toolbar) {
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
    }

    /**
     * Sets the list controller; the fragment attaches it to its view once the view exists.
     */
    public void setListAdapter(RecyclerListAdapter listController) {
        this.listController = listController;
    }

    public RecyclerListAdapter getListController() {
        return listController;
    }

    /**
     * Held until the view is destroyed.
     */
    public void registerSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    @Override
    public void onDestroyView() {
        // clear, not unsubscribe: a view made again registers again.
        subscriptions.clear();
        if (listController != null) {
            listController.detach();
        }
        super.onDestroyView();
    }
}
