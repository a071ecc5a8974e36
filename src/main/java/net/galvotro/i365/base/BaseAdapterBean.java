package net.galvotro.i365.base;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import net.galvotro.i365.config.OtherConfig;

/**
 * Base of the beans that draw themselves into list rows and screens.
 */
public abstract class BaseAdapterBean {

    /**
     * Views a layout leaves out arrive as null and are skipped.
     */
    protected void setText(TextView view, CharSequence text) {
        if (view != null) {
            view.setText(text);
        }
    }

    /**
     * Passes a placeholder of 0.
     */
    public void loadImg(ImageView view, String url, Context context) {
        loadImg(view, url, context, 0);
    }

    /**
     * Image paths from the server are relative to its root; full addresses are loaded as given.
     * A placeholder of 0 shows none.
     */
    public void loadImg(ImageView view, String url, Context context, int placeholder) {
        // A null url is passed on unchanged. The "http" test also matches "https", so only
        // relative paths get the prefix: "/img/a.png" becomes BASE_URL + "/img/a.png".
        if (url != null && !url.startsWith("http")) {
            url = OtherConfig.BASE_URL + url;
        }
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(view);
    }

    /**
     * Shows the mipmap of the given name.
     */
    protected void setImgRes(ImageView view, String name) {
        // getIdentifier returns 0 when no mipmap has that name.
        view.setImageResource(view.getResources().getIdentifier(name, "mipmap", view.getContext().getPackageName()));
    }
}
