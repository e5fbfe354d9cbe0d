/*
 * Builds the profile screen once and keeps the inflated root in scrollView, so later onCreateView
 * calls reuse the same view and its click listeners. Each call asks ProfileViewModel for profile,
 * update and settings data and asks the activity's orderViewModel for the wallet check. LiveData
 * observers tied to the view lifecycle fill the phone number and balance, and they fill Ref
 * holders that click listeners also read. A stored "show" preference decides whether a repeating
 * task goes on the activity's timer or the plain notification icon is shown. The remaining helpers
 * recolour the three options of a theme sheet so only one looks selected.
 */
package app.profile

import app.ui.listeners.ActionClickListener as NotificationClickListener
import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.ui.click.ActionClickListener
import com.cylanex.store.MainActivity
import com.cylanex.store.R
import com.cylanex.store.models.payment.PaymentResponse
import com.cylanex.store.models.update.UpdateResponse
import com.cylanex.store.ui.profile.viewmodel.ProfileViewModel
import binding.ThemeSheetBinding
import binding.ProfileBinding
import handlers.ClickHandler
import app.home.GalleryClickListener
import app.home.HomeClickListener
import app.home.ThemeClickListener
import kotlin.jvm.internal.Ref
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listeners.PreferenceClickListener
import app.listeners.SubmitClickListener
import app.listeners.TicketClickListener
import app.order.listeners.ClipboardInviteListener
import app.order.listeners.MultiActionClickListener
import app.profile.MultiActionClickListener as RuleClickListener
import app.ui.click2.OrderClickListener
import app.userdb.AppPreferences
import app.common.AppUtils

class ProfileFragment : Fragment() {

    /**
     * Set on first inflation and null before that, so later code reaches views through safe calls.
     */
    @JvmField var binding: ProfileBinding? = null
    lateinit var mainActivity: MainActivity
    /**
     * Blocks scheduling a new timer task while true; onResume clears it.
     */
    @JvmField var isPolling = false
    /** The blinking task last scheduled; a newer one replaces it, so one runs at a time. */
    private var pollingTask: java.util.TimerTask? = null
    /**
     * Taken from the activity's ViewModelProvider, so the instance is shared with the activity and
     * outlives this fragment's view.
     */
    lateinit var profileViewModel: ProfileViewModel
    /**
     * Cached root view; while it is non-null, onCreateView skips inflation and listener setup.
     */
    var scrollView: NestedScrollView? = null
    @JvmField var paymentResponse: PaymentResponse? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The cast throws if the fragment is hosted by any other activity type.
        mainActivity = activity as MainActivity
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        // Used for the "show" flag, the payment token and the wallet button's listener.
        val shared = AppPreferences(requireContext())
        // One holder passed to both UpdateObserver and UpdateCheckClickListener, so they see the
        // same element.
        val data = Ref.ObjectRef<UpdateResponse>()

        // The Elvis block runs only while scrollView is null; on a reused view none of these
        // listeners are registered again.
        scrollView = (scrollView ?: let {
            val r = ProfileBinding.inflate(inflater, viewGroup, false)
            binding = r
            val s = r.root
            scrollView = s
            profileViewModel = (requireActivity().let {
                ViewModelProvider(
                    it
                )
            }).get(
                ProfileViewModel::class.java)
            r.visitWebsite.setOnClickListener(HomeClickListener(this,4))
            r.theme.setOnClickListener (ClickHandler(4,this))
            r.inviteFriend.setOnClickListener(ClipboardInviteListener(r,1,this))
            r.aboutUs.setOnClickListener(BindingDialogClickListener(r,this))
            r.rule.setOnClickListener(RuleClickListener(r,0,this))
            r.payHis.setOnClickListener(SubmitClickListener(this,2))
            r.changePassword.setOnClickListener(MultiActionClickListener(this,2))
            r.notif.setOnClickListener(ActionClickListener(2,this))
            r.notifOrange.setOnClickListener(NotificationClickListener(this,2))
            r.addWallet.setOnClickListener(PreferenceClickListener(this,shared,1))
            r.logout.setOnClickListener(GalleryClickListener(this,3))
            r.tut.setOnClickListener(TicketClickListener(this,3))
            s
        })
        val root = scrollView
        // Runs on every call, including when the cached view is reused.
        root!!.alpha = 1.0f
        val main = activity as MainActivity
        // Sits outside the inflation block, so a new listener replaces the old one on each call.
        binding?.showPrivacy?.setOnClickListener(ThemeClickListener(this,4))
        profileViewModel.fetchProfile()
        // Flag shared by UpdateObserver and the update button's listener; it starts as false.
        val updated = Ref.BooleanRef()
        CoroutineScope(Dispatchers.Main).launch {

            // Makes sure observe has a LiveData to attach to; binding to viewLifecycleOwner
            // removes the observer when the view is destroyed.
            if (profileViewModel.updateResult == null) {
                profileViewModel.updateResult = MutableLiveData()
            }

            profileViewModel.updateResult?.observe(viewLifecycleOwner, UpdateObserver(this@ProfileFragment,updated,data))
        }

        // Stays false until a "btn_star" setting arrives; the rate button's listener holds the
        // same Ref, so it reads the value current at click time.
        val btnStarEnabled = Ref.BooleanRef()
        CoroutineScope(Dispatchers.Main).launch {
            profileViewModel.fetchSettings()
            if (profileViewModel.settingResult == null) {
                profileViewModel.settingResult = MutableLiveData()
            }

            profileViewModel.settingResult?.observe(viewLifecycleOwner, Observer {
                if(it != null){
                if (it.success){
                    // Every entry is checked. If two entries are named "btn_star" with actions
                    // true then false, the last one wins and leaves false.
                    it.data.forEach {
                        if (it.name == "btn_star") {
                            btnStarEnabled.element = it.action
                        }
                    } }
                }
            })
        }

