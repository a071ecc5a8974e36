/*
 * Binds cashValue and bankCardInfo for Success2CashActivity and sends bt_finish clicks to
 * onViewClicked. bt_finish has no field in the activity, so its view is kept only in
 * view2131689650, which lets unbind clear its listener. unbind may run only once, and afterwards
 * the activity's view fields are null.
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

public class Success2CashActivity_ViewBinding<T extends Success2CashActivity> implements Unbinder
{
    protected T target;

    private View view2131689650;

    @UiThread
    public Success2CashActivity_ViewBinding(final T target, View source)
    {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or is not a TextView; the quoted
        // text names the field in that error.
        target.cashValue = Utils.findRequiredViewAsType(source, R.id.cash_value, "field 'cashValue'", TextView.class);
        target.bankCardInfo = Utils.findRequiredViewAsType(source, R.id.bank_card_info, "field 'bankCardInfo'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.bt_finish, "method 'onViewClicked'");
        view2131689650 = view;
        // A debounced listener, so a rapid double tap calls finish only once.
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
        target.bankCardInfo = null;

        view2131689650.setOnClickListener(null);
        view2131689650 = null;

        this.target = null;
    }
}
