/*
 * Registration phone check: sends a code request for the phone passed in arguments and runs the
 * same resumable 60-second resend countdown kept in LoginActivity.countdownSeconds. The code
 * request's answer stores the returned temp both here and in LoginActivity.phoneNumber, so a
 * recreated fragment reads it back in onCreateView. A successful verify answer navigates to the
 * registration form with phone, temp and the entered code. Each observer clears its LiveData after
 * handling it.
 */
package com.cylanex.store.ui.login_register.register

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.common.AppUtils
import app.listeners.DialogClickListener
import app.listeners.FragmentNavClickListener
import app.ui.PrivacyPolicyDialog
import com.google.gson.JsonObject
import handlers.ClickHandler
import com.cylanex.store.R
import com.cylanex.store.ui.login_register.LoginActivity
import com.cylanex.store.ui.login_register.viewmodel.LoginViewModel
import databinding.FragmentRegisterVerifyBinding

class RegisterVerifyFragment : Fragment() {
    private lateinit var _binding: FragmentRegisterVerifyBinding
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
        _binding = FragmentRegisterVerifyBinding.inflate(inflater, container, false)
        val root: View = binding.root
        loginViewModel = ViewModelProvider(requireActivity())[LoginViewModel::class.java]
        loginActivity = activity as LoginActivity
        binding.back.setOnClickListener(FragmentNavClickListener(1, this))

        phone = arguments?.getString("phone").toString()
        // Restores the temp saved by an earlier code-request answer, if the activity holds one.
        cachedPhone = loginActivity.phoneNumber ?: cachedPhone

        // Runs after phone is set because the code request it may send carries phone.
        startCountdown()
        //phone_show_number
        binding.showPhone.text = phone
        binding.sendAgain.setOnClickListener(DialogClickListener(this, 1))

        binding.btnLogin.setOnClickListener(ClickHandler(1, this))

        binding.privacyPolicy.setOnClickListener {
            openPrivacyPolicy()
        }

        binding.privacyPolicy2.setOnClickListener {
            openPrivacyPolicy()
        }
        // The code request's answer: the resend button and progress recover, and the code's
        // temp is kept for the verify request.
        loginViewModel.otpRequestResponse.observe(viewLifecycleOwner, Observer { response ->
            response ?: return@Observer
            // Resend and progress are restored whatever the outcome, so a failed request can be
            // retried once the button shows.
            binding.sendAgain.isEnabled = true
            binding.prg.visibility = View.GONE
            if (response.success) {
                cachedPhone = response.data?.newOtp?.temp.toString()
                // Saved on the activity so the value outlives this fragment's view and is read
                // back in onCreateView.
                loginActivity.phoneNumber = cachedPhone
            } else {
                AppUtils.showToast(requireContext(), response.message)
            }
            // Clearing stops a later view from handling the same answer a second time when it
            // starts observing.
            loginViewModel.otpRequestResponse.value = null
        })

        // A verified code opens the registration form with the phone, temp and code.
        loginViewModel.otpVerifyResponse.observe(viewLifecycleOwner, Observer { response ->
            response ?: return@Observer
            binding.btnLogin.isEnabled = true
            binding.prg.visibility = View.GONE
            if (response.success) {
                // The code is read when the answer arrives, so it is whatever otpView holds at
                // that moment.
                findNavController().navigate(R.id.action_registerVerifyFragment_to_registerFragment, Bundle().apply {
                    putString("phone", phone)
                    putString("temp", cachedPhone)
                    putString("code", binding.otpView.otp)
                })
            } else {
                AppUtils.showToast(requireContext(), response.message)
            }
            // Cleared for the same reason as the code-request answer, so coming back here does not
            // navigate again.
            loginViewModel.otpVerifyResponse.value = null
        })
        return root.rootView
    }

    private fun openPrivacyPolicy() = PrivacyPolicyDialog(requireContext()).show()

    override fun onPause() {
        super.onPause()
        countDownTimer?.cancel()
        // Set only while the countdown still runs, as in this code sendAgain is made visible only
        // in onFinish.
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
     * Picks the countdown length: leftover seconds from LoginActivity in 2..59 resume without a
     * new request; otherwise a code request goes out and the full 60 000 ms is used. Example:
     * stored 15 gives 15 000 ms; a stored 0, as in a new activity, sends the request.
     */
    fun startCountdown() {
        paused = false
        val seconds = loginActivity.countdownSeconds
        val time =
            if (seconds in 2..59) {
                (seconds * 1000L) // remaining from the previous countdown
            } else {
                binding.sendAgain.isEnabled = false
                val jsonObject = JsonObject()
                binding.prg.visibility = View.VISIBLE
                jsonObject.addProperty("mobile", phone)
                jsonObject.addProperty("package", "com.cylanex.store")
                loginViewModel.sendOtpRequest(jsonObject)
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
                // Integer seconds, e.g. 8 900 ms stores 8, which a later startCountdown turns back
                // into 8 000 ms.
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
