/*
 * Base for a single-button dialog that cannot be cancelled. The constructor inflates the layout,
 * binds the message text and the button, and fills in the message. A click on the button goes
 * through click to the subclass's confirm. Nothing here dismisses the dialog, so a subclass's
 * confirm must do that if the dialog should close.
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

public abstract class NewBaseDialog extends Dialog {
    @BindView(R.id.text_content)
    TextView content;
    @BindView(R.id.bt_sure)
    TextView sure;

    public NewBaseDialog(Context context, String text) {
        super(context, R.style.FloatDialog);//FloatDialog是自定义的样式
        // Back presses cannot close the dialog, so the button is the only way out.
        setCancelable(false);
        setContentView(R.layout.new_base_dialog);
        // Must follow setContentView, because binding looks up views in the inflated layout. Must
        // come before setText, which would otherwise use a null field.
        ButterKnife.bind(this);
        content.setText(text);
    }

    @OnClick(R.id.bt_sure)
    public void click(View view) {
        switch (view.getId()) {
            case R.id.bt_sure:
                confirm();
                break;
            default:
                break;
        }
    }

    /**
     * Returns this so calls can be chained, e.g. dialog.setContent(text).show().
     */
    public NewBaseDialog setContent(String text) {
        content.setText(text);
        return this;
    }

    public void setSure(String text) {
        sure.setText(text);
    }

    protected abstract void confirm();
}
