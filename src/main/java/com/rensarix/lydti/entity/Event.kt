package com.rensarix.lydti.entity

/** A message on EventDispatcher: code tells what happened, data carries an optional value. */
data class Event(val code: Int, val data: Any? = null)
