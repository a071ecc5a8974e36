/*
 * Asks the user to log in through the superclass's confirm and cancel hooks. Confirming closes the
 * dialog and opens LoginActivity from the given activity; cancelling only closes the dialog.
 */
package net.galvotro.i365.widget;

import android.widget.TextView;

import butterknife.BindView;

import net.galvotro.i365.R;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.ui.activity.LoginActivity;

public class LoginDialog extends BaseDialog {
    @BindView(R.id.bt_confirm)
    TextView btConfirm;
    private BaseActivity activity;

    public LoginDialog(BaseActivity activity) {
        super(activity, "登录", "您未登录或登录已失效，去登录？");
        this.activity = activity;
        // Relies on the superclass constructor having already bound btConfirm; if it has not, this
        // line throws a NullPointerException.
        btConfirm.setText("去登录");
    }

    @Override
    protected void confirm() {
        dismiss();
        activity.startActivity(LoginActivity.class);
    }

    @Override
    protected void toCancel() {
        dismiss();
    }
}
