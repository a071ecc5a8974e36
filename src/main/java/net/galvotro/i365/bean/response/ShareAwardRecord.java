package net.galvotro.i365.bean.response;

import android.view.View;
import android.widget.TextView;

import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseAdapterBean;
import net.galvotro.i365.bean.behavior.DisplayBean;

/**
 * Reward record row; view type 0 shows silver rewards and view type 1 shows gold.
 */
public class ShareAwardRecord extends BaseAdapterBean implements DisplayBean{
    private String phone;
    private String addtime;
    private String price;//消费金额
    private String amount;//奖励银豆
    private String type;//订单状态



    @Override
    public void displayBean(BaseActivity contex, int viewType, View... rootView) {
        setText((TextView) rootView[0], "合伙人 " + phone);
        setText((TextView) rootView[1], addtime);
        if (viewType == 0) {
            setText((TextView) rootView[2], "消费金额 " + this.price);
            setText((TextView) rootView[3], "奖励银豆 " + this.amount);
        }else if (viewType == 1){
            // The same amount field holds the gold reward at view type 1.
            setText((TextView) rootView[2], "奖励金豆 " + this.amount);
            setText((TextView) rootView[3], this.type);
        }
    }
}
