/*
 * Connects ChangePayPwdActivity to its layout. The constructor finds each required view in source,
 * casts it into the matching activity field, and sends clicks on the confirm, code and refresh
 * buttons to onViewClicked, which tells them apart by view id. unbind undoes all of it and may run
 * only once.
 */
package net.galvotro.i365.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.galvotro.i365.R;

public class ChangePayPwdActivity_ViewBinding<T extends ChangePayPwdActivity> implements Unbinder {
    protected T target;

    /**
     * These keep the refresh, code and confirm buttons so unbind can detach their listeners;
     * refresh has no activity field, only the click route.
     */
    private View view2131689956;
    private View view2131689661;
    private View view2131689648;

    @UiThread
    public ChangePayPwdActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", TextInputEditText.class);
        target.oldPwd = Utils.findRequiredViewAsType(source, R.id.old_pwd, "field 'oldPwd'", TextInputEditText.class);
        target.newPwd = Utils.findRequiredViewAsType(source, R.id.new_pwd, "field 'newPwd'", TextInputEditText.class);
        target.pwdVerify = Utils.findRequiredViewAsType(source, R.id.pwd_verify, "field 'pwdVerify'", TextInputEditText.class);
        target.codeVerify = Utils.findRequiredViewAsType(source, R.id.code_verify, "field 'codeVerify'", TextInputEditText.class);
        target.imgCode = Utils.findRequiredViewAsType(source, R.id.img_code, "field 'imgCode'", ImageView.class);
        // The confirm and code buttons are both stored on the activity and given click listeners,
        // so each is fetched once and then cast.
        view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
        target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", TextView.class);
        view2131689648 = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on confirm or code
        // reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_code, "field 'btCode' and method 'onViewClicked'");
        target.btCode = Utils.castView(view, R.id.bt_code, "field 'btCode'", TextView.class);
        view2131689661 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views get no listener here; the activity shows the image code layout later, and
        // the SMS field gets its editor action in init.
        target.imageCodeLayout = Utils.findRequiredViewAsType(source, R.id.image_code_layout, "field 'imageCodeLayout'", FrameLayout.class);
        target.smsCode = Utils.findRequiredViewAsType(source, R.id.sms_code, "field 'smsCode'", TextInputEditText.class);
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

        target.userPhone = null;
        target.oldPwd = null;
        target.newPwd = null;
        target.pwdVerify = null;
        target.codeVerify = null;
        target.imgCode = null;
        target.btConfirm = null;
        target.btCode = null;
        target.imageCodeLayout = null;
        target.smsCode = null;

        // Detaching the listeners drops their references to target, so the buttons no longer call
        // into the released activity.
        view2131689648.setOnClickListener(null);
        view2131689648 = null;
        view2131689661.setOnClickListener(null);
        view2131689661 = null;
        view2131689956.setOnClickListener(null);
        view2131689956 = null;

        this.target = null;
    }
}
