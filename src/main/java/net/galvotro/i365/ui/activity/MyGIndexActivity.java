/*
 * Shows the user's protection index. init sends the user-exponentIndexInfo request, and the
 * NewGindexEntity it returns fills the colligate percent and index text views and is kept for
 * later. The same request is sent again whenever an EventBus String event "success" arrives on the
 * main thread. The two record rows open GIndexRecordActivity with an index extra of 0 or 1, and
 * the other two buttons open the change-record and change screens.
 */
package net.galvotro.i365.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import net.galvotro.i365.R;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseRequest;
import net.galvotro.i365.base.BaseResponse;
import net.galvotro.i365.bean.behavior.HandleData;
import net.galvotro.i365.bean.entity.NewGindexEntity;
import net.galvotro.i365.bean.response.GIndexInfo;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyGIndexActivity extends BaseActivity {
    GIndexInfo gIndexInfo;
    private Type type;
    @BindView(R.id.index)
    TextView index_society;
    @BindView(R.id.index_sum)
    TextView index_colligate;
    @BindView(R.id.colligate_percent)
    TextView percent_colligate;
    private NewGindexEntity newGindexEntity;

    /**
     * 执行请求
     */
    private void doRequest() {
        // getRequest builds its BaseRequest from this field, so the field has to be assigned
        // before the request is created.
        type = new TypeToken<BaseResponse<NewGindexEntity>>() {
        }.getType();
        handleNoTip(getRequest(), new HandleData<NewGindexEntity>() {
            @Override
            public void fail() {
            }

            @Override
            public void handle(NewGindexEntity data) {
                // A null result is ignored, so newGindexEntity and the views keep their earlier
                // values.
                if (data != null) {
                    newGindexEntity = data;
                    data.displayBean(getSelf(), 0, percent_colligate, index_colligate);
                }
            }
        });
    }

    /**
     * 跳转到记录界面
     *
     * @param type 类型
     */
    private void jump2Record(int type) {
        Intent intent = new Intent(getSelf(), GIndexRecordActivity.class);
        intent.putExtra("index", type);
        // Before the first non-null response, the colligate extra is left out. When present, the
        // value is turned into a String by concatenating it with an empty string.
        if (newGindexEntity != null)
            intent.putExtra("colligate", "" + newGindexEntity.getP_colligate());

        startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_gindex_new_layout;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(String s) {
        // Only the exact text "success" triggers a reload; any other String posted on the bus is
        // ignored.
        if ("success".equals(s)) {
            doRequest();
        }
    }

    @Override
    public BaseRequest getRequest() {
        return new BaseRequest(type, "user-exponentIndexInfo");
    }

    @Override
    protected String getTitleName() {
        return "保障指数";
    }

    @Override
    protected void init() {
        doRequest();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.record_society, R.id.record_colligate, R.id.bt_change_record, R.id.bt_change})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.record_society:
                jump2Record(0);
                break;
            case R.id.record_colligate:
                jump2Record(1);
                break;
            case R.id.bt_change_record:
                startActivity(GIndexChangeRecordActivity.class);
                break;
            case R.id.bt_change:
                startActivity(GIndexChangeActivity.class);
                break;
        }
    }
}
