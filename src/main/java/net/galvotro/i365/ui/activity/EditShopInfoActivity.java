/*
 * Edits one field of a shop's BaseInfo, chosen by its edit type: 0 the shop name, 1 jianjie, 2 the
 * address. init reads the BaseInfo from the intent extra "obj" and fills the input with the
 * current value. Saving happens through the right button or the keyboard's done action with
 * non-empty text. It writes the text back into the same field and sends the whole object, and on
 * success it shows a toast and closes the screen.
 */
package net.galvotro.i365.ui.activity;

import android.support.design.widget.TextInputEditText;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import net.galvotro.i365.R;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseRequest;
import net.galvotro.i365.bean.behavior.HandleData;
import net.galvotro.i365.bean.response.BaseInfo;

public class EditShopInfoActivity extends BaseActivity {

    @BindView(R.id.bt_right)
    TextView btRight;
    @BindView(R.id.edit_info)
    TextInputEditText editInfo;
    /**
     * Loaded in init from the "obj" extra; getRequest and onViewClicked read it afterwards.
     */
    BaseInfo info; 

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_shop_info;
    }

    @Override
    protected String getTitleName() {
        String title = "";
        // An edit type outside 0 to 2 leaves the title empty.
        switch (info.getEditType()){
            case 0:
                title="编辑名称";
                break;
            case 1:
                title="编辑商家信息";
                break;
            case 2:
                title="编辑商家地址";
                break;
        }
        return  title;
    }

    @Override
    public BaseRequest getRequest() {
        // Sends the whole BaseInfo, so fields other than the edited one go back with the values
        // they had when received.
        return new BaseRequest(info,"user-editinfo1");
    }

    @Override
    protected void init() {
        info = getIntent().getParcelableExtra("obj");
        btRight.setText("保存");
        switch (info.getEditType()){
            case 0:
                editInfo.setText(info.getShop_name());
                break;
            case 1:
                editInfo.setText(info.getJianjie());
                break;
            case 2:
                editInfo.setText(info.getAddress());
                break;
        }
        editInfo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // The done action with empty text is not consumed, so the keyboard only saves
                    // non-empty input. The button itself saves whatever text is there, empty
                    // included.
                    if (!TextUtils.isEmpty(v.getText())) {
                        onViewClicked();
                        return true;
                    }
                }
                return false;
            }
        });
        showSoftInput();
    }

    @OnClick(R.id.bt_right)
    public void onViewClicked() {
        String text = editInfo.getText().toString();
        // The text must go into the same field that init displayed, because getRequest sends info
        // as it stands at this point.
        switch (info.getEditType()){
            case 0:
                info.setShop_name(text);
                break;
            case 1:
                info.setJianjie(text);
                break;
            case 2:
                info.setAddress(text);
                break;
        }
        // finish is called only on success, so after a failure the screen stays open with the
        // edited text.
        handleNoTip(getRequest(),new HandleData<Object>() {
            @Override
            public void handle(Object data) {
                Toast.makeText(EditShopInfoActivity.this, "修改已提交审核", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void fail() {

            }
        });
    }
}
