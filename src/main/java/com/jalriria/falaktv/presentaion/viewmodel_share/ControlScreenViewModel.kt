/*
 * Holds shared UI selection state: a screen index, the chosen media item wrapped in MediaState,
 * and a VideoModelDetail. Each setter replaces its value whole, and a StateFlow only notifies
 * collectors when the new value differs by equals.
 */
package com.jalriria.falaktv.presentaion.viewmodel_share

import androidx.lifecycle.ViewModel
import com.jalriria.falaktv.domain.model.MediaDataItem
import com.jalriria.falaktv.domain.model.VideoModelDetail
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class ControlScreenViewModel @Inject constructor() : ViewModel() {

    /**
     * The screen index starts at 0, and setScreen checks no range.
     */
    private val _stateScreen = MutableStateFlow(0)
    val stateScreen: StateFlow<Int> = _stateScreen


    private val _stateMediaDetail = MutableStateFlow(MediaState())
    val stateMediaDetail: StateFlow<MediaState> =_stateMediaDetail


    private val _stateVideoModelDetail = MutableStateFlow(VideoModelDetail())
    val stateVideoModelDetail: StateFlow<VideoModelDetail> =_stateVideoModelDetail

    fun setScreen(index:Int){
        _stateScreen.value = index

    }

    fun setMedia(media:MediaDataItem){
        // A new MediaState replaces any earlier selection.
        _stateMediaDetail.value = MediaState(media = media)
    }

    fun setVideoModelDetail(videoModelDetail: VideoModelDetail){
        _stateVideoModelDetail.value = videoModelDetail
    }

}
