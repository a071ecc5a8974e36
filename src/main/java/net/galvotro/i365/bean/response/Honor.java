/*
 * Holds an honor record with a star grade, task counts, a completion rate, a reward and a
 * description, and can travel through an Android Parcel. displayBean binds it in two layouts
 * chosen by viewType; any other view type leaves the views unchanged. The Parcel constructor and
 * writeToParcel share one field order, starting with grade, which differs from the declaration
 * order.
 */
package net.galvotro.i365.bean.response;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import com.zhy.autolayout.AutoLinearLayout;

import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseAdapterBean;
import net.galvotro.i365.bean.behavior.DisplayBean;
import net.galvotro.i365.widget.LineTextView;

public class Honor extends BaseAdapterBean implements Parcelable, DisplayBean {

    /**
     * 标准任务量
     */
    public int target_number;
    /**
     * 完成任务数量
     */
    public int standard_number;
    /**
     * 百分比
     */
    public int standard_rate;
    /**
     * 银豆奖励
     */
    public String reward_silverbeans;
    /**
     * 荣誉描述
     */
    public String grade_str;
    /**
     * 几颗星
     */
    public int grade;

    public Honor() {

    }

    /**
     * The read order must match writeToParcel exactly: grade, target_number, standard_number,
     * standard_rate, then the two strings.
     */
    protected Honor(Parcel in) {
        grade = in.readInt();
        target_number = in.readInt();
        standard_number = in.readInt();
        standard_rate = in.readInt();
        reward_silverbeans = in.readString();
        grade_str = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(grade);
        dest.writeInt(target_number);
        dest.writeInt(standard_number);
        dest.writeInt(standard_rate);
        dest.writeString(reward_silverbeans);
        dest.writeString(grade_str);
    }

    @Override
    public void displayBean(BaseActivity activity, int viewType, View... view) {
        // View type 0 marks stars and shows the description; view type 1 fills four LineTextViews
        // with the figures.
        switch (viewType) {
            case 0:
                AutoLinearLayout ll_star = (AutoLinearLayout) view[0];
                // Marks the first grade children as selected, so the container must hold at least
                // grade children, for example five for a grade of 5.
                for (int i = 0; i < grade; i++) {
                    ll_star.getChildAt(i).setSelected(true);
                }
                setText((TextView) view[1], grade_str);
                break;
            case 1:
                setText((LineTextView) view[0], target_number + "");
                setText((LineTextView) view[1], standard_number + "");
                // The rate is an int with a percent sign appended, so 85 shows as "85%".
                setText((LineTextView) view[2], standard_rate + "%");
                setText((LineTextView) view[3], reward_silverbeans + "");
                break;
        }
    }

    /**
     * Rebuilds instances through the Parcel constructor.
     */
    public static final Parcelable.Creator<Honor> CREATOR = new Parcelable.Creator<Honor>() {
        @Override
        public Honor createFromParcel(Parcel in) {
            return new Honor(in);
        }

        @Override
        public Honor[] newArray(int size) {
            return new Honor[size];
        }
    };
}
