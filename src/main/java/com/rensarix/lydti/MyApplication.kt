/*
 * Sets up process-wide state when the app starts: the context returned by getAppContext, the
 * key-value store, the router, and the question database once it has been downloaded.
 */
package com.rensarix.lydti

import android.app.Application
import android.content.Context
import com.aleyn.router.LRouter
import com.rensarix.lydti.utils.DatabaseHolder
import com.rensarix.lydti.utils.KvStore
import com.rensarix.lydti.utils.UserPrefs

class MyApplication : Application() {

    companion object {
        private lateinit var appContext: Context

        fun getAppContext(): Context = appContext
    }

    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext
        KvStore.initialize(this)
        LRouter.init(this)
        if (UserPrefs.isNewUserDbDownloaded()) DatabaseHolder.openDatabase()
    }
}
