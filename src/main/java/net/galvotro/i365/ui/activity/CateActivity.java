/*
 * Shows industry categories in a list grouped by initial. init logs the category request and sends
 * it through handleNoTip with this activity as the handler. When the response arrives, handle
 * groups the categories with handleCates and sets a CateGroupAdapter on the list. The right
 * title-bar button opens the company search screen.
 */
package net.galvotro.i365.ui.activity;

import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.galvotro.i365.R;
import net.galvotro.i365.adapter.CateGroupAdapter;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseRequest;
import net.galvotro.i365.bean.behavior.HandleData;
import net.galvotro.i365.bean.request.CateRequest;
import net.galvotro.i365.bean.response.Cate;
import net.galvotro.i365.util.TypeFactory;

public class CateActivity extends BaseActivity implements HandleData<List<Cate>> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.bt_right)
    ImageView btRight;
    @BindView(R.id.cate_list)
    ListView cateList;

    @Override
    public void fail() {

    }

    @OnClick(R.id.bt_right)
    public void onViewClicked() {
        startActivity(CompanySearchActivity.class);
    }

    // Groups consecutive categories that share the same initial
    private List<List<Cate>> handleCates(List<Cate> cates){
        // Only runs of equal initials merge: initials A, A, B, A give three groups [A, A], [B],
        // [A], so the input must already be ordered by initial to get one group per letter.
        List<List<Cate>> catesGroup = new ArrayList<>();
        String initial = null;
        List<Cate> group = null;
        for(Cate cate : cates){
            // A category whose initial is null sets initial back to null, so it and the category
            // after it each start a new group.
            if(initial == null || !initial.equals(cate.getInitial())){
                initial = cate.getInitial();
                if(group != null)
                    catesGroup.add(group);
                group = new ArrayList<>();
            }
            group.add(cate);
        }
        // Adds the last open group, which the loop never flushes because no later initial change
        // follows it; an empty list has none.
        if(group != null)
            catesGroup.add(group);
        return catesGroup;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cate;
    }

    @Override
    public BaseRequest getRequest() {

        // init logs and sends this same request; the response is parsed as whatever type
        // TypeFactory maps TYPE_CATE to.
        return new BaseRequest(new CateRequest(0), TypeFactory.getType(TYPE_CATE), "Industry-pagelist");
    }

    @Override
    protected String getTitleName() {
        return "全部分类";
    }

    @Override
    public void handle(List<Cate> data) {
        List<List<Cate>> catesGroup = handleCates(data);
        cateList.setAdapter(new CateGroupAdapter(catesGroup, getSelf()));
    }

    @Override
    protected void init() {
        logResponse("Industry-pagelist", new CateRequest(0));
        handleNoTip(getRequest(), this);
        btRight.setImageResource(R.mipmap.icon_seek);
        cateList.setDivider(new ColorDrawable(0xfff5f5f5));
        // getDimension returns pixels as a float, and the cast drops any fraction.
        cateList.setDividerHeight((int) getResources().getDimension(R.dimen.divider_height));

    }
}
