/*
 * Shows the user's cash index. Each resume issues two requests: one fetches CashInfo to fill the
 * three index text views, the other fetches the paged IndexRecord list shown in the record list.
 * init only sets up the activity_index layout for the cash case: rule icon, button text and record
 * heading. The rule icon opens the CASH_RULE article, and the bt button opens ToCashActivity.
 */
package net.galvotro.i365.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import net.galvotro.i365.R;
import net.galvotro.i365.adapter.IndexRecordAdapter;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseRequest;
import net.galvotro.i365.bean.behavior.HandleData;
import net.galvotro.i365.bean.imp.MultipleDisplayScrollImp;
import net.galvotro.i365.bean.request.PageIndex;
import net.galvotro.i365.bean.response.Article;
import net.galvotro.i365.bean.response.CashInfo;
import net.galvotro.i365.bean.response.IndexRecord;
import net.galvotro.i365.util.TypeFactory;
import net.galvotro.i365.widget.RecordScrollView;

public class MyCashIndexActivity extends BaseActivity {
    @BindView(R.id.bt_right)
    ImageView btRight;
    @BindView(R.id.main_index)
    TextView mainIndex;
    @BindView(R.id.left_index)
    TextView leftIndex;
    @BindView(R.id.right_index)
    TextView rightIndex;
    @BindView(R.id.record_name)
    TextView recordName;
    @BindView(R.id.index_list)
    RecordScrollView indexList;
    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.bt)
    TextView bt;

    @Override
    public int getLayoutId() {
        return R.layout.activity_index;
    }

    @Override
    public BaseRequest getRequest() {
        // A fresh PageIndex is created each time the request is built.
        return new BaseRequest(new PageIndex(), TypeFactory.getType(TYPE_INDEX_RECORD), "drawings-moneyList");
    }

    @Override
    protected String getTitleName() {
        return "我的现金指数";
    }

    @Override
    protected void init() {
        // activity_index is also used by MyGoldBeanIndexActivity, so this screen's icon, button
        // text and record heading are set in code rather than in the layout.
        btRight.setImageResource(R.mipmap.icon_rule);
        indexList.setDividerHeight(0);
        bt.setText("提现");
        recordName.setText("现金记录");
    }

    @Override
    protected void onResume() {
        // Both requests are sent again on every resume, so the figures refresh after returning
        // from the withdrawal screen. The empty fail handlers leave whatever was shown before.
        handleNoTip(new BaseRequest(TypeFactory.getType(TYPE_CASH_INFO), "drawings-moneyIndex"), new HandleData<CashInfo>() {
            @Override
            public void fail() {

            }

            @Override
            public void handle(CashInfo response) {
                response.displayBean(getSelf(), 0, mainIndex, leftIndex, rightIndex);
            }
        });

        handleNoTip(getRequest(), new HandleData<List<IndexRecord>>() {
            @Override
            public void fail() {

            }

            @Override
            public void handle(List<IndexRecord> response) {
                // Each response builds a new MultipleDisplayScrollImp around a new
                // IndexRecordAdapter and passes it both the RecordScrollView and the scroll view.
                new MultipleDisplayScrollImp<>(new IndexRecordAdapter(getSelf()))
                        .display(getSelf(), getSelf(), indexList, scroll, response);
            }
        });
        super.onResume();
    }

    @OnClick({R.id.bt_right, R.id.bt})
    public void onViewClicked(View view) {
        // Both clickable views share this handler, so the view id decides which screen opens.
        switch (view.getId()) {
            case R.id.bt_right:
                startActivity(ArticleActivity.class, new Article(CASH_RULE));
                break;
            case R.id.bt:
                startActivity(ToCashActivity.class);
                break;
        }
    }
}
