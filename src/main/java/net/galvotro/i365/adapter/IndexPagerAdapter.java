/*
 * Looping pager adapter that shows a list of Index values two per page over a fixed two pages.
 * getView inflates item_index for a page, binds its Holder, fills the first tile from indexList at
 * position*2 and the second from position*2+1. When needJump is set, each tile opens
 * ArticleActivity with an Article built from a fixed number chosen by page and tile. The list is
 * held by reference and read on every getView.
 */
package net.galvotro.i365.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;

import java.util.List;

import net.galvotro.i365.R;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.bean.response.Article;
import net.galvotro.i365.bean.response.Index;
import net.galvotro.i365.ui.activity.ArticleActivity;

public class IndexPagerAdapter extends LoopPagerAdapter {
    private List<Index> indexList;
    private BaseActivity activity;
    /**
     * When false, the tiles get no click listeners and stay inert.
     */
    private boolean needJump;

    public IndexPagerAdapter(RollPagerView viewPager, List<Index> indexList, BaseActivity activity, boolean needJump) {
        super(viewPager);
        this.indexList = indexList;
        this.activity = activity;
        this.needJump = needJump;
    }

    @Override
    public int getRealCount() {
        // Fixed page count, independent of indexList's size. The list must therefore hold at least
        // four entries, since page 1 reads indexes 2 and 3.
        return 2;
    }

    @Override
    public View getView(ViewGroup container, final int position) {
        // A new view and Holder are made for every page, and no views are reused.
        View view = View.inflate(container.getContext(), R.layout.item_index, null);
        Holder holder = new Holder(view);
        // Each page shows two consecutive indexes
        final Index firstIndex = indexList.get(position * 2);
        final Index secondIndex = indexList.get(position * 2 + 1);
        holder.firstImg.setImageResource(firstIndex.getImgId());
        holder.firstTitle.setText(firstIndex.getName());
        holder.firstValue.setText(firstIndex.getNumber());
        holder.secondImg.setImageResource(secondIndex.getImgId());
        holder.secondTitle.setText(secondIndex.getName());
        holder.secondValue.setText(secondIndex.getNumber());
        if (needJump) {
            holder.firstIndex.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Page 0's first tile opens Article 31 and page 1's first tile opens 29. The
                    // second tile below uses 30 and 32 in the same way.
                    activity.startActivity(ArticleActivity.class, new Article((position == 0) ? 31 : 29));
                }
            });
            holder.secondIndex.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.startActivity(ArticleActivity.class, new Article((position == 0) ? 30 : 32));
                }
            });
        }
        return view;
    }


    class Holder {
        @BindView(R.id.first_img)
        ImageView firstImg;
        @BindView(R.id.first_title)
        TextView firstTitle;
        @BindView(R.id.first_value)
        TextView firstValue;
        @BindView(R.id.second_img)
        ImageView secondImg;
        @BindView(R.id.second_title)
        TextView secondTitle;
        @BindView(R.id.second_value)
        TextView secondValue;
        @BindView(R.id.first_index)
        RelativeLayout firstIndex;
        @BindView(R.id.second_index)
        RelativeLayout secondIndex;

        public Holder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
