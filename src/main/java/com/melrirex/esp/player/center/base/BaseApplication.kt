/*
 * Stores the application context in a companion property at startup and initializes the Toaster
 * library.
 */
package com.melrirex.esp.player.center.base

import android.app.Application
import android.content.Context

import com.hjq.toast.Toaster

import kotlin.properties.Delegates

class BaseApplication:Application(){
     companion object {
         /**
          * Delegates.notNull throws IllegalStateException if this is read before onCreate assigns
          * it.
          */
         var context: Context by Delegates.notNull()
   }
    override fun onCreate() {
        super.onCreate()
        context = applicationContext
        Toaster.init(this)
    }


}
