/*
 * Lets the user search companies by keyword. Pressing the keyboard's search action with non-empty
 * text calls search, which sends one request and then either fills the list or shows the not-found
 * text. changeVisibility always shows one of those two views and hides the other. The cancel
 * button only clears the input and leaves the last result on screen.
 */
package net.galvotro.i365.ui.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import net.galvotro.i365.R;
import net.galvotro.i365.adapter.CompanyAdapter;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseRequest;
import net.galvotro.i365.bean.behavior.GetRequest;
import net.galvotro.i365.bean.behavior.HandleData;
import net.galvotro.i365.bean.imp.MultipleDisplayListImp;
import net.galvotro.i365.bean.request.CompanyLocationPageIndex;
import net.galvotro.i365.bean.response.Company;
import net.galvotro.i365.util.TypeFactory;

public class CompanySearchActivity extends BaseActivity {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.unfind)
    TextView unfind;
    @BindView(R.id.com_list)
    ListView comList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_com_search;
    }

    @Override
    protected String getTitleName() {
        return "";
    }

    @Override
    public BaseRequest getRequest() {
        // Returns null because opening the screen needs no request; search builds its own request
        // for each keyword instead.
        return null;
    }

    @Override
    protected void init() {
        etSearch.setHint("搜索子公司");
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action with non-empty text is consumed. Returning false for
                // anything else lets the editor handle the key as usual.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(v.getText())) {
                        search(etSearch.getText().toString());
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * When found is true, the list is shown and the not-found text is hidden; when it is false,
     * the reverse.
     */
    private void changeVisibility(boolean found) {
        unfind.setVisibility(found ? View.GONE : View.VISIBLE);
        comList.setVisibility(found ? View.VISIBLE : View.GONE);
    }

    private void search(final String keyWord) {

        // The request is wrapped in a GetRequest so that the same keyword-bound request object can
        // also be passed to MultipleDisplayListImp.display below.
        GetRequest getRequest = new GetRequest() {
            @Override
            public BaseRequest getRequest() {
                return new BaseRequest(new CompanyLocationPageIndex(keyWord), TypeFactory.getType(TYPE_COMPANY), "user-companyList");
            }
        };
        handleNoTip(getRequest.getRequest(), new HandleData<List<Company>>() {
            @Override
            public void handle(List<Company> list) {
                // A null or empty list is routed to fail, so an empty result shows the same
                // not-found text as a failed request.
                if (list == null || list.size() == 0) {
                    fail();
                } else {
                    changeVisibility(true);
                    new MultipleDisplayListImp(new CompanyAdapter(getSelf())).display(getSelf(), getRequest, comList, list);
                }
            }

            @Override
            public void fail() {
                changeVisibility(false);
            }
        });
    }

    @OnClick(R.id.bt_cancel)
    public void onViewClicked() {
        etSearch.setText("");
    }
}
