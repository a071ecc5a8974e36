/*
 * Shows the user's comprehensive protection index records in a tabbed pager. init builds a single
 * ListView with an inflated header and fetches records from "user-exponentList2" through a local
 * GetRequest. It fills that list through MultipleDisplayListImp with a GIndexGetAdapter. The
 * header shows a total taken from the "colligate" intent extra.
 */
package net.galvotro.i365.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import net.galvotro.i365.R;
import net.galvotro.i365.adapter.GIndexGetAdapter;
import net.galvotro.i365.adapter.ListViewsAdapter;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseRequest;
import net.galvotro.i365.bean.behavior.GetRequest;
import net.galvotro.i365.bean.behavior.HandleData;
import net.galvotro.i365.bean.imp.MultipleDisplayListImp;
import net.galvotro.i365.bean.request.TypePageIndex;
import net.galvotro.i365.bean.response.GIndexGet;
import net.galvotro.i365.util.TypeFactory;

/**
 * 综合保障指数记录
 * 
 *
 */
public class GIndexRecordActivity extends BaseActivity {

    /**
     * Pages handed to the ViewPager adapter; init puts exactly one ListView in it.
     */
    List<ListView> indexList;

    /**
     * Header views in the same order as indexList, so headers[i] sits at the top of
     * indexList.get(i).
     */
    View[] headers;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.pagers)
    ViewPager pagers;

    @Override
    public int getLayoutId() {
        return R.layout.activity_gindex_record;
    }

    @Override
    public BaseRequest getRequest() {
        // Returns null because init builds its own request through a local GetRequest instead.
        return null;
    }

    @Override
    protected String getTitleName() {
        return "综合保障指数记录";
    }

    @Override
    protected void init() {
        headers = new View[1];
        indexList = new ArrayList<>();
        ListView list = new ListView(getSelf());
        list.setDividerHeight(0);
        View header = View.inflate(getSelf(), R.layout.part_index_head, null);
        list.addHeaderView(header);
        indexList.add(list);
        headers[0] = header;
        // Declared final so the anonymous HandleData below can pass this same object to the
        // display helper.
        final GetRequest request = new GetRequest() {

            @Override
            public BaseRequest getRequest() {
                return new BaseRequest<>(new TypePageIndex(11), TypeFactory.getType(TYPE_GINDEXGET_LIST),
                        "user-exponentList2");
            }
        };
        handleNoTip(request.getRequest(), new HandleData<List<GIndexGet>>() {

            @Override
            public void fail() {
            }

            @Override
            public void handle(List<GIndexGet> list) {
                new MultipleDisplayListImp<List<GIndexGet>>(new GIndexGetAdapter(getSelf(), 1)).display(getSelf(),
                        request, indexList.get(0), list);
            }

        });
        pagers.setAdapter(new ListViewsAdapter<>(new String[] { "社会保障指数", "综合保障指数" }, indexList));
        // setupWithViewPager takes its tabs from the adapter just set, so the adapter must be in
        // place first.
        tabs.setupWithViewPager(pagers);
        // Sized to match headers, one slot per header; the loop fills each slot from that header's
        // index_title and index_value views.
        TextView[] title = new TextView[1];
        TextView[] value = new TextView[1];
        for (int i = 0; i < headers.length; i++) {
            title[i] = headers[i].findViewById(R.id.index_title);
            value[i] = headers[i].findViewById(R.id.index_value);
        }
        title[0].setText("累计奖励综合保障指数：" );
        // Concatenating with an empty string turns a missing "colligate" extra into the text
        // "null" instead of throwing.
        value[0].setText(""+getIntent().getStringExtra("colligate"));
    }
}
