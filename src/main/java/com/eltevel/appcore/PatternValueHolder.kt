package com.eltevel.appcore

import androidx.core.content.edit
import com.obsavo.android.dagger.Store

//DEBT slight misnaming : this not only holds pattern value but just value per key
class PatternValueHolder(
        private val store: Store
) {

    /**
     * Returns null when nothing has been saved under this key.
     */
    fun getValue(pattern: String): String? {
        return store.sharedPreferences.getString(pattern, null)
    }

    /**
     * Empty keys and null or empty values are ignored, so an earlier value stays and can't be
     * cleared here.
     */
    fun saveValue(pattern: String, value: String?) {
        if (pattern.isNotEmpty() && !value.isNullOrEmpty()) {
            store.sharedPreferences.run {
                edit {
                    putString(pattern, value)
                }
            }
        }
    }
}
