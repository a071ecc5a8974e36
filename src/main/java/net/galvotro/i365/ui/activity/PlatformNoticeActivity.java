/*
 * Lists platform notices. init styles the list divider and sends the request built by getRequest.
 * When a list of PlatformNotice arrives, MultipleDisplayListImp fills msgList through a new
 * PlatformNoticeAdapter.
 */
package net.galvotro.i365.ui.activity;

import android.graphics.drawable.ColorDrawable;
import android.widget.ListView;

import butterknife.BindView;

import java.util.List;

import net.galvotro.i365.R;
import net.galvotro.i365.adapter.PlatformNoticeAdapter;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseRequest;
import net.galvotro.i365.bean.behavior.HandleData;
import net.galvotro.i365.bean.imp.MultipleDisplayListImp;
import net.galvotro.i365.bean.request.TypePageIndex;
import net.galvotro.i365.bean.response.PlatformNotice;
import net.galvotro.i365.util.TypeFactory;

public class PlatformNoticeActivity extends BaseActivity {

    @BindView(R.id.msg_list)
    ListView msgList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_platform_notice;
    }

    @Override
    public BaseRequest getRequest() {
        // TypePageIndex(25) is passed as is as the request body. TYPE_NOTICE_LIST picks the reply
        // type from TypeFactory, and that type has to decode to the List<PlatformNotice> the
        // callback below expects.
        return new BaseRequest(new TypePageIndex(25), TypeFactory.getType(TYPE_NOTICE_LIST), "ads-getnotice");
    }

    @Override
    protected String getTitleName() {
        return "平台公告";
    }

    @Override
    protected void init() {
        msgList.setDivider(new ColorDrawable(0xf5f5f5));
        // getDimension gives divider_height in pixels as a float, and the cast truncates it to
        // whole pixels.
        msgList.setDividerHeight((int) getResources().getDimension(R.dimen.divider_height));
        handleNoTip(getRequest(), new HandleData<List<PlatformNotice>>() {
            @Override
            public void fail() {
            }

            @Override
            public void handle(List<PlatformNotice> obj) {
                // A new adapter and display helper are made for each reply. getSelf and the
                // activity itself are both passed on with the list and the list view.
                new MultipleDisplayListImp(new PlatformNoticeAdapter(getSelf())).display(getSelf(), PlatformNoticeActivity.this, msgList, obj);
            }
        });
    }


}
