/*
 * Holds six index strings, three percentage values and three plain values, and can be passed
 * through an Android Parcel and bound to views in three layouts. displayBean picks the layout from
 * viewType: type 1 fills title and value children inside three containers, type 2 shows the plain
 * values, and any other type shows the percentages plus three labelled, styled lines. isZero and
 * getPercent read the plain values directly, and the Parcel constructor and writeToParcel must
 * keep the same field order.
 */
package net.galvotro.i365.bean.response;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import net.galvotro.i365.R;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseAdapterBean;
import net.galvotro.i365.bean.behavior.DisplayBean;
import net.galvotro.i365.util.SpanHelper;

public class GIndexInfo extends BaseAdapterBean implements Parcelable, DisplayBean {

    /**
     * p_pension : 0.51%
     * p_educate : 0.72%
     * p_medical : 1.58%
     * pension : 0.41
     * educate : 0.58
     * medical : 1.29
     */

    private String p_pension;
    private String p_educate;
    private String p_medical;
    private String pension;
    private String educate;
    private String medical;

    /**
     * Reads the fields in the exact order writeToParcel writes them; reordering either side would
     * put, for example, the p_educate value into p_pension.
     */
    protected GIndexInfo(Parcel in) {
        p_pension = in.readString();
        p_educate = in.readString();
        p_medical = in.readString();
        pension = in.readString();
        educate = in.readString();
        medical = in.readString();
    }


    @Override
    public void displayBean(BaseActivity activity, int viewType, View... view) {
        // View type 1 expects three container views, each holding index_title and index_value
        // children.
        if (viewType == 1) {
            View[] views_title = new View[3];
            View[] views_info = new View[3];
            for (int i = 0; i < 3; i++) {
                // findViewById searches only the container's own subtree, so the same two ids can
                // repeat across all three containers.
                views_title[i] = view[i].findViewById(R.id.index_title);
                views_info[i] = view[i].findViewById(R.id.index_value);
            }
            setText((TextView) views_title[0], "累计奖励养老指数");
            setText((TextView) views_title[1], "累计奖励教育指数");
            setText((TextView) views_title[2], "累计奖励医疗指数");
            setText((TextView) views_info[0], p_pension);
            setText((TextView) views_info[1], p_educate);
            setText((TextView) views_info[2], p_medical);
        } else if (viewType == 2) {
            setText((TextView) view[0], pension);
            setText((TextView) view[1], educate);
            setText((TextView) view[2], medical);
        } else {
            setText((TextView) view[0], p_pension);
            setText((TextView) view[1], p_educate);
            setText((TextView) view[2], p_medical);
            int color = activity.getResources().getColor(R.color.colorPrimary);
            float contentSize = activity.getResources().getDimension(R.dimen.title_text_size);
            // Each label is joined to its value with a tab and styled by SpanHelper using
            // colorPrimary and title_text_size truncated to int.
            setText((TextView) view[3], SpanHelper.getGIndexPercentStr("我的养老指数 \t" + pension, (int) contentSize, color));
            setText((TextView) view[4], SpanHelper.getGIndexPercentStr("我的教育指数 \t" + educate, (int) contentSize, color));
            setText((TextView) view[5], SpanHelper.getGIndexPercentStr("我的医疗指数 \t" + medical, (int) contentSize, color));
        }
    }

    /**
     * Returns true only when all three plain values equal "0" after any % signs are removed, so
     * "0%" counts as zero but "0.00" does not. A null value throws NullPointerException.
     */
    public boolean isZero() {
        return pension.replace("%", "").equals("0") && educate.replace("%", "").equals("0") && medical.replace("%", "").equals("0");
    }

    /**
     * Maps 0, 1 and 2 to pension, educate and medical; any other position returns null.
     */
    public String getPercent(int position) {
        String p = null;
        switch (position) {
            case 0:
                p = pension;
                break;
            case 1:
                p = educate;
                break;
            case 2:
                p = medical;
                break;
        }
        return p;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(p_pension);
        dest.writeString(p_educate);
        dest.writeString(p_medical);
        dest.writeString(pension);
        dest.writeString(educate);
        dest.writeString(medical);
    }

    /**
     * Rebuilds instances through the Parcel constructor, and newArray gives a typed array of the
     * requested size.
     */
    public static final Creator<GIndexInfo> CREATOR = new Creator<GIndexInfo>() {
        @Override
        public GIndexInfo createFromParcel(Parcel in) {
            return new GIndexInfo(in);
        }

        @Override
        public GIndexInfo[] newArray(int size) {
            return new GIndexInfo[size];
        }
    };
}
