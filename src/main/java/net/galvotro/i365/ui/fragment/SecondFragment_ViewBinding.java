/*
 * Binds SecondFragment's five view fields by id, routes clicks on the location label, search
 * button and scan button to onViewClicked, and undoes all of it in unbind. A lookup throws, naming
 * the field or method, when its id is absent from source. The three clicked views are kept in
 * fields so that unbind can detach their listeners. unbind works once: a second call finds target
 * null and throws.
 */
package net.galvotro.i365.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.galvotro.i365.R;

public class SecondFragment_ViewBinding<T extends SecondFragment> implements Unbinder {
    protected T target;
    private View view2131689886;
    private View view2131690105;
    private View view2131690106;

    @UiThread
    public SecondFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // location is both a field and a click target, so it is looked up once, cast to TextView,
        // and its view is kept for unbind.
        target.location = Utils.castView(view = Utils.findRequiredView(source, R.id.location, "field 'location' and method 'onViewClicked'"), R.id.location, "field 'location'", TextView.class);
        view2131690105 = view;
        // doClick passes the clicked view on, so onViewClicked can tell the three targets apart by
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.cateList = Utils.findRequiredViewAsType(source, R.id.cate_list, "field 'cateList'", RecyclerView.class);
        target.shopList = Utils.findRequiredViewAsType(source, R.id.shop_list, "field 'shopList'", ListView.class);
        target.btRefresh = Utils.findRequiredViewAsType(source, R.id.bt_refresh, "field 'btRefresh'", SwipeRefreshLayout.class);
        target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);

        // bt_search and bt_scan are only click targets, so they are looked up as plain Views with
        // no cast.
        view = Utils.findRequiredView(source, R.id.bt_search, "method 'onViewClicked'");
        view2131690106 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.bt_scan, "method 'onViewClicked'");
        view2131689886 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Fields are cleared and listeners removed so that neither the views nor the fragment are
        // referenced from here. target is nulled last, which makes any later call throw.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.location = null;
        target.cateList = null;
        target.shopList = null;
        target.btRefresh = null;
        target.scroll = null;

        view2131690105.setOnClickListener(null);
        view2131690105 = null;

        view2131690106.setOnClickListener(null);
        view2131690106 = null;

        view2131689886.setOnClickListener(null);
        view2131689886 = null;

        this.target = null;
    }
}
