/*
 * Wires ShopSettingActivity's view fields and click handlers to views found in source, and undoes
 * this in unbind. Both bt_upgrade and bt_img send clicks to onViewClicked with the clicked view,
 * which switches on its id. The two view fields keep those clickable views so unbind can detach
 * their listeners.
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

public class ShopSettingActivity_ViewBinding<T extends ShopSettingActivity> implements Unbinder
{
    protected T target;

    private View view2131689929;

    private View view2131689824;

    @UiThread
    public ShopSettingActivity_ViewBinding(final T target, View source)
    {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or has another type; the quoted text
        // names the field in that error.
        target.userImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'userImg'", ImageView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
        target.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", TextView.class);
        target.userType = Utils.findRequiredViewAsType(source, R.id.user_type, "field 'userType'", TextView.class);
        View view;
        // bt_upgrade is looked up once and serves both as the btUpgrade field and as a click
        // source.
        view = Utils.findRequiredView(source, R.id.bt_upgrade, "field 'btUpgrade' and method 'onViewClicked'");
        target.btUpgrade = Utils.castView(view, R.id.bt_upgrade, "field 'btUpgrade'", TextView.class);
        view2131689929 = view;
        // The debouncing listener forwards one click and drops rapid repeats that arrive before it
        // resets.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_img, "method 'onViewClicked'");
        view2131689824 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        T target = this.target;
        // A second unbind throws, because target is set to null at the end of the first.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.userImg = null;
        target.userName = null;
        target.userPhone = null;
        target.userType = null;
        target.btUpgrade = null;

        // Detaching listeners drops the anonymous classes that hold a reference to target.
        view2131689929.setOnClickListener(null);
        view2131689929 = null;
        view2131689824.setOnClickListener(null);
        view2131689824 = null;

        this.target = null;
    }
}
