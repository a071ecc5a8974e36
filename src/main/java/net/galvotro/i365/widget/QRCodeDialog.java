/*
 * Base for a dialog that cannot be cancelled and shows a bitmap in its image view with two
 * buttons. Clicks on either button arrive at onClick, which picks toCancel or confirm by view id.
 * Subclasses implement both and decide whether the dialog closes, since nothing here dismisses it.
 */
package net.galvotro.i365.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.galvotro.i365.R;

public abstract class QRCodeDialog extends Dialog {
    @BindView(R.id.img)
    ImageView img;

    public QRCodeDialog(Context context, Bitmap bitmap) {
        super(context, R.style.FloatDialog);//FloatDialog是自定义的样式
        setCancelable(false);
        setContentView(R.layout.dialog_qrcode);//指定布局
        ButterKnife.bind(this);
        img.setImageBitmap(bitmap);
    }

    @OnClick({R.id.bt_cancel, R.id.bt_confirm})
    public void onClick(View view) {
        // Only the two bound ids reach this method, so neither case is ever skipped and an unknown
        // id simply does nothing.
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
