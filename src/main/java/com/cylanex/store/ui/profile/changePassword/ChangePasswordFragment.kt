/*
 * Shows the change-password screen. onCreateView inflates the layout, gets the activity-scoped
 * ProfileViewModel and reads the stored token from default shared preferences. The submit and back
 * buttons each get a listener object that holds this fragment, and only the submit listener also
 * gets the token. Results come back through defaultResult, which a FragmentObserver watches while
 * the view exists.
 */
package com.cylanex.store.ui.profile.changePassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import binding.ChangePasswordBinding
import app.ui.click2.ActionClickListener
import com.cylanex.store.MainActivity
import com.cylanex.store.R
import com.cylanex.store.ui.profile.viewmodel.ProfileViewModel
import app.listeners.FragmentNavClickListener
import app.ui.observers.FragmentObserver

class ChangePasswordFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    lateinit var profileViewModel: ProfileViewModel
private lateinit var _binding: ChangePasswordBinding

val binding get() = _binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ChangePasswordBinding.bind(inflater.inflate(R.layout.fragment_change_password, container, false))
        val body=binding.root
        val mainActivity=activity as MainActivity
         // Scoped to the activity, so this instance and its LiveData are shared with other
         // fragments of the same activity and outlive this fragment.
         profileViewModel =
            ViewModelProvider(requireActivity()).get(ProfileViewModel::class.java)
        val prefs = PreferenceManager.getDefaultSharedPreferences(requireContext())
        val token= prefs.getString("token", null).toString()
        // The token is read once per view creation, so the listener keeps the value that was
        // stored at that moment.
        binding.btnLogin.setOnClickListener(ActionClickListener(this, 1, token))
        // The safe call skips observing when defaultResult is null. Binding to viewLifecycleOwner
        // drops the observer when the view is destroyed.
        profileViewModel.defaultResult?.observe(viewLifecycleOwner, FragmentObserver(0,this))
        binding.back.setOnClickListener(FragmentNavClickListener(3,this))
                // attachToRoot was false, so the view has no parent and rootView is the binding
                // root itself.
                return body.rootView
    }
}
