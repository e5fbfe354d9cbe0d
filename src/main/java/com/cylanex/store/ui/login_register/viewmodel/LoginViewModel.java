/*
 * Holds the login and registration state shared across screens: MutableLiveData slots for OTP
 * request and verification results, login and signup responses and their loading flags, plus a
 * coroutine scope on the main dispatcher. sendOtpRequest and sendForgotPasswordOtpRequest each
 * launch a job on that scope and pass this view model to it. onCleared cancels the scope, stopping
 * any job still running, including jobs started from RegisterFragment.
 */
package com.cylanex.store.ui.login_register.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cylanex.store.models.defualt.DefualtResponse;
import com.cylanex.store.models.login.login.LoginResponse;
import com.cylanex.store.models.login.otp.req.OtpReqResponse;
import com.cylanex.store.models.login.otp.verify.OtpVerfyResponse;
import com.cylanex.store.models.login.signup.SignupResponse;

import com.google.gson.JsonObject;

import coroutines.Builders;

import data.repository.Repository;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.internal.ContextScope;
import kotlinx.coroutines.internal.MainDispatcherLoader;

import login.jobs.OtpRequestJob;
import login.jobs.OtpRequestPassJob;

public final class LoginViewModel extends ViewModel {
    public final Repository repository;
    /**
     * Built on a SupervisorJob, so one failing job does not cancel the others or the scope; the
     * field is public, so fragments launch their own jobs on it too.
     */
    public final ContextScope viewModelScope;

    /**
     * Every slot starts with no value, so observers receive nothing until a job posts one.
     */
    public final MutableLiveData<Boolean> loadingState;
    public final MutableLiveData<OtpReqResponse> otpRequestResponse;
    public final MutableLiveData<OtpReqResponse> otpResendResponse;
    public final MutableLiveData<Boolean> otpRequestLoading;

    /**
     * The repository is only stored here; each job is given this view model instead.
     */
    public LoginViewModel(Repository repository) {
        this.repository = repository;
        new MutableLiveData<>();

        loadingState = new MutableLiveData<>();
        otpRequestResponse = new MutableLiveData<>();
        otpResendResponse = new MutableLiveData<>();
        otpRequestLoading = new MutableLiveData<>();
        otpVerifyResponse = new MutableLiveData<>();
        otpVerifyResendResponse = new MutableLiveData<>();
        otpVerifyLoading = new MutableLiveData<>();
        defaultResponse = new MutableLiveData<>();
        defaultLoading = new MutableLiveData<>();
        defaultResponseAlt = new MutableLiveData<>();
        signupLoading = new MutableLiveData<>();
        loginResponse = new MutableLiveData<>();
        signupResponse = new MutableLiveData<>();

        // Scope bound to the main dispatcher, cancelled when the view model is cleared
        viewModelScope = new ContextScope(SupervisorKt.SupervisorJob(null).plus(MainDispatcherLoader.dispatcher));
    }

    public final MutableLiveData<OtpVerfyResponse> otpVerifyResponse;
    public final MutableLiveData<OtpVerfyResponse> otpVerifyResendResponse;
    public final MutableLiveData<Boolean> otpVerifyLoading;
    public final MutableLiveData<DefualtResponse> defaultResponse;
    public final MutableLiveData<Boolean> defaultLoading;
    public final MutableLiveData<DefualtResponse> defaultResponseAlt;
    public final MutableLiveData<Boolean> signupLoading;
    public final MutableLiveData<LoginResponse> loginResponse;
    public final MutableLiveData<SignupResponse> signupResponse;

    /** How the one-time code is sent: by text message, the only way this app knows. */
    public final String SendMethod = "SMS";

    /** Asks the server to text a registration code; the answer lands in otpRequestResponse. */
    public final void sendOtpRequest(JsonObject body) {
        // launch returns at once, and the job then runs on the main dispatcher.
        Builders.launch(viewModelScope, null, 0, new OtpRequestJob(this, body, null), 3);
    }

    /** Asks the server to text a password-reset code; the answer lands in otpResendResponse. */
    public final void sendForgotPasswordOtpRequest(JsonObject body) {
        Builders.launch(viewModelScope, null, 0, new OtpRequestPassJob(this, body, null), 3);
    }

    @Override
    public final void onCleared() {
        // Cancelling with a null cause cancels the SupervisorJob and every child launched on
        // viewModelScope; anything launched afterwards is cancelled immediately.
        CoroutineScopeKt.cancel(this.viewModelScope, null);
    }
}
