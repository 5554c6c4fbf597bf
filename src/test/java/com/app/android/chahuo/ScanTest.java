/*
 * Tests the QR path from the main list through ResultActivity to WebActivity, where
 * CaptureActivity reads camera.png from the files folder instead of a camera. The scan helper
 * draws the wanted QR code as a PNG and runs CaptureActivity to completion. It then hands that
 * activity's result code and intent to ResultActivity, so each test fixes exactly what a scan
 * returns. The cases are a good scan surviving re-creation, cancelled, empty and undecodable
 * returns keeping the old text, and a start without the "flag" extra.
 */
package com.app.android.chahuo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class ScanTest {

    private static final String URL = "https://www.example.com/track?no=123";

    /**
     * Puts a QR code of text (none when null) in camera.png, which the camera sees, runs the scan
     * and hands its answer back to the ResultActivity that started it.
     */
    private static void scan(ResultActivity result, String text) throws Exception {
        BufferedImage picture = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        // A null text gives a new 200-by-200 matrix with no bits set: a blank white picture that
        // holds no code to decode.
        BitMatrix matrix = text == null ? new BitMatrix(200) : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        // The code is encoded at the picture's own 200 by 200, so each matrix cell maps to one
        // pixel; set bits become black and the rest white.
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                picture.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        // The same getFilesDir folder that CaptureActivity reads from.
        ImageIO.write(picture, "png", new File(result.getFilesDir(), "camera.png"));
        Intent intent = new Intent(result, CaptureActivity.class);
        Activity capture = Robolectric.buildActivity(CaptureActivity.class, intent).setup().get();
        // CaptureActivity calls setResult and finish inside onCreate, so its code and intent are
        // ready once setup returns. receiveResult matches the intent against one that
        // ResultActivity started for result.
        shadowOf(result).receiveResult(intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
    }

    @Test
    public void qrRowScansAndButtonOpensTheScannedUrl() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).getNextStartedActivity(); // the interstitial
        ((ListView) main.findViewById(R.id.lv_main)).performItemClick(null, 5, 5);
        // Built from the intent the click started, so ResultActivity gets whatever extras the row
        // set.
        ActivityController<ResultActivity> controller = Robolectric.buildActivity(ResultActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        ResultActivity result = controller.get();
        shadowOf(result).getNextStartedActivity(); // the scan
        scan(result, URL);

        // Re-created, e.g. after a rotation: the result stays and no second scan starts.
        result = controller.recreate().get();
        // Nothing is started after re-creation, because the scan begins only on a first create.
        assertNull(shadowOf(result).getNextStartedActivity());
        assertEquals(URL, ((TextView) result.findViewById(R.id.tv_scan_result)).getText().toString());

        // The button opens the shown text in WebActivity as its "url" extra.
        result.findViewById(R.id.btn_go).performClick();
        Intent web = shadowOf(result).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(URL, web.getStringExtra("url"));
    }

    @Test
    public void failedOrEmptyReturnsKeepThePreviousResult() throws Exception {
        // The "flag" extra set to true is what makes ResultActivity start a scan on create; the
        // last test shows the opposite.
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, new Intent().putExtra("flag", true)).setup().get();
        scan(result, URL);
        TextView text = result.findViewById(R.id.tv_scan_result);

        // A cancel with no data, then an OK whose intent carries no result_type: both must leave
        // the text alone and show no toast.
        shadowOf(result).receiveResult(new Intent(result, CaptureActivity.class), Activity.RESULT_CANCELED, null);
        shadowOf(result).receiveResult(new Intent(result, CaptureActivity.class), Activity.RESULT_OK, new Intent());
        assertEquals(URL, text.getText().toString());
        // Robolectric clears its toast record between tests, so null here means no toast was shown
        // in this test.
        assertNull(ShadowToast.getTextOfLatestToast());

        // The blank picture makes CaptureActivity return result_type 2. ResultActivity reports
        // that with a toast and keeps the earlier text.
        scan(result, null);
        assertEquals("解析二维码失败", ShadowToast.getTextOfLatestToast());
        assertEquals(URL, text.getText().toString());
    }

    @Test
    public void withoutFlagNoScanStartsAndButtonDoesNothing() {
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class).setup().get();
        // Without the flag, ResultActivity starts no scan on create.
        assertNull(shadowOf(result).getNextStartedActivityForResult());

        result.findViewById(R.id.btn_go).performClick();
        // With no scanned text, the button starts nothing.
        assertNull(shadowOf(result).getNextStartedActivity());
    }
}
