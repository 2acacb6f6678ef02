/*
 * Reports whether the app's main process counts as foreground. It asks the system ActivityManager
 * for the running processes and looks for the one named after the package with foreground
 * importance.
 */
package com.cn.melritia.util

import android.app.ActivityManager
import android.content.Context
import com.cn.melritia.MelritiaApplication

/**
 * Facts about the app's activities.
 */
class ActivityManage {
    companion object {
        /**
         * True while the app's process is in the foreground (one of its activities is showing).
         */
        fun isActive(): Boolean {
            // Before the application object exists there is nothing to ask, so the answer is
            // false.
            val app = MelritiaApplication.getInstance() ?: return false
            val manager = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val processes = manager.runningAppProcesses ?: return false
            return processes.any {
                it.processName == app.packageName &&
                        it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
            }
        }
    }
}
