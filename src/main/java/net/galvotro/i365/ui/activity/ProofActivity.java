/*
 * Collects pictures that prove payment for a shop order and submits them. Tapping a grid item
 * opens ImgOptionsDialog. A camera or gallery result is decoded, written as JPEG to one temporary
 * file, added to the grid through the handler and uploaded. The first three upload paths are kept
 * in imgarr by picture order. Submit checks those paths, then sends the order number, status and
 * imgarr; on success it posts the order record as an event and closes.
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
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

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
import net.galvotro.i365.bean.behavior.HandleData;
import net.galvotro.i365.bean.request.ProofRequest;
import net.galvotro.i365.bean.response.FilePath;
import net.galvotro.i365.bean.response.ShopOrderRecord;
import net.galvotro.i365.widget.ImgOptionsDialog;

public class ProofActivity extends BaseActivity {
    @BindView(R.id.bt_submit)
    Button submit;
    @BindView(R.id.gridview)
    GridView mGridView;
    /**
     * Grid contents, one map per picture, each holding its bitmap under the key "path". The
     * adapter reads this same list, so every change needs notifyDataSetChanged.
     */
    private List<Map<String, Bitmap>> list = new ArrayList<>();
    /**
     * Upload save paths by picture order: slot n holds the path of picture n+1 once its upload
     * reply arrives, and stays null until then.
     */
    private String[] imgarr = new String[3];
    private GridProofAdapter adapter;
    private ShopOrderRecord shopOrderRecord;
    /**
     * One file in the external storage root that every picked picture overwrites before it is
     * uploaded.
     */
    private File tempFile;
    private Bitmap tempBitmap;
    /**
     * Message code that tells the handler to add a picture to the grid.
     */
    private int CODE = 0x1100;
    /**
     * Built with the activity on the main thread, so handleMessage runs there, after the callback
     * that sent the message returns.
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
    private ImgOptionsDialog dialog;

    /**
     * Only this method grows list, so list.size() is the number of pictures shown in the grid.
     */
    private void addPhoto(Bitmap bitmap) {
        Map<String, Bitmap> map = new HashMap<>();
        map.put("path", bitmap);
        list.add(map);
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.bt_submit)
    public void click(View view) {
        // Every picture picked must have its upload done: a slot still null is one not uploaded.
        if (list.size() < 1 || Arrays.asList(imgarr).subList(0, Math.min(list.size(), imgarr.length)).contains(null)) {
            // Example: two pictures shown, the first upload done and the second failed. imgarr is
            // [path, null, null]; the check looks at the first two slots, finds null and shows
            // this toast.
            Toast.makeText(ProofActivity.this, "交易凭证不能为空",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        // getRequest is built here, so it carries imgarr as filled by the uploads finished so far.
        handleNoTip(getRequest(), new HandleData<Object>() {
            @Override
            public void fail() {
            }

            @Override
            public void handle(Object obj) {
                // The record read from the intent in init is posted, and then the screen closes.
                postEvent(shopOrderRecord);
                finish();
            }

        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_proof;
    }

    @Override
    public BaseRequest getRequest() {
        // imgarr is passed as is, so slots past the pictures picked go out as null.
        return new BaseRequest(new ProofRequest(shopOrderRecord.getOrderno(), shopOrderRecord.getStatus(), imgarr), "Versionupgrade-orderNoUploadVoucher");
    }

    @Override
    protected String getTitleName() {
        return "交易凭证";
    }

    @Override
    protected void init() {
        // The "obj" extra must hold the order, because getRequest reads its order number and
        // status at submit.
        shopOrderRecord = getIntent().getParcelableExtra("obj");
        tempFile = new File(Environment.getExternalStorageDirectory(), "i365_temp.jpg");
        // The adapter shares list with this activity; the 0 is passed as is.
        adapter = new GridProofAdapter(list, getSelf(), 0);
        mGridView.setAdapter(adapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A new dialog is made on each tap and kept in the field, so the write-permission
                // result can show it again.
                dialog = new ImgOptionsDialog(getSelf());
                dialog.show();
            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PHOTO_REQUSET_CODE:// 当选择拍照时调用
                    // The camera is started without EXTRA_OUTPUT: its picture comes back as the "data" thumbnail.
                    tempBitmap = data.getParcelableExtra("data");
                    break;
                case IMG_REQUSET_CODE:// 当选择从本地获取图片时
                    try {
                        // The gallery gives a content URI. decodeStream returns null for data it
                        // cannot decode as an image.
                        tempBitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData()));
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    break;
            }
            // No picture decoded (no image, or a first pick not opened): nothing to upload.
            if (tempBitmap == null) {
                super.onActivityResult(requestCode, resultCode, data);
                return;
            }
            try {
                // The JPEG at quality 50 in tempFile is what gets uploaded; the bitmap itself only
                // goes to the grid.
                tempBitmap.compress(Bitmap.CompressFormat.JPEG, 50, new FileOutputStream(tempFile));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            Matrix mat = new Matrix();
            // An identity matrix over the full width and height leaves the picture unchanged.
            tempBitmap = Bitmap.createBitmap(tempBitmap, 0, 0,
                    tempBitmap.getWidth(), tempBitmap.getHeight(), mat, false);
            Message msg = new Message();
            msg.what = CODE;
            msg.obj = tempBitmap;
            // The handler runs after this method returns, so the list does not hold this picture
            // yet: its count with it is taken now, for its slot when the reply arrives later.
            final int count = list.size() + 1;
            handler.sendMessage(msg);
            // Uploaded under the name "proof". fail does nothing, so a failed upload leaves its
            // slot null and submit then refuses.
            uploadFile(tempFile, "proof", new HandleData<FilePath>() {
                @Override
                public void fail() {
                }

                @Override
                public void handle(FilePath path) {
                    // Slots are chosen by the picture's count, so a fourth or later picture is
                    // uploaded but its path is not stored.
                    switch (count) {
                        case 1:
                            imgarr[0] = path.getSavePath();
                            break;
                        case 2:
                            imgarr[1] = path.getSavePath();
                            break;
                        case 3:
                            imgarr[2] = path.getSavePath();
                            break;
                    }
                }
            });
        }
        // Reached for results that are not OK as well as for handled pictures. The early return
        // above calls the base class itself, so each result reaches it once.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Once write permission is granted, the picture options dialog is shown again.
        if (requestCode == WRITE_REQUSET_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            dialog.show();
        }
        if (requestCode == CAMERA_REQUSET_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // No output file is given to the camera, which matches the "data" thumbnail read in
            // onActivityResult.
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE),
                    PHOTO_REQUSET_CODE);
        }
        super.onRequestPermissionsResult(requestCode,  permissions, grantResults);
    }
}
