package com.rensarix.lydti.utils

/** Opens the app's screens: one function per destination. */
object PageNavigator {
}
