/*
 * Passes category loading through to SplashRepository and republishes that repository's pageState,
 * so the page state lives in the repository rather than here.
 */
package com.jalriria.falaktv.presentaion.viewmodel_share

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalriria.falaktv.presentaion.home.PageState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class CategoryViewModelShare @Inject constructor(
    private val repository: SplashRepository
) : ViewModel() {

    val pageState: StateFlow<PageState> = repository.pageState

    fun fetchCategories(language: String) {
        // The load runs in viewModelScope and is cancelled if the ViewModel is cleared.
        viewModelScope.launch {
            repository.loadCategories(language)
        }
    }
}
