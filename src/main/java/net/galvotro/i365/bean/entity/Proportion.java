/*
 * Bean carrying a rate string and an active base count, rendering two fixed bullet labels whose
 * wording depends on that count. The rate is stored but not written by displayBean.
 */
package net.galvotro.i365.bean.entity;

import android.view.View;
import android.widget.TextView;

import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseAdapterBean;
import net.galvotro.i365.bean.behavior.DisplayBean;

public class Proportion extends BaseAdapterBean implements DisplayBean {

    private String rate;
    private int active_base_num;

    public int getActive_base_num() {
        return active_base_num;
    }

    public void setActive_base_num(int active_base_num) {
        this.active_base_num = active_base_num;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    @Override
    public void displayBean(BaseActivity context, int viewType, View... views) {
        switch (viewType) {
            case 0:
                // Strictly greater than one selects the doubled-reward labels: active_base_num 2
                // gives the variants with the 2倍奖励 suffix, while 1 or 0 give the plain labels.
                // views[0] and views[1] must both be TextViews.
                if (active_base_num > 1) {
                    setText((TextView) views[0], "•  库存银豆指数(2倍奖励)");
                    setText((TextView) views[1], "•  奖励银豆指数(2倍奖励)");

                } else {
                    setText((TextView) views[0], "•  库存银豆指数");
                    setText((TextView) views[1], "•  奖励银豆指数");

                }
                break;
        }
    }

}
