/*
 * Chooses the local database file names for this process from the profile open in it. databaseName
 * pins the first profile it resolves for the life of the process; canOpen and isOpen compare a
 * target with that pinned profile and with the current selection. select stores a new choice and,
 * if a different profile is already open, hands over to ProfileSwitchActivity with this process id
 * so a fresh process can start.
 */
package com.zalsavia.ipflix.mobile;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Process;

import java.util.List;

/** Profile-scoped local database names; switching to another open profile restarts the process. */
public final class ProfileStorage {
    private static Context appContext;
    private static volatile String openProfile;

    /**
     * Returns true in the process whose name ends in :profile_switch and skips the remaining setup
     * there; otherwise records the first profile seen as the legacy one and registers with
     * ReleaseManager.
     */
    public static boolean initialize(Application application) {
        appContext = application;
        String process;
        // Before API 28 the name is found by matching this pid among running processes; it stays
        // empty when none matches.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) process = Application.getProcessName();
        else {
            process = "";
            ActivityManager manager = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
            if (processes != null) {
                for (ActivityManager.RunningAppProcessInfo item : processes)
                    if (item.pid == Process.myPid()) process = item.processName;
            }
        }
        if (process.endsWith(":profile_switch")) return true;
        // The first opened profile keeps the original local database name.
        if (!SyncClient.prefs(appContext).contains("legacy_playlist_profile")) {
            SyncClient.prefs(appContext).edit().putString("legacy_playlist_profile", SyncClient.profile(appContext)).commit();
        }
        ReleaseManager.register(application);
        return false;
    }

    public static Context context() { return appContext; }

    public static synchronized boolean canOpen(String targetProfileId) {
        return (openProfile == null || targetProfileId.equals(openProfile)) && targetProfileId.equals(SyncClient.profile(appContext));
    }

    public static synchronized boolean isOpen(String targetProfileId) {
        return targetProfileId.equals(openProfile) && targetProfileId.equals(SyncClient.profile(appContext));
    }

    public static void select(Activity activity, String targetProfileId, String targetName) {
        SyncClient.prefs(activity).edit()
            .putString("profile", targetProfileId).putString("profile_name", targetName).commit();
        // Nothing is pinned yet, or the same profile was chosen, so the current process can
        // continue directly.
        if (openProfile != null && !openProfile.equals(targetProfileId)) {
            int previousProcess = Process.myPid();
            activity.startActivity(new Intent(activity, ProfileSwitchActivity.class)
                .putExtra("previous_pid", previousProcess));
        } else ProfilePlaylists.enter(activity);
    }

    public static synchronized String databaseName(String fileName) {
        if (appContext == null) throw new IllegalStateException("Missing profile context");
        // Pinned on first use; later selection changes do not alter it within this process.
        if (openProfile == null) openProfile = SyncClient.profile(appContext);
        String profile = openProfile;
        if (profile.equals(SyncClient.prefs(appContext).getString("legacy_playlist_profile", "local"))) return fileName;
        // Only "local" or a 24-character lowercase hex id may become part of a file name.
        if (!profile.equals("local") && !profile.matches("[a-f0-9]{24}")) throw new IllegalStateException("Invalid profile");
        return "IPFLIX-" + profile + "-" + fileName;
    }
}
