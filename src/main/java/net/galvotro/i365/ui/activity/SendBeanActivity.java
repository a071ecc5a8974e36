/*
 * Lets the user give silver bean index to another account, found by phone number, paying with a
 * payment password and, when required, attaching proof pictures whose first three upload paths are
 * kept. init wires the amount and phone watchers, loads the current balance and sets the first
 * proof decision. afterTextChanged makes that decision again each time the amount changes.
 * Pictures picked or shot come back through onActivityResult, reach the grid through a Handler
 * message and are uploaded, with each returned path stored in imgarr at the picture's position.
 * The confirm button checks the inputs and that every shown picture has an uploaded path, then
 * posts the order and opens the success screen or shows the server's message.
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
import android.support.design.widget.TextInputEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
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
import net.galvotro.i365.bean.event.BaseInfoEvent;
import net.galvotro.i365.bean.event.PayPwdEvent;
import net.galvotro.i365.bean.request.CheckNameRequest;
import net.galvotro.i365.bean.request.SendBeanRequest;
import net.galvotro.i365.bean.response.Article;
import net.galvotro.i365.bean.response.FilePath;
import net.galvotro.i365.bean.response.SendBeanInfo;
import net.galvotro.i365.bean.response.UserInfoSingle;
import net.galvotro.i365.http.BaseCallBackNew;
import net.galvotro.i365.util.TypeFactory;
import net.galvotro.i365.widget.ImgOptionsDialog;
import net.galvotro.i365.widget.NewBaseDialog;
import net.galvotro.i365.widget.ScrollGridView;

import org.greenrobot.eventbus.Subscribe;

public class SendBeanActivity extends BaseActivity implements TextWatcher {

	@BindView(R.id.bt_right)
	ImageView btRight;
	@BindView(R.id.bt_confirm)
	TextView btConfirm;
	@BindView(R.id.pay_pwd)
	TextInputEditText payPwd;
	@BindView(R.id.silver_bean_index)
	TextView silverBeanIndex;
	@BindView(R.id.phone)
	TextInputEditText phone;
	@BindView(R.id.change_amount)
	TextInputEditText changeAmount;
	@BindView(R.id.order_info)
	TextInputEditText orderInfo;
	@BindView(R.id.include_proof)
	AutoLinearLayout include_proof;
	@BindView(R.id.img_gride)
	ScrollGridView gridView;
	@BindView(R.id.warning_title)
	AutoFrameLayout warningTitle;
	@BindView(R.id.name)
	TextView name;
	/**
	 * Holds the response of the shop-yindou request, and stays null until it arrives; only its
	 * silverbean value is read here.
	 */
	SendBeanInfo info;
	private ImgOptionsDialog dialog;
	/**
	 * Holds one map per shown picture, with the bitmap under the key "path"; the grid adapter
	 * shares this list, so every change must be followed by notifyDataSetChanged.
	 */
	private List<Map<String, Bitmap>> list = new ArrayList<>();
	private GridProofAdapter adapter;
	private boolean tradeProof;//是否是需要交易凭证的
	/**
	 * Each new picture is written here before uploadFile sends it, so every picture replaces the
	 * previous one's file.
	 */
	File tempFile;
	/**
	 * Holds the picture from the latest activity result; it is compressed to tempFile, copied and
	 * handed to the grid.
	 */
	private Bitmap tempBitmap;
	private int PHOTO_MSG = 0XAAAA;//handler的消息号


	@Override
	protected String getTitleName() {
		return "赠送银豆指数";
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_send_bean_index;
	}

	@Override
	protected void init() {
		showSoftInput();
		changeAmount.addTextChangedListener(this);
		btRight.setImageResource(R.mipmap.icon_rule);
		payPwd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				boolean result = false;
				// Pressing Done in the password field acts as the confirm button, but only when
				// something was typed; returning false otherwise leaves the default keyboard
				// handling in place.
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					if (!TextUtils.isEmpty(v.getText())) {
						result = true;
						onViewClicked(btConfirm);
					}
				}
				return result;
			}
		});

		// An account whose total_sale is above 1,000,000 always needs proof; with no total_sale
		// the section keeps its layout visibility until the amount watcher decides.
		if (UserInfoSingle.getBaseInfo().getTotal_sale() != null) {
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

		// Loads the balance with no tip; a failure leaves the index text as the layout set it.
		handleNoTip(new BaseRequest(TypeFactory.getType(TYPE_SEND_BEANINFO), "shop-yindou"), new HandleData<SendBeanInfo>() {
			@Override
			public void handle(SendBeanInfo data) {
				info = data;
				silverBeanIndex.setText(info.getSilverbean() + "");
			}

			@Override
			public void fail() {
			}
		});

		initTempFile();
		adapter = new GridProofAdapter(list, getSelf(), 1);
		gridView.setAdapter(adapter);
		// A tap on any cell opens the picker dialog; the tapped position is not used, so each
		// choice adds a new picture and never replaces one.
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				dialog = new ImgOptionsDialog(getSelf());
				dialog.show();
			}
		});

		phone.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void afterTextChanged(final Editable editable) {
				// From 11 characters on, every further edit sends another name lookup; shorter
				// input clears the shown name.
				if (editable != null && editable.length() >= 11) {
					BaseRequest request = new BaseRequest(new CheckNameRequest(editable.toString()), "Versionupgrade-getUserName");//查询对方是否实名
					getCall(request.getCode(), request.getObj()).enqueue(new BaseCallBackNew(getSelf(), TypeFactory.getType(TYPE_OBJECT), new HandleData<BaseResponse<String>>() {
						@Override
						public void handle(BaseResponse<String> data) {
							if (data.getStatus() == 1) {
								// The server's message itself is shown as the name, in red when it
								// reports the recipient has no real-name verification and in the
								// normal color otherwise.
								if (data.getMsg().contains("未实名认证")) {
									name.setText(data.getMsg());
									name.setTextColor(getResources().getColor(R.color.red));
								} else {
									name.setText(data.getMsg());
									name.setTextColor(getResources().getColor(R.color.color_262));
								}
							} else {
								Toast.makeText(SendBeanActivity.this, data.getMsg(), Toast.LENGTH_SHORT).show();
							}
						}

						@Override
						public void fail() {

						}
					}));
				} else {
					name.setText(null);
				}
			}
		});
	}

	@Override
	public BaseRequest getRequest() {
		return null;
	}


	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable editable) {
		// Keeps at most two decimals. For "12.345", the length 6 minus the dot index 2 is 4, which
		// is above 3, so the text becomes "12.34" with the cursor at 5. setText runs this watcher
		// again, which finds 5 - 2 = 3 and stops, so a longer tail is trimmed one character per
		// nested call.
		String s = editable.toString();
		if (s.contains(".")) {
			int length = s.length();
			if (length - s.indexOf(".") > 3) {
				changeAmount.setText(s.substring(0, length - 1));
				changeAmount.setSelection(length - 1);
			}
		}
		String totalSale = UserInfoSingle.getBaseInfo().getTotal_sale();
		// Proof is needed when the amount is above 100000 or total_sale is above 1000000. For
		// example, 150000 with a total_sale of 2000 shows the section, while 5000 hides it.
		if (getFloat(s) > 100000 || (totalSale != null && Float.valueOf(totalSale) > 1000000)) {
			include_proof.setVisibility(View.VISIBLE);
			warningTitle.setVisibility(View.VISIBLE);
			tradeProof = true;
		} else {
			include_proof.setVisibility(View.GONE);
			warningTitle.setVisibility(View.GONE);
			tradeProof = false;
		}
	}

	@Subscribe
	public void receivePayPwdEvent(PayPwdEvent payPwdEvent) {
		// EventBus delivers this event, which fills the password field.
		payPwd.setText(payPwdEvent.getPwd());
	}


	@OnClick({R.id.bt_right, R.id.find_pay_pwd, R.id.bt_confirm})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.bt_right:
				startActivity(ArticleActivity.class, new Article(SEND_RULE));
				break;
			case R.id.find_pay_pwd:
				startActivity(FindPayPwdActivity.class);
				break;
			case R.id.bt_confirm:
				String amount = changeAmount.getText().toString();
				String phoneNum;
				String pwd;
				String info;
				// A true isEmpty result stops here; a non-positive amount such as "0" or "0.00"
				// returns with no message.
				if (!isEmpty(amount, "订单金额")) {
					float total = getFloat(amount);
					if (total <= 0) {
						return;
					}
					phoneNum = phone.getText().toString();
					info = orderInfo.getText().toString();
					pwd = payPwd.getText().toString();
					if (isEmpty(phoneNum, "手机号") || isEmpty(pwd, "支付密码")) {
						return;
					}
					// Every picture picked must have its upload done (no null slot among them).
					if (tradeProof && (list.size() < 1 || Arrays.asList(imgarr).subList(0, Math.min(list.size(), imgarr.length)).contains(null))) {
						// This is reached, for example, with two pictures shown and imgarr holding
						// a path, null, null: the sublist of the first two slots contains null.
						Toast.makeText(SendBeanActivity.this, "交易凭证不能为空", Toast.LENGTH_SHORT).show();
						return;
					}
					// The amount is sent as typed, for example "12.5", so large amounts keep their
					// cents.
					final SendBeanRequest request = new SendBeanRequest(phoneNum, amount, info, pwd, imgarr);
					// The same request object is later passed to the success screen as its "obj"
					// extra.
					BaseRequest baseRequest = new BaseRequest(request, "order-shopadd");
					getCall(baseRequest.getCode(), baseRequest.getObj()).enqueue(new BaseCallBackNew(getSelf(), TypeFactory.getType(TYPE_OBJECT), new HandleData<BaseResponse<String>>() {
						@Override
						public void handle(final BaseResponse<String> data) {
							// dismissDialogImp runs first for every status.
							dismissDialogImp();
							if (data.getStatus() == 1) {
								Intent intent = new Intent();
								intent.setClass(SendBeanActivity.this, SuccessSendBeanActivity.class);
								intent.putExtra("obj", request);
								intent.putExtra("tradeProof", tradeProof);
								// BaseInfoEvent goes out on the bus before this screen starts the
								// success screen and finishes.
								postEvent(new BaseInfoEvent());
								startActivity(intent);
								finish();
							} else if (data.getStatus() == -1) {
								if (tradeProof) {
									new NewBaseDialog(getSelf(), data.getMsg()) {
										@Override
										protected void confirm() {
											dismiss();
											if (data.getMsg().contains("银豆不足")) {
												finish();
											} else {
												Intent intent = new Intent();
												intent.setClass(SendBeanActivity.this, SuccessSendBeanActivity.class);
												intent.putExtra("obj", request);
												intent.putExtra("tradeProof", tradeProof);
												postEvent(new BaseInfoEvent());
												startActivity(intent);
												finish();
											}
										}
									}.show();
								} else {
									Toast.makeText(SendBeanActivity.this, data.getMsg(), Toast.LENGTH_SHORT).show();
								}
							} else {
								Toast.makeText(SendBeanActivity.this, data.getMsg(), Toast.LENGTH_SHORT).show();
							}
						}


						@Override
						public void fail() {

						}
					}));
				}
				break;
		}
	}

	private String[] imgarr = new String[3];//凭证，短时间内上传的图片数组

	private void initTempFile() {
		// Uses a fixed name in the external storage root, so only one temporary picture exists at
		// a time.
		tempFile = new File(Environment.getExternalStorageDirectory(), "i365_temp.jpg");
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		// Each grant retries the step it unblocked. Write access reopens the picker dialog that
		// the grid tap created. Camera access starts the capture with PHOTO_REQUSET_CODE, so its
		// result arrives in onActivityResult.
		switch (requestCode) {
			case WRITE_REQUSET_CODE:
				if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					dialog.show();
				}
				break;
			case CAMERA_REQUSET_CODE:
				if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), PHOTO_REQUSET_CODE);
				}
				break;
		}
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	private void addPhoto(Bitmap photo) {
		// Appending and notifying makes this picture the last cell of the grid.
		Map<String, Bitmap> map = new HashMap<>();
		map.put("path", photo);
		list.add(map);
		adapter.notifyDataSetChanged();
	}

	/**
	 * Created during activity construction, so handleMessage runs on the main thread's looper; it
	 * acts only on PHOTO_MSG.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == PHOTO_MSG) {
				addPhoto((Bitmap) msg.obj);
			}
			super.handleMessage(msg);
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Code 6 decodes a picked image from its content URI; code 7 takes the camera's thumbnail.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case IMG_REQUSET_CODE:
					try {
						// openInputStream throws FileNotFoundException when the URI can't be
						// opened; the trace is printed and the method goes on.
						tempBitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData()));
					} catch (FileNotFoundException e) {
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
				// Writes a JPEG at quality 50 into tempFile, the file uploaded below; a failure to
				// open the stream is only printed.
				tempBitmap.compress(Bitmap.CompressFormat.JPEG, 50, new FileOutputStream(tempFile));
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
			Matrix matrix = new Matrix();
			// Redraws the bitmap through an identity Matrix at full width and height, so the grid
			// gets it unscaled and unrotated.
			tempBitmap = Bitmap.createBitmap(tempBitmap, 0, 0, tempBitmap.getWidth(), tempBitmap.getHeight(), matrix, false);
			// The bitmap reaches the grid through the handler, after this method returns, so the
			// picture's count, which chooses its slot, is taken now.
			Message msg = new Message();
			msg.what = PHOTO_MSG;
			msg.obj = tempBitmap;
			final int count = list.size() + 1;
			handler.sendMessage(msg);

			// Sends tempFile under "proof". For example, with two pictures already listed, count
			// is 3 and the path lands in imgarr[2]. A failed upload leaves its slot null, which
			// blocks confirm while proof is needed.
			uploadFile(tempFile, "proof", new HandleData<FilePath>() {
				@Override
				public void handle(FilePath data) {
					// The upload result goes to the slot matching the picture's count, so a fourth
					// image is never stored.
					switch (count) {
						case 1:
							imgarr[0] = data.getSavePath();
							break;
						case 2:
							imgarr[1] = data.getSavePath();
							break;
						case 3:
							imgarr[2] = data.getSavePath();
							break;
					}
				}

				@Override
				public void fail() {
				}
			});
		}
		// Runs for every call except the early return above, which calls super itself.
		super.onActivityResult(requestCode, resultCode, data);
	}

}
