/*
 * Keeps the selected language as Compose state and saves it under the "language" key through the
 * injected use case.
 */
package com.jalriria.falaktv.presentaion.change_language

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalriria.falaktv.domain.usecase.datastore.GetDataStoreUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ChangeLanguageViewModel @Inject constructor(val usecase: GetDataStoreUseCase) :
    ViewModel() {
    private val _lang: MutableState<String> = mutableStateOf("")
    val lang: State<String> = _lang
    /**
     * Sets the state first so observers see the change at once; the save then runs in
     * viewModelScope and is cancelled if the ViewModel is cleared first.
     */
    fun changeLang(language: String) {
        _lang.value = language
        viewModelScope.launch {
            usecase.invoke("language", language)
        }
    }

}
