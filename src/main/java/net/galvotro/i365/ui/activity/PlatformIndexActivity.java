/*
 * Shows the platform figures on one screen. init builds the Gson reply type and sends the request
 * from getRequest through handleNoTip. The Platform that comes back is handed to its own
 * displayBean, together with the eight bound text views.
 */
package net.galvotro.i365.ui.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import net.galvotro.i365.R;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseRequest;
import net.galvotro.i365.base.BaseResponse;
import net.galvotro.i365.bean.behavior.HandleData;
import net.galvotro.i365.bean.response.Platform;

public class PlatformIndexActivity extends BaseActivity {

    @BindView(R.id.name_1)
    TextView radio;
    @BindView(R.id.name_3)
    TextView date;
    @BindView(R.id.name_4)
    TextView sb_total;
    @BindView(R.id.name_5)
    TextView gb_total;
    @BindView(R.id.name_6)
    TextView diamond;
    @BindView(R.id.name_7)
    TextView goldegg;
    @BindView(R.id.name_8)
    TextView colligate;
    @BindView(R.id.name_9)
    TextView totalPublic;
    /**
     * Gson type of the reply, a BaseResponse wrapping a Platform. It is null until init sets it,
     * and getRequest reads it, so getRequest must not run before init.
     */
    private Type type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_platform_new;
    }

    @Override
    public BaseRequest getRequest() {
        return new BaseRequest(type, "Smashing-platformdata");
    }

    @Override
    protected String getTitleName() {
        return "平台指数";
    }

    @Override
    protected void init() {
        // Assigned first because getRequest on the next line puts type into the BaseRequest. The
        // anonymous TypeToken subclass keeps the generic argument that erasure would otherwise
        // lose.
        type = new TypeToken<BaseResponse<Platform>>() {
        }.getType();
        handleNoTip(getRequest(), new HandleData<Platform>() {
            @Override
            public void fail() {
            }

            @Override
            public void handle(Platform obj) {
                // The 0 and the views go straight to displayBean, which decides how each value is
                // written. fail above does nothing, so after a failed request the views keep what
                // the layout gave them.
                obj.displayBean(getSelf(), 0, radio, date, sb_total, gb_total, diamond, goldegg, colligate, totalPublic);
            }
        });

    }


}
