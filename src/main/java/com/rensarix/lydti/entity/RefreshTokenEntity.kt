/*
 * Holds the new login token returned by the token refresh call.
 */
package com.rensarix.lydti.entity

data class RefreshTokenEntity(val token: String? = null)
