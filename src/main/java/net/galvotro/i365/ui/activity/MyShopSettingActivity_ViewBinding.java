/*
 * Connects MyShopSettingActivity to its layout: the constructor stores the five display views in
 * the activity's fields and gives each of the four buttons a listener that forwards to
 * onViewClicked. It keeps the button views so unbind() can detach them. Every lookup is required,
 * so a layout missing any of these ids fails at construction.
 */
package net.galvotro.i365.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import net.galvotro.i365.R;

public class MyShopSettingActivity_ViewBinding<T extends MyShopSettingActivity> implements Unbinder
{
    protected T target;

    private View btImgView;
    private View btNameView;
    private View btInfoView;
    private View btAddressView;

    @UiThread
    public MyShopSettingActivity_ViewBinding(final T target, View source)
    {
        this.target = target;

        // The logo is bound as a CircleImageView, so a layout that gives shop_img another view
        // type throws here.
        target.shopImg = Utils.findRequiredViewAsType(source, R.id.shop_img, "field 'shopImg'", CircleImageView.class);
        target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
        target.shopInfo = Utils.findRequiredViewAsType(source, R.id.shop_info, "field 'shopInfo'", TextView.class);
        target.shopLocation = Utils.findRequiredViewAsType(source, R.id.shop_location, "field 'shopLocation'", TextView.class);
        target.shopAddress = Utils.findRequiredViewAsType(source, R.id.shop_address, "field 'shopAddress'", TextView.class);
        View view;
        // None of the four buttons is a field in the activity; each view is kept only here, for
        // unbind().
        view = Utils.findRequiredView(source, R.id.bt_img, "method 'onViewClicked'");
        btImgView = view;
        // The debouncing listener ignores a repeat click that comes before the current one has
        // been handled, so a double tap on the image button does not open the dialog twice.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_name, "method 'onViewClicked'");
        btNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_info, "method 'onViewClicked'");
        btInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_address, "method 'onViewClicked'");
        btAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * Clears the fields and listeners in the order they were set; afterwards target is null, and
     * any further call throws IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind()
    {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.shopImg = null;
        target.shopName = null;
        target.shopInfo = null;
        target.shopLocation = null;
        target.shopAddress = null;

        // Removing the listeners stops the buttons from keeping a reference to the activity after
        // unbinding.
        btImgView.setOnClickListener(null);
        btImgView = null;
        btNameView.setOnClickListener(null);
        btNameView = null;
        btInfoView.setOnClickListener(null);
        btInfoView = null;
        btAddressView.setOnClickListener(null);
        btAddressView = null;

        this.target = null;
    }
}
