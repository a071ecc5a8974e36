/*
 * Carries a name, a card id and three image strings, and also serves as a list item: as a
 * DisplayBean it pushes those values into a row's views through the setText and loadImg helpers
 * inherited from BaseAdapterBean. Setters let the values change after construction.
 */
package net.galvotro.i365.bean.request;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseAdapterBean;
import net.galvotro.i365.bean.behavior.DisplayBean;

public class RealNameRequest extends BaseAdapterBean implements DisplayBean {
    private int realid;
    private String name;
    private String cardid;
    private String img1;
    private String img2;
    private String img3;

    public RealNameRequest(String name, String cardid, String img1, String img2, String img3) {
        this.name = name;
        this.cardid = cardid;
        this.img1 = img1;
        this.img2 = img2;
        this.img3 = img3;
    }

    @Override
    public void displayBean(BaseActivity mActivity, int position, View... views) {
        setText((TextView) views[0], name);
        setText((TextView) views[1], cardid);
        loadImg((ImageView) views[2], img1, mActivity);
        loadImg((ImageView) views[3], img2, mActivity);
        loadImg((ImageView) views[4], img3, mActivity);
    }

    public void setCardid(String cardid) {
        this.cardid = cardid;
    }

    public void setImg1(String img1) {
        this.img1 = img1;
    }

    public void setImg2(String img2) {
        this.img2 = img2;
    }

    public void setImg3(String img3) {
        this.img3 = img3;
    }

    public void setName(String name) {
        this.name = name;
    }
}
