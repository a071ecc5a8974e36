/*
 * Lets the user rate an order. init loads the shop logo from the Order extra, opens the keyboard
 * and labels the right button. On a tap, a non-empty comment and the star count become a
 * CommentAdd, which getRequest sends. Success shows a done dialog whose confirm posts
 * RateStateEvent and closes the screen. Failure shows a dialog that can close itself or leave the
 * screen.
 */
package net.galvotro.i365.ui.activity;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.galvotro.i365.R;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseRequest;
import net.galvotro.i365.bean.behavior.HandleData;
import net.galvotro.i365.bean.event.RateStateEvent;
import net.galvotro.i365.bean.request.CommentAdd;
import net.galvotro.i365.bean.response.Order;
import net.galvotro.i365.widget.DoneDialog;
import net.galvotro.i365.widget.FailDialog;

public class RateActivity extends BaseActivity {
    @BindView(R.id.bt_right)
    TextView btRight;
    @BindView(R.id.shop_img)
    ImageView shopImg;
    @BindView(R.id.rate_score)
    RatingBar rateScore;
    @BindView(R.id.rate_content)
    EditText rateContent;
    /**
     * Set on each valid submit and read by getRequest. It is null before the first one, and
     * getRequest passes whatever it holds.
     */
    CommentAdd commentAdd;

    @Override
    public int getLayoutId() {
        return R.layout.activity_rate;
    }

    @Override
    public BaseRequest getRequest() {
        return new BaseRequest(commentAdd, "Ordercomment-add");
    }

    @Override
    protected String getTitleName() {
        return "评价";
    }

    @Override
    protected void init() {
        // The "obj" extra must be an Order, and the same extra is read again at submit.
        Order order = getIntent().getParcelableExtra("obj");
        order.loadImg(shopImg, order.getShop_logo(), getSelf());
        showSoftInput();
        btRight.setText("提交");

    }


    @OnClick(R.id.bt_right)
    public void onViewClicked() {
        final String content = rateContent.getText().toString();
        // isEmpty is given the field's label; when it reports the content empty, nothing is sent
        // and commentAdd stays as it was.
        if (isEmpty(content, "评论内容")) {
            return;
        }
        // The rating is cast to int, so a half star is dropped: 3.5 becomes 3.
        commentAdd = new CommentAdd(getIntent().getParcelableExtra("obj"), (int) rateScore.getRating(), content);

        handleNoTip(getRequest(), new HandleData<Object>() {
            @Override
            public void fail() {
                new FailDialog(getSelf(), "评价") {
                    @Override
                    protected void confirm() {
                        dismiss();
                    }

                    @Override
                    protected void toCancel() {
                        dismiss();
                        RateActivity.this.finish();
                    }
                }.show();
            }

            @Override
            public void handle(Object obj) {
                new DoneDialog(getSelf(), "评价成功") {
                    @Override
                    protected void confirm() {
                        // Only this confirm posts the event, and it does so before finish. The
                        // failure path never posts it.
                        RateActivity.this.postEvent(new RateStateEvent());
                        RateActivity.this.finish();
                    }
                }.show();
            }

        });
    }
}
