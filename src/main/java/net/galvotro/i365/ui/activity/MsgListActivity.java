/*
 * Shows one list of messages of a type chosen by the launching Intent. The "obj" extra, a
 * MsgPageIndex, both selects the title and is sent as the body of the "messages-pageList" request.
 * init stores it, styles the list dividers and hands the loaded messages to MultipleDisplayListImp
 * with a MsgAdapter.
 */
package net.galvotro.i365.ui.activity;

import android.graphics.drawable.ColorDrawable;
import android.widget.ListView;

import butterknife.BindView;

import java.util.List;

import net.galvotro.i365.R;
import net.galvotro.i365.adapter.MsgAdapter;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseRequest;
import net.galvotro.i365.bean.behavior.HandleData;
import net.galvotro.i365.bean.imp.MultipleDisplayListImp;
import net.galvotro.i365.bean.request.MsgPageIndex;
import net.galvotro.i365.bean.response.Msg;
import net.galvotro.i365.util.TypeFactory;

public class MsgListActivity extends BaseActivity {
    @BindView(R.id.msg_list)
    ListView msgList;
    /**
     * Read from the Intent in init; getTitleName switches on its type through this field, not the
     * Intent.
     */
    MsgPageIndex pageIndex;

    @Override
    public int getLayoutId() {
        return R.layout.activity_msg;
    }

    @Override
    public BaseRequest getRequest() {
        // The request body is the Intent's "obj" parcelable as it is, with the type TypeFactory
        // gives for TYPE_MSG_LIST.
        return new BaseRequest(getIntent().getParcelableExtra("obj"), TypeFactory.getType(TYPE_MSG_LIST), "messages-pageList");
    }

    @Override
    protected String getTitleName() {
        String str = "";
        // Types 1, 2, 3, 4 and 6 have titles; any other value, 5 included, leaves the title empty.
        switch (pageIndex.getType()) {
            case 1:
                str = "消费消息";
                break;
            case 2:
                str = "银豆指数消息";
                break;
            case 3:
                str = "金豆指数消息";
                break;
            case 4:
                str = "现金指数消息";
                break;
            case 6:
                str = "平台消息";
                break;
        }
        return str;
    }

    @Override
    protected void init() {
        pageIndex = getIntent().getParcelableExtra("obj");
        msgList.setDivider(new ColorDrawable(0xf5f5f5));
        msgList.setDividerHeight((int) getResources().getDimension(R.dimen.divider_height));
        // Failures are ignored; on success the list is filled with the returned messages.
        handleNoTip(getRequest(), new HandleData<List<Msg>>() {
            @Override
            public void fail() {

            }

            @Override
            public void handle(List<Msg> data) {
                new MultipleDisplayListImp<>(new MsgAdapter(getSelf())).display(getSelf(), MsgListActivity.this, msgList, data);
            }
        });
    }
}
