/*
 * Shows categories in a RecyclerView, one item_cate cell per Cate. onCreateViewHolder inflates a
 * cell and binds its image and name into a Holder. onBindViewHolder then hands the Cate at that
 * position the activity, the int 1, those two views and the whole cell view through displayBean.
 * The list is the caller's and is read live by getItemCount.
 */
package net.galvotro.i365.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import net.galvotro.i365.R;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.bean.response.Cate;

/**
 * 分类列表
 */
public class CateAdapter extends RecyclerView.Adapter<CateAdapter.Holder> {
    private List<Cate> cates;
    private BaseActivity activity;
    public CateAdapter(List<Cate> cates, BaseActivity activity) {
        this.cates = cates;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return cates.size();
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // RecyclerView rebinds recycled holders here for new positions. Whatever displayBean sets
        // on a cell stays there until the next item overwrites it.
        Cate cate = cates.get(position);
        cate.displayBean(activity,1,holder.cateImg,holder.cateName,holder.itemView);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the cell's XML layout params apply.
        // RecyclerView itself adds the view to the parent.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_cate, parent, false);

        return new Holder(view);
    }

    /**
     * A non-static inner class, so each Holder holds a reference to its adapter.
     */
    class Holder extends RecyclerView.ViewHolder{

        @BindView(R.id.cate_img)
        CircleImageView cateImg;
        @BindView(R.id.cate_name)
        TextView cateName;

        public Holder(View itemView) {
            super(itemView);
            // The generated CateAdapter$Holder_ViewBinding assigns cateImg and cateName. It throws
            // if either id is missing from the cell.
            ButterKnife.bind(this,itemView);
        }
    }
}
