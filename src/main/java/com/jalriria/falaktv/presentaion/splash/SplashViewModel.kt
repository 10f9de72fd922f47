/*
 * Drives the splash screen. On creation it reads saved settings from DataStore, copies them into
 * the global Constants and into read-only state flows, and asks the shared SplashRepository to
 * load update info and categories. It then turns the repository's resulting states into a
 * SplashState that says whether to open the main screen or show an error. The reads and loads run
 * one after another on the IO dispatcher inside viewModelScope. Two flags keep each load to one
 * call per run, and retry clears them before running the whole sequence again.
 */
package com.jalriria.falaktv.presentaion.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalriria.falaktv.common.Constants
import com.jalriria.falaktv.domain.usecase.datastore.GetDataStoreUseCase
import com.jalriria.falaktv.domain.usecase.datastore.ReadDataStoreUseCase
import com.jalriria.falaktv.presentaion.home.PageState
import com.jalriria.falaktv.presentaion.update.UpdateState
import com.jalriria.falaktv.presentaion.viewmodel_share.SplashRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class SplashViewModel @Inject constructor(
    private val readDataStoreUseCase: ReadDataStoreUseCase,
    private val getDataStoreUseCase: GetDataStoreUseCase,
    private val repository: SplashRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(SplashState())
    val uiState: StateFlow<SplashState> = _uiState

    /**
     * Guard flags that let the category and update loads start at most once per run of
     * startSplashFlow; only retry resets them.
     */
    private var hasFetchedCategories = false
    private var hasFetchedUpdateApp = false



    /**
     * Taken straight from the repository, so whatever the repository posts is exactly what
     * startSplashFlow checks when it decides on navigation.
     */
    val categoryState: StateFlow<PageState> = repository.pageState
    val updateState: StateFlow<UpdateState> = repository.updateState

    private val _readLanguage = MutableStateFlow("")
    val readLanguage: StateFlow<String> = _readLanguage
    private val _readShowUpdate = MutableStateFlow("")
    val readShowUpdate: StateFlow<String> = _readShowUpdate
    /**
     * Starts at 1, the same fallback used when update_version_code is missing from DataStore.
     */
    private val _readUpdateVersionCode = MutableStateFlow(1)
    val readUpdateVersionCode: StateFlow<Int> = _readUpdateVersionCode
    private val _readProfileId = MutableStateFlow(0)
    val readProfileId: StateFlow<Int> = _readProfileId
    private val _readCollectionId = MutableStateFlow(0)
    val readCollectionId: StateFlow<Int> = _readCollectionId
    private val _readToken = MutableStateFlow("")
    val readToken: StateFlow<String> = _readToken

    init {
        startSplashFlow()
    }

    private fun startSplashFlow() {
        viewModelScope.launch {
            // Loading is flagged before the switch to the IO dispatcher, so the screen shows
            // progress while the reads run.
            _uiState.value = _uiState.value.copy(isLoading = true)
            withContext(Dispatchers.IO) {
                try {
                    // Read DataStore values; "default" means no stored language
                    val readLanguageFlow = readDataStoreUseCase
                        .invoke("language", "default").first()
                        ?.takeIf { it != "default" }
                        ?: Constants.CURRENT_LANGUAGE
                    // The resolved language becomes global and is passed to loadCategories below.
                    // Example: a stored "ar" gives "ar"; with nothing stored the read yields
                    // "default", which is dropped, and CURRENT_LANGUAGE keeps its current value.
                    Constants.CURRENT_LANGUAGE = readLanguageFlow
                    _readLanguage.value = readLanguageFlow


                    // Read other values
                    val stableFlow = readDataStoreUseCase
                        .invoke("profile_id", -1)
                        .first()
                    val collectionFlow = readDataStoreUseCase
                        .invoke("collection_id", -1)
                        .first()
                    val tokenFlow = readDataStoreUseCase
                        .invoke("token", "default").first()
                    val showUpdateScreenFlow = readDataStoreUseCase
                        .invoke("show_update_Screen", "default").first()
                    val readUpdateVersionCodeFlow = readDataStoreUseCase
                        .invoke("update_version_code", 1).first()

                    // Each read takes only the first emitted value, so later DataStore changes are
                    // not picked up here. A missing profile or collection id arrives as -1.
                    Constants.TOKEN = tokenFlow
                    Constants.PROFILE_ID = stableFlow
                    Constants.COLLECTION_ID = collectionFlow
                    _readCollectionId.value = collectionFlow
                    _readProfileId.value = stableFlow
                    _readToken.value = tokenFlow
                    _readShowUpdate.value = showUpdateScreenFlow
                    _readUpdateVersionCode.value = readUpdateVersionCodeFlow

                    // Start network requests only once
                    if (!hasFetchedUpdateApp) {
                        hasFetchedUpdateApp = true
                        repository.loadUpdate()
                    }

                    if (!hasFetchedCategories) {
                        hasFetchedCategories = true
                        repository.loadCategories(language = readLanguageFlow)
                    }
                    // Navigation needs both a loaded page and update data, as they stand right
                    // after the two load calls return. The update model is also stored globally
                    // because the setters below check it.
                    if (categoryState.value.page!=null && updateState.value.data!=null){
                        Constants.UPATE_MODEL = updateState.value.data
                        _uiState.value = SplashState(isLoading = false, isError = false, navigateToMain = true, message = null)
                    }else{
                        // The error message comes only from the category state's error, or is an
                        // empty string when that is null.
                        _uiState.value = SplashState(isLoading = false, isError = true, navigateToMain = false, message = categoryState.value.error ?: "")
                    }


                } catch (e: Exception) {
                    // Any exception from the reads or loads ends loading and reports an error with
                    // the exception's message, which may be null.
                    println(" ERR : $e")
                    _uiState.value = SplashState(
                        isLoading = false,
                        isError = true,
                        navigateToMain = false,
                        message = e.message
                    )
                }
            }

        }
    }

    fun setShowUpdateScreen() {
        // Writes only when an update model exists and is not forced; a null model or a forced
        // update leaves DataStore unchanged.
        if (Constants.UPATE_MODEL?.isForce == false)
            viewModelScope.launch {
                getDataStoreUseCase.invoke("show_update_Screen", "1")
            }
    }

    fun setUpdateVersionCode(versionCode: Int) {
        // Uses the same gate as setShowUpdateScreen and stores the given version code.
        if (Constants.UPATE_MODEL?.isForce == false)
            viewModelScope.launch {
                getDataStoreUseCase.invoke("update_version_code", versionCode)
            }
    }

    // Retry entire splash flow
    fun retry() {
        // Clearing both flags lets the rerun issue the update and category loads again.
        hasFetchedCategories = false
        hasFetchedUpdateApp = false
        startSplashFlow()
    }
}
