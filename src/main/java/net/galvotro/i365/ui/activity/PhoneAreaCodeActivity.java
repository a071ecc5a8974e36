/*
 * Lists a fixed set of countries with dialing codes; tapping a row posts that PhoneArea as an
 * event, marks the row with a check icon, and closes the screen 500 ms later so the mark can be
 * seen. The adapter keeps one selected position, and each bind shows the icon only on that row.
 */
package net.galvotro.i365.ui.activity;

import android.os.Handler;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import net.galvotro.i365.R;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseRequest;
import net.galvotro.i365.bean.response.PhoneArea;

public class PhoneAreaCodeActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @Override
    public BaseRequest getRequest() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.phone_area_layout;
    }

    @Override
    protected void init() {
        // Built in this order and shown as is; final because the click listener reads it by
        // position.
        final List<PhoneArea> list = new ArrayList<>();
        list.add(new PhoneArea("中国", "86"));
        list.add(new PhoneArea("中国台湾", "886"));
        list.add(new PhoneArea("中国香港", "852"));
        list.add(new PhoneArea("Armenia", "374"));
        list.add(new PhoneArea("Thailand", "66"));

        final AreaAdapter adapter = new AreaAdapter(R.layout.item_phone_area_layout, list);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View v, int position) {
                // The event goes out before the delayed finish, so subscribers get the choice
                // while the screen is still shown.
                postEvent(list.get(position));
                adapter.setSelectItem(position);
                // Rebinds every row so the previous mark is hidden and the new one shown.
                adapter.notifyDataSetChanged();

                // The delay keeps the check icon on screen for 500 ms before closing.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 500);
            }
        });
    }


    @Override
    protected String getTitleName() {
        return "注册";
    }

    /**
     * Created with the activity on the main thread, so posted runnables run on the main looper.
     */
    private Handler mHandler = new Handler();

    private class AreaAdapter extends BaseQuickAdapter<PhoneArea, BaseViewHolder> {
        /**
         * -1 matches no position, so no row shows the icon until one is tapped.
         */
        private int selectitem = -1;

        public AreaAdapter(@LayoutRes int layoutResId, @Nullable List<PhoneArea> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PhoneArea item) {
            ImageView imageView = helper.getView(R.id.logo_choose);
            helper.setText(R.id.text_national, item.getNational())
                    .setText(R.id.text_number, "+" + item.getNumber());
            if (selectitem == helper.getLayoutPosition()) {
                imageView.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not
                // shift when the mark moves.
                imageView.setVisibility(View.INVISIBLE);
            }

        }

        public void setSelectItem(int select) {
            this.selectitem = select;
        }

    }

}
