/*
 * Reward entry that binds itself to list-row views. Layout type 0 shows the cost and the add time.
 * Any other type shows the photo, a date line that depends on status, and, for status 1, a use
 * button. The button asks for confirmation in a dialog and then sends a USE_TICKET request built
 * from this object. On success it sets status to 2 and rebinds the same views, so the row redraws
 * without the button.
 */
package net.galvotro.i365.bean.response;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseAdapterBean;
import net.galvotro.i365.base.BaseRequest;
import net.galvotro.i365.bean.behavior.DisplayBean;
import net.galvotro.i365.bean.behavior.HandleData;
import net.galvotro.i365.config.Config;
import net.galvotro.i365.widget.BaseDialog;

/**
 * “我”的奖励 bean
 */
public class Award extends BaseAdapterBean implements DisplayBean {
    private int id;
    private int prizeid;
    private String gb_cost;
    private String addtime;
    private int status;
    private String endtime;
    private String use_time;
    private String photo;
    private int staus;

    @Override
    public void displayBean(final BaseActivity activity, final int type, final View... views) {
        // Type 0 expects views[0] and views[1] to be TextViews. Other types need four views, with
        // views[0] an ImageView and views[1] a TextView.
        if (type == 0) {
            setText((TextView) views[0], gb_cost);
            setText((TextView) views[1], addtime);
        } else {
            loadImg((ImageView) views[0], photo, activity);
            // Status 2 shows use_time only when it is non-empty, so use_time must not be null here
            // or length() throws. Any other status shows endtime instead.
            if (status == 2) {
                if (use_time.length() > 0) {
                    setText((TextView) views[1], "使用时间：" + use_time);
                }
            } else {
                setText((TextView) views[1], "有效期：" + endtime);
            }
            // The button is made INVISIBLE rather than GONE, so it keeps its space in the layout.
            // Its listener is attached only while status is 1.
            views[2].setVisibility(status == 1 ? View.VISIBLE : View.INVISIBLE);
            if (status == 1){
                views[2].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new BaseDialog(activity, "确认使用", "确认要执行此操作？") {
                            @Override
                            protected void confirm() {
                                dismiss();
                                staus = 2;

                                // The request carries this Award itself as its payload. Nothing
                                // changes on screen if it fails, because fail() is empty.
                                activity.handleNoTip(new BaseRequest(Award.this, Config.USE_TICKET), new HandleData<Object>() {
                                    @Override
                                    public void handle(Object what) {
                                        status = 2;
                                        // Rebinding with the captured type and views redraws the
                                        // row as status 2. The button becomes invisible, views[3]
                                        // becomes visible, and the use_time line replaces endtime.
                                        displayBean(activity, type, views);
                                    }

                                    @Override
                                    public void fail() {

                                    }
                                });


                            }

                            @Override
                            protected void toCancel() {
                                dismiss();
                            }
                        }.show();
                    }
                });
            }
            // views[3] mirrors the button: it is GONE while the reward is usable (status 1) and
            // VISIBLE for every other status.
            views[3].setVisibility(status == 1 ? View.GONE : View.VISIBLE);
        }
    }
}
