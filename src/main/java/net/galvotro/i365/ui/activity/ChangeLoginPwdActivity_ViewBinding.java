/*
 * Connects ChangeLoginPwdActivity to its layout. The constructor looks up each required view in
 * source, casts it and stores it in the activity's fields, and routes clicks on the confirm and
 * refresh buttons to onViewClicked. unbind reverses this by clearing the fields and listeners, and
 * it may run only once per binding.
 */
package net.galvotro.i365.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.galvotro.i365.R;

public class ChangeLoginPwdActivity_ViewBinding<T extends ChangeLoginPwdActivity> implements Unbinder {
    protected T target;

    /**
     * These hold the refresh and confirm buttons so unbind can detach their listeners; the refresh
     * button has no field on the activity, only a click route.
     */
    private View view2131689956;
    private View view2131689648;

    @UiThread
    public ChangeLoginPwdActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.oldPwd = Utils.findRequiredViewAsType(source, R.id.old_pwd, "field 'oldPwd'", TextInputEditText.class);
        target.newPwd = Utils.findRequiredViewAsType(source, R.id.new_pwd, "field 'newPwd'", TextInputEditText.class);
        target.pwdVerify = Utils.findRequiredViewAsType(source, R.id.pwd_verify, "field 'pwdVerify'", TextInputEditText.class);
        target.codeVerify = Utils.findRequiredViewAsType(source, R.id.code_verify, "field 'codeVerify'", TextInputEditText.class);
        target.imgCode = Utils.findRequiredViewAsType(source, R.id.img_code, "field 'imgCode'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
        target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", TextView.class);
        view2131689648 = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_refresh, "method 'onViewClicked'");
        view2131689956 = view;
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
        T target = this.target;
        // A second unbind throws, since the first one cleared target at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.oldPwd = null;
        target.newPwd = null;
        target.pwdVerify = null;
        target.codeVerify = null;
        target.imgCode = null;
        target.btConfirm = null;

        // Removing the listeners drops the anonymous classes' references to target, so the buttons
        // no longer call into the activity.
        view2131689648.setOnClickListener(null);
        view2131689648 = null;
        view2131689956.setOnClickListener(null);
        view2131689956 = null;

        this.target = null;
    }
}
