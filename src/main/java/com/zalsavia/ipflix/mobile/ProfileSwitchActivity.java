package com.zalsavia.ipflix.mobile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;

/** Ends the previous process and relaunches the splash screen in a fresh process after a profile switch. */
public final class ProfileSwitchActivity extends Activity {
    @Override public void onCreate(Bundle state) {
        super.onCreate(state);
        int oldProcess = getIntent().getIntExtra("previous_pid", 0);
        if (oldProcess > 0 && oldProcess != Process.myPid()) Process.killProcess(oldProcess);
        startActivity(new Intent().setClassName(this, "com.renvavo.nextvproject.RTX.UI.SplashRTX")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .putExtra("profile_switch", !getIntent().getBooleanExtra("reset_household", false)));
        finish();
        Process.killProcess(Process.myPid());
    }
}
