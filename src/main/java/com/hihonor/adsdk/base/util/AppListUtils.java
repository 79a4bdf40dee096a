/*
 * Splits the installed packages into batches of batchSize, each entry holding the package name and
 * version name. A batch is closed only when the next package arrives and the batch is full, so the
 * last batch may be shorter. With no packages, the result is one empty batch.
 */
package com.hihonor.adsdk.base.util;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.hihonor.adsdk.base.bean.InstalledAppInfo;

import java.util.ArrayList;
import java.util.List;

/** The installed apps, in batches of at most batchSize. */
public final class AppListUtils {
    private AppListUtils() {
    }

    public static List<List<InstalledAppInfo>> getInstalledAppList(Context context, int batchSize) {
        List<List<InstalledAppInfo>> batches = new ArrayList<>();
        List<InstalledAppInfo> batch = new ArrayList<>();
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
            // For example, 5 packages with batchSize 2 give batches of 2, 2 and 1. With batchSize
            // 0 the check holds only for the first package, giving an empty batch followed by one
            // batch with all packages.
            if (batch.size() == batchSize) {
                batches.add(batch);
                batch = new ArrayList<>();
            }
            batch.add(new InstalledAppInfo(info.packageName, info.versionName));
        }
        batches.add(batch);
        return batches;
    }
}
