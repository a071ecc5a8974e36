/*
 * Searches shops by a typed key. Pressing the keyboard's search action with non-empty text sends a
 * request sorted by distance. When results come back, the list is shown; when nothing comes back,
 * the "unfind" message is shown. Each search builds its own GetRequest around the key, so
 * getRequest on the activity is not used for searching.
 */
package net.galvotro.i365.ui.activity;

import android.graphics.drawable.ColorDrawable;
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
import net.galvotro.i365.adapter.Shop2Adapter;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseRequest;
import net.galvotro.i365.bean.behavior.GetRequest;
import net.galvotro.i365.bean.behavior.HandleData;
import net.galvotro.i365.bean.imp.MultipleDisplayListImp;
import net.galvotro.i365.bean.request.ShopLocationPageIndex;
import net.galvotro.i365.bean.response.Shop;
import net.galvotro.i365.util.TypeFactory;

public class ShopSearchActivity extends BaseActivity {


    @BindView(R.id.et_search)
    EditText etSearch;

    @BindView(R.id.unfind)
    TextView unfind;
    @BindView(R.id.shop_list)
    ListView shopList;

    /**
     * True shows the list and hides the "unfind" message; false does the reverse. The two are
     * never visible together.
     */
    private void changeVisibility(boolean visible) {
        unfind.setVisibility(visible ? View.GONE : View.VISIBLE);
        shopList.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void search(final String key) {
        // Captures the key, so this request source always refers to the search that created it.
        final GetRequest request = new GetRequest() {
            @Override
            public BaseRequest getRequest() {
                return new BaseRequest(new ShopLocationPageIndex("distance asc", key), TypeFactory.getType(TYPE_SHOP_LIST), "shop-pagelist");
            }
        };
        handleNoTip(request.getRequest(), new HandleData<List<Shop>>() {

            @Override
            public void handle(List<Shop> shops) {
                // A null or empty result list is treated like a failure, which shows the "unfind"
                // message.
                if (shops == null || shops.size() == 0) {
                    fail();
                } else {
                    changeVisibility(true);
                    // Passes the per-search request rather than the activity, so the display step
                    // gets a source that carries the key.
                    new MultipleDisplayListImp(
                            new Shop2Adapter(getSelf())).display(getSelf(), request, shopList, shops);
                }
            }

            @Override
            public void fail() {
                changeVisibility(false);
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_search;
    }

    @Override
    public BaseRequest getRequest() {
        return null;
    }

    @Override
    protected String getTitleName() {
        return "";
    }

    @Override
    protected void init() {
        etSearch.setHint("搜索商家");
        shopList.setDivider(new ColorDrawable(0xf5f5f5));
        shopList.setDividerHeight((int) getResources().getDimension(R.dimen.divider_height));
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returns true only when a search is started; other actions, or empty text, return
                // false and fall back to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(v.getText())) {
                        search(v.getText().toString());
                        return true;
                    }
                }
                return false;
            }
        });
    }


    /**
     * Clearing the text leaves the current list or message on screen until the next search.
     */
    @OnClick(R.id.bt_cancel)
    public void onViewClicked() {
        etSearch.setText("");
    }
}
