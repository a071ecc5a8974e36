/*
 * Lets the user set a protection index percentage. init loads the current setting from
 * "user-exponentIndex2" and a bulletin text for the tip, and builds an OptionsDialog holding one
 * list of eight Percent options. Closing that dialog shows the list's Percent in the index view.
 * Submitting asks for confirmation, adds up the percentages and sends them to "user-setExponent2"
 * with the activity itself as HandleData; handle then writes the set_gindex flag and fail offers a
 * retry or the main screen. The four text views open web pages whose addresses come from the
 * loaded setting.
 */
package net.galvotro.i365.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.galvotro.i365.R;
import net.galvotro.i365.adapter.ListViewsAdapter;
import net.galvotro.i365.adapter.OptionListAdapter;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseRequest;
import net.galvotro.i365.base.BaseResponse;
import net.galvotro.i365.bean.behavior.HandleData;
import net.galvotro.i365.bean.entity.ChangeIndexNew;
import net.galvotro.i365.bean.request.GIndexRequest;
import net.galvotro.i365.bean.response.Article;
import net.galvotro.i365.bean.response.Percent;
import net.galvotro.i365.util.SPUtils;
import net.galvotro.i365.util.TypeFactory;
import net.galvotro.i365.widget.BaseDialog;
import net.galvotro.i365.widget.DoneDialog;
import net.galvotro.i365.widget.FailDialog;
import net.galvotro.i365.widget.OptionListView;
import net.galvotro.i365.widget.OptionsDialog;

/**
 * 指数设置
 * 
 *
 */
