/*
 * Shows one of two index screens on the activity_index layout, chosen by the int extra "type" that
 * init reads. A value of 1 gives the diamond mode. Any other value, including the -1 used when the
 * extra is missing, gives the gold-bean mode. Each resume issues two requests for the chosen mode:
 * a summary that fills the three index text views, and a paged record list shown in the
 * RecordScrollView. The same type also decides which rule article the icon opens and whether bt
 * opens FoundationActivity or ChangeGoldBeanActivity.
 */
package net.galvotro.i365.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import net.galvotro.i365.R;
import net.galvotro.i365.adapter.IndexDiamondAdapter;
import net.galvotro.i365.adapter.IndexRecordAdapter;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseRequest;
import net.galvotro.i365.base.BaseResponse;
import net.galvotro.i365.bean.behavior.HandleData;
import net.galvotro.i365.bean.imp.MultipleDisplayScrollImp;
import net.galvotro.i365.bean.request.PageIndex;
import net.galvotro.i365.bean.response.Article;
import net.galvotro.i365.bean.response.DiamondBean;
import net.galvotro.i365.bean.response.DiamondListBean;
import net.galvotro.i365.bean.response.GoldBeanInfo;
import net.galvotro.i365.bean.response.IndexRecord;
import net.galvotro.i365.util.TypeFactory;
import net.galvotro.i365.widget.RecordScrollView;

/**
 * @标签 我的金豆指数
 */

public class MyGoldBeanIndexActivity extends BaseActivity {
    @BindView(R.id.bt_right)
    ImageView btRight;
    @BindView(R.id.main_index)
    TextView mainIndex;
    @BindView(R.id.left_index)
    TextView leftIndex;
    @BindView(R.id.right_index)
    TextView rightIndex;
    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.bt)
    TextView bt;
    @BindView(R.id.index_list)
    RecordScrollView indexList;
    @BindView(R.id.record_name)
    TextView recordName;

    /**
     * This field is set only in init, and every branch tests type == 1, so the default 0 and the
     * missing-extra value -1 both select the gold-bean mode.
     */
    private int type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_index;
    }

    /**
     * The type picks both the endpoint and the parse type. Mode 1 asks user-diamondList for a
     * BaseResponse of List<DiamondListBean>; otherwise user-goldList is parsed with the
     * IndexRecord type from TypeFactory.
     */
    @Override
    public BaseRequest getRequest() {
        BaseRequest request;
        if (type == 1) { // 钻石
            // The anonymous TypeToken subclass keeps the full generic type, which Gson needs to
            // parse the nested list; a plain class literal would lose the element type.
            Type gType = new TypeToken<BaseResponse<List<DiamondListBean>>>() {
            }.getType();
            request = new BaseRequest(new PageIndex(), gType, "user-diamondList");
        } else {
            request = new BaseRequest(new PageIndex(), TypeFactory.getType(TYPE_INDEX_RECORD), "user-goldList");
        }
        return request;
    }

    @Override
    protected String getTitleName() {
        return type == 1 ? "我的银豆券" : "我的金豆指数";
    }

    @Override
    protected void init() {
        // Read first, because the button label, the record heading and all later requests and
        // clicks depend on it.
        type = getIntent().getIntExtra("type", -1);
        btRight.setImageResource(R.mipmap.icon_rule);
        indexList.setDividerHeight(0);
        if (type == 1) {
            bt.setText("去消费");
            recordName.setText("银豆券数记录");
        } else {
            bt.setText("转换");
            recordName.setText("金豆指数记录");
        }
    }

    @Override
    protected void onResume() {
        // In diamond mode the summary comes from user-diamondIndex, and the list comes from
        // getRequest, which returns the diamond request because type is still 1.
        if (type == 1) { // 钻豆券请求
            Type gType = new TypeToken<BaseResponse<DiamondBean>>() {
            }.getType();
            handleNoTip(new BaseRequest(gType, "user-diamondIndex"), new HandleData<DiamondBean>() {
                @Override
                public void fail() {

                }

                @Override
                public void handle(DiamondBean response) {
                    response.displayBean(getSelf(), 0, mainIndex, leftIndex, rightIndex);
                }
            });
            handleNoTip(getRequest(), new HandleData<List<DiamondListBean>>() {
                @Override
                public void fail() {

                }

                @Override
                public void handle(List<DiamondListBean> response) {
                    // Each mode pairs its items with their own adapter: DiamondListBean items go
                    // to IndexDiamondAdapter here, and IndexRecord items go to IndexRecordAdapter
                    // below.
                    new MultipleDisplayScrollImp<>(new IndexDiamondAdapter(getSelf()))
                            .display(getSelf(), getSelf(), indexList, scroll, response);
                }
            });
        } else {
            // Gold-bean mode takes its summary type from TypeFactory and asks user-goldIndex. As
            // in the diamond branch, the empty fail handlers leave earlier values on screen.
            handleNoTip(new BaseRequest(TypeFactory.getType(TYPE_GOLDBEAN_INFO), "user-goldIndex"), new HandleData<GoldBeanInfo>() {
                @Override
                public void fail() {

                }

                @Override
                public void handle(GoldBeanInfo response) {
                    response.displayBean(getSelf(), 0, mainIndex, leftIndex, rightIndex);
                }
            });

            handleNoTip(getRequest(), new HandleData<List<IndexRecord>>() {
                @Override
                public void fail() {

                }

                @Override
                public void handle(List<IndexRecord> response) {
                    new MultipleDisplayScrollImp<>(new IndexRecordAdapter(getSelf()))
                            .display(getSelf(), getSelf(), indexList, scroll, response);
                }
            });
        }
        super.onResume();
    }

    @OnClick({R.id.bt_right, R.id.bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_right:
                // In mode 1 the article is chosen by the literal 106; otherwise it is chosen by
                // the GOLDEN_RULE constant.
                if (type == 1)
                    startActivity(ArticleActivity.class, new Article(106));
                else
                    startActivity(ArticleActivity.class, new Article(GOLDEN_RULE));
                break;
            case R.id.bt: // 转换
                if (type == 1) {
                    startActivity(FoundationActivity.class);
                } else {
                    startActivity(ChangeGoldBeanActivity.class);
                }
                break;
        }
    }
}
