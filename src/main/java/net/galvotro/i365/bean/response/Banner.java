/*
 * Advertisement entry that loads its image into views[0] and, when tapped, opens
 * BannerFirstFragmentActivity with the ad link as the "url" extra. setBannerImgs is a separate
 * path that shows a bundled mipmap image picked by position instead of the remote image.
 */
package net.galvotro.i365.bean.response;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import net.galvotro.i365.R;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseAdapterBean;
import net.galvotro.i365.bean.behavior.DisplayBean;
import net.galvotro.i365.ui.activity.BannerFirstFragmentActivity;

/**
 * 广告 bean
 */
public class Banner extends BaseAdapterBean implements DisplayBean {
    private String adFile; // 广告图地址
    private String adURL; // 广告连接地址
    /**
     * Names of mipmap fields that setBannerImgs resolves by reflection. Positions 0 to 2 are the
     * only valid ones.
     */
    private static String[] bannerImgs = {"banner1", "banner2", "banner3"};

    @Override
    public void displayBean(final BaseActivity activity, int type, View... views) {
        loadImg((ImageView) views[0], adFile, activity);
        views[0].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on an ad with a null or empty link do nothing.
                if (!TextUtils.isEmpty(adURL)) {
                    Intent intent = new Intent(activity, BannerFirstFragmentActivity.class);
                    intent.putExtra("url", adURL);
                    activity.startActivity(intent);
                }
            }
        });
    }

    /**
     * Looks up R.mipmap by field name, so position 1 resolves the "banner2" field. An out-of-range
     * position or a missing field throws inside the try; the trace is printed and the image is
     * left unchanged.
     */
    public void setBannerImgs(ImageView imageView, int position) {
        try {
            int iconRes = R.mipmap.class.getField(bannerImgs[position]).getInt(null);
            imageView.setImageResource(iconRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
