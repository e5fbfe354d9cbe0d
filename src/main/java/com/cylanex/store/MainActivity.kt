/*
 * Hosts the store's navigation screen and runs in-app purchases, storage-permission requests and
 * periodic order refreshes. onCreate sets night mode from stored preferences, inflates the layout,
 * gets the OrderViewModel and hides the progress bar when that view model reports a consumed or
 * finished purchase. startPurchase shows the progress bar and starts PurchaseLauncher once the
 * billing connection succeeds. It keeps the connection so onDestroy can disconnect it. While the
 * activity is visible, a Timer started in onResume and cancelled in onStop calls refreshOrders
 * every 15 seconds.
 */
package com.cylanex.store

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.billing.BaseActivity
import app.billing.PurchaseLauncher
import com.google.gson.JsonObject
import com.pushpole.sdk.PushPole
import com.cylanex.store.ui.order.OrderViewModel
import config.PaymentConfiguration
import config.SecurityCheck
import binding.LoadingBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import payment.Connection
import payment.Payment
import app.userdb.AppPreferences
import app.common.AppConstants
import app.common.AppUtils
import java.util.Timer
import java.util.TimerTask

class MainActivity : BaseActivity() {

    lateinit var token: AppPreferences

    lateinit var orderViewModel: OrderViewModel
    lateinit var progressBar: ProgressBar
    lateinit var binding: LoadingBinding
    var inactiveTabIconSize: Float? = null
    var activeTabIconSize: Float? = null
    var activeTabTextColor: Int? = null
    var inactiveTabTextColor: Int? = null
    lateinit var navController: NavController
    @JvmField var pendingPurchase = false
    /**
     * Either permission callback clears this once access is granted.
     */
    @JvmField var pendingStorage = false
    lateinit var navHostFragment: NavHostFragment
    private var paymentConnection: Connection? = null
    /**
     * Built once per activity instance with a signature check against the app's public key
     * constant. Each startPurchase opens a new connection on it.
     */
    @JvmField val billingClient = Payment(
        this, PaymentConfiguration(SecurityCheck.Enable(AppConstants.RSA_PUBLIC_KEY))
    )
    /**
     * Empty until the first startPurchase, and overwritten by each later one.
     */
    @JvmField var orderId: String = ""