        // The wallet check that fills checkResponse is asked for here too, not only by the order screen.
        main.orderViewModel.viewModelScope.launch(Dispatchers.IO, block = order.coroutines.RequestsCheckCoroutine(
            com.google.gson.JsonObject().apply { addProperty("token", main.token.getToken()) }, main.orderViewModel, null))
        CoroutineScope(Dispatchers.Main).launch{
            // On a successful check, shows the mobile number and the wallet value, formatted by
            // AppUtils.formatWithCommas with a fixed one-character suffix; null or failed
            // responses leave the text unchanged.
            main.orderViewModel.checkResponse.observe(viewLifecycleOwner, Observer {
                if(it != null){
                    if (it.success) {
                        binding?.number?.text = it.data.mobile
                        binding?.price?.text = AppUtils.formatWithCommas(
                            it.data.wallet
                        ) + "\u062a"
                    }
                }
            })
        }

        binding?.btmTex?.text =
            "${'\u00A9'} 2024 ExampleSoft. All rights reserved.${"\n"}Version 3.2.6\""


        // Receives the btnStarEnabled holder that the settings observer fills.
        binding?.rate?.setOnClickListener(OrderClickListener(this,1,btnStarEnabled))
        binding?.update?.setOnClickListener(UpdateCheckClickListener(this,updated,data))



        // A missing key gives null, and toString turns it into "null", so only a stored "true"
        // takes this branch.
        if(shared.prefs.getString("show",null).toString() == "true"){
            if (!this.isPolling) {
                // Cancels the task scheduled earlier, so one repeating task runs at a time on the
                // activity's timer, which is not tied to this view.
                pollingTask?.cancel()
                // Runs at once and then every 1000 ms.
                mainActivity.timer.scheduleAtFixedRate(StartTimerTask(this).also { pollingTask = it }, 0, 1000)
            }
        } else {
            // Shows the plain icon in place of the orange one.
            binding?.notifOrange?.visibility = View.GONE
            binding?.notif?.visibility = View.VISIBLE
        }
        val token = shared.getToken()
        CoroutineScope(Dispatchers.Main).launch {
            // Calls invokeSuspend directly inside a main-thread coroutine and passes the stored
            // token.
            GetPaymentLambda(this@ProfileFragment, token, null).invokeSuspend(Unit)
        }
        return scrollView
    }

    /**
     * Clearing the flag each time the fragment resumes lets the next onCreateView schedule the
     * timer task again.
     */
    override fun onResume() {
        super.onResume()
        isPolling = false
    }

    fun setTextColorRes(textView: TextView, i: Int) {
        // API 23 and above goes through ContextCompat; older versions read the colour from the
        // view's resources.
        val color = if (Build.VERSION.SDK_INT >= 23) {
            ContextCompat.getColor(requireContext(), i)
        } else {
            textView.resources.getColor(i)
        }
        textView.setTextColor(color)
    }

    /**
     * A selected tick uses the tick_selected drawable at full opacity.
     */
    fun setTickSelected(appCompatImageView: AppCompatImageView) {
        appCompatImageView.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.tick_selected
            )
        )
        appCompatImageView.alpha = 1.0f
    }

    /**
     * An unselected tick uses the plain drawable at 0.2 alpha, so it looks faded.
     */
    fun setTickUnselected(appCompatImageView: AppCompatImageView) {
        appCompatImageView.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.tick
            )
        )
        appCompatImageView.alpha = 0.2f
    }

    /**
     * Option one gets the secondary colour and a selected tick; the other two get the balance
     * colour and faded ticks. The other two select methods mirror this for their own option.
     */
    fun selectOptionOne(bottomSheetBinding: ThemeSheetBinding) {
        setTextColorRes(bottomSheetBinding.optionOneText, R.color.secondary_color)
        setTickSelected(bottomSheetBinding.tick1)
        setBalanceColor(bottomSheetBinding.optionTwoText)
        setTickUnselected(bottomSheetBinding.tick2)
        setBalanceColor(bottomSheetBinding.optionThreeText)
        setTickUnselected(bottomSheetBinding.tick3)
    }

    fun selectOptionTwo(bottomSheetBinding: ThemeSheetBinding) {
        setTextColorRes(bottomSheetBinding.optionTwoText, R.color.secondary_color)
        setTickSelected(bottomSheetBinding.tick2)
        setBalanceColor(bottomSheetBinding.optionOneText)
        setTickUnselected(bottomSheetBinding.tick1)
        setBalanceColor(bottomSheetBinding.optionThreeText)
        setTickUnselected(bottomSheetBinding.tick3)
    }

    fun selectOptionThree(bottomSheetBinding: ThemeSheetBinding) {
        setTextColorRes(bottomSheetBinding.optionThreeText, R.color.secondary_color)
        setTickSelected(bottomSheetBinding.tick3)
        setBalanceColor(bottomSheetBinding.optionOneText)
        setTickUnselected(bottomSheetBinding.tick1)
        setBalanceColor(bottomSheetBinding.optionTwoText)
        setTickUnselected(bottomSheetBinding.tick2)
    }

    /**
     * Text colour given to every option that is not selected.
     */
    fun setBalanceColor(textView: TextView) {
        setTextColorRes(textView, R.color.balance_color)
    }
}
