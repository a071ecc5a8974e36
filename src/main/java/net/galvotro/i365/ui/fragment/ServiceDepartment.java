/*
 * Lists service departments in a vertical RecyclerView, each row showing a phone number, a
 * completed figure and stars. init builds one "dd-department" request with a Gson TypeToken for a
 * BaseResponse wrapping a list of Department and sends it through the activity's handleNoTip. On
 * success it sets the layout manager, adapter, empty view and divider; on failure nothing is set.
 * ServiceAdapter fills each row from one Department.
 */
package net.galvotro.i365.ui.fragment;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import net.galvotro.i365.R;
import net.galvotro.i365.base.BaseFragment;
import net.galvotro.i365.base.BaseRequest;
import net.galvotro.i365.base.BaseResponse;
import net.galvotro.i365.bean.behavior.GetRequest;
import net.galvotro.i365.bean.behavior.HandleData;
import net.galvotro.i365.bean.response.Department;
import net.galvotro.i365.widget.RecycleViewDivider;

/**
 * 服务网点
 */

public class ServiceDepartment extends BaseFragment {


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service_department;
    }

    @Override
    protected void init() {

        // The anonymous TypeToken subclass keeps the full generic type
        // BaseResponse<List<Department>> at run time, which a plain class literal would lose.
        Type type = new TypeToken<BaseResponse<List<Department>>>() {
        }.getType();

        // This request is built from just the type and the action name, without the request object
        // the other screens pass.
        GetRequest request = new GetRequest() {
            @Override
            public BaseRequest getRequest() {
                return new BaseRequest(type, "dd-department");
            }
        };
        this.getBaseActivity().handleNoTip(request.getRequest(), new HandleData<List<Department>>() {
            @Override
            public void handle(List<Department> res) {
                mRecyclerView.setLayoutManager(new LinearLayoutManager(getBaseActivity(), LinearLayoutManager.VERTICAL,
                        false));
                ServiceAdapter adapter = new ServiceAdapter(res);
                mRecyclerView.setAdapter(adapter);
                // The empty view is set after the adapter is attached and shows when res holds no
                // departments.
                adapter.setEmptyView(R.layout.empity_view, mRecyclerView);
                // The divider is added inside handle, so every successful reply adds one more
                // decoration.
                mRecyclerView.addItemDecoration(new RecycleViewDivider(getBaseActivity(),
                        LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.view_line_1)));

            }

            @Override
            public void fail() {

            }
        });

    }

    private class ServiceAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<Department, BaseViewHolder> {

        public ServiceAdapter(@Nullable List<Department> data) {
            super(R.layout.item_fragment_service_depart, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Department item) {

            helper.setText(R.id.phoneNum, item.phone)
                    .setText(R.id.sale, item.completed);

            View star = helper.getView(R.id.star_container);
            // The Department draws its own stars into star_container.
            item.displayBean(getBaseActivity(), 0, star);
        }
    }
}
