package net.galvotro.i365.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An article or rule page: sent as {id} to ask for it, and its content comes back. Only id is
 * parceled.
 */
public class Article implements Parcelable {

    private int id;
    private String content;

    public Article(int id) {
        this.id = id;
    }

    /**
     * Only id is read back, so content is null after unparceling until the article is fetched
     * again.
     */
    protected Article(Parcel in) {
        id = in.readInt();
    }

    public static final Creator<Article> CREATOR = new Creator<Article>() {
        @Override
        public Article createFromParcel(Parcel in) {
            return new Article(in);
        }

        @Override
        public Article[] newArray(int size) {
            return new Article[size];
        }
    };

    public String getContent() {
        return content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This must write the same fields, in the same order, that the Parcel constructor reads.
        parcel.writeInt(id);
    }
}
