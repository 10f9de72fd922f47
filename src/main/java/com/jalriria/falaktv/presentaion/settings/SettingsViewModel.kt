/*
 * Settings screen view model that Hilt builds, passing the data store use case to its constructor.
 */
package com.jalriria.falaktv.presentaion.settings

import androidx.lifecycle.ViewModel
import com.jalriria.falaktv.domain.usecase.datastore.GetDataStoreUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SettingsViewModel @Inject constructor(
    useCase: GetDataStoreUseCase
) : ViewModel()
