/*
 * Category entry that can be parcelled to another screen and binds to two row layouts. Type 1
 * shows the icon and name and makes views[2] open either the full category list or the shop list
 * for this category. Type 0 shows the name only.
 */
package net.galvotro.i365.bean.response;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseAdapterBean;
import net.galvotro.i365.bean.behavior.DisplayBean;
import net.galvotro.i365.ui.activity.CateActivity;
import net.galvotro.i365.ui.activity.ShopListActivity;

/**
 * 分类bean
 */
public class Cate extends BaseAdapterBean implements Parcelable, DisplayBean {
    private String name; // 类别名
    private int id; // 类别id
    private String icon; // 图标地址
    private String initial;

    /**
     * Only name and id are parcelled, in the same order writeToParcel writes them, so icon and
     * initial arrive null in the receiving screen.
     */
    protected Cate(Parcel in) {
        name = in.readString();
        id = in.readInt();
    }

    public static final Creator<Cate> CREATOR = new Creator<Cate>() {
        @Override
        public Cate createFromParcel(Parcel in) {
            return new Cate(in);
        }

        @Override
        public Cate[] newArray(int size) {
            return new Cate[size];
        }
    };

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    @Override
    public void displayBean(final BaseActivity activity, int type, View... views) {
        if (type == 1) {
            loadImg((ImageView) views[0], icon, activity);
            setText((TextView) views[1], name);
            views[2].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v){
                    // Id 0 opens CateActivity rather than a shop list. Any other id opens
                    // ShopListActivity with this Cate as the extra.
                    if (id == 0){
                        activity.startActivity(CateActivity.class);
                    }else{
                        activity.startActivity(ShopListActivity.class, Cate.this);
                    }
                }
            });
        } else if (type == 0){
            setText((TextView) views[0], name);
        }
    }

    public String getInitial() {
        return initial;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(id);
    }
}
