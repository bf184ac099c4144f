/*
 * Reports every competitor-list error as not handled by always returning false.
 */
package com.rensarix.lydti.viewmodel

import com.rensarix.lydti.entity.ApiException

internal suspend fun isCompetitorListErrorHandled(e: ApiException): Boolean = false
