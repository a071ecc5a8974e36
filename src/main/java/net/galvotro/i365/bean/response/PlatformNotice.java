/*
 * Holds one notice's title, content and creation time, and shows the title and time in a row. A
 * tap on rootView[2] passes the notice itself to NoticeDetailActivity. Only the title and content
 * are written and read through the Parcel, in the same order in both methods. createTime is not
 * written, so a copy rebuilt from a Parcel has a null createTime.
 */
package net.galvotro.i365.bean.response;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseAdapterBean;
import net.galvotro.i365.bean.behavior.DisplayBean;
import net.galvotro.i365.ui.activity.NoticeDetailActivity;

public class PlatformNotice extends BaseAdapterBean implements DisplayBean,Parcelable{
    private String articleTitle;
    private String articleContent;
    private String createTime;

    /**
     * Reads articleTitle and then articleContent, matching writeToParcel.
     */
    protected PlatformNotice(Parcel in) {
        articleTitle = in.readString();
        articleContent = in.readString();
    }

    public static final Creator<PlatformNotice> CREATOR = new Creator<PlatformNotice>() {
        @Override
        public PlatformNotice createFromParcel(Parcel in) {
            return new PlatformNotice(in);
        }

        @Override
        public PlatformNotice[] newArray(int size) {
            return new PlatformNotice[size];
        }
    };

    public String getArticleTitle() {
        return articleTitle;
    }

    public String getArticleContent() {
        return articleContent;
    }

    public String getCreateTime() {
        return createTime;
    }

    @Override
    public String toString() {
        // Includes all three fields; unlike the Parcel, it also covers createTime.
        return "PlatformNotice{" +
                "articleTitle='" + articleTitle + '\'' +
                ", articleContent='" + articleContent + '\'' +
                ", createTime='" + createTime + '\'' +
                '}';
    }

    @Override
    public void displayBean(final BaseActivity contex, int positon, View... rootView) {
        setText((TextView) rootView[0], articleTitle);
        setText((TextView) rootView[1], createTime);

        rootView[2].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // PlatformNotice.this is needed here because plain this would refer to the
                // anonymous listener.
                contex.startActivity(NoticeDetailActivity.class, PlatformNotice.this);
            }
        });
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(articleTitle);
        parcel.writeString(articleContent);
    }
}
