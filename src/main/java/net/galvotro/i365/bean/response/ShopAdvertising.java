/*
 * Holds one page of ad results: paging counts plus a list of RowsBean items. For view type 0, each
 * RowsBean loads its adFile image into rootView[0] and makes a tap on rootView[1] start
 * YPShopDetailActivity with the ad's URL.
 */
package net.galvotro.i365.bean.response;

import android.view.View;
import android.widget.ImageView;

import java.util.List;

import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseAdapterBean;
import net.galvotro.i365.bean.behavior.DisplayBean;
import net.galvotro.i365.ui.activity.YPShopDetailActivity;

public class ShopAdvertising {

    public int CurrentPage;
    public int Total;
    public int TotalPage;
    public int PerPage;
    public List<RowsBean> Rows;

    /**
     * One ad item; only view type 0 fills views and sets a click.
     */
    public static class RowsBean extends BaseAdapterBean implements DisplayBean{
        public String adName;
        public String adDesc;
        public String adFile;
        public String adURL;

        @Override
        public void displayBean(final BaseActivity contex, int viewType, View... rootView) {
            switch (viewType){
                case 0:
                    loadImg((ImageView) rootView[0], adFile, contex);
                    rootView[1].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // adURL is read when the tap happens, not when the listener is set, so
                            // the value passed is whatever the field holds at that moment.
                            contex.startActivity(0, YPShopDetailActivity.class, adURL);
                        }
                    });
                    break;
            }
        }
    }
}
