/*
 * Checks and requests Android runtime permissions for an Activity. Both isPermissionValid
 * overloads return true only when every named permission is granted, and they turn any thrown
 * exception into false. requestPermissions passes the names through findDeniedPermissions and asks
 * the system only for those still missing, so the result reaches the activity's permission
 * callback under the given request code.
 */
package com.melrirex.esp.player.center.tools

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object PermissionUtil {
    /**
     * 判断某个权限是否已经申请
     * @param permissionName
     * @return true表示已经申请，false表示未申请
     */
    fun isPermissionValid(activity: Activity, permissionName: String): Boolean {
        var isValid = false
        try {
            if (ContextCompat.checkSelfPermission(
                    activity,
                    permissionName
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                isValid = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // A check that throws counts as not granted.
            return false
        }
        return isValid
    }

    /**
     * With no names given, the loop never runs and true is returned.
     */
    fun isPermissionValid(activity: Activity, vararg permissions: String): Boolean {
        try {
            for (per in permissions) {
                var isValid = false
                if (ContextCompat.checkSelfPermission(
                        activity,
                        per
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    isValid = true
                }
                if (!isValid)
                    // Stops at the first permission that is not granted.
                    return false
            }

            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }


    /**
     * 申请尚未获取的权限
     * @param activity  上下文
     * @param requestCode  请求码
     * @param permissions  请求的权限
     */
    fun requestPermissions(activity: Activity, requestCode: Int, vararg permissions: String) {
        if (permissions.isNotEmpty()) {
            // 找出当前还未获取的权限
            val deniedPermissions =
                findDeniedPermissions(activity, permissions.toMutableList())
            // Covers both the null result for an empty name list and an empty list when everything
            // is already granted; in either case no request is made.
            if (deniedPermissions?.isNotEmpty() == true) {
                activity.requestPermissions(deniedPermissions.toTypedArray(), requestCode)
            }
        }
    }

    /**
     * 找出当前所需要的权限中还没有被获取的权限
     *
     * @param activity    上下文
     * @param permissions 请求的权限
     * @return 未被允许的权限
     */
    private fun findDeniedPermissions(
        activity: Activity,
        permissions: MutableList<String>,
    ): MutableList<String>? {
        if (permissions.isEmpty())
            return null
        val deniedPermissions: MutableList<String> = ArrayList()
        // 遍历请求的权限
        for (permission in permissions) {
            try {
                // An exception on one name drops only that name from the result, so it is neither
                // requested nor allowed to stop the loop.
                if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    // 将尚未被赋予的加入到deniedPermissions
                    deniedPermissions.add(permission)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return deniedPermissions
    }
}
