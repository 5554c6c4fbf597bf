// Stand-in for the QR scan library (com.uuzuche.lib_zxing), served by no registry.
// The camera is a device: what it sees is the picture camera.png in the app's files folder.
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.File;

/** Decodes a QR code in the camera's picture and ends with result_type 1 and result_string, or result_type 2. */
public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String text = decode(new File(getFilesDir(), "camera.png"));
        setResult(RESULT_OK, new Intent().putExtra("result_type", text == null ? 2 : 1).putExtra("result_string", text));
        finish();
    }

    private static String decode(File picture) {
        Bitmap bitmap = BitmapFactory.decodeFile(picture.getPath());
        if (bitmap == null) {
            return null;
        }
        // Like a preview, the picture is scaled down to fit the display when it is larger.
        float scale = Math.min((float) ZXingLibrary.screenWidthPx / bitmap.getWidth(),
                (float) ZXingLibrary.screenHeightPx / bitmap.getHeight());
        if (scale < 1) {
            bitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * scale), (int) (bitmap.getHeight() * scale), true);
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels)))).getText();
        } catch (ReaderException e) {
            return null;
        }
    }
}
