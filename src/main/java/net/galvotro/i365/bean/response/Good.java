/*
 * Holds one product and fills a row with its photo, its name, brand and standard joined by a bar,
 * and a gray reference price line.
 */
package net.galvotro.i365.bean.response;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.galvotro.i365.R;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseAdapterBean;
import net.galvotro.i365.bean.behavior.DisplayBean;
import net.galvotro.i365.util.SpanHelper;

public class Good extends BaseAdapterBean implements DisplayBean {

    private String photo;
    private String goodsname;
    private float price;
    private String brand;
    private String standard;
    private String desc = "劳动节可用";
    private boolean isFree = true;

    @Override
    public void displayBean(BaseActivity activity, int position, View... view) {
        loadImg((ImageView) view[0], photo, activity);
        setText((TextView) view[1], goodsname);
        setText((TextView) view[2], brand + " | " + standard);
        // price is a float, so Java renders 12 as "12.0" in this text; the gray comes from
        // colorLightGray.
        setText((TextView) view[3], SpanHelper.getLightGrayStr("￥" + price + " \t参考价", activity.getResources().getColor(R.color.colorLightGray)));
    }
}
