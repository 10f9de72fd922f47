/*
 * Turns the update-check use case's Resource stream into UpdateState values that the UI reads
 * through a read-only StateFlow; each emission builds a fresh state, so stale data or error text
 * from an earlier result does not carry over.
 */
package com.jalriria.falaktv.presentaion.update

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalriria.falaktv.common.Resource
import com.jalriria.falaktv.domain.model.UpdateModel
import com.jalriria.falaktv.domain.usecase.update.GetCheckUpdateUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class UpdateViewModel @Inject constructor(
    val updateUseCase: GetCheckUpdateUseCase
) : ViewModel() {
    private val _updateState = MutableStateFlow(UpdateState())
    val updateState: StateFlow<UpdateState> = _updateState

    /**
     * Each call starts a new collector in viewModelScope, which is cancelled when the ViewModel is
     * cleared; overlapping calls all write the same state, so the last emission shown wins.
     */
    fun checkUpdate(type : String = "tv_apk_version") {
        println("FFFFFFFFFFFFFFFFFFFFFFFFASSSSSSSSSSSSSSSSSSSS")
        updateUseCase(type).onEach { resource ->
            when (resource) {
                is Resource.Loading -> _updateState.value = UpdateState(isLoading = true)
                is Resource.Success -> _updateState.value =
                    UpdateState(isLoading = false, data = resource.data)
                is Resource.Error -> _updateState.value =
                    UpdateState(isLoading = false, isError = true, message = "Err : " + resource.message)
            }

        }.launchIn(viewModelScope)
    }

    /**
     * Re-runs the check with the default type.
     */
    fun retry(){
        checkUpdate()
    }
}
