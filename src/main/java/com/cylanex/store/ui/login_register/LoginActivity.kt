/*
 * Hosts the login and registration screens. It applies the saved day or night mode and inflates
 * the layout holding the nav_login host. It also keeps the phone number and countdown seconds that
 * its fragments read and write.
 */
package com.cylanex.store.ui.login_register

import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.navigation.fragment.NavHostFragment
import base.BaseActivity
import com.cylanex.store.R
import app.userdb.AppPreferences
import app.common.AppUtils

@Suppress("DEPRECATION")
class LoginActivity : BaseActivity() {
    @JvmField var phoneNumber: String? = null
    var countdownSeconds: Int = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        // تنظیم حالت تم
        if (AppUtils.isNightMode(AppPreferences(this))) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
        // Night mode is set before super.onCreate so the activity is created under the chosen
        // mode.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_login) as NavHostFragment
        val navController = navHostFragment.navController
    }
}
