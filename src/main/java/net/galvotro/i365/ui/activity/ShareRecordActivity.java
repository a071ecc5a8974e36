/*
 * Shows the user's share records as a header with a running total above a list of records. init
 * adds the header first and then sends two independent requests through handleNoTip. The first
 * fills the header's title and count. The second uses getRequest and hands the returned list to
 * MultipleDisplayListImp. Neither request depends on the other, so either may finish first.
 */
package net.galvotro.i365.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import net.galvotro.i365.R;
import net.galvotro.i365.adapter.ShareRecordAdapter;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseRequest;
import net.galvotro.i365.bean.behavior.HandleData;
import net.galvotro.i365.bean.imp.MultipleDisplayListImp;
import net.galvotro.i365.bean.request.PageIndex;
import net.galvotro.i365.bean.response.ShareRecord;
import net.galvotro.i365.bean.response.ShareRecordInfo;
import net.galvotro.i365.util.TypeFactory;

public class ShareRecordActivity extends BaseActivity {

    @BindView(R.id.list)
    ListView list;

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_record;
    }

    @Override
    public BaseRequest getRequest() {
        return new BaseRequest(new PageIndex(), TypeFactory.getType(TYPE_SHARE_LIST), "user-shareList");
    }

    @Override
    protected String getTitleName() {
        return "分享记录";
    }

    @Override
    protected void init() {
        // A zero divider height leaves no gap between rows.
        list.setDividerHeight(0);

        // The header is inflated with no parent and added before the list request's display step
        // gives the list its adapter.
        View head = View.inflate(getSelf(), R.layout.part_index_head, null);
        list.addHeaderView(head);

        handleNoTip(new BaseRequest(TypeFactory.getType(TYPE_SHARE_INFO), "user-shareList2"), new HandleData<ShareRecordInfo>() {
            @Override
            public void handle(ShareRecordInfo shareRecordInfo) {
                // On a null result the header keeps whatever its layout shows by default.
                if (shareRecordInfo != null) {
                    TextView indexValue = head.findViewById(R.id.index_value);
                    TextView indexTitle = head.findViewById(R.id.index_title);
                    indexTitle.setText("累计分享合伙人");
                    // Concatenating with "" turns the count into text; an int passed to setText
                    // would be read as a string resource id instead.
                    indexValue.setText(shareRecordInfo.getCount() + "");
                }
            }

            @Override
            public void fail() {

            }
        });

        // Passes the activity itself as the request-source argument, the slot that
        // ShopSearchActivity fills with its own GetRequest.
        handleNoTip(getRequest(), new HandleData<List<ShareRecord>>() {
            @Override
            public void handle(List<ShareRecord> shareRecords) {
                new MultipleDisplayListImp(new ShareRecordAdapter(getSelf()))
                        .display(getSelf(), ShareRecordActivity.this, list, shareRecords);
            }

            @Override
            public void fail() {

            }
        });
    }
}
