/*
 * Starts the download in its constructor on OkHttp's background thread and writes the body to a
 * fixed file name, replacing any earlier download. Its callbacks move back to the UI thread before
 * touching the dialog or starting the installer. The confirm button does not cancel the call.
 */
package net.galvotro.i365.widget;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.IOException;

import net.galvotro.i365.R;
import net.galvotro.i365.base.BaseActivity;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

/**
 * Downloads the new version's APK to external storage while it shows, then hands it to the
 * installer. Its button only closes it.
 */
public class UpdateDialog extends NewBaseDialog implements Callback {

    private BaseActivity activity;
    private File apk;

    public UpdateDialog(BaseActivity activity, String url) {
        super(activity, "正在下载新版本…");
        this.activity = activity;
        apk = new File(Environment.getExternalStorageDirectory(), "i365.apk");
        // enqueue returns at once, and onResponse or onFailure later runs off the main thread.
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(this);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (!response.isSuccessful()) {
            // A non-2xx reply is routed to the failure text instead of being written as an APK.
            onFailure(call, new IOException("HTTP " + response.code()));
            return;
        }
        BufferedSink sink = Okio.buffer(Okio.sink(apk));
        sink.writeAll(response.body().source());
        sink.close();
        // The file is complete and closed before the installer is started.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Uri uri = Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(activity,
                        activity.getString(R.string.fileprovider_name), apk) : Uri.fromFile(apk);
                activity.startActivity(new Intent(Intent.ACTION_VIEW)
                        .setDataAndType(uri, "application/vnd.android.package-archive")
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
                dismiss();
            }
        });
    }

    @Override
    public void onFailure(Call call, IOException e) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setContent("下载失败");
            }
        });
    }

    @Override
    protected void confirm() {
        // Only closes the dialog. A download still running can later start the installer.
        dismiss();
    }
}