public class GIndexSettingActivity extends BaseActivity
        implements DialogInterface.OnDismissListener, HandleData<Object> {

    /**
     * Response type for getRequest; it stays null until init sets it, so getRequest must not run
     * earlier.
     */
    private Type type;
    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.bt_right)
    TextView btRight;
    /**
     * Setting loaded in init; it stays null if that load fails or returns nothing, and the text
     * views then open the web page without a url.
     */
    private ChangeIndexNew changeIndex;
    @BindView(R.id.edit_index)
    TextView index;
    /**
     * Option lists shown in the dialog; init adds exactly one, so only index 0 is valid for
     * getPercent.
     */
    List<OptionListView> listViews;
    OptionsDialog dialog;

    @Override
    public void fail() {
        // Runs when the submit request fails: confirming dismisses and leaves the user here to try
        // again, while cancelling goes to MainActivity without writing the set_gindex flag.
        new FailDialog(getSelf(), "设置") {
            @Override
            protected void confirm() {
                dismiss();
            }

            @Override
            protected void toCancel() {
                dismiss();
                GIndexSettingActivity.this.startActivity(MainActivity.class);
            }
        }.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gindex_change_new;
    }

    public Percent getPercent(int i) {
        // Casts whatever object the option list holds; anything that is neither a Percent nor null
        // throws ClassCastException.
        return (Percent) listViews.get(i).getObj();
    }

    @Override
    public BaseRequest getRequest() {
        return new BaseRequest<>(type, "user-exponentIndex2");
    }

    @Override
    protected String getTitleName() {
        return "设置保障指数";
    }

    @Override
    public void handle(Object o) {
        // The flag is written only once the server has taken the setting.
        SPUtils.write(GIndexSettingActivity.this, "set_gindex", true);
        new DoneDialog(getSelf(), "指数设置成功") {

            @Override
            protected void confirm() {
                dismiss();
                GIndexSettingActivity.this.startActivity(MainActivity.class);
            }
        }.show();

    }

    @Override
    protected void init() {
        // Must be assigned before the getRequest call just below, since getRequest reads this
        // field.
        type = new TypeToken<BaseResponse<ChangeIndexNew>>() {
        }.getType();
        handleNoTip(getRequest(), new HandleData<ChangeIndexNew>() {

            @Override
            public void fail() {
            }

            @Override
            public void handle(ChangeIndexNew changeIndex) {
                // A null result leaves changeIndex unset and the index view untouched.
                if (changeIndex != null) {
                    GIndexSettingActivity.this.changeIndex = changeIndex;
                    changeIndex.displayBean(getSelf(), 0, index);
                }
            }

        });
        btRight.setText("跳过");
        listViews = new ArrayList<>();
        List<Percent> beans = new ArrayList<>();
        // i runs from 0 to 7, so the eight options are built with 0, 10, 20 and so on up to 70.
        for (int i = 0; i < 8; i++) {
            beans.add(new Percent(i * 10));
        }
        OptionListView listView = new OptionListView(getSelf(), new OptionListAdapter(beans, getSelf()));
        listViews.add(listView);
        // The dialog's one tab is backed by listViews, the same list getPercent reads from.
        dialog = new OptionsDialog(getSelf(), new ListViewsAdapter<>(new String[] { "我的保障指数" }, listViews), null);
        // The activity itself is the dismiss listener, so onDismiss runs every time this dialog
        // closes.
        dialog.setOnDismissListener(this);
        // The bulletin is fetched with Article(5); if that load fails, the tip keeps its text from
        // the layout.
        handleNoTip(new BaseRequest<>(new Article(5), TypeFactory.getType(TYPE_ARTICLE), "messages-bulletin"), new HandleData<Article>() {

            @Override
            public void fail() {
            }

            @Override
            public void handle(Article article) {
                tip.setText(article.getContent());
            }

        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs on every close, even without a new choice, and replaces whatever the loaded setting
        // put in the index view.
        getPercent(0).displayBean(getSelf(), 0, index);
    }

    @OnClick({ R.id.bt_right, R.id.edit_index, R.id.text1, R.id.text2, R.id.text3, R.id.text4, R.id.bt_submit })
    public void onViewClicked(View view) {
        // One Intent is prepared up front; only the text1 to text4 cases use it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.bt_submit:
                // The percentages are read only when the user confirms this dialog, not when
                // submit is tapped.
                new BaseDialog(getSelf(), "确认更改指数", null) {

                    @Override
                    protected void confirm() {
                        dismiss();
                        // Adds up the chosen percentages over the single option list. For example,
                        // picking 70 gives sum = 70, which passes the 100 limit.
                        List<Integer> percents = new ArrayList<>();
                        int sum = 0;
                        for (int i = 0; i < 1; i++) {
                            int percent = getPercent(i).getPercent();
                            percents.add(percent);
                            sum += percent;
                        }
                        // A total over 100 only shows a toast; nothing is sent and the screen
                        // stays as it is.
                        if (sum > 100) {
                            Toast.makeText(GIndexSettingActivity.this, "指数之和不能大于100%", Toast.LENGTH_SHORT).show();
                        } else {
                            // Passing the activity as the handler sends success to handle and
                            // failure to fail.
                            handleNoTip(new BaseRequest<>(new GIndexRequest(percents), "user-setExponent2"), GIndexSettingActivity.this);
                        }
                    }

                    @Override
                    protected void toCancel() {
                        dismiss();
                    }

                }.show();
                break;
            case R.id.edit_index:
                dialog.show();
                break;
            case R.id.text1:
                intent.setClass(getSelf(), ActivityIndexWebView.class);
                if (changeIndex != null) {
                    // The get(0) to get(3) calls in these cases need the insurance list to hold at
                    // least four entries.
                    intent.putExtra("url", changeIndex.getInsurance().get(0));
                }
                intent.putExtra("name", "盗刷险");
                startActivity(intent);
                break;
            case R.id.text2:
                intent.setClass(getSelf(), ActivityIndexWebView.class);
                if (changeIndex != null) {
                    intent.putExtra("url", changeIndex.getInsurance().get(1));
                }
                intent.putExtra("name", "出行宝");
                startActivity(intent);
                break;
            case R.id.text3:
                intent.setClass(getSelf(), ActivityIndexWebView.class);
                if (changeIndex != null) {
                    // Unlike the other three cases, this one adds the name extra only once
                    // changeIndex has loaded.
                    intent.putExtra("name", "车加意");
                    intent.putExtra("url", changeIndex.getInsurance().get(2));
                }
                startActivity(intent);
                break;
            case R.id.text4:
                intent.setClass(getSelf(), ActivityIndexWebView.class);
                if (changeIndex != null) {
                    intent.putExtra("url", changeIndex.getInsurance().get(3));
                }
                intent.putExtra("name", "航意险");
                startActivity(intent);
                break;
            case R.id.bt_right:
                // Skipping opens MainActivity without writing the set_gindex flag.
                startActivity(MainActivity.class);
                break;
        }
    }

}
