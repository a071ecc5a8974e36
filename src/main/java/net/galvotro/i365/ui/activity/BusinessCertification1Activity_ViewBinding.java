/*
 * Wires the views of a BusinessCertification1Activity to its fields and routes clicks on four of
 * them to its onViewClicked method, then undoes that wiring in unbind. The constructor looks up
 * each view in the given source by id, casts it to the field's type and assigns it on the target.
 * The four clickable views are also kept in this binding's own fields so that unbind can detach
 * their listeners. unbind can run once; a second call finds target null and throws.
 */
package net.galvotro.i365.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.galvotro.i365.R;

public class BusinessCertification1Activity_ViewBinding<T extends BusinessCertification1Activity> implements Unbinder {
    /**
     * Held until unbind sets it to null, and that null is how a repeated unbind is detected.
     */
    protected T target;
    /**
     * This and the next three fields hold the clickable views only so unbind can remove their
     * listeners later.
     */
    private View view2131689671;
    private View view2131689674;
    private View view2131689675;
    private View view2131689648;

    @UiThread
    public BusinessCertification1Activity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source; the description string names
        // the field and method in that error.
        view = Utils.findRequiredView(source, R.id.user_type, "field 'userType' and method 'onViewClicked'");
        target.userType = Utils.castView(view, R.id.user_type, "field 'userType'", TextInputEditText.class);
        view2131689671 = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not reach
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views without a click handler are found and cast in one step and are not kept by this
        // binding.
        target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextInputEditText.class);
        target.shopDesc = Utils.findRequiredViewAsType(source, R.id.shop_desc, "field 'shopDesc'", TextInputEditText.class);
        view = Utils.findRequiredView(source, R.id.industry_type, "field 'industryType' and method 'onViewClicked'");
        target.industryType = Utils.castView(view, R.id.industry_type, "field 'industryType'", TextInputEditText.class);
        view2131689674 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.shop_region, "field 'shopRegion' and method 'onViewClicked'");
        target.shopRegion = Utils.castView(view, R.id.shop_region, "field 'shopRegion'", TextInputEditText.class);
        view2131689675 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.shopAddress = Utils.findRequiredViewAsType(source, R.id.shop_address, "field 'shopAddress'", TextInputEditText.class);
        view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
        target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", TextView.class);
        view2131689648 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.userType = null;
        target.shopName = null;
        target.shopDesc = null;
        target.industryType = null;
        target.shopRegion = null;
        target.shopAddress = null;
        target.btConfirm = null;

        // Clearing the listeners drops the anonymous listeners, which reference the target, from
        // views that may outlive this binding.
        view2131689671.setOnClickListener(null);
        view2131689671 = null;
        view2131689674.setOnClickListener(null);
        view2131689674 = null;
        view2131689675.setOnClickListener(null);
        view2131689675 = null;
        view2131689648.setOnClickListener(null);
        view2131689648 = null;

        this.target = null;
    }
}
