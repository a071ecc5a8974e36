/*
 * Connects MyShopActivity to its layout: the constructor looks up each annotated view in source,
 * stores it in the matching activity field, and gives every button a click listener that forwards
 * to onViewClicked. The button views are also kept in private fields so unbind() can detach the
 * listeners later. The constructor must run after the layout is inflated, because every lookup is
 * required and fails when an id is absent. unbind() reverses all of this and may be called only
 * once.
 */
package net.galvotro.i365.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.galvotro.i365.R;

public class MyShopActivity_ViewBinding<T extends MyShopActivity> implements Unbinder
{
    /**
     * Set to null by unbind(); a null value is how a second unbind() is detected.
     */
    protected T target;

    /**
     * Held only so unbind() can remove their listeners; nothing else in this class reads them.
     */
    private View btRightView;
    private View btOrderView;
    private View bt2CashView;
    private View btChargeView;
    private View btSendView;
    private View btChargeRecordView;
    private View btBillView;
    private View btIncomeRecordView;

    @UiThread
    public MyShopActivity_ViewBinding(final T target, View source)
    {
        this.target = target;

        View view;
        // bt_right is the one view that is both a field and a click target, so it is found once,
        // cast to ImageView for the field, and given a listener.
        view = Utils.findRequiredView(source, R.id.bt_right, "field 'btRight' and method 'onViewClicked'");
        target.btRight = Utils.castView(view, R.id.bt_right, "field 'btRight'", ImageView.class);
        btRightView = view;
        // DebouncingOnClickListener ignores repeat clicks that arrive before the current one has
        // finished on the main thread, so a double tap does not open the same screen twice.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onViewClicked(clicked);
            }
        });
        // Display-only views are found and type-checked in one call, so a wrong view type for an
        // id throws here instead of failing later.
        target.mainIndex = Utils.findRequiredViewAsType(source, R.id.main_index, "field 'mainIndex'", TextView.class);
        target.leftIndex = Utils.findRequiredViewAsType(source, R.id.left_index, "field 'leftIndex'", TextView.class);
        target.rightIndex = Utils.findRequiredViewAsType(source, R.id.right_index, "field 'rightIndex'", TextView.class);
        target.newIncome = Utils.findRequiredViewAsType(source, R.id.new_income, "field 'newIncome'", LinearLayout.class);
        target.btRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'btRefresh'", SwipeRefreshLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.newRecordTime = Utils.findRequiredViewAsType(source, R.id.new_record_time, "field 'newRecordTime'", TextView.class);
        target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
        target.value1 = Utils.findRequiredViewAsType(source, R.id.value1, "field 'value1'", TextView.class);
        target.value2 = Utils.findRequiredViewAsType(source, R.id.value2, "field 'value2'", TextView.class);
        target.btCancel = Utils.findRequiredViewAsType(source, R.id.bt_cancel, "field 'btCancel'", TextView.class);
        target.mark = Utils.findRequiredViewAsType(source, R.id.mark, "field 'mark'", TextView.class);
        target.incomeValue = Utils.findRequiredViewAsType(source, R.id.income_value, "field 'incomeValue'", TextView.class);
        target.toCashIndex = Utils.findRequiredViewAsType(source, R.id.to_cash_index, "field 'toCashIndex'", TextView.class);
        target.silverBeanIndex = Utils.findRequiredViewAsType(source, R.id.silver_bean_index, "field 'silverBeanIndex'", TextView.class);
        // The remaining buttons have no field in the activity, so they get only the lookup and the
        // listener; onViewClicked tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.bt_order, "method 'onViewClicked'");
        btOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_2cash, "method 'onViewClicked'");
        bt2CashView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_charge, "method 'onViewClicked'");
        btChargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_send, "method 'onViewClicked'");
        btSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_charge_record, "method 'onViewClicked'");
        btChargeRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onViewClicked(clicked);
            }
        });
        // bt_bill and bt_order land in the same case of onViewClicked, and both open the record
        // screen at index 0.
        view = Utils.findRequiredView(source, R.id.bt_bill, "method 'onViewClicked'");
        btBillView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_income_record, "method 'onViewClicked'");
        btIncomeRecordView = view;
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
     * Nulls the activity's view fields and removes each listener so the views no longer reach the
     * activity; the stored button views are nulled too.
     */
    @Override
    @CallSuper
    public void unbind()
    {
        T target = this.target;
        // A second call finds target already null and throws instead of dereferencing the cleared
        // button fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.btRight = null;
        target.mainIndex = null;
        target.leftIndex = null;
        target.rightIndex = null;
        target.newIncome = null;
        target.btRefresh = null;
        target.tvTitle = null;
        target.newRecordTime = null;
        target.title1 = null;
        target.value1 = null;
        target.value2 = null;
        target.btCancel = null;
        target.mark = null;
        target.incomeValue = null;
        target.toCashIndex = null;
        target.silverBeanIndex = null;

        // Each listener is removed before its reference is dropped; otherwise the view would keep
        // calling into the activity after unbinding.
        btRightView.setOnClickListener(null);
        btRightView = null;
        btOrderView.setOnClickListener(null);
        btOrderView = null;
        bt2CashView.setOnClickListener(null);
        bt2CashView = null;
        btChargeView.setOnClickListener(null);
        btChargeView = null;
        btSendView.setOnClickListener(null);
        btSendView = null;
        btChargeRecordView.setOnClickListener(null);
        btChargeRecordView = null;
        btBillView.setOnClickListener(null);
        btBillView = null;
        btIncomeRecordView.setOnClickListener(null);
        btIncomeRecordView = null;

        // Cleared last, which marks the binding as spent for the check above.
        this.target = null;
    }
}
