/*
 * Shows the merchant's payment QR code and the stored account with its middle digits masked
 * beneath it. The QR code is drawn locally from the "obj0" extra at the share dimension. init also
 * sends two "messages-bulletin" requests, for Article 3 and Article 4, and their callbacks do
 * nothing with the results. Saving does not reuse the shown bitmap: it downloads the image at the
 * base info's QR code URL on a background thread and saves it on the UI thread.
 */
package net.galvotro.i365.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.WriterException;
import com.google.zxing.client.android.EncodingHandler;

import java.io.IOException;
import java.net.URL;

import net.galvotro.i365.R;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseRequest;
import net.galvotro.i365.bean.behavior.HandleData;
import net.galvotro.i365.bean.response.Article;
import net.galvotro.i365.bean.response.UserInfoSingle;
import net.galvotro.i365.util.ImagUtil;
import net.galvotro.i365.util.LogUtils;
import net.galvotro.i365.util.SPUtil;
import net.galvotro.i365.util.TypeFactory;

public class ShopShareActivity extends BaseActivity {

    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.bt_save)
    TextView btSave;
    @BindView(R.id.phone_num)
    TextView phoneNum;

    @Override
    public int getLayoutId() {
        return R.layout.shop_get_money_code_layout;
    }

    @Override
    public BaseRequest getRequest() {
        return null;
    }

    @Override
    protected String getTitleName() {
        return "商家收款二维码";
    }

    @Override
    protected void init() {
        btSave.setText("保存到相册");
        // Masks the middle four digits of an eleven-digit run, so "12345678901" becomes
        // "123****8901"; text with no such run is shown unchanged.
        phoneNum.setText(SPUtil.getData(this,"account").replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        try {
            // createQRCode encodes the extra into a bitmap whose size is the share dimension in
            // pixels, cut to an int; an encoding failure leaves the image empty.
            img.setImageBitmap(EncodingHandler.createQRCode(getIntent().getStringExtra("obj0"), (int) getResources().getDimension(R.dimen.share)));
            LogUtils.i(getIntent().getStringExtra("obj0"));
        } catch (WriterException e) {
            e.printStackTrace();
        }
        handleNoTip(new BaseRequest(new Article(3), TypeFactory.getType(TYPE_ARTICLE), "messages-bulletin"), new HandleData<Article>() {
            @Override
            public void fail() {

            }

            @Override
            public void handle(Article bean) {

            }
        });
        handleNoTip(new BaseRequest(new Article(4), TypeFactory.getType(TYPE_ARTICLE), "messages-bulletin"), new HandleData<Article>() {
            @Override
            public void fail() {

            }

            @Override
            public void handle(Article bean) {

            }
        });
    }

    @OnClick(R.id.bt_save)
    public void onViewClicked() {
        // The download is network I/O, which must stay off the main thread, so it runs on a new
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    LogUtils.d(UserInfoSingle.getBaseInfo().getQrCode());
                    // openStream blocks while it fetches the URL; an IOException goes to the
                    // catch, so no toast is shown.
                    Bitmap bitmap = BitmapFactory.decodeStream(new URL(UserInfoSingle.getBaseInfo().getQrCode()).openStream());
                    LogUtils.d((bitmap==null)+"");
                    // Saving and the toast touch the UI, so they are posted back to the main
                    // thread.
                    ShopShareActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ImagUtil.saveImg(getSelf(), bitmap);
                            Toast.makeText(ShopShareActivity.this,"保存成功",Toast.LENGTH_SHORT).show();
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
