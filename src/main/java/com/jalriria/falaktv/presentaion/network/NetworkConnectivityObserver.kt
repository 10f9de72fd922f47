/*
 * An empty ConnectivityObserver that keeps only the given context.
 */
package com.jalriria.falaktv.presentaion.network

import android.content.Context

class NetworkConnectivityObserver(private val context: Context) : ConnectivityObserver
