package net.galvotro.i365.widget;

import net.galvotro.i365.base.BaseActivity;

/**
 * Shows the server's notice while the app is switched off; its button closes the screen.
 */
public class TipDialog extends NewBaseDialog {

    private BaseActivity activity;

    public TipDialog(BaseActivity activity, String content) {
        super(activity, content);
        this.activity = activity;
    }

    @Override
    protected void confirm() {
        dismiss();
        activity.finish();
    }
}
