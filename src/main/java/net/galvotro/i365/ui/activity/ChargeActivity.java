/*
 * Lets the user enter an order amount, turns it into bean counts, a price and a reward figure,
 * then passes them all to PayActivity. Two startup requests fill active_base_num and rate, and the
 * amount watcher is attached only once rate has arrived. The checkbox switches modes: checked
 * hides the partner phone, message and proof views and puts every bean in applyBean; unchecked
 * needs a partner phone and splits or moves beans into handselBean. A large amount or a large
 * total sale makes trade-proof pictures mandatory. Each picked picture is compressed to a scratch
 * file, added to the grid through the handler and uploaded, and its saved path is kept in imgarr
 * for the pay step.
 */
package net.galvotro.i365.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.galvotro.i365.R;
import net.galvotro.i365.adapter.GridProofAdapter;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseRequest;
import net.galvotro.i365.base.BaseResponse;
import net.galvotro.i365.bean.behavior.HandleData;
import net.galvotro.i365.bean.entity.Proportion;
import net.galvotro.i365.bean.request.CheckNameRequest;
import net.galvotro.i365.bean.response.Article;
import net.galvotro.i365.bean.response.ChargeInfo;
import net.galvotro.i365.bean.response.FilePath;
import net.galvotro.i365.bean.response.UserInfoSingle;
import net.galvotro.i365.http.BaseCallBackNew;
import net.galvotro.i365.util.SPUtils;
import net.galvotro.i365.util.TypeFactory;
import net.galvotro.i365.widget.ImgOptionsDialog;
import net.galvotro.i365.widget.ScrollGridView;

/**
 * The activity itself is the TextWatcher for chargeBeanIndex only; recommendPhone gets its own
 * anonymous watcher in init.
 */
public class ChargeActivity extends BaseActivity implements TextWatcher {
    @BindView(R.id.bt_right)
    ImageView btRight;
    @BindView(R.id.charge_bean_index)
    EditText chargeBeanIndex;
    @BindView(R.id.award_bean_index)
    TextView awardBeanIndex;
    @BindView(R.id.cost)
    TextView cost;
    @BindView(R.id.bt_pay)
    TextView btPay;
    @BindView(R.id.handsel)
    TextView handselBean;
    @BindView(R.id.apply_bean)
    TextView applyBean;
    @BindView(R.id.recommend_phone)
    EditText recommendPhone;
    @BindView(R.id.message)
    EditText message;
    @BindView(R.id.check_open)
    CheckBox mCheckBox;
    @BindView(R.id.warning)
    AutoLinearLayout warning;
    @BindView(R.id.edit_phone)
    AutoFrameLayout phoneLayout;
    @BindView(R.id.messagelayout)
    AutoFrameLayout messageLayout;
    @BindView(R.id.double_bean)
    TextView stockBean;
    @BindView(R.id.double_gift)
    TextView giftBean;
    @BindView(R.id.logo_up)
    ImageView logo_up;
    @BindView(R.id.include_proof)
    AutoLinearLayout include_proof;
    @BindView(R.id.img_gride)
    ScrollGridView gridView;
    @BindView(R.id.warning_title)
    AutoFrameLayout warningTitle;
    @BindView(R.id.recommend_name)
    AutoLinearLayout recommend_name;
    @BindView(R.id.name)
    TextView name;
    /**
     * Ratio from the addPage response. It is 0 until that response arrives, which is why the
     * amount watcher is registered only then.
     */
    float rate;
    /**
     * Multiplier from getActiveInfo. It stays 0 if that request fails or returns null, which makes
     * applyBean and awardBeanIndex 0 in checked mode.
     */
    private int active_base_num;
    private static final int DECIMAL_DIGITS = 2;
    /**
     * True while trade-proof pictures must be present before paying; set from the amount, the
     * total sale and the checkbox.
     */
    private boolean tradeProof;
    private ImgOptionsDialog dialog;
    /**
     * Pictures shown by the grid adapter, which shares this list; entries are only appended,
     * through addPhoto.
     */
    private List<Map<String, Bitmap>> list = new ArrayList<>();
    private GridProofAdapter adapter;
    /**
     * Message code the handler acts on; other codes are passed to super without action.
     */
    private int CODE = 0x111;
    /**
     * Single scratch file on external storage that each picked picture is written to before
     * upload; every later pick overwrites it.
     */
    File tempFile;
    private Bitmap tempBitmap;
    /**
     * Uploaded save paths, one slot per picture in pick order. A slot stays null until its upload
     * succeeds, and a fourth or later picture gets no slot.
     */
    private String[] imgarr = new String[3];
    private int mPosition = -1;
    /**
     * Amount times 100 as an int, sent to PayActivity; set in afterTextChanged, e.g. 12.5 gives
     * 1250.
     */
    private int inventoryBean;