    /**
     * Registered as a property initializer because activity-result launchers must be registered
     * before the activity starts. The flag is cleared only if every requested permission was
     * granted, so a single denial leaves it unchanged.
     */
    private val storagePermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        if (permissions.values.all { it }) {
            pendingStorage = false
        }
    }

    private fun showAppDialog() {
        val appName = getString(R.string.app_name)
        val permission = resources.getString(R.string.needs_access_external_storage)
        // The message is the app name followed by the storage-access text, and the only button
        // just dismisses the dialog.
        val alertMessage = "$appName $permission"
        val alertDialogBuilder = AlertDialog.Builder(this)
        alertDialogBuilder.setTitle(getString(R.string.app_name))
            .setMessage(alertMessage)
            .setPositiveButton("\u0644\u063a\u0648") { _, _ ->
            }
        alertDialogBuilder.create().show()
    }

    /**
     * Takes one of three paths. If a rationale is due, it only shows the dialog and requests
     * nothing. On Android 11 and later, it opens this package's all-files-access settings page. On
     * older versions, it makes a runtime request for the single given permission. The permission
     * argument is not used on the Android 11 path.
     */
    fun requestStoragePermission(permission: String) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            showAppDialog()
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                intent.data = Uri.parse(String.format("package:%s", applicationContext.packageName))
                allFilesAccessLauncher.launch(intent)

            } catch (e: Exception) {
                // Used if the package-specific settings intent throws. It opens the general
                // all-files-access screen instead.
                val intent = Intent()
                intent.action = Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION
                allFilesAccessLauncher.launch(intent)
            }

        } else {
            storagePermissionLauncher.launch(
                arrayOf(permission)
            )
        }
    }

    /**
     * Ignores the result code and reads the real grant state with isExternalStorageManager,
     * because the settings screen does not report whether access was granted.
     */
    private val allFilesAccessLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    pendingStorage = false
                }
            }
        }

    fun startPurchase(
        sku: String,
        _obid: String,
        showDialog: Boolean,
        showProgress: Boolean,
        jsonBody: JsonObject?,
        consumable: Boolean
    ) {
        // On success the bar stays visible; the purchaseConsumed or purchaseFinished observers in
        // onCreate hide it later.
        progressBar.visibility = View.VISIBLE
        orderId = _obid
        paymentConnection = billingClient.connect {
            connectionSucceed {
                PurchaseLauncher(this@MainActivity, sku, _obid, showDialog, showProgress, jsonBody, consumable).invoke()
            }
            // A failed connection never reaches PurchaseLauncher, so the bar is hidden here.
            connectionFailed {
                progressBar.visibility = View.GONE
            }
            disconnected {
            }
        }
    }

    fun refreshOrders() {
        var jsonObject = JsonObject()
        // The request body is a single "token" property taken from stored preferences.
        jsonObject.addProperty("token", token.getToken())
        val model = orderViewModel
        // Runs getOrders on the IO dispatcher inside the view model's scope, so the call belongs
        // to the view model's lifetime rather than to the calling thread. This is why it can be
        // called from the timer thread.
        model.viewModelScope.launch(Dispatchers.IO) {
            model.getOrders(jsonObject)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Preferences are read before super.onCreate so night mode is set before the activity
        // builds its views.
        token = AppPreferences(this@MainActivity)
        if (AppUtils.isNightMode(token)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        }else{
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        PushPole.initialize(this, true)
        binding = LoadingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // ViewModelProvider(this) gives back the same OrderViewModel after a configuration change,
        // so results already loaded are kept.
        orderViewModel = ViewModelProvider(this)[OrderViewModel::class.java]

        navHostFragment = supportFragmentManager
            .findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController

        // The !! makes startup fail at once if the layout has no loadingmain view.
        progressBar = findViewById(R.id.loadingmain)!!

        val myDrawable = ContextCompat.getDrawable(this, R.drawable.item_tablayout_tab_text_background_selected)
        val myDrawableRounded = ContextCompat.getDrawable(this, R.drawable.item_tablayout_tab_image_background_selected)
        val lineh1 = ContextCompat.getDrawable(this, R.drawable.line_color_alpha_circle)
        val lineh2 = ContextCompat.getDrawable(this, R.drawable.line_color_alpha_filled_circle)
        val lineh = ContextCompat.getDrawable(this, R.drawable.item_tablayout_tab_text_background)
        inactiveTabTextColor = ContextCompat.getColor(this, R.color.button_text_color_disabled)
        activeTabTextColor = ContextCompat.getColor(this, R.color.button_text_color_enabled)
        // Inactive tabs use the 26sdp size and active tabs the larger 35sdp size, both converted
        // to pixels as floats.
        inactiveTabIconSize = resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._26sdp).toFloat()
        activeTabIconSize = resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._35sdp).toFloat()
        // These observers are tied to this activity's lifecycle, so they stop delivering when the
        // activity is destroyed.
        orderViewModel.purchaseConsumed.observe(this) {
            progressBar.visibility = View.GONE
        }
        orderViewModel.purchaseFinished.observe(this) {
            progressBar.visibility = View.GONE
        }
        refreshOrders()
    }

    /** Hides the main screen's bottom tabs, or shows them again. */
    fun goneBottomTabs(gone: Boolean) {
        findViewById<View>(R.id.home_bottom_tabs)?.visibility = if (gone) View.GONE else View.VISIBLE
    }

    override fun onDestroy() {
        // Only the most recent connection is disconnected here.
        paymentConnection?.disconnect()
        super.onDestroy()
    }

    var timer = Timer()
    /** Set when onStop cancels the timer; a resume with no stop before it keeps the running one. */
    private var timerStopped = false
    /** The order refresh that the last resume scheduled; the next resume replaces it. */
    private var refreshTask: TimerTask? = null
    override fun onResume() {
        super.onResume()
        if (timerStopped) {
            // A cancelled Timer throws IllegalStateException when given new work, so a fresh one
            // is needed after onStop.
            timer = Timer()
            timerStopped = false
        }
        // Cancelling the previous task stops repeated resumes without a stop in between from
        // stacking up several 15-second polls.
        refreshTask?.cancel()
        // Poll the orders every 15 seconds while the activity runs; onStop cancels this timer.
        timer.schedule(object : TimerTask() {
            override fun run() {
                refreshOrders()
            }

        }.also { refreshTask = it }, 15000, 15000)

    }

    override fun onStop() {
        super.onStop()
        // Cancelling the Timer drops all its scheduled tasks and ends its thread.
        timer.cancel()
        timerStopped = true
    }

    companion object {
        const val INITIAL_FLAG = 0
    }
}
