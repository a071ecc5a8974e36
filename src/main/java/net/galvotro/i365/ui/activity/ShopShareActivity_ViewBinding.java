/*
 * Finds img and phoneNum in source and sets them on ShopShareActivity. Every tap on bt_save calls
 * onViewClicked with no arguments, so the clicked view is ignored. unbind nulls the three fields
 * and detaches the save listener, and it may run only once.
 */
package net.galvotro.i365.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.galvotro.i365.R;

/**
 * Binds the views of ShopShareActivity; bt_save is both the btSave field and the save click
 * target.
 */
public class ShopShareActivity_ViewBinding<T extends ShopShareActivity> implements Unbinder
{
    protected T target;

    private View view2131690104;

    @UiThread
    public ShopShareActivity_ViewBinding(final T target, View source)
    {
        this.target = target;

        // Each required lookup throws if the id is absent or is not the expected widget type.
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onViewClicked'");
        target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", TextView.class);
        view2131690104 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked();
            }
        });
        // Bound after the click listener; each lookup is independent, so the order has no effect.
        target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'phoneNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        T target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.img = null;
        target.btSave = null;
        target.phoneNum = null;

        // Removing the listener drops the anonymous class that holds target.
        view2131690104.setOnClickListener(null);
        view2131690104 = null;

        this.target = null;
    }
}
