package com.rensarix.lydti.utils

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

object IoUtils {

    /** Copies input to output and closes both; false when the copy failed. */
    fun copyStream(input: InputStream, output: OutputStream): Boolean = try {
        input.use { src -> output.use { src.copyTo(it) } }
        true
    } catch (e: IOException) {
        e.printStackTrace()
        false
    }
}
