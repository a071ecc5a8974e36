/*
 * Lets the user share an invitation link through four social platforms and open their share
 * history. init fetches the recommend data and takes the share link and image address from it. It
 * then shows a masked phone number, loads the image, and renders the link as a QR code bitmap that
 * is written as a JPEG to external storage once write permission is held. The WeChat, Moments and
 * QQ buttons share a web page built from the link and image address, while the Weibo button shares
 * the stored file and so depends on it having been written.
 */
package net.galvotro.i365.ui.activity;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.zxing.client.android.EncodingHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import net.galvotro.i365.R;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseRequest;
import net.galvotro.i365.bean.behavior.HandleData;
import net.galvotro.i365.bean.response.Article;
import net.galvotro.i365.bean.response.RecommendUrl;
import net.galvotro.i365.bean.response.UserInfoSingle;
import net.galvotro.i365.config.OtherConfig;
import net.galvotro.i365.util.PermissionUtil;
import net.galvotro.i365.util.TypeFactory;

public class MyShareActivity extends BaseActivity {


    @BindView(R.id.bt_right)
    TextView btRight;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.share_num)
    TextView shareNum;
    /**
     * Fixed path in the external storage root; each storeFile call overwrites it with the latest
     * QR code.
     */
    File tempFile;
    /**
     * Kept so the permission callback can write the same bitmap after the user grants access.
     */
    Bitmap qrCodeBitmap;
    /**
     * shareUrl and imageurl are null until the recommend response has been handled, and the share
     * buttons read them as they stand at tap time.
     */
    String shareUrl;
    private String imageurl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_share;
    }

    @Override
    public BaseRequest getRequest() {
        return null;
    }

    @Override
    protected String getTitleName() {
        return "我要分享";
    }

    @Override
    protected void init() {
        tempFile = new File(Environment.getExternalStorageDirectory(), "i365_temp.jpg");
        btRight.setText("分享记录");
        handleNoTip(new BaseRequest(new Article(3), TypeFactory.getType(TYPE_ARTICLE), "messages-bulletin"), new HandleData<Article>() {
            @Override
            public void handle(Article data) {

            }

            @Override
            public void fail() {

            }
        });
        handleNoTip(new BaseRequest(new Article(4), TypeFactory.getType(TYPE_ARTICLE), "messages-bulletin"), new HandleData<Article>() {
            @Override
            public void handle(Article data) {

            }

            @Override
            public void fail() {

            }
        });
        handleNoTip(new BaseRequest(TypeFactory.getType(TYPE_RECOMMEND_URL), "invite-getRecommendUrl2"), new HandleData<RecommendUrl>() {
            @Override
            public void handle(RecommendUrl data) {

                // For a phone value 13812345678 the masking below shows 我的分享号:138****5678; a value
                // without eleven consecutive digits is shown unchanged.
                shareUrl = data.getShare_url();
                imageurl = data.getImage_url();
                // mask the middle four digits of the phone number
                shareNum.setText("我的分享号:" + data.getPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})","$1****$2"));
                // Glide loads the same image address that the WeChat and QQ shares send, cropped
                // to fill img and cached on disk in every form.
                Glide.with(getSelf())
                        .load(imageurl)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .crossFade()
                        .into(img);
                // Encoding and file errors are only printed, so the text and image set above stay
                // in place.
                try {
                    // The QR side length comes from the share_size dimension, converted to pixels
                    // by getDimension and truncated to int.
                    qrCodeBitmap = EncodingHandler.createQRCode(data.getShare_url(), (int) getResources().getDimension(R.dimen.share_size));
                    // When requestPermisson returns true, the file is written right away;
                    // otherwise writing waits for onRequestPermissionsResult with the same request
                    // code.
                    if (PermissionUtil.requestPermisson(getSelf(), WRITE_REQUSET_CODE, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                        storeFile(qrCodeBitmap);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail() {

            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Writes the file only for the storage request and only if its first result is a grant; an
        // empty results array, which Android delivers for an interrupted request, skips it.
        if(requestCode == WRITE_REQUSET_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
            try {
                storeFile(qrCodeBitmap);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Forwarded to the superclass for every request code, this one included.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void showShare(String platform) {
        final OnekeyShare oks = new OnekeyShare();
        if (platform != null) {
            oks.setPlatform(platform);
        }
        oks.disableSSOWhenAuthorize();
        oks.setTitle("爱享365");
        oks.setText("消费今天，保障明天\n爱+我1个");
        oks.setImageUrl(OtherConfig.BASE_URL+ UserInfoSingle.getBaseInfo().getPhoto());
        oks.setUrl(shareUrl);
        oks.show(this);
    }

    private void storeFile(Bitmap bitmap) throws IOException {
        // try-with-resources closes the stream even if compress throws; quality 50 makes a smaller
        // file at some cost in sharpness.
        try (FileOutputStream out = new FileOutputStream(tempFile)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
        }
    }

    @OnClick({R.id.wechat, R.id.moment, R.id.qq, R.id.sina, R.id.bt_right})
    public void onViewClicked(View view) {
        Platform.ShareParams sp;
        // The first three cases differ only in the platform and in how the link is attached:
        // WeChat and Moments send a web-page share through setUrl, and QQ carries the link through
        // setTitleUrl.
        switch (view.getId()) {
            case R.id.wechat:
                sp = new Platform.ShareParams();
                sp.setText("消费今天，保障明天\n爱+我1个");
                sp.setTitle("爱享365");
                sp.setImageUrl(imageurl);
                sp.setUrl(shareUrl);
                sp.setShareType(Platform.SHARE_WEBPAGE);
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                wechat.share(sp);
                break;
            case R.id.moment:
                sp = new Platform.ShareParams();
                sp.setText("消费今天，保障明天\n爱+我1个");
                sp.setTitle("爱享365");
                sp.setImageUrl(imageurl);
                sp.setUrl(shareUrl);
                sp.setShareType(Platform.SHARE_WEBPAGE);
                Platform wxMoment = ShareSDK.getPlatform(WechatMoments.NAME);
                wxMoment.share(sp);
                break;
            case R.id.qq:
                sp = new Platform.ShareParams();
                sp.setText("消费今天，保障明天\n爱+我1个");
                sp.setTitle("爱享365");
                sp.setImageUrl(imageurl);
                sp.setTitleUrl(shareUrl);
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                qq.share(sp);
                break;
            case R.id.sina:
                // Only Weibo checks for its app first, by asking the package manager for a launch
                // intent; if none exists, a toast is shown and nothing is shared.
                boolean installed = getPackageManager().getLaunchIntentForPackage("com.sina.weibo") != null;
                if (installed) {
                    sp = new Platform.ShareParams();
                    sp.setText("消费今天，保障明天\n爱+我1个");
                    // Unlike the other platforms, this share sends the local QR image file, so
                    // storeFile must have run first.
                    sp.setImagePath(tempFile.getAbsolutePath());
                    Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                    weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                    weibo.share(sp);
                } else {
                    Toast.makeText(this, "您未安装新浪微博", Toast.LENGTH_SHORT).show();
                }
                break;
            // The header's right button opens the share history.
            case R.id.bt_right:
                startActivity(ShareRecordActivity.class);
                break;
        }
    }

}
