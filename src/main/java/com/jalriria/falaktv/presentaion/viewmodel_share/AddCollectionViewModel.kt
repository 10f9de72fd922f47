/*
 * Sends a media item into a collection for a profile and reports progress as a plain string. Each
 * Resource emission from the use case becomes "loading", "success" or "error" and is written to
 * one StateFlow that starts as an empty string.
 */
package com.jalriria.falaktv.presentaion.viewmodel_share

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalriria.falaktv.common.Resource
import com.jalriria.falaktv.domain.usecase.collection.SendCollectionUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class AddCollectionViewModel @Inject constructor(val useCase: SendCollectionUseCase) : ViewModel() {

    private val _stateSendCollection = MutableStateFlow("")
    val stateSendCollection: StateFlow<String> = _stateSendCollection

    fun sendMediaToCollection(profileId:Int,collectionId:Int,mediaId:Int){
        // The flow is collected in viewModelScope, so collection stops when the ViewModel is
        // cleared.
        useCase.invoke(profileId, collectionId, mediaId)
            .onEach {
                when(it) {
                    is Resource.Error -> _stateSendCollection.value="error"
                    is Resource.Loading-> _stateSendCollection.value="loading"
                    is Resource.Success-> _stateSendCollection.value="success"

                }
            }.launchIn(viewModelScope)
    }
}
