package com.zentelin.iphone.launcher.locker;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.TextView;

import com.launcher.ios.iphone.R;
import com.zentelin.iphone.launcher.setting.data.SettingData;

/**
 * The lock screen: the nine dots are tapped in order, and when they match the saved pattern the
 * screen returns RESULT_OK and opens the app it was started for, if any.
 */
public class UnlockPatternActivity extends Activity implements View.OnClickListener {
    public static final String EXTRA_PACKAGE = "extra_unlock_package";
    public static final String EXTRA_CLASS = "extra_unlock_class";
    private final StringBuilder mEntered = new StringBuilder();
    private TextView mHint;

    public static void startUnlockActivity(Activity activity, int requestCode, String packageName, String className) {
        Intent intent = new Intent(activity, UnlockPatternActivity.class)
                .putExtra(EXTRA_PACKAGE, packageName)
                .putExtra(EXTRA_CLASS, className);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (TextUtils.isEmpty(SettingData.getCommonUnlockPattern(this))) {
            unlock();
            return;
        }
        setContentView(R.layout.unlock_pattern);
        mHint = findViewById(R.id.unlock_hint);
        GridLayout grid = findViewById(R.id.pattern_grid);
        for (int dot = 1; dot <= 9; dot++) {
            Button button = new Button(this);
            button.setText(String.valueOf(dot));
            button.setTag(dot);
            button.setOnClickListener(this);
            grid.addView(button);
        }
    }

    @Override
    public void onClick(View view) {
        mEntered.append(view.getTag());
        String saved = SettingData.getCommonUnlockPattern(this);
        if (mEntered.length() < saved.length()) {
            return;
        }
        if (mEntered.toString().equals(saved)) {
            unlock();
        } else {
            mEntered.setLength(0);
            mHint.setText(R.string.unlock_pattern_wrong);
        }
    }

    private void unlock() {
        String packageName = getIntent().getStringExtra(EXTRA_PACKAGE);
        String className = getIntent().getStringExtra(EXTRA_CLASS);
        if (packageName != null && className != null) {
            startActivity(new Intent(Intent.ACTION_MAIN).setComponent(new ComponentName(packageName, className))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        setResult(RESULT_OK);
        finish();
    }
}
