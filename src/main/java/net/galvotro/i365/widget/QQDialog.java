/*
 * A dialog that cannot be cancelled and lists the given strings through a QQListAdapter with no
 * dividers. The cancel button is its only way to close.
 */
package net.galvotro.i365.widget;

import android.app.Dialog;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import net.galvotro.i365.R;
import net.galvotro.i365.adapter.QQListAdapter;
import net.galvotro.i365.base.BaseActivity;

public class QQDialog extends Dialog {
    @BindView(R.id.qq_list)
    ListView qqList;

    public QQDialog(BaseActivity context, List<String> list) {
        super(context, R.style.FloatDialog);//FloatDialog是自定义的样式
        setCancelable(false);
        setContentView(R.layout.dialog_qq);//指定布局
        // Binding must follow setContentView so that qqList exists before the next lines use it.
        ButterKnife.bind(this);
        qqList.setDividerHeight(0);
        qqList.setAdapter(new QQListAdapter(list,context));
    }

    @OnClick(R.id.bt_cancel)
    public void onViewClicked() {
        // This is the only close path, since setCancelable(false) blocks the back key.
        dismiss();
    }
}
