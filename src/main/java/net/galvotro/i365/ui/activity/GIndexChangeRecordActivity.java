/*
 * Lists the user's index change records. init sets up the RecordView's divider, requests records
 * from the "user-editExponentList2" endpoint and hands the returned list to a
 * MultipleDisplayListImp built around a GIndexChangeAdapter. The right-hand title button opens
 * GIndexChangeActivity to apply for a change.
 */
package net.galvotro.i365.ui.activity;

import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import net.galvotro.i365.R;
import net.galvotro.i365.adapter.GIndexChangeAdapter;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseRequest;
import net.galvotro.i365.bean.behavior.HandleData;
import net.galvotro.i365.bean.imp.MultipleDisplayListImp;
import net.galvotro.i365.bean.request.PageIndex;
import net.galvotro.i365.bean.response.GIndexChange;
import net.galvotro.i365.util.TypeFactory;
import net.galvotro.i365.widget.RecordView;

/**
 * 指数变更
 *
 */
public class GIndexChangeRecordActivity extends BaseActivity {

    @BindView(R.id.bt_right)
    TextView btRight;
    @BindView(R.id.list)
    RecordView list;

    @Override
    public int getLayoutId() {
        return R.layout.activity_gindex_change_record;
    }

    @Override
    public BaseRequest getRequest() {
        // A fresh PageIndex is built on each call, and the TypeFactory type tells the request to
        // parse the response as a list of GIndexChange.
        return new BaseRequest<>(new PageIndex(), TypeFactory.getType(TYPE_GINDEXCHANGE_LIST), "user-editExponentList2");
    }

    @Override
    protected String getTitleName() {
        return "指数变更记录";
    }

    @Override
    protected void init() {
        btRight.setText("申请变更");
        // The divider drawable and its height from the divider_height dimension are set before any
        // data arrives, so the first rows already use them.
        list.setDivider(new ColorDrawable(0xfff5f5f5));
        list.setDividerHeight((int) getResources().getDimension(R.dimen.divider_height));
        handleNoTip(getRequest(), new HandleData<List<GIndexChange>>() {

            @Override
            public void fail() {
            }

            @Override
            public void handle(List<GIndexChange> list) {
                // The parameter named list hides the RecordView field, so the field is reached
                // through GIndexChangeRecordActivity.this.list; the activity itself is passed as
                // the second argument.
                new MultipleDisplayListImp<List<GIndexChange>>(new GIndexChangeAdapter(getSelf())).display(getSelf(),
                        GIndexChangeRecordActivity.this, GIndexChangeRecordActivity.this.list, list);
            }

        });

    }

    @OnClick(R.id.bt_right)
    public void onViewClicked() {
        startActivity(GIndexChangeActivity.class);
    }

}
