/*
 * Shows a screen whose back button closes it and whose share button passes a fixed share address
 * to a share-window helper. It also holds a helper that turns text into a 600 by 600 QR bitmap
 * with opaque black dark modules.
 */
package com.brilerio.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.brilerio.R;
import com.daldemex.utils.ShowDialogUtils;

public class CardActivity extends Activity{

    private Button button,shareBtn;
    private ImageView QrCard;
    private View.OnClickListener listener;
    /**
     * Address handed to the share window; kept in a field so the click listener can read it.
     */
    private String shareUrl="https://a.app.qq.com/o/simple.jsp?pkgname=com.brilerio&from=singlemessage&isappinstalled=0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_2w);
        button=(Button)findViewById(R.id.back_button);
        // One listener serves both buttons and picks the action by the clicked view's id.
        listener=new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.back_button:
                        finish();
                        break;
                    case R.id.share_button:
                        ShowDialogUtils.showShareCardWindow(CardActivity.this,shareUrl);
                        break;

                }
            }
        };
        QrCard=(ImageView)findViewById(R.id.down_card);
        shareBtn=(Button)findViewById(R.id.share_button);
        button.setOnClickListener(listener);
        shareBtn.setOnClickListener(listener);


    }

    @Override
    protected void onResume() {
        super.onResume();

    }
    /**
     * 生成二维码
     * @param content  二维码代表的内容
     * @return 二维码图片
     * @throws WriterException
     */

    public Bitmap create2DCode(String content) throws WriterException { //生成二维码

        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        // The writer fills the requested 600 by 600 area, so the real size is read back from the
        // matrix instead of being assumed.
        BitMatrix matrix = multiFormatWriter.encode(content, BarcodeFormat.QR_CODE, 600, 600);
        int width = matrix.getWidth();
        int height = matrix.getHeight();

        //二维矩阵转为一维像素数组,也就是一直横着排了
        int[] pixels = new int[width * height];

        // Row-major fill: pixel (x, y) goes to index y * width + x, so with width 600 the point
        // (2, 1) lands at 602. Light modules stay 0, which in ARGB is fully transparent rather
        // than white.
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if(matrix.get(x,y)){
                    pixels[y * width + x] = 0xff000000;
                }

            }
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Stride equals width because the array holds exactly one bitmap row per matrix row.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
