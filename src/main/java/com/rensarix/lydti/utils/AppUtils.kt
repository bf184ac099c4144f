/*
 * Stateless helpers that read process and package details from platform services.
 */
package com.rensarix.lydti.utils

import android.app.ActivityManager
import android.content.Context
import android.os.Process

object AppUtils {


    fun getCurrentProcessName(context: Context): String {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Matches this process's pid against the running processes and returns an empty string
        // when none matches.
        for (appProcess in activityManager.runningAppProcesses) {
            if (appProcess.pid == Process.myPid()) return appProcess.processName
        }
        return ""
    }

    fun getVersionName(context: Context): String {
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        return packageInfo.versionName ?: ""
    }

    fun getVersionCode(context: Context): Int {
        return try {
            val pm = context.packageManager
            // This reads the deprecated int versionCode. Any exception yields 0, whereas
            // getVersionName lets exceptions propagate.
            pm.getPackageInfo(context.packageName, 0).versionCode
        } catch (e: Exception) {
            0// 如果获取失败，返回 0
        }
    }


}
