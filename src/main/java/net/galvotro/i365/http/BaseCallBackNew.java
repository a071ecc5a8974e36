package net.galvotro.i365.http;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.lang.reflect.Type;

import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.bean.behavior.HandleData;
import net.galvotro.i365.util.LogUtils;

/**
 * This callback handles a call whose body arrives as a raw String and is parsed here with Gson
 * into the given type.
 */
public class BaseCallBackNew<T> implements Callback<String> {


    private BaseActivity context;
    private Type type;
    private HandleData handleData;

    public BaseCallBackNew(BaseActivity context, Type type, HandleData handleData) {
        this.context = context;
        this.type = type;
        this.handleData = handleData;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // The dialog is dismissed first, so the progress indicator closes even when the request
        // fails.
        context.dismissDialogImp();
        LogUtils.i(t.toString());

    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        context.dismissDialogImp();

        // Only status 200 counts as success, and any other code, including other 2xx, is sent to
        // onFailure.
        if (response.raw().code() == 200) {
            LogUtils.i(response.body(),"请求结果");
            Gson gson = new Gson();
            // A body of "null" or an empty body parses to null, and that null is passed on to the
            // handler unchanged; a body that is not JSON of the type goes to onFailure.
            Object result;
            try {
                result = gson.fromJson(response.body(), type);
            } catch (JsonSyntaxException e) {
                onFailure(call, e);
                return;
            }
            handleData.handle(result);
        } else {
            // The failure path also calls dismissDialogImp, so the dialog is dismissed twice.
            onFailure(call, new RuntimeException("response error,detail = " + response.raw().toString()));
        }

    }
}
