package com.rensarix.lydti.entity

/** status 1: the question is in the user's incorrect list (id: its entry there, for removal); 0: it is not. */
data class IncorrectStatusInfo(val status: Int? = null, val id: Int? = null)
