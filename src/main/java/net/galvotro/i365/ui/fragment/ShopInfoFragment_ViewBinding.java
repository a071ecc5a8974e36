/*
 * Binds ShopInfoFragment's three text fields by id, sends clicks on bt_dial and bt_map to
 * onViewClicked, and reverses both in unbind. A lookup throws, naming the field or method, when
 * its id is missing from source. The two button views are kept in fields so that unbind can detach
 * their listeners.
 */
package net.galvotro.i365.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.galvotro.i365.R;

public class ShopInfoFragment_ViewBinding<T extends ShopInfoFragment> implements Unbinder {
    protected T target;
    private View view2131689987;
    private View view2131689989;

    @UiThread
    public ShopInfoFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.shopPhone = Utils.findRequiredViewAsType(source, R.id.shop_phone, "field 'shopPhone'", TextView.class);
        target.shopAddress = Utils.findRequiredViewAsType(source, R.id.shop_address, "field 'shopAddress'", TextView.class);
        target.shopDetail = Utils.findRequiredViewAsType(source, R.id.shop_detail, "field 'shopDetail'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.bt_dial, "method 'onViewClicked'");
        view2131689987 = view;
        // The listener passes the clicked view on, and onViewClicked tells the two buttons apart
        // by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.bt_map, "method 'onViewClicked'");
        view2131689989 = view;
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
        // this.target is nulled first, so a second unbind throws. The listeners are then removed
        // so the buttons no longer reach the fragment.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.shopPhone = null;
        target.shopAddress = null;
        target.shopDetail = null;

        view2131689987.setOnClickListener(null);
        view2131689987 = null;

        view2131689989.setOnClickListener(null);
        view2131689989 = null;

    }
}
