/*
 * Shows the silver bean index: init() makes two independent requests, one for the three summary
 * figures and one for the index records. The records are rendered through MultipleDisplayScrollImp
 * into a list inside a ScrollView. The screen reuses a shared index layout, so init() hides the bt
 * button, swaps in the rule icon and sets the list heading. Data is loaded once in init(), not on
 * resume.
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
import net.galvotro.i365.bean.response.IndexRecord;
import net.galvotro.i365.bean.response.SilverBeanInfo;
import net.galvotro.i365.util.TypeFactory;
import net.galvotro.i365.widget.RecordScrollView;

public class MySilverBeanIndexActivity extends BaseActivity
{
    @BindView(R.id.main_index)
    TextView mainIndex;
    @BindView(R.id.left_index)
    TextView leftIndex;
    @BindView(R.id.right_index)
    TextView rightIndex;
    @BindView(R.id.bt_right)
    ImageView btRight;
    @BindView(R.id.index_list)
    RecordScrollView indexList;
    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.bt)
    TextView bt;
    @BindView(R.id.record_name)
    TextView recordName;

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_index;
    }

    @Override
    public BaseRequest getRequest()
    {
        // A paged list request built with a new PageIndex; the summary figures come from a
        // separate request in init().
        return new BaseRequest(new PageIndex(), TypeFactory.getType(TYPE_INDEX_RECORD), "user-sliverList");
    }

    @Override
    protected String getTitleName()
    {
        return "我的银豆指数";
    }

    @Override
    protected void init()
    {
        btRight.setImageResource(R.mipmap.icon_rule);
        bt.setVisibility(View.GONE);
        // A zero divider height removes the gaps between record rows.
        indexList.setDividerHeight(0);
        recordName.setText("银豆指数记录");
        // The two requests write to different views, so their responses may arrive in either
        // order; a failure of one leaves its views unfilled.
        handleNoTip(new BaseRequest(TypeFactory.getType(TYPE_SILVERBEAN_INFO), "user-sliverIndex"), new HandleData<SilverBeanInfo>()
        {
            @Override
            public void handle(SilverBeanInfo info)
            {
                info.displayBean(getSelf(),0,mainIndex,leftIndex,rightIndex);
            }

            @Override
            public void fail()
            {

            }
        });
        handleNoTip(getRequest(), new HandleData<List<IndexRecord>>()
        {
            @Override
            public void handle(List<IndexRecord> records)
            {
                new MultipleDisplayScrollImp(new IndexRecordAdapter(getSelf())).display(getSelf(),getSelf(),indexList,scroll,records);
            }

            @Override
            public void fail()
            {

            }
        });
    }

    @OnClick(R.id.bt_right)
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.bt_right:
                // The rule icon opens an ArticleActivity built from the SILVER_RULE constant.
                startActivity(ArticleActivity.class,new Article(SILVER_RULE));
                break;
        }
    }
}
