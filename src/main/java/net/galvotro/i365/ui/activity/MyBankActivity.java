/*
 * Shows the user's bank cards. On every resume a bankcard-bankList request goes out through
 * handleNoTip. handle then either fills the list with a BankCardListAdapter or, if the answer is
 * empty, shows the unfind view. The add_card button opens AddBankCardActivity, and coming back
 * resumes this screen, which reloads the list.
 */
package net.galvotro.i365.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import net.galvotro.i365.R;
import net.galvotro.i365.adapter.BankCardListAdapter;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseRequest;
import net.galvotro.i365.bean.behavior.HandleData;
import net.galvotro.i365.bean.request.PageIndex;
import net.galvotro.i365.bean.response.BankCard;
import net.galvotro.i365.util.TypeFactory;

public class MyBankActivity extends BaseActivity implements HandleData<List<BankCard>> {
    @BindView(R.id.card_list)
    ListView cardList;
    @BindView(R.id.unfind)
    TextView unfind;

    /**
     * 改变视图的显示
     *
     * @param show 是否显示
     */
    private void changeVisibility(boolean show) {
        // The two views are always set to opposite states: true hides unfind and shows the list,
        // false does the reverse.
        unfind.setVisibility(show ? View.GONE : View.VISIBLE);
        cardList.setVisibility(show ? View.VISIBLE : View.GONE);

    }

    @Override
    public void fail() {
        changeVisibility(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_bank;
    }

    @Override
    public BaseRequest getRequest() {
        return new BaseRequest(new PageIndex(), TypeFactory.getType(TYPE_BANK_CARD), "bankcard-bankList");
    }

    @Override
    protected String getTitleName() {
        return "我的银行卡";
    }

    @Override
    public void handle(List<BankCard> response) {
        // A null or zero-length list is handled like a failed request, so the empty-state view
        // appears instead of an empty list.
        if (response == null || response.size() == 0) {
            fail();
            return;
        }
        changeVisibility(true);
        BankCardListAdapter adapter = new BankCardListAdapter(response, getSelf());
        cardList.setAdapter(adapter);
    }

    @Override
    protected void init() {
        cardList.setDividerHeight(0);
    }

    @Override
    protected void onResume() {
        // The request is sent again before super.onResume on every resume, not only at creation,
        // so a card added on the next screen appears on return.
        resume();
        super.onResume();
    }

    @OnClick(R.id.add_card)
    public void onViewClicked() {
        startActivity(AddBankCardActivity.class);
    }

    /**
     * resume方法
     */
    public void resume() {
        handleNoTip(getRequest(), this);
    }
}
