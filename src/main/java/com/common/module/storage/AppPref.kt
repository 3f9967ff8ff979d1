/*
 * Wraps one private SharedPreferences file named after the package, reached through a single
 * instance that initialize must set before instance is read.
 */
package com.common.module.storage

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's one preference file, set up once by the application.
 */
class AppPref private constructor(context: Context) {

    val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    fun setValue(key: String, value: Boolean) {
        sharedPreferences.edit().putBoolean(key, value).apply()
    }

    fun setValue(key: String, value: String) {
        sharedPreferences.edit().putString(key, value).apply()
    }

    companion object {
        lateinit var instance: AppPref
            private set

        fun initialize(context: Context) {
            // Keeps the application context, so the instance holds no activity; reading instance
            // before this runs throws UninitializedPropertyAccessException.
            instance = AppPref(context.applicationContext)
        }
    }
}
