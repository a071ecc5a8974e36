/*
 * Builds the dialog view in the constructor and sends each of the two button clicks to a subclass
 * hook. setContentView must come before ButterKnife.bind, and bind before the texts are set,
 * because bind is what fills title and content.
 */
package net.galvotro.i365.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.galvotro.i365.R;

/**
 * A question with a title, an optional content text and cancel/confirm buttons; the caller
 * dismisses it in confirm() or toCancel().
 */
public abstract class BaseDialog extends Dialog {
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.tv_content)
    TextView content;

    public BaseDialog(Context context, String title, String content) {
        super(context, R.style.FloatDialog);
        // Back presses do not cancel the dialog, so it ends only through the subclass hooks.
        setCancelable(false);
        setContentView(R.layout.dialog_base);
        ButterKnife.bind(this);
        this.title.setText(title);
        this.content.setText(content);
    }

    @OnClick({R.id.bt_cancel, R.id.bt_confirm})
    public void onClick(View view) {
        // Any other id falls through the switch and does nothing.
        switch (view.getId()) {
            case R.id.bt_cancel:
                toCancel();
                break;
            case R.id.bt_confirm:
                confirm();
                break;
        }
    }

    protected abstract void toCancel();

    protected abstract void confirm();
}
