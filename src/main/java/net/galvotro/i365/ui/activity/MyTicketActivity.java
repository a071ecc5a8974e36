/*
 * Shows the user's ticket summary and two tabbed lists of ticket records, and opens a rules
 * article or EggActivity from its buttons. Every onResume issues three requests through
 * handleNoTip: a summary shown in value and goldHammer, a record list for the first page and a
 * ticket list for the second. Each result is handed to a MultipleDisplayListImp with its own
 * adapter and the RecordView of its page. The pages and the pager adapter are rebuilt on each
 * resume, and failed requests leave the screen unchanged because every fail callback is empty.
 */
package net.galvotro.i365.ui.activity;

import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.galvotro.i365.R;
import net.galvotro.i365.adapter.ListViewsAdapter;
import net.galvotro.i365.adapter.TRAdapter;
import net.galvotro.i365.adapter.TicketAdapter;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseRequest;
import net.galvotro.i365.bean.behavior.GetRequest;
import net.galvotro.i365.bean.behavior.HandleData;
import net.galvotro.i365.bean.imp.MultipleDisplayListImp;
import net.galvotro.i365.bean.request.TypePageIndex;
import net.galvotro.i365.bean.response.Article;
import net.galvotro.i365.bean.response.MyTicketInfo;
import net.galvotro.i365.bean.response.Ticket;
import net.galvotro.i365.bean.response.TicketRecord;
import net.galvotro.i365.util.TypeFactory;
import net.galvotro.i365.widget.RecordView;

public class MyTicketActivity extends BaseActivity {


    @BindView(R.id.bt_right)
    ImageView btRight;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.pagers)
    ViewPager pagers;
    @BindView(R.id.value)
    TextView value;
    @BindView(R.id.gold_hammer)
    TextView goldHammer;

    /**
     * Index 0 holds the first tab's records and index 1 the second tab's tickets; the list is
     * replaced on every onResume.
     */
    List<RecordView> listViews;

    @Override
    protected String getTitleName() {
        return "我的金豆券";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_ticket;
    }

    @Override
    public BaseRequest getRequest() {
        // Wraps the parcelable passed under the "obj" intent extra; it is null if the caller sent
        // none.
        return new BaseRequest(getIntent().getParcelableExtra("obj"), TypeFactory.getType(TYPE_ARTICLE), "Smashing-page");
    }

    @Override
    protected void init() {

    }

    @Override
    protected void onResume() {
        // The summary fills value and goldHammer; with an empty fail, a failed call leaves their
        // earlier text in place.
        handleNoTip(new BaseRequest(TypeFactory.getType(TYPE_MY_TICKET_INFO), "Smashing-goldBeanTicket1"), new HandleData<MyTicketInfo>() {

            @Override
            public void handle(MyTicketInfo myTicketInfo) {
                myTicketInfo.displayBean(getSelf(), 0, value, goldHammer);
            }

            @Override
            public void fail() {

            }
        });
        btRight.setImageResource(R.mipmap.icon_rule);
        listViews = new ArrayList<>();
        // Builds exactly two pages: only index 1 gets a light grey divider sized from the
        // divider_height dimension, while index 0 gets a zero-height divider.
        for (int i = 0; i < 2; i++) {
            RecordView recordView = new RecordView(getSelf());
            if (i == 1) {
                recordView.setDivider(new ColorDrawable(0xfff5f5f5));
                recordView.setDividerHeight((int) getResources().getDimension(R.dimen.divider_height));
            } else {
                recordView.setDividerHeight(0);
            }
            listViews.add(recordView);
        }
        // Tab titles map to pages by position, so the first title labels listViews.get(0) and the
        // second labels listViews.get(1).
        pagers.setAdapter(new ListViewsAdapter<>(new String[]{"使用记录", "获得记录"}, listViews));
        tabs.setupWithViewPager(pagers);
        // The request is wrapped in a GetRequest so the same factory can be passed to display
        // along with the first page's data.
        final GetRequest useRecord = new GetRequest() {
            @Override
            public BaseRequest getRequest() {
                return new BaseRequest(new TypePageIndex(1), TypeFactory.getType(TYPE_TICKET_RECORD), "Smashing-goldBeanTicket");
            }
        };
        handleNoTip(useRecord.getRequest(), new HandleData<List<TicketRecord>>() {

            @Override
            public void handle(List<TicketRecord> records) {
                new MultipleDisplayListImp<>(new TRAdapter(getSelf())).display(getSelf(), useRecord, listViews.get(0), records);
            }

            @Override
            public void fail() {

            }

        });
        final GetRequest getRecord = new GetRequest() {
            @Override
            public BaseRequest getRequest() {
                // Differs from the first page's request in page index (2 vs 1) and result type,
                // but uses the same endpoint name.
                return new BaseRequest(new TypePageIndex(2), TypeFactory.getType(TYPE_TICKET_LIST), "Smashing-goldBeanTicket");
            }
        };
        handleNoTip(getRecord.getRequest(), new HandleData<List<Ticket>>() {

            @Override
            public void handle(List<Ticket> tickets) {
                new MultipleDisplayListImp<>(new TicketAdapter(getSelf())).display(getSelf(), getRecord, listViews.get(1), tickets);
            }

            @Override
            public void fail() {

            }

        });
        // The parent's onResume runs only after all three requests have been started.
        super.onResume();
    }

    @OnClick({R.id.bt_right, R.id.gold_hammer})
    public void onViewClicked(View view) {
        // Both buttons share this handler, so the branch is chosen by the clicked view's id.
        switch (view.getId()) {
            case R.id.gold_hammer:
                startActivity(EggActivity.class);
                break;
            case R.id.bt_right:
                startActivity(ArticleActivity.class, new Article(TICKET_RULE));
                break;

        }
    }
}