    /**
     * Bound to the thread that built the activity, so addPhoto and the adapter refresh run there,
     * after onActivityResult has returned.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == CODE) {
                addPhoto((Bitmap) msg.obj);
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Each picked image is kept as a one-entry map under "path"; the list size, taken as each
     * picture is picked, chooses its imgarr slot.
     */
    private void addPhoto(Bitmap bitmap) {
        Map<String, Bitmap> bitmapMap = new HashMap<>();
        bitmapMap.put("path", bitmap);
        list.add(bitmapMap);
        adapter.notifyDataSetChanged();
    }
    @Override
    protected void init() {
        btRight.setImageResource(R.mipmap.icon_rule);
        // Pressing Done on the amount keyboard acts as a pay click when the field has text;
        // returning false otherwise leaves the key to default handling.
        chargeBeanIndex.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (!TextUtils.isEmpty(v.getText())) {
                        onViewClicked(btPay);
                        return true;
                    }

                }
                return false;
            }
        });
        // Initial proof state: with the box unchecked and no amount entered yet, only a total sale
        // above 1000000 requires proof.
        if (!mCheckBox.isChecked()) {
            if (Float.valueOf(UserInfoSingle.getBaseInfo().getTotal_sale()) > 1000000) {
                include_proof.setVisibility(View.VISIBLE);
                warningTitle.setVisibility(View.VISIBLE);
                tradeProof = true;
            } else {
                include_proof.setVisibility(View.GONE);
                warningTitle.setVisibility(View.GONE);
                tradeProof = false;
            }
        }
        Type proportionType = new TypeToken<BaseResponse<Proportion>>() {
        }.getType();
        // Failure is ignored here, leaving active_base_num at 0.
        handleNoTip(new BaseRequest(proportionType, "Smashing-getActiveInfo"), new HandleData<Proportion>() {
            @Override
            public void fail() {

            }

            @Override
            public void handle(Proportion data) {
                if (data != null) {
                    active_base_num = data.getActive_base_num();
                    data.displayBean(getSelf(), 0, stockBean, giftBean);

                }
            }
        });
        // Registering the watcher only after rate is known means the first computed price uses the
        // server ratio; the keyboard opens at the same moment.
        handleNoTip(new BaseRequest(TypeFactory.getType(TYPE_CHARGE_INFO), "Smashing-addPage"), new HandleData<ChargeInfo>() {

            @Override
            public void fail() {

            }

            @Override
            public void handle(ChargeInfo data) {
                rate = data.getBl();
                chargeBeanIndex.addTextChangedListener(ChargeActivity.this);
                showSoftInput();
            }
        });
        // Recomputes the bean split for the current amount when the mode flips. Example with
        // amount 12.5 and active_base_num 2: bean is 2500, so unchecked gives 1250 and 1250, and
        // checked gives applyBean 2500 and handselBean 0.
        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                String beanIndex = chargeBeanIndex.getText().toString();
                float costIndex = getFloat(beanIndex);
                int bean = (int) (costIndex * 100 * active_base_num);
                if (!isChecked) {
                    // This if governs only the split below; the layout changes after it run even
                    // when the amount is empty.
                    if (!TextUtils.isEmpty(beanIndex))
                        if (active_base_num > 1) {
                            applyBean.setText("" + (bean / 2));
                            handselBean.setText("" + (bean / 2));
                        } else {
                            applyBean.setText("0");
                            handselBean.setText("" + bean);

                        }
                    warning.setVisibility(View.GONE);
                    logo_up.setVisibility(View.GONE);
                    phoneLayout.setVisibility(View.VISIBLE);
                    messageLayout.setVisibility(View.VISIBLE);
                    recommend_name.setVisibility(View.VISIBLE);
                    // Proof becomes required for an amount above 100000 or a total sale above
                    // 1000000; otherwise tradeProof keeps its current value.
                    if (costIndex > 100000 || Float.valueOf(UserInfoSingle.getBaseInfo().getTotal_sale()) > 1000000) {
                        include_proof.setVisibility(View.VISIBLE);
                        warningTitle.setVisibility(View.VISIBLE);
                        tradeProof = true;
                    }
                } else {
                    if (!TextUtils.isEmpty(beanIndex)) {
                        applyBean.setText("" + bean);
                        handselBean.setText("0");
                    }
                    warning.setVisibility(View.VISIBLE);
                    logo_up.setVisibility(View.VISIBLE);
                    phoneLayout.setVisibility(View.GONE);
                    messageLayout.setVisibility(View.GONE);
                    recommend_name.setVisibility(View.GONE);
                    // Under the same condition, checked mode drops the proof requirement and hides
                    // its views.
                    if (costIndex > 100000 || Float.valueOf(UserInfoSingle.getBaseInfo().getTotal_sale()) > 1000000) {
                        include_proof.setVisibility(View.GONE);
                        warningTitle.setVisibility(View.GONE);
                        tradeProof = false;
                    }
                }

            }
        });
        tempFile = new File(Environment.getExternalStorageDirectory(), "i365_temp.jpg");
        adapter = new GridProofAdapter(list, getSelf(), 1);
        gridView.setAdapter(adapter);
        // The tapped position is stored, and a new options dialog is opened for choosing a picture
        // source.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mPosition = position;
                dialog = new ImgOptionsDialog(getSelf());
                dialog.show();
            }
        });
        recommendPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Look up the partner's name once a full phone number has been entered
                if (s != null && s.length() >= 11) {
                    // A request goes out on every change while the text has 11 or more characters,
                    // so each further keystroke queries again.
                    BaseRequest baseRequest = new BaseRequest(new CheckNameRequest(s.toString()), "Versionupgrade-getUserName");
                    ChargeActivity.this.getCall(baseRequest.getCode(),baseRequest.getObj()).enqueue(new BaseCallBackNew(getSelf(),TypeFactory.getType(TYPE_OBJECT),new HandleData<BaseResponse<String>>() {
                        @Override
                        public void fail() {
                            dismissDialogImp();

                        }

                        @Override
                        public void handle(BaseResponse<String> data) {
                            dismissDialogImp();
                            // Status 1 shows the returned message as the name, in red when it
                            // contains the marker text and in the normal color otherwise; any
                            // other status shows only a toast.
                            if(data.getStatus()==1){
                               if(data.getMsg().contains("未实名认证")){
                                   name.setText(data.getMsg());
                                   name.setTextColor(getResources().getColor(R.color.red));
                               }else{
                                   name.setText(data.getMsg());
                                   name.setTextColor(getResources().getColor(R.color.color_262));
                               }
                            }else{
                                Toast.makeText(ChargeActivity.this,data.getMsg(),Toast.LENGTH_SHORT).show();
                            }
                        }
                    }));



                } else {
                    // Fewer than 11 characters clears any name shown earlier.
                    name.setText(null);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_charge_new_layout;
    }

    @Override
    public BaseRequest getRequest() {
        // Page request built from the Parcelable passed as "obj" in the starting intent, with an
        // Article response type.
        return new BaseRequest(getIntent().getParcelableExtra("obj"), TypeFactory.getType(TYPE_ARTICLE), "Smashing-page");
    }

    @OnClick({R.id.bt_right, R.id.bt_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_right:
                startActivity(ArticleActivity.class, new Article(CHARGE_RULE));
                break;
            case R.id.bt_pay:
                String beanIndex = chargeBeanIndex.getText().toString();
                String phone = recommendPhone.getText().toString();
                String messages = message.getText().toString();
                boolean empty;
                // Checked mode needs only the amount. Unchecked also needs the partner phone,
                // which the short-circuit or checks only when the amount is present.
                if (mCheckBox.isChecked()) {
                    empty = isEmpty(beanIndex, "订单金额");
                } else {
                    empty = isEmpty(beanIndex, "订单金额") || isEmpty(phone, "合伙人手机号");
                }
                if (!empty) {
                    // Every picture picked must have its upload done (no null slot among them).
                    if (tradeProof && (list.size() < 1 || Arrays.asList(imgarr).subList(0, Math.min(list.size(), imgarr.length)).contains(null))) {
                        Toast.makeText(this, "交易凭证不能为空", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Amounts below 1, such as 0.5, are rejected, and only after the proof check.
                    if (getFloat(beanIndex) < 1) {
                        Toast.makeText(this, "最小金额不能小于1", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // cost is filled only together with applyBean, so a non-empty cost means
                    // applyBean already holds a whole number for parseInt.
                    if (!TextUtils.isEmpty(cost.getText().toString())) {
                        SPUtils.write(this, "applyBean",Integer.parseInt(applyBean.getText().toString()));
                        // Arguments in order: the price without its leading currency sign,
                        // inventoryBean, reward, phone, message, amount, "0" for checked or "1"
                        // for unchecked, and the three slots as text such as [a, b, null]. The
                        // activity then finishes.
                        startActivity(1, PayActivity.class, cost.getText().toString().substring(1),inventoryBean+"",awardBeanIndex.getText().toString(), phone, messages,beanIndex, mCheckBox.isChecked() ? "0" : "1",Arrays.toString(imgarr));
                        finish();
                    }
                }
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Keep at most two decimal places, prefix a bare "." with "0" and drop leading zeros
        if (s.toString().contains(".")) {
            // Example: "12.345" has 3 digits after the point, so it is cut to "12.34". setText
            // calls this watcher again with the shorter text, which then passes.
            if (s.length() - 1 - s.toString().indexOf(".") > DECIMAL_DIGITS) {
                s = s.toString().subSequence(0, s.toString().indexOf(".") + DECIMAL_DIGITS + 1);
                chargeBeanIndex.setText(s);
                chargeBeanIndex.setSelection(s.length());
            }
        }
        // A lone "." becomes "0." with the cursor placed after the point.
        if (s.toString().trim().substring(0).equals(".")) {
            s = "0" + s;
            chargeBeanIndex.setText(s);
            chargeBeanIndex.setSelection(2);
        }
        // A leading 0 followed by anything but "." is cut back to "0", e.g. "05" becomes "0".
        if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
            if (!s.toString().substring(1, 2).equals(".")) {
                chargeBeanIndex.setText(s.subSequence(0, 1));
                chargeBeanIndex.setSelection(1);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Clearing the field clears every derived value.
        if (s == null || s.length() <= 0) {
            awardBeanIndex.setText("");
            cost.setText("");
            applyBean.setText("");
            handselBean.setText("");
            return;
        }
        float costIndex = getFloat(s.toString());
        if (costIndex < 0) {
            return;
        }
        // Example: amount 10 with rate 100 gives costs 1000, and cost shows "￥10.00" after the
        // division by 100.
        float costs = costIndex * rate;
        inventoryBean = (int) (costIndex*100);
        // Bean split by mode: checked puts amount×100×active_base_num into applyBean; unchecked
        // with active_base_num above 1 puts amount×100 into both; otherwise all of amount×100 goes
        // to handselBean.
        if (mCheckBox.isChecked()) {
            handselBean.setText("0");
            applyBean.setText("" + (int) (costIndex * 100 * active_base_num));
        } else if (active_base_num > 1) {
            handselBean.setText("" + (int) (costIndex * 100));
            applyBean.setText("" + (int) (costIndex * 100));
        } else {
            applyBean.setText("0");
            handselBean.setText("" + (int) (costIndex * 100));
        }
        // Reward is rate × amount × active_base_num, truncated, e.g. 100 × 12.5 × 2 = 2500.
        awardBeanIndex.setText("" + (int) (rate * costIndex * active_base_num));
        cost.setText(String.format("￥%.2f", costs / 100));
        if (!mCheckBox.isChecked()) {
            // Here the amount threshold is inclusive (>= 100000), and unchecked mode switches the
            // proof requirement both on and off.
            if (costIndex >= 100000 || Float.valueOf(UserInfoSingle.getBaseInfo().getTotal_sale()) > 1000000) {
                include_proof.setVisibility(View.VISIBLE);
                warningTitle.setVisibility(View.VISIBLE);
                tradeProof = true;
            } else {
                include_proof.setVisibility(View.GONE);
                warningTitle.setVisibility(View.GONE);
                tradeProof = false;
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first grant result is checked. A granted write permission reopens the picture
        // dialog, and a granted camera permission starts capture directly.
        if (requestCode == WRITE_REQUSET_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            dialog.show();
        }
        if (requestCode == CAMERA_REQUSET_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), PHOTO_REQUSET_CODE);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results skip all handling and go straight to super.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case IMG_REQUSET_CODE:
                    // The stream from the picked Uri is decoded and then closed by
                    // try-with-resources; a read error leaves tempBitmap as it was.
                    try (InputStream stream = getContentResolver().openInputStream(data.getData())) {
                        tempBitmap = BitmapFactory.decodeStream(stream);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                case PHOTO_REQUSET_CODE:
                    // The camera is started without EXTRA_OUTPUT: its picture comes back as the "data" thumbnail.
                    tempBitmap = data.getParcelableExtra("data");
                    break;
            }
            // No picture decoded (no image, or a first pick not opened): nothing to upload.
            if (tempBitmap == null) {
                super.onActivityResult(requestCode, resultCode, data);
                return;
            }
            try {
                // Written as JPEG at quality 50 into tempFile, the file that is uploaded below.
                tempBitmap.compress(Bitmap.CompressFormat.JPEG, 50, new FileOutputStream(tempFile));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            // An identity matrix over the whole bitmap, so no scaling or rotation is applied.
            Matrix matrix = new Matrix();
            tempBitmap = Bitmap.createBitmap(tempBitmap, 0, 0, tempBitmap.getWidth(), tempBitmap.getHeight(), matrix, false);
            Message msg = new Message();
            msg.what = CODE;
            msg.obj = tempBitmap;
            // The handler adds this picture after this method returns: its count is taken now.
            final int count = list.size() + 1;
            handler.sendMessage(msg);
            // An upload failure is ignored and leaves the picture's slot null, which blocks paying
            // while proof is required.
            uploadFile(tempFile, "proof", new HandleData<FilePath>() {
                @Override
                public void fail() {

                }

                @Override
                public void handle(FilePath data) {
                    // Store the uploaded path in the slot matching the picture's count
                    switch(count){
                        // Example: with two pictures already in the list, count is 3 and the path
                        // goes to imgarr[2]; counts above 3 store nothing.
                        case 1:
                            imgarr[0]=data.getSavePath();
                            break;
                        case 2:
                            imgarr[1]=data.getSavePath();
                            break;
                        case 3:
                            imgarr[2]=data.getSavePath();
                            break;
                    }
                }
            });
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


}
