/*
 * Shows Company items as list rows on top of BaseMultipleAdapter, using the base's getItem,
 * layoutInflater and context. Each row inflates item_com once and keeps a ViewHolder with six
 * TextViews in its tag. The Company fills them through displayBean with the int 0, so the row's
 * contents are decided by Company, not by this adapter.
 */
package net.galvotro.i365.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.galvotro.i365.R;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseMultipleAdapter;
import net.galvotro.i365.bean.response.Company;

/**
 * 公司列表
 */
public class CompanyAdapter extends BaseMultipleAdapter<Company> {

    public CompanyAdapter(BaseActivity context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The null root drops the layout_ attributes of item_com's root element.
            convertView = layoutInflater.inflate(R.layout.item_com, null);
            convertView.setTag(new ViewHolder(convertView));
        }
        // For a recycled row, the stored holder is reused. Every one of its six views is handed to
        // the new item to overwrite.
        initializeViews(getItem(position), (ViewHolder) convertView.getTag());
        return convertView;
    }

    private void initializeViews(Company object, ViewHolder holder) {
        object.displayBean(context, 0, holder.comName, holder.mark, holder.comPhone, holder.comShopNum, holder.comAddress, holder.comDistance);
    }


    /**
     * Non-static inner class, so each holder keeps a reference to the adapter.
     */
    class ViewHolder {
        @BindView(R.id.com_name)
        TextView comName;
        @BindView(R.id.mark)
        TextView mark;
        @BindView(R.id.com_phone)
        TextView comPhone;
        @BindView(R.id.com_shop_num)
        TextView comShopNum;
        @BindView(R.id.com_address)
        TextView comAddress;
        @BindView(R.id.com_distance)
        TextView comDistance;


        ViewHolder(View view) {
            // The generated CompanyAdapter$ViewHolder_ViewBinding assigns all six fields. It
            // throws if any id is absent.
            ButterKnife.bind(this, view);
        }
    }
}
