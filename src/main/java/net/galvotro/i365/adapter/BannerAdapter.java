/*
 * Supplies the pages of a looping RollPagerView banner, one ImageView per Banner. getRealCount
 * gives the LoopPagerAdapter base the true number of banners, and the base drives the looping.
 * getView builds a fresh image page and lets the Banner load its own picture into it.
 */
package net.galvotro.i365.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;

import java.util.List;

import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.bean.response.Banner;

public class BannerAdapter extends LoopPagerAdapter {
    List<Banner> banners;
    BaseActivity activity;
    public BannerAdapter(RollPagerView rollPagerView, List<Banner> banners, BaseActivity activity) {
        super(rollPagerView);
        this.banners=banners;
        this.activity = activity;
    }

    @Override
    public int getRealCount() {
        return banners.size();
    }

    @Override
    public View getView(ViewGroup container, int position) {
        // A new ImageView is made on every call; no view is reused.
        ImageView view = new ImageView(container.getContext());
        // FIT_XY stretches the image to fill both width and height, so the aspect ratio is not
        // kept.
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        // The banner loads its picture into the view itself through displayBean, given the
        // activity and the int 0.
        banners.get(position).displayBean(activity,0,view);
        return view;
    }


}
