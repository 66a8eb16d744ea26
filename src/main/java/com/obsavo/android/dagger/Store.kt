package com.obsavo.android.dagger

import android.content.SharedPreferences

/**
 * The app's key-value storage.
 */
class Store(val sharedPreferences: SharedPreferences)
