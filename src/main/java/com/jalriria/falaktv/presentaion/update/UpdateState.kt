/*
 * Update screen UI state; defaults to loading with no data or message.
 */
package com.jalriria.falaktv.presentaion.update

import com.jalriria.falaktv.domain.model.UpdateModel

data class UpdateState(
    val isLoading: Boolean = true,
    val isError: Boolean = false,
    val data: UpdateModel? = null,
    val message: String? = null
)
