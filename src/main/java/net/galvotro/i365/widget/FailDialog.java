package net.galvotro.i365.widget;

import net.galvotro.i365.base.BaseActivity;

/**
 * Tells that an action (a verb such as "修改") failed; confirm retries, cancel gives up.
 */
public abstract class FailDialog extends BaseDialog {

    public FailDialog(BaseActivity activity, String action) {
        // For example, "修改" gives the title "修改失败" with the content "是否重试？".
        super(activity, action + "失败", "是否重试？");
    }
}
