/*
 * Loads page categories and update information through two use cases, and exposes the latest
 * result of each as a read-only StateFlow. Each load method collects its use case's flow on the IO
 * dispatcher and turns every Resource emission into a new state object that replaces the previous
 * one. Callers suspend until that flow completes. The two states are independent, so the methods
 * can run in either order.
 */
package com.jalriria.falaktv.presentaion.viewmodel_share

import com.jalriria.falaktv.common.Resource
import com.jalriria.falaktv.domain.usecase.category.GetPageUseCase
import com.jalriria.falaktv.domain.usecase.update.GetCheckUpdateUseCase
import com.jalriria.falaktv.presentaion.home.PageState
import com.jalriria.falaktv.presentaion.update.UpdateState
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class SplashRepository @Inject constructor(
    private val getPageUseCase: GetPageUseCase,
    val updateUseCase: GetCheckUpdateUseCase
) {

    /**
     * Only this class writes the backing flows; the public StateFlow views are the same instances,
     * so collectors see each new value.
     */
    private val _pageState = MutableStateFlow(PageState())
    val pageState: StateFlow<PageState> = _pageState

    private val _updateState = MutableStateFlow(UpdateState())
    val updateState: StateFlow<UpdateState> = _updateState

    suspend fun loadCategories(language: String) {
        withContext(Dispatchers.IO) {
            getPageUseCase(language).collect { result ->
                when (result) {
                    is Resource.Loading -> {
                        // A fresh PageState with defaults for the other arguments replaces the old
                        // one, so earlier data or error text is not kept while loading.
                        _pageState.value = PageState(true)
                    }
                    is Resource.Success -> {
                        _pageState.value = PageState(false, result.data, "")
                    }
                    is Resource.Error -> {
                        // toString() turns a null message into the text "null", so this path
                        // always stores a non-null string.
                        _pageState.value = PageState(false, null, result.message.toString())
                    }
                }
            }
        }
    }

    suspend fun loadUpdate(type: String = "tv_apk_version") {
        withContext(Dispatchers.IO) {
            updateUseCase(type).collect { result ->
                when (result) {
                    is Resource.Loading -> {
                        _updateState.value = UpdateState(true)
                    }
                    is Resource.Success -> {
                        _updateState.value = UpdateState(false, false, result.data, null)
                    }
                    is Resource.Error -> {
                        // Unlike Success, the second argument is true and the fourth carries the
                        // message; a null message still appears as the text null after the prefix.
                        _updateState.value = UpdateState(false, true, null, "Err : ${result.message}")
                    }
                }
            }
        }
    }

}
