/*
 * Shows share rewards on three tabbed pages, each a ListView with its own header. init builds the
 * lists and sends one "user-shareReward" request per page. Each page's result is shown by
 * MultipleDisplayListImp with a page-specific adapter. A final "user-shareReward2" request returns
 * a ShareAwardInfo that fills all three headers. The lists go into a ViewPager that the TabLayout
 * follows, with titles in page order.
 */
package net.galvotro.i365.ui.activity;

import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import net.galvotro.i365.R;
import net.galvotro.i365.adapter.ListViewsAdapter;
import net.galvotro.i365.adapter.ShareAwardAdapter;
import net.galvotro.i365.adapter.TicketAdapter;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseRequest;
import net.galvotro.i365.bean.behavior.GetRequest;
import net.galvotro.i365.bean.behavior.HandleData;
import net.galvotro.i365.bean.imp.MultipleDisplayListImp;
import net.galvotro.i365.bean.request.ShareAwardPageIndex;
import net.galvotro.i365.bean.response.BaseInfo;
import net.galvotro.i365.bean.response.ShareAwardInfo;
import net.galvotro.i365.bean.response.ShareAwardRecord;
import net.galvotro.i365.bean.response.Ticket;
import net.galvotro.i365.util.TypeFactory;

public class ShareAwardActivity extends BaseActivity {

    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.pagers)
    ViewPager pagers;
    List<ListView> awardList;
    View[] headers;
    boolean isShare;

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_award;
    }

    @Override
    public BaseRequest getRequest() {
        return null;
    }

    @Override
    protected String getTitleName() {
        return "分享奖励";
    }

    @Override
    protected void init() {
        // Reads the usertype of the BaseInfo in extra "obj"; if the extra is absent the call
        // throws.
        isShare = ((BaseInfo) getIntent().getParcelableExtra("obj")).getUsertype() > 2;
        headers = new View[3];
        awardList = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            final ListView listView = new ListView(getSelf());
            View header;
            // The third page holds tickets and gets dividers of divider_height plus a ticket
            // header. The two index pages have no dividers and use an index header.
            if (i == 2) {
                listView.setDivider(new ColorDrawable(0xfff5f5f5));
                listView.setDividerHeight((int) getResources().getDimension(R.dimen.divider_height));
                header = View.inflate(getSelf(), R.layout.part_ticket_head, null);
            } else {
                listView.setDividerHeight(0);
                header = View.inflate(getSelf(), R.layout.part_index_head, null);
            }
            listView.addHeaderView(header);
            awardList.add(listView);
            headers[i] = header;
            // The loop variable changes, so the request and handlers capture this final copy.
            final int pageIndex = i;
            final GetRequest request = new GetRequest() {
                @Override
                public BaseRequest getRequest() {
                    // The page number works out to pageIndex+1 on every page: 0→1, 1→2, 2→3. Page
                    // 2 also parses a ticket list instead of share records.
                    return new BaseRequest(new ShareAwardPageIndex(pageIndex == 2 ? 3 : pageIndex + 1),
                            TypeFactory.getType(pageIndex == 2 ? TYPE_TICKET_LIST : TYPE_SHAREAWARD_RECORD), "user-shareReward");
                }
            };
            BaseRequest baseRequest = request.getRequest();
            HandleData handleData;
            if (i == 2) {
                handleData = new HandleData<List<Ticket>>() {
                    @Override
                    public void fail() {
                    }

                    @Override
                    public void handle(List<Ticket> data) {
                        // The same GetRequest and ListView are handed to the display helper along
                        // with the data.
                        new MultipleDisplayListImp(new TicketAdapter(getSelf())).display(getSelf(), request, listView, data);
                    }
                };
            } else {
                handleData = new HandleData<List<ShareAwardRecord>>() {
                    @Override
                    public void fail() {
                    }

                    @Override
                    public void handle(List<ShareAwardRecord> data) {
                        new MultipleDisplayListImp(new ShareAwardAdapter(getSelf(), pageIndex)).display(getSelf(), request, listView, data);
                    }
                };
            }
            // Failures are ignored, which leaves that page showing only its header.
            handleNoTip(baseRequest, handleData);
        }
        handleNoTip(new BaseRequest(TypeFactory.getType(TYPE_SHAREAWARD_INFO), "user-shareReward2"), new HandleData<ShareAwardInfo>() {
            @Override
            public void fail() {
            }

            @Override
            public void handle(ShareAwardInfo data) {
                // headers holds all three views by now, because the loop finishes before this
                // request is sent.
                data.displayBean(getSelf(), 1, headers);
            }
        });
        // Titles line up with awardList by index, so reordering pages means changing both.
        pagers.setAdapter(new ListViewsAdapter<>(new String[]{"银豆指数", "金豆指数", "金豆券"}, awardList));
        tabs.setupWithViewPager(pagers);
    }
}
