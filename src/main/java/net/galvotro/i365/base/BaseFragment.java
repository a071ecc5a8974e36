/*
 * Inflates the layout a subclass names, binds its annotated views with ButterKnife, and only then
 * calls init(), so init() can use the bound fields. The Unbinder kept from onCreateView is
 * released in onDestroyView. That method also unregisters the fragment from the default EventBus
 * if registerEventBus() registered it. getBaseActivity casts the host, so it assumes the fragment
 * sits in a BaseActivity.
 */
package net.galvotro.i365.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the tab and page fragments: it shows getLayoutId(), binds the views and runs init().
 */
public abstract class BaseFragment extends Fragment {

    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract void init();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing the container supplies layout params, and false leaves the adding of the view to
        // the fragment machinery.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init() runs only after onCreateView has bound the views, so every bound field is already
        // set when it starts.
        init();
    }

    @Override
    public void onDestroyView() {
        // Registration is tied to the view, not the fragment, so a fragment whose view is rebuilt
        // has to call registerEventBus again.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        unbinder.unbind();
        super.onDestroyView();
    }

    public BaseActivity getBaseActivity() {
        // Throws ClassCastException if the host is not a BaseActivity, and returns null while the
        // fragment is detached.
        return (BaseActivity) getActivity();
    }

    /**
     * Fragments that subscribe to events register themselves; they are unregistered with their
     * view.
     */
    protected void registerEventBus() {
        // The guard makes repeated calls harmless, since EventBus throws when the same subscriber
        // is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    protected void setText(TextView view, String text) {
        if (view != null) {
            view.setText(text);
        }
    }
}
