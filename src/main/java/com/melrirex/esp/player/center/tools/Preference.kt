/*
 * Backs Kotlin delegated properties with SharedPreferences, choosing the typed getter or putter
 * from the runtime type of a value.
 */
package com.melrirex.esp.player.center.tools

import android.content.Context
import android.content.SharedPreferences
import com.melrirex.esp.player.center.base.BaseApplication
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * `var x: T by Preference(name, default)`: reads and writes the value under name in the app's
 * one SharedPreferences file. Every get reads the file's current value, so a write through one
 * Preference is seen by every other Preference of the same name.
 */
class Preference<T>(private val name: String, private val default: T) : ReadWriteProperty<Any?, T> {

    companion object {
        /**
         * Tests open the same file through this constant, so renaming it changes what they read.
         */
        const val FILE_NAME = "player_center"

        // Looked up on each use, so it always belongs to the running application.
        private val prefs: SharedPreferences
            get() = BaseApplication.context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
    }

    /**
     * The branch follows default, not the declared type: Preference("n", 0) reads with getInt, and
     * a null or String default goes to getString. A key stored under another type makes the typed
     * getter throw ClassCastException.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        @Suppress("UNCHECKED_CAST")
        return when (default) {
            is Long -> prefs.getLong(name, default)
            is Int -> prefs.getInt(name, default)
            is Boolean -> prefs.getBoolean(name, default)
            is Float -> prefs.getFloat(name, default)
            else -> prefs.getString(name, default as String?)
        } as T
    }

    /**
     * The branch is chosen from value at run time. A null value takes the String branch, and
     * putString with null removes the key.
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val editor = prefs.edit()
        when (value) {
            is Long -> editor.putLong(name, value)
            is Int -> editor.putInt(name, value)
            is Boolean -> editor.putBoolean(name, value)
            is Float -> editor.putFloat(name, value)
            else -> editor.putString(name, value as String?)
        }
        editor.apply()
    }
}
