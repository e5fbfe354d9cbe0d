/*
 * Second step of password recovery: shows the phone number, requests a code for it and runs a
 * 60-second countdown before the resend button reappears. The countdown's seconds live in
 * LoginActivity.countdownSeconds, so a paused or recreated fragment resumes the old countdown
 * instead of asking for a new code. onPause cancels the timer and notes whether it was still
 * running, onResume restarts it, and onStop cancels it again. Code-request and verify answers
 * arrive through LiveData on the activity-scoped LoginViewModel.
 */
package com.cylanex.store.ui.login_register.forgotpassword

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.home.GalleryClickListener
import app.home.HomeClickListener
import app.listeners.CallbackObserverWrapper
import app.listeners.FragmentActionClickListener
import app.listeners.OtpRequestCallback
import app.listeners.OtpVerifyCallback
import app.listeners.TicketClickListener
import app.ui.DispatchingClickListener
import com.google.gson.JsonObject
import com.cylanex.store.R
import com.cylanex.store.ui.login_register.LoginActivity
import com.cylanex.store.ui.login_register.viewmodel.LoginViewModel
import databinding.FragmentForgotPasswordStep2Binding

class ForgotPasswordStep2Fragment : Fragment() {
    private lateinit var _binding: FragmentForgotPasswordStep2Binding
    val binding get() = _binding

    private var param1: String? = null
    private var param2: String? = null
    lateinit var loginViewModel: LoginViewModel
    private var countDownTimer: CountDownTimer? = null
    /** Set when onPause stops a countdown still running, which onResume then starts again. */
    private var paused = false
    private val defaultTimeoutMillis = 60_000L
    private var remainingMillis: Long = defaultTimeoutMillis
    lateinit var loginActivity: LoginActivity
    @JvmField var phone: String = ""
    @JvmField var cachedPhone: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentForgotPasswordStep2Binding.inflate(inflater, container, false)
        val root: View = binding.root
        // Scoped to the activity, so this fragment shares the same LoginViewModel and its LiveData
        // with the other login fragments.
        loginViewModel = ViewModelProvider(requireActivity())[LoginViewModel::class.java]
        loginActivity = activity as LoginActivity
        binding.back.setOnClickListener(FragmentActionClickListener(this, 0))

        // Must be set before startCountdown, which sends phone in the code request.
        phone = arguments?.getString("phone").toString()
        // Takes the activity's stored value when there is one; otherwise keeps the current value.
        cachedPhone = loginActivity.phoneNumber ?: cachedPhone

        startCountdown()
        //phone_show_number
        binding.showPhone.text = phone
        binding.sendAgain.setOnClickListener(TicketClickListener(this, 0))

        binding.btnLogin.setOnClickListener(DispatchingClickListener(2, this))

        binding.privacyPolicy.setOnClickListener(GalleryClickListener(this, 1))
        binding.privacyPolicy2.setOnClickListener(HomeClickListener(this, 1))

        // Both observers are bound to the view's lifecycle, so they stop with the view.
        loginViewModel.otpResendResponse.observe(viewLifecycleOwner, CallbackObserverWrapper(OtpRequestCallback(this)))
        loginViewModel.otpVerifyResendResponse.observe(viewLifecycleOwner, CallbackObserverWrapper(OtpVerifyCallback(this)))

        return root.rootView
    }

    override fun onPause() {
        super.onPause()
        countDownTimer?.cancel()
        // True only while the countdown was still running, since in this code sendAgain is made
        // visible only in onFinish; e.g. leaving at 40 s left sets it, leaving after the timer
        // ended does not.
        paused = binding.sendAgain.visibility != View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
        if (paused) startCountdown()
    }

    override fun onStop() {
        super.onStop()
        countDownTimer?.cancel()
    }

    /**
     * Resumes a leftover countdown or, failing that, asks for a new code and starts a full minute;
     * either way the guidance text replaces the resend button until the timer ends.
     */
    fun startCountdown() {
        paused = false
        val seconds = loginActivity.countdownSeconds
        val time =
            if (seconds in 2..59) {
                (seconds * 1000L) // remaining from the previous countdown
            } else {
                // Resend stays disabled while the request is in flight, with the progress bar
                // shown.
                binding.sendAgain.isEnabled = false
                val jsonObject = JsonObject()
                binding.prg.visibility = View.VISIBLE
                jsonObject.addProperty("mobile", phone)
                jsonObject.addProperty("package", "com.cylanex.store")
                loginViewModel.sendForgotPasswordOtpRequest(jsonObject)
                defaultTimeoutMillis // default time
            }
        remainingMillis = time

        // وقتی شروع به ارسال دوباره کردیم، متن را نشان بده و دکمه را مخفی کن
        binding.otpCodeGuidance.visibility = View.VISIBLE
        binding.sendAgain.visibility = View.GONE

        // تایمر معکوس شروع شود
        countDownTimer = object : CountDownTimer(remainingMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                remainingMillis = millisUntilFinished
                binding.timerText.text = (millisUntilFinished / 1000).toString()
                // Integer division: 42 500 ms left shows 42 and stores 42 for the next
                // startCountdown.
                loginActivity.countdownSeconds = (millisUntilFinished / 1000).toInt()
            }

            override fun onFinish() {
                // بعد از اتمام، متن را مخفی کن و دکمه ارسال دوباره را نشان بده
                binding.sendAgain.visibility = View.VISIBLE
                binding.otpCodeGuidance.visibility = View.GONE
            }
        }.start()
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
    }
}
