/*
 * Runs a QR scan and holds its text so it can be opened as a web page. When asked, onCreate
 * launches the scanner for a result. onActivityResult stores the scanned string in url and shows
 * it, and the button opens WebActivity with that url if it is not empty. url is saved across
 * re-creation and restored into the text view.
 */
package com.app.android.chahuo;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.uuzuche.lib_zxing.activity.CaptureActivity;

public class ResultActivity extends AppCompatActivity {

    /**
     * Request code tying onActivityResult to the scanner launched in onCreate.
     */
    public static final int REQUEST_CODE_SCAN = 10;
    TextView tvResult;
    Button btnWeb;
    /**
     * Starts empty, so the button does nothing until a scan succeeds or a saved value is restored.
     */
    String url = "";
    private boolean isFirst;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);

        btnWeb = findViewById(R.id.btn_go);
        tvResult = findViewById(R.id.tv_scan_result);
        // Restoring here keeps the scanned text after rotation, since the scan itself is not
        // repeated then.
        if (savedInstanceState != null) {
            url = savedInstanceState.getString("url", "");
            tvResult.setText(url);
        }

        btnWeb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(url) && url != null) {
                    Intent intent = new Intent(ResultActivity.this, WebActivity.class);
                    intent.putExtra("url", url);
                    startActivity(intent);
                }
            }
        });

        // A scan starts only when the screen is opened with flag true, as the main list does,
        // and not again when it is re-created. Otherwise it waits for a result.
        isFirst = savedInstanceState == null && getIntent().getBooleanExtra("flag", false);
        if (isFirst) {
            Intent intent = new Intent(this, CaptureActivity.class);
            startActivityForResult(intent, REQUEST_CODE_SCAN);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreate under the same url key.
        outState.putString("url", url);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data or bundle leaves url and the shown text unchanged.
        if (requestCode == REQUEST_CODE_SCAN && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // result_type: 1 = scan succeeded, 2 = scan failed
            if (bundle.getInt("result_type") == 1) {
                url = bundle.getString("result_string");
                tvResult.setText(url);
            } else if (bundle.getInt("result_type") == 2) {
                Toast.makeText(ResultActivity.this, "解析二维码失败", Toast.LENGTH_LONG).show();
            }
        }
    }
}
