package com.rensarix.lydti

import android.app.Application
import android.content.Context
import com.aleyn.router.LRouter
import com.rensarix.lydti.utils.KvStore

class MyApplication : Application() {

    companion object {
        private lateinit var appContext: Context

        fun getAppContext(): Context = appContext
    }

    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext
        KvStore.initialize2(this)
        LRouter.init(this)
    }
}
