/*
 * Gives every screen one lifecycle and one way to call the server. onCreate shows the layout,
 * binds views, registers with EventBus, runs the subclass's init() and only then wires the back
 * button and title; onDestroy dismisses the loading dialog and unregisters. Server calls start in
 * newCall, which adds a per-operation code header to the device and login headers and sends the
 * object as JSON, and most end in enqueue, which parses the reply as a BaseResponse, passes its
 * data on status 1 and calls fail() otherwise. The one loading dialog is shown and dismissed
 * around calls made with a tip.
 */
package net.galvotro.i365.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.baidu.location.LocationClient;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.galvotro.i365.BuildConfig;
import net.galvotro.i365.R;
import net.galvotro.i365.bean.behavior.GetRequest;
import net.galvotro.i365.bean.behavior.HandleData;
import net.galvotro.i365.bean.event.ExitEvent;
import net.galvotro.i365.bean.response.FilePath;
import net.galvotro.i365.config.Config;
import net.galvotro.i365.config.OtherConfig;
import net.galvotro.i365.http.ApiService;
import net.galvotro.i365.http.RetrofitClient;
import net.galvotro.i365.util.LogUtils;
import net.galvotro.i365.util.SPUtil;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Base of every screen: it shows getLayoutId(), binds the views, runs init() and then sets the
 * title, registers the screen with EventBus, and holds the helpers for starting screens and for
 * talking to the server (see "Wire format" in the README).
 */
public abstract class BaseActivity extends AppCompatActivity implements GetRequest, Config {

    protected LocationClient mLocClient;
    /**
     * Created lazily by showDialogImp and reused for every later call on this screen.
     */
    private ProgressDialog loading;

    public abstract int getLayoutId();

    protected abstract void init();

