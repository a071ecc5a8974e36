/*
 * Asks the user to complete identity verification, with a message chosen from status. Either
 * button closes the dialog and also finishes or replaces the calling activity.
 */
package net.galvotro.i365.widget;

import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.ui.activity.RealNameActivity;

public class RealNameDialog extends BaseDialog {

    private BaseActivity activity;
    private int status;

    public RealNameDialog(BaseActivity activity, int status) {
        // Status 0 picks the not-yet-verified prompt, 4 picks the rejected prompt, and every other
        // value picks the under-review prompt.
        super(activity, "实名认证", status == 0 ? "您还未实名认证无法进行该操作，去实名认证？" : status == 4 ? "您的实名认证审核不通过，重新实名认证？如有疑问请咨询客服" : "您的实名认证正在审核中，请耐心等待审核通过，如有疑问请咨询客服");
        this.activity = activity;
        this.status = status;
    }

    @Override
    protected void confirm() {
        dismiss();
        // Status 2 only finishes the activity. Any other status, such as 0 or 4, opens
        // RealNameActivity in place of the current activity.
        if (status == 2) {
            activity.finish();
        } else {
            activity.startActivityAndFinish(RealNameActivity.class);
        }
    }

    @Override
    protected void toCancel() {
        dismiss();
        activity.finish();
    }
}
