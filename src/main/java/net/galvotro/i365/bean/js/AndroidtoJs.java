/*
 * Exposes three methods to a WebView's JavaScript. Each takes one JSON string, which Gson parses
 * into a message object before the method acts: dialing a number, copying text to the clipboard,
 * or sharing a product through ShareSDK. call and couponCopy both parse into CouponsMessage and
 * read only its parameters string. productShare parses into shareBean and picks a platform from
 * its type. The Context given at construction is the only state they share; it is used to start
 * activities, reach system services, show toasts and look up packages.
 */
package net.galvotro.i365.bean.js;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.google.gson.Gson;

import net.galvotro.i365.config.Config;
import net.galvotro.i365.util.LogUtils;

public class AndroidtoJs {
    /**
     * Used for dialing, clipboard access, toasts and the Weibo install check.
     */
    private Context mContext;

    public AndroidtoJs(Context c) {
        mContext = c;
    }


    /**
     * 拨打电话
     */
    @JavascriptInterface
    public void call(String str) {
        LogUtils.i(str);
        // Gson returns null for a null or empty string, so the dial is skipped; malformed JSON
        // throws instead.
        CouponsMessage couponsMessage = new Gson().fromJson(str, CouponsMessage.class);
        if (couponsMessage != null) {
            // ACTION_DIAL only opens the dialer with the number filled in and needs no call
            // permission; for example, parameters "12345" becomes tel:12345.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri
                    .parse("tel:" + couponsMessage.parameters));
            // Needed when mContext is not an Activity, because starting an activity from another
            // kind of context without a new-task flag fails.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }

    /**
     * 复制到剪贴板
     */
    @JavascriptInterface
    public void couponCopy(String str) {
        CouponsMessage couponsMessage = new Gson().fromJson(str, CouponsMessage.class);
        if (couponsMessage != null) {
            ClipboardManager myClipboard;
            myClipboard = (ClipboardManager) mContext
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData myClip;
            // The label is a fixed string; the copied text is the parameters string as it was
            // received.
            myClip = ClipData.newPlainText("Label", couponsMessage.parameters);
            myClipboard.setPrimaryClip(myClip);
            LogUtils.i(couponsMessage.parameters, "复制内容");
            Toast.makeText(mContext, "复制成功", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * 商品分享
     */
    @JavascriptInterface
    public void productShare(String str) {
        LogUtils.i(str);
        shareBean shareMessage = new Gson().fromJson(str, shareBean.class);
        if (shareMessage != null) {
            // The JSON must contain a parameters object, because its fields are read below without
            // a check.
            shareBean.ParametersBean parametersBean = shareMessage.parameters;
            Platform.ShareParams shareParams = new Platform.ShareParams();
            shareParams.setText(parametersBean.message);
            shareParams.setTitle(parametersBean.title);
            shareParams.setImageUrl(parametersBean.imgUrl);
            // Gson leaves type at 0 when the JSON omits it, so such a message goes to WeChat; any
            // value outside 0 to 3 shares nothing.
            switch (parametersBean.type) {
                case 0:
                    //分享微信
                    shareParams.setUrl(parametersBean.shareUrl);
                    shareParams.setShareType(Platform.SHARE_WEBPAGE);
                    Platform wchat = ShareSDK.getPlatform(Wechat.NAME);
                    wchat.share(shareParams);
                    break;
                case 1:
                    //分享微信朋友圈
                    shareParams.setUrl(parametersBean.shareUrl);
                    shareParams.setShareType(Platform.SHARE_WEBPAGE);
                    Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
                    wechatMoments.share(shareParams);
                    break;
                case 2:
                    //分享QQ
                    shareParams.setTitleUrl(parametersBean.shareUrl);
                    Platform qq = ShareSDK.getPlatform(QQ.NAME);
                    qq.share(shareParams);
                    break;
                case 3:
                    //分享新浪微博
                    if (mContext.getPackageManager().getLaunchIntentForPackage
                            (Config.WEIBO_PG_NAME) == null) {
                        Toast.makeText(mContext, "您未安装新浪微博", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Fresh params are built here, so the title set above is not sent, and the
                    // link is appended to the text; for example, message "Sale" and shareUrl "u"
                    // give "Sale u".
                    Platform.ShareParams sp = new Platform.ShareParams();
                    sp.setText(parametersBean.message + " " + parametersBean.shareUrl);
                    sp.setImageUrl(parametersBean.imgUrl);
                    Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                    ShareSDK.getPlatform(SinaWeibo.NAME);
                    weibo.share(sp);
                    break;
            }


        }
    }
}
