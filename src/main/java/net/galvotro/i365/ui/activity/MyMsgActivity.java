/*
 * Loads recent-message data once and shows it in five TextViews, one per message category, and
 * opens the message list for the category the user taps. init sends the request that getRequest
 * builds and passes the MsgRecent response to displayBean along with the five views. The tap
 * handler turns the pressed button's id into a numeric category and starts MsgListActivity with it
 * inside a MsgPageIndex.
 */
package net.galvotro.i365.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.galvotro.i365.R;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseRequest;
import net.galvotro.i365.bean.behavior.HandleData;
import net.galvotro.i365.bean.request.MsgPageIndex;
import net.galvotro.i365.bean.response.MsgRecent;
import net.galvotro.i365.util.TypeFactory;

public class MyMsgActivity extends BaseActivity {

    @BindView(R.id.consume_msg)
    TextView consumeMsg;
    @BindView(R.id.silverbean_msg)
    TextView silverbeanMsg;
    @BindView(R.id.goldenbean_msg)
    TextView goldenbeanMsg;
    @BindView(R.id.cash_msg)
    TextView cashMsg;
    @BindView(R.id.platform_msg)
    TextView platformMsg;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_msg;
    }

    @Override
    public BaseRequest getRequest() {
        return new BaseRequest(TypeFactory.getType(TYPE_MSG_RECENT),"messages-getms");
    }

    @Override
    protected String getTitleName() {
        return "消息";
    }

    @Override
    protected void init() {
        // The fail callback does nothing, so a failed load leaves the five views as the layout set
        // them.
        handleNoTip(getRequest(), new HandleData<MsgRecent>() {
            @Override
            public void handle(MsgRecent data) {
                data.displayBean(getSelf(),0,consumeMsg,silverbeanMsg,goldenbeanMsg,cashMsg,platformMsg);
            }

            @Override
            public void fail() {

            }
        });
    }

    @OnClick({R.id.bt_consume_msg, R.id.bt_silverbean_msg, R.id.bt_goldenbean_msg, R.id.bt_cash_msg, R.id.bt_platform_msg})
    public void onViewClicked(View view) {
        // The first four buttons map to categories 1 to 4 and the platform button maps to 6; type
        // stays 0 only if an id outside these five reaches the switch.
        int type = 0;
        switch (view.getId()) {
            case R.id.bt_consume_msg:
                type = 1;
                break;
            case R.id.bt_silverbean_msg:
                type = 2;
                break;
            case R.id.bt_goldenbean_msg:
                type = 3;
                break;
            case R.id.bt_cash_msg:
                type = 4;
                break;
            case R.id.bt_platform_msg:
                type = 6;
                break;
        }
        // The same activity and page-index type serve every category; only the number inside
        // MsgPageIndex differs.
        startActivity(MsgListActivity.class,new MsgPageIndex(type));
    }
}
