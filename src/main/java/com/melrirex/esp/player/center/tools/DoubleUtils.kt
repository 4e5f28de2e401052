/*
 * Provides a click debounce backed by one shared last-click time, a millisecond-timestamp-to-date
 * formatter, and a builder that turns a minute count into day, hour and minute text.
 */
package com.melrirex.esp.player.center.tools

import java.text.SimpleDateFormat
import java.util.Calendar

object DoubleUtils {

    private const val interval = 500L

    private var lastClickTime: Long = 0

    fun isFastDoubleClick(): Boolean {
        val time = System.currentTimeMillis()
        val timeD = time - lastClickTime
        // A click inside 500 ms returns true without updating lastClickTime, so the window is
        // measured from the last accepted click.
        if (timeD < interval) {
            return true
        }
        lastClickTime = time
        return false
    }

    /**
     * 时间戳转日期
     */
    fun timeToDate(time: String): String {
        val cal = Calendar.getInstance()
        cal.timeInMillis = time.toLong()
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm")
        return format.format(cal.time)
    }

    /**
     * 分钟转小时
     */
    fun formatTime(mi: Long): String {
        // Example: 1565 gives 1 day, 2 hours and 5 minutes, "1天2小时5分"; for non-negative input the
        // minute part is appended even when it is 0.
        val day = mi / (60 * 24)
        val hour = mi % (60 * 24) / 60
        val minute = mi % 60
        val sb = StringBuffer()
        if (day > 0) {
            sb.append(day.toString() + "天")
        }
        if (hour > 0) {
            sb.append(hour.toString() + "小时")
        }
        if (minute >= 0) {
            sb.append(minute.toString() + "分")
        }
        return sb.toString()
    }

}
