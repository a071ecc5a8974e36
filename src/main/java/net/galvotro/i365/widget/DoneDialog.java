package net.galvotro.i365.widget;

import net.galvotro.i365.base.BaseActivity;

/**
 * A success message with one button; NewBaseDialog does the work.
 */
public abstract class DoneDialog extends NewBaseDialog {

    /**
     * This extends NewBaseDialog, not BaseDialog as FailDialog does.
     */
    public DoneDialog(BaseActivity activity, String message) {
        super(activity, message);
    }
}
