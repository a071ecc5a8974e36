/*
 * Lists categories in a ListView, one row per group. Each row is a newly built
 * StreamingLinearLayout holding a letter header, then one clickable name per Cate in that group.
 * The header is the first Cate's initial in upper case. Tapping a name calls the activity's
 * startActivity helper with ShopListActivity and that Cate. convertView is never used, so every
 * getView call inflates a whole new row.
 */
package net.galvotro.i365.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import net.galvotro.i365.R;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.bean.response.Cate;
import net.galvotro.i365.ui.activity.ShopListActivity;
import net.galvotro.i365.widget.StreamingLinearLayout;

/**
 * 分类的adapter 简化版
 */

public class CateGroupAdapter extends BaseAdapter {

    /**
     * Each inner list is one group. It must not be empty, because getView reads its element 0 for
     * the header.
     */
    private List<List<Cate>> cateGroup;
    private BaseActivity activity;

    public CateGroupAdapter(List<List<Cate>> cateGroup, BaseActivity activity) {
        this.cateGroup = cateGroup;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return cateGroup.size();
    }

    @Override
    public Object getItem(int position) {
        return cateGroup.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh container per call, since recycled rows are ignored.
        StreamingLinearLayout wrap = new StreamingLinearLayout(activity);
        List<Cate> cates = cateGroup.get(position);
        //cate letter
        View cateLetterView = LayoutInflater.from(activity).inflate(R.layout.item_cate_letter, wrap, false);
        TextView cateLetter = (TextView) cateLetterView.findViewById(R.id.cate_letter);

        // For a group whose first Cate has initial "b", the header shows "B". An empty group
        // throws IndexOutOfBoundsException here.
        cateLetter.setText(cates.get(0).getInitial().toUpperCase());
        wrap.addView(cateLetterView);

        for (Cate cate : cates) {
            // Inflating against wrap without attaching gives the item wrap's layout params.
            // addView below then attaches it.
            View view = LayoutInflater.from(activity).inflate(R.layout.item_simple_cate, wrap, false);
            TextView cateName = (TextView) view.findViewById(R.id.cate_name);
            cateName.setText(cate.getName());
            // Only the name TextView receives clicks, not the whole inflated item.
            cateName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each listener captures its own loop Cate, so a tap opens the shop list for
                    // the name tapped.
                    activity.startActivity(ShopListActivity.class, cate);
                }
            });
            wrap.addView(view);
        }

        return wrap;
    }
}
