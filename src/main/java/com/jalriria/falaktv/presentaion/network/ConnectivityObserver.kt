package com.jalriria.falaktv.presentaion.network

/** What NetworkConnectivityViewModel watches; no screen reads it yet. */
interface ConnectivityObserver
