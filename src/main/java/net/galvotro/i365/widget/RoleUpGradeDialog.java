package net.galvotro.i365.widget;

import net.galvotro.i365.base.BaseActivity;

/**
 * Shown after a role upgrade: confirm goes on to sharing, cancel to completing the profile.
 */
public abstract class RoleUpGradeDialog extends BaseDialog {

    public RoleUpGradeDialog(BaseActivity activity) {
        // Title and message are fixed; only the activity varies.
        super(activity, "升级成功", "去分享邀请好友，或继续完善资料？");
    }
}
