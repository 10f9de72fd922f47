/*
 * Loads a named section through GetSectionUseCase and exposes it as a SectionState, and holds a
 * map of subcategory media states keyed by Int. getSection cancels any earlier load before
 * starting a new one, then turns each Resource emission into a fresh SectionState. retry reloads
 * the "home" section in the current language.
 */
package com.jalriria.falaktv.presentaion.viewmodel_share

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalriria.falaktv.common.Constants
import com.jalriria.falaktv.common.Resource
import com.jalriria.falaktv.domain.usecase.section.GetSectionUseCase
import com.jalriria.falaktv.domain.usecase.subcategory_media.GetSubCategoryMediaUseCase
import com.jalriria.falaktv.presentaion.collection.SubCategoryMediaState
import com.jalriria.falaktv.presentaion.home.SectionState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class MovieViewModelshare @Inject constructor(
    val usecase: GetSectionUseCase,
    val subUseCase: GetSubCategoryMediaUseCase
) : ViewModel() {

    /**
     * Holds a default SectionState until the first emission arrives.
     */
    private val _stateSection = MutableStateFlow(SectionState())
    val stateSection: StateFlow<SectionState> = _stateSection

    // State object for subcategory movies
    private val _stateSubCategoryMovieMap = MutableStateFlow<Map<Int, SubCategoryMediaState>>(emptyMap())
    val stateSubCategoryMovieMap: StateFlow<Map<Int, SubCategoryMediaState>> = _stateSubCategoryMovieMap



    // The load under way, cancelled when another starts so that its late results are not shown.
    private var sectionJob: Job? = null

    /**
     * Each Resource emission replaces stateSection whole, so Loading or Error drops the section from an
     * earlier success.
     */
    fun getSection(name: String,categoryTitle:String,categoryIndex: Int,language: String) {
        sectionJob?.cancel()
        // launchIn returns the collecting Job, which is stored so the next call can cancel it.
        sectionJob = usecase.invoke(name, language)
            .onEach {
                // For example, an Error with message "timeout" produces error "Err : timeout" with
                // isLoading false.
                when (it) {
                    is Resource.Error -> _stateSection.value =
                        SectionState(isLoading = false, error = "Err : ${it.message}")

                    is Resource.Loading -> _stateSection.value =
                        SectionState(isLoading = true)

                    is Resource.Success -> _stateSection.value =
                        SectionState(isLoading = false, section = it.data)

                }
            }.launchIn(viewModelScope)
    }

    fun clearMovieStates() {
        // Every subcategory entry is dropped at once.
        _stateSubCategoryMovieMap.value = emptyMap()
    }


    fun retry(){
        // Only name and language reach the use case, so the empty title and the index 1 do not
        // change the request.
        getSection("home", "", 1, Constants.CURRENT_LANGUAGE)
    }

}
