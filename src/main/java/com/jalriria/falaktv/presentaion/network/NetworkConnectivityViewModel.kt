/*
 * A view model that only exposes the connectivity observer injected into it.
 */
package com.jalriria.falaktv.presentaion.network

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class NetworkConnectivityViewModel @Inject constructor(
    val connectivityObserver: ConnectivityObserver
) : ViewModel()
