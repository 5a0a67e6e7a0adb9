/*
 * Builds a guest-mode setup screen when started with the "guest_mode" page extra. It lists one
 * checkbox per app loaded by a LauncherModel, and each box carries its app's package name as a
 * tag. On save, saveGuestMode reads those tags back and stores the checked packages and the typed
 * pattern through SettingData. The window focus is mirrored into a static flag.
 */
package com.zentelin.iphone.launcher;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.launcher.ios.iphone.R;
import com.zentelin.iphone.launcher.setting.data.SettingData;

import java.util.ArrayList;

/**
 * The launcher's settings screen; mFocus tells whether it has the window focus. Started with
 * extra_setting_page "guest_mode", it shows the guest-mode setup: the apps to hide and the pattern.
 */
public class LauncherSetting extends Activity {
    /**
     * Static, so the value is shared by all instances and keeps its last value between them.
     */
    public static boolean mFocus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The literal comes first so a missing extra (null) just fails the test; the activity then
        // stays open with no layout.
        if (!"guest_mode".equals(getIntent().getStringExtra("extra_setting_page"))) {
            return;
        }
        setContentView(R.layout.guest_mode_setting);
        LinearLayout appList = findViewById(R.id.guest_mode_apps);
        LauncherModel model = new LauncherModel(this, new IconCache(this));
        model.loadAllApps();
        for (ShortcutInfo app : model.mBgAllAppsList.data) {
            CheckBox box = new CheckBox(this);
            box.setText(app.title);
            // The tag is the package, not the component, so two apps from one package add the same
            // name twice to the saved list.
            box.setTag(app.componentName.getPackageName());
            appList.addView(box);
        }
        findViewById(R.id.guest_mode_save).setOnClickListener(v -> saveGuestMode(appList));
    }

    /** Saves the checked apps (';'-separated packages) and the pattern, then closes. */
    private void saveGuestMode(LinearLayout appList) {
        ArrayList<String> hidden = new ArrayList<>();
        for (int i = 0; i < appList.getChildCount(); i++) {
            // The cast relies on every child of appList being a CheckBox.
            CheckBox box = (CheckBox) appList.getChildAt(i);
            if (box.isChecked()) {
                hidden.add((String) box.getTag());
            }
        }
        String pattern = ((EditText) findViewById(R.id.guest_mode_pattern)).getText().toString();
        // With both empty, the no-apps message is shown; nothing is saved and the screen stays
        // open.
        if (hidden.isEmpty() || pattern.isEmpty()) {
            Toast.makeText(this, hidden.isEmpty() ? R.string.guest_mode_no_apps : R.string.guest_mode_no_pattern, Toast.LENGTH_SHORT).show();
            return;
        }
        // For example, checked packages a.b and c.d are stored as "a.b;c.d".
        SettingData.setCommonSetHiddenAppsForGuestMode(this, TextUtils.join(";", hidden));
        SettingData.setCommonUnlockPattern(this, pattern);
        finish();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mFocus = hasFocus;
    }
}
