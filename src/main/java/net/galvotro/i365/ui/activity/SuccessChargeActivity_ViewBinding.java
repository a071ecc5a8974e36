/*
 * Binds the four TextViews of SuccessChargeActivity from source and sends bt_finish clicks to its
 * no-argument onViewClicked. unbind nulls those fields, detaches the finish listener and clears
 * target, so a second call throws.
 */
package net.galvotro.i365.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.galvotro.i365.R;

public class SuccessChargeActivity_ViewBinding<T extends SuccessChargeActivity> implements Unbinder
{
    protected T target;

    /**
     * Holds bt_finish, which has no field in the activity, so unbind can still reach it.
     */
    private View view2131689650;

    @UiThread
    public SuccessChargeActivity_ViewBinding(final T target, View source)
    {
        this.target = target;

        // Each required lookup throws if its id is absent or is not a TextView; the quoted text
        // names the field in that error.
        target.cashValue = Utils.findRequiredViewAsType(source, R.id.cash_value, "field 'cashValue'", TextView.class);
        target.silverBeanIndex = Utils.findRequiredViewAsType(source, R.id.silver_bean_index, "field 'silverBeanIndex'", TextView.class);
        target.payMethod = Utils.findRequiredViewAsType(source, R.id.pay_method, "field 'payMethod'", TextView.class);
        target.awardBeanIndex = Utils.findRequiredViewAsType(source, R.id.award_bean_index, "field 'awardBeanIndex'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.bt_finish, "method 'onViewClicked'");
        view2131689650 = view;
        // A debounced listener: taps after the first are dropped until it resets, so finish runs
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        T target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.cashValue = null;
        target.silverBeanIndex = null;
        target.payMethod = null;
        target.awardBeanIndex = null;

        // Removing the listener drops the anonymous class that holds target.
        view2131689650.setOnClickListener(null);
        view2131689650 = null;

        this.target = null;
    }
}