    /**
     * Read after init(); null or "" leaves the title bar's text as the layout has it.
     */
    protected String getTitleName() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before ButterKnife.bind can find the annotated views.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // EventBus.register throws for a class with no @Subscribe method; exit below gives every
        // subclass one. This pairs with unregister in onDestroy.
        EventBus.getDefault().register(this);
        init();
        // Only layouts with a bt_back view get a handler, and it just finishes this screen.
        View back = findViewById(R.id.bt_back);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        TextView title = (TextView) findViewById(R.id.tv_title);
        String name = getTitleName();
        if (title != null && !TextUtils.isEmpty(name)) {
            title.setText(name);
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the activity is torn down so the dialog's window is not left attached
        // to a destroyed activity.
        dismissDialogImp();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Because every screen registers in onCreate, one ExitEvent sent through postEvent finishes
     * every open screen at once.
     */
    @Subscribe
    public void exit(ExitEvent event) {
        finish();
    }

    public void postEvent(Object event) {
        EventBus.getDefault().post(event);
    }

    public BaseActivity getSelf() {
        return this;
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivity(Class<?> cls, Parcelable obj) {
        // Stores obj under the key "obj"; the opened screen has to read it back with that key.
        startActivity(new Intent(this, cls).putExtra("obj", obj));
    }

    /**
     * Passes type as the "type" extra and the strings as "obj0", "obj1", ...
     */
    public void startActivity(int type, Class<?> cls, String... objs) {
        Intent intent = new Intent(this, cls).putExtra("type", type);
        // For example startActivity(2, X.class, "a", "b") puts obj0="a" and obj1="b"; with no
        // strings only "type" is set.
        for (int i = 0; i < objs.length; i++) {
            intent.putExtra("obj" + i, objs[i]);
        }
        startActivity(intent);
    }

    public void startActivityAndFinish(Class<?> cls) {
        // The new screen is started first; finish() then closes only this one, so going back from
        // the new screen skips it.
        startActivity(cls);
        finish();
    }

    public void startActivityAndFinish(Class<?> cls, Parcelable obj) {
        startActivity(cls, obj);
        finish();
    }

    /**
     * The session token, or null when logged out.
     */
    public String getToken() {
        return SPUtil.getData(this, TOKEN_KEY);
    }

    public int getVersionCode() {
        return BuildConfig.VERSION_CODE;
    }

    public String getVersionName() {
        return BuildConfig.VERSION_NAME;
    }

    /**
     * True, with a prompt naming the field, when the value is empty.
     */
    public boolean isEmpty(String value, String label) {
        // TextUtils.isEmpty counts null as empty too; for a label X the prompt reads "X不能为空" and
        // the method returns true.
        if (TextUtils.isEmpty(value)) {
            Toast.makeText(this, label + "不能为空", Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    /**
     * getInt, getFloat and getDouble return -1 for text that is not a number.
     */
    public int getInt(String value) {
        try {
            // For example "12" gives 12, while "1.5", "" and null give -1, since Integer.parseInt
            // rejects them all with NumberFormatException; a real -1 looks the same as a failure.
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public float getFloat(String value) {
        try {
            return Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public double getDouble(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public void showSoftInput() {
        // With a focused view the input method is asked directly; otherwise the window is set to
        // open the keyboard when it next gains focus.
        View focus = getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(focus, 0);
        } else {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
    }

    /**
     * Showing or dismissing twice does nothing more.
     */
    public void showDialogImp() {
        if (loading == null) {
            loading = new ProgressDialog(this);
            loading.setMessage("加载中…");
        }
        // Skipped while the screen is finishing, since its window may no longer take a dialog.
        if (!loading.isShowing() && !isFinishing()) {
            loading.show();
        }
    }

    public void dismissDialogImp() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }

    /**
     * The per-install id, made on first use.
     */
    private String getDevice() {
        // Later calls return the stored value, so the id stays the same for this install; the
        // captcha URL and the device header both rely on that.
        String device = SPUtil.getData(this, "device");
        if (device == null) {
            device = UUID.randomUUID().toString();
            SPUtil.setData(this, "device", device);
        }
        return device;
    }

    /**
     * The headers of every call: device, and token and unique when stored.
     */
    public Map<String, String> getHeaders() {
        // A fresh map each time, so newCall can add its code header without touching any other
        // caller's map.
        Map<String, String> headers = new HashMap<>();
        headers.put("device", getDevice());
        for (String key : new String[]{TOKEN_KEY, UNIQUE}) {
            String value = SPUtil.getData(this, key);
            // Keys with nothing stored are left out; a logged-out user sends only device plus the
            // UNIQUE header if that is stored.
            if (value != null) {
                headers.put(key, value);
            }
        }
        return headers;
    }

    public Map<String, String> headerForYP() {
        return getHeaders();
    }

    /**
     * Loads a new captcha image; the server keeps its code for this install's device id.
     */
    public void initImgCode(ImageView view) {
        // Both caches are skipped because the URL is the same every time; Glide would otherwise
        // hand back the old image instead of a new code.
        Glide.with(this).load(OtherConfig.BASE_URL + "api/index/imgCode?device=" + getDevice())
                .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(view);
    }

    private ApiService api() {
        // A new service proxy from RetrofitClient's instance on each call; nothing is cached here.
        return RetrofitClient.getInstance().create(ApiService.class);
    }

    private Call<String> newCall(String code, Object obj) {
        Map<String, String> headers = getHeaders();
        // The code header tells the server which operation the JSON body is for.
        headers.put("code", code);
        // A null obj is sent as the empty JSON object "{}" instead of as "null".
        return api().getBaseData(headers, RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                obj == null ? "{}" : new Gson().toJson(obj)));
    }

    /**
     * Shows the loading dialog and returns the call unsent; its callback dismisses the dialog.
     */
    public Call<String> getCall(String code, Object obj) {
        showDialogImp();
        return newCall(code, obj);
    }

    public void logResponse(final String code, Object obj) {
        // No dialog and no HandleData: the reply or error is only logged, tagged with code.
        newCall(code, obj).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                LogUtils.i(response.body(), code);
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                LogUtils.e(t.toString(), code);
            }
        });
    }

    public <T> void handleNoTip(BaseRequest request, HandleData<T> handleData) {
        // No dialog and no toast; fail() still runs on any error.
        enqueue(newCall(request.getCode(), request.getObj()), request.getType(), handleData, false);
    }

    /**
     * Like handleNoTip, with the loading dialog and the server's message on failure.
     */
    public <T> void handleWithTip(BaseRequest request, HandleData<T> handleData) {
        enqueue(newCall(request.getCode(), request.getObj()), request.getType(), handleData, true);
    }

    public void uploadFile(File file, String dir, HandleData<FilePath> handleData) {
        // Sent as a multipart "file" part with the file's own name and type image/jpeg, next to
        // dir as a plain-text part.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("image/jpeg"), file));
        // The reply is parsed as BaseResponse<FilePath>, so handleData receives the FilePath on
        // status 1.
        enqueue(api().upload(part, RequestBody.create(MediaType.parse("text/plain"), dir)),
                TypeToken.getParameterized(BaseResponse.class, FilePath.class).getType(), handleData, true);
    }

    /**
     * The first call: OtherConfig.BASE_URL is not known yet, so it goes to the address set in
     * R.string.server_url without RetrofitClient.
     */
    public void handleSys(HandleData<Sys> handleData) {
        // A one-off Retrofit with the scalars converter, so the body arrives as the raw String
        // that enqueue parses itself.
        ApiService service = new Retrofit.Builder().baseUrl(getString(R.string.server_url))
                .addConverterFactory(ScalarsConverterFactory.create()).build().create(ApiService.class);
        // No tip: errors here reach only handleData.fail(), without dialog or toast.
        enqueue(service.getSysData(getHeaders()), TypeToken.getParameterized(BaseResponse.class, Sys.class).getType(), handleData, false);
    }

    /**
     * Parses the reply as the given BaseResponse type and hands its data on when status is 1;
     * anything else calls fail().
     */
    private <T> void enqueue(Call<String> call, final Type type, final HandleData<T> handleData, final boolean tip) {
        // Shown here, so handleWithTip and uploadFile need no dialog code of their own; it is
        // dismissed again in both callbacks below.
        if (tip) {
            showDialogImp();
        }
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (tip) {
                    // Dismissed before parsing, so the dialog goes away whatever the reply holds.
                    dismissDialogImp();
                }
                BaseResponse<T> reply = null;
                try {
                    // Gson returns null for a null body, as Retrofit gives for a non-2xx reply;
                    // that reaches fail() below just as bad JSON does.
                    reply = new Gson().fromJson(response.body(), type);
                } catch (JsonParseException e) {
                    LogUtils.e(e.toString());
                }
                // For example {"status":2,"msg":"x"} parses but skips this branch; with tip, "x"
                // is toasted before fail().
                if (reply != null && reply.getStatus() == 1) {
                    handleData.handle(reply.getData());
                    return;
                }
                // Without a parsed reply there is no message, so only fail() runs.
                if (tip && reply != null) {
                    Toast.makeText(BaseActivity.this, reply.getMsg(), Toast.LENGTH_SHORT).show();
                }
                handleData.fail();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (tip) {
                    dismissDialogImp();
                }
                // Network errors and cancellations land here; no toast is shown even with tip.
                LogUtils.e(t.toString());
                handleData.fail();
            }
        });
    }
}
