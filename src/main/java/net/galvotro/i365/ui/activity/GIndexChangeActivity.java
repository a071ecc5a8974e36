/*
 * Screen for changing the user's protection index. init loads the current index into changeIndex
 * and shows it, builds an options dialog with one list of percentages from 0 to 70, and loads
 * bulletin article 6 into the tip. Closing the dialog shows the chosen Percent in the index view.
 * Submit, after a confirm dialog, posts the chosen percentage to the set or edit endpoint, picked
 * by a stored flag. The activity is its own HandleData, so handle and fail report the result of
 * that post. The four text rows open ActivityIndexWebView with an insurance URL from changeIndex.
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
import net.galvotro.i365.bean.response.GIndexInfo;
import net.galvotro.i365.bean.response.Percent;
import net.galvotro.i365.util.SPUtils;
import net.galvotro.i365.util.TypeFactory;
import net.galvotro.i365.widget.BaseDialog;
import net.galvotro.i365.widget.DoneDialog;
import net.galvotro.i365.widget.FailDialog;
import net.galvotro.i365.widget.OptionListView;
import net.galvotro.i365.widget.OptionsDialog;

public class GIndexChangeActivity extends BaseActivity implements DialogInterface.OnDismissListener, HandleData<Object> {
    @BindView(R.id.edit_index)
    TextView index;
    @BindView(R.id.bt_right)
    TextView btRight;
    @BindView(R.id.tip)
    TextView tip;

    GIndexInfo gIndexInfo;
    OptionsDialog dialog;
    List<OptionListView> listViews;
    boolean isZero;

    @Override
    public void fail() {
        // Confirm only closes the dialog; cancel closes it and starts MainActivity without
        // finishing this screen.
        new FailDialog(getSelf(), "变更") {
            @Override
            protected void confirm() {
                dismiss();
            }

            @Override
            protected void toCancel() {
                dismiss();
                startActivity(MainActivity.class);
            }
        }.show();
    }

    @Override
    public int getLayoutId() {

        return R.layout.activity_gindex_change_new;
    }

    /**
     * Casts what the i-th option list returns from getObj to Percent; listViews holds one list, so
     * only index 0 is valid.
     */
    public Percent getPercent(int i) {
        return (Percent) listViews.get(i).getObj();
    }

    @Override
    public BaseRequest getRequest() {
        // Uses type, which init assigns before its first call here, so the reply parses as
        // BaseResponse<ChangeIndexNew>.
        return new BaseRequest(type,"user-exponentIndex2");
    }


    @Override
    protected String getTitleName() {
        return "变更保障指数";
    }

    @Override
    public void handle(Object returnBean) {
        // Posts a "success" event first; confirming the dialog opens MyGIndexActivity and finishes
        // this screen.
        postEvent("success");
        new DoneDialog(getSelf(), "指数变更成功") {
            @Override
            protected void confirm() {
                dismiss();
                startActivityAndFinish(MyGIndexActivity.class);
            }
        }.show();
    }

    private Type type;

    @Override
    protected void init() {
        // The anonymous TypeToken subclass keeps the full generic type for Gson; it must be
        // assigned before getRequest below.
        type = new TypeToken<BaseResponse<ChangeIndexNew>>() {
        }.getType();
        handleNoTip(getRequest(), new HandleData<ChangeIndexNew>() {
            @Override
            public void fail() {

            }

            @Override
            public void handle(ChangeIndexNew returnBean) {
                // A null reply leaves changeIndex null, so the text rows later open the web view
                // with no url extra.
                if (returnBean != null) {
                    changeIndex = returnBean;
                    changeIndex.displayBean(getSelf(), 0, index);
                }
            }
        });
        btRight.setText("变更记录");
        listViews = new ArrayList<>();
        List<Percent> percents = new ArrayList<>();
        // Eight options: i from 0 to 7 times 10 gives 0, 10, ... 70 percent.
        for (int i = 0; i < 8; i++) {
            percents.add(new Percent(i * 10));
        }
        OptionListView listView = new OptionListView(getSelf(), new OptionListAdapter(percents, getSelf()));
        listViews.add(listView);
        // One title for the one list in listViews.
        dialog = new OptionsDialog(getSelf(), new ListViewsAdapter<OptionListView>(new String[]{"我的保障指数"}, listViews), null);
        dialog.setOnDismissListener(this);
        handleNoTip(new BaseRequest(new Article(6), TypeFactory.getType(TYPE_ARTICLE), "messages-bulletin"), new HandleData<Article>() {
            @Override
            public void fail() {

            }

            @Override
            public void handle(Article returnBean) {
                tip.setText(returnBean.getContent());
            }
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs on every dismissal, so the index view always shows the list's current choice after
        // the dialog closes.
        getPercent(0).displayBean(getSelf(), 0, index);
    }

    private ChangeIndexNew changeIndex;

    @OnClick({R.id.bt_submit, R.id.edit_index,R.id.text1,R.id.text2,R.id.text3, R.id.text4,R.id.bt_right})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.bt_submit:
                new BaseDialog(getSelf(), "确认更改指数", null) {
                    @Override
                    protected void confirm() {
                        dismiss();
                        List<Integer> percents = new ArrayList<>();
                        int sum = 0;
                        // The loop covers only the single list, so percents holds one value and
                        // sum equals it; for example, choosing 30 gives percents [30] and sum 30.
                        for (int i = 0; i < 1; i++) {
                            int percent = getPercent(i).getPercent();
                            percents.add(percent);
                            sum += percent;
                        }
                        if (sum > 100) {
                            Toast.makeText(GIndexChangeActivity.this, "指数之和不能大于100%", Toast.LENGTH_SHORT).show();
                        } else {
                            // With no stored flag this reads false and the request goes to
                            // user-editExponent2; true selects user-setExponent2.
                            boolean set_gindex = SPUtils.readBoolean(GIndexChangeActivity.this, "set_gindex", false);
                            handleNoTip(new BaseRequest(new GIndexRequest(percents), set_gindex ? "user-setExponent2" : "user-editExponent2"), GIndexChangeActivity.this);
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
            // The four rows read entries 0 to 3 of getInsurance(), so that list needs at least
            // four items when changeIndex is loaded.
            case R.id.text1:
                intent.setClass(getSelf(), ActivityIndexWebView.class);
                if (changeIndex != null)
                    intent.putExtra("url", changeIndex.getInsurance().get(0));
                intent.putExtra("name", "盗刷险");
                startActivity(intent);
                break;
            case R.id.text2:
                intent.setClass(getSelf(), ActivityIndexWebView.class);
                if (changeIndex != null)
                    intent.putExtra("url", changeIndex.getInsurance().get(1));
                intent.putExtra("name", "出行宝");
                startActivity(intent);
                break;
            case R.id.text3:
                intent.setClass(getSelf(), ActivityIndexWebView.class);
                // Unlike the other rows, text3 adds its name extra only when changeIndex is
                // loaded.
                if (changeIndex != null) {
                    intent.putExtra("name", "车加意");
                    intent.putExtra("url", changeIndex.getInsurance().get(2));
                }
                startActivity(intent);
                break;
            case R.id.text4:
                intent.setClass(getSelf(), ActivityIndexWebView.class);
                if (changeIndex != null)
                    intent.putExtra("url", changeIndex.getInsurance().get(3));
                intent.putExtra("name", "航意险");
                startActivity(intent);
                break;
            case R.id.bt_right:
                // The header's right button, labelled in init, opens the change record list.
                startActivity(GIndexChangeRecordActivity.class);
                break;
        }
    }
}
