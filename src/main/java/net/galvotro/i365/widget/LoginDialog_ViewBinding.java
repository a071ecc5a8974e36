/*
 * Extends the base dialog's binding: it finds the confirm button in the source view and assigns it
 * to the dialog's btConfirm field. unbind clears that field again after the base cleanup.
 */
package net.galvotro.i365.widget;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import net.galvotro.i365.R;

public class LoginDialog_ViewBinding<T extends LoginDialog> extends BaseDialog_ViewBinding<T> {
    @UiThread
    public LoginDialog_ViewBinding(T target, View source) {
        super(target, source);

        target.btConfirm = Utils.findRequiredViewAsType(source, R.id.bt_confirm, "field 'btConfirm'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is read before super.unbind runs, so its field can still be cleared after the
        // base cleanup.
        T target = this.target;

        super.unbind();

        target.btConfirm = null;
    }
}
