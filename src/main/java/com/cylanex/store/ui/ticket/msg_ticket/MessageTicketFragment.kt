/*
 * Shows one ticket's message thread and the controls to answer it. onCreateView builds a binding
 * from freshly inflated views and reads the ticket's id, number, status and subject from the
 * arguments. It then calls loadMessages, which needs ticketId and the adapter to be set first.
 * Messages come from the same activity-scoped TicketViewModel the ticket list uses: loadMessages
 * launches the fetch and observes messages, while a separate observer on the loading flag drives
 * the spinner. Storage access is checked on each view creation and requested through MainActivity
 * when missing.
 */
package com.cylanex.store.ui.ticket.msg_ticket

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import binding.FragmentMessageTicketBinding
import com.google.gson.JsonObject
import com.cylanex.store.MainActivity
import com.cylanex.store.R
import com.cylanex.store.models.ticket.msg.MsgTicketResponse
import com.cylanex.store.ui.ticket.TicketViewModel
import com.cylanex.store.ui.ticket.fetchMessages
import kotlinx.coroutines.launch
import app.common.AppUtils
import app.home.GalleryClickListener
import app.home.HomeClickListener
import app.listeners.MultiActionClickListener
import app.listeners.TicketClickListener
import app.messages.ImagePickerCallback
import app.ui.DispatchingClickListener
import app.ui.adapter.MessageListAdapter
import handlers.ReloadClickListener

class MessageTicketFragment : Fragment() {
    lateinit var _binding: FragmentMessageTicketBinding
    lateinit var ticketViewModel: TicketViewModel
    lateinit var _adapter: MessageListAdapter
    /**
     * Registration has to happen before the fragment reaches CREATED, and a field initializer runs
     * during construction, which guarantees that.
     */
    @JvmField val imagePicker = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), ImagePickerCallback(this))
    @JvmField var selectedImageUri: Uri? = null

    /**
     * Filled from the "id" argument in onCreateView and sent by loadMessages. A missing argument
     * becomes the text "null".
     */
    @JvmField var ticketId: String = ""

    lateinit var mainActivity: MainActivity

    /**
     * Reading this before onCreateView assigns _binding throws
     * UninitializedPropertyAccessException.
     */
    val binding: FragmentMessageTicketBinding
        get() = _binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString("param1")
            it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // A new view and binding are made on every call, unlike the ticket list's cached view.
        val rootView = inflater.inflate(R.layout.fragment_message_ticket, container, false)
        val back: AppCompatImageView = rootView.requireChildView(R.id.back)
        val clearSelectedImage: AppCompatImageView = rootView.requireChildView(R.id.clearSelectedImage)
        val cvAddTicket: CardView = rootView.requireChildView(R.id.cvAddTicket)
        val etMessage: AppCompatEditText = rootView.requireChildView(R.id.etMessage)
        val ibAttachment: AppCompatImageButton = rootView.requireChildView(R.id.ibAttachment)
        val llSelectedImage: LinearLayoutCompat = rootView.requireChildView(R.id.llSelectedImage)
        // The result is unused. The lookup only makes view creation fail if the layout lacks this
        // view, and the same holds for msg, ticket and topBar below.
        rootView.requireChildView<LinearLayoutCompat>(R.id.llSubject)
        val loading: ProgressBar = rootView.requireChildView(R.id.loading)
        rootView.requireChildView<ConstraintLayout>(R.id.msg)
        val pasokh: ConstraintLayout = rootView.requireChildView(R.id.pasokh)
        val recyclerMsg: RecyclerView = rootView.requireChildView(R.id.recycler_msg)
        val reload: AppCompatImageView = rootView.requireChildView(R.id.reload)
        val selectedImageThumbnail: AppCompatImageView = rootView.requireChildView(R.id.selectedImageThumbnail)
        val subjectText: TextView = rootView.requireChildView(R.id.subject)
        rootView.requireChildView<TextView>(R.id.ticket)
        val ticketNo: TextView = rootView.requireChildView(R.id.ticketNo)
        rootView.requireChildView<RelativeLayout>(R.id.topBar)
        _binding = FragmentMessageTicketBinding(
            rootView = rootView as ConstraintLayout,
            back = back,
            clearSelectedImage = clearSelectedImage,
            cvAddTicket = cvAddTicket,
            etMessage = etMessage,
            ibAttachment = ibAttachment,
            llSelectedImage = llSelectedImage,
            loading = loading,
            pasokh = pasokh,
            recyclerMsg = recyclerMsg,
            reload = reload,
            selectedImageThumbnail = selectedImageThumbnail,
            subject = subjectText,
            ticketNo = ticketNo
        )
        val root: View = binding.root
        ticketViewModel = ViewModelProvider(requireActivity())[TicketViewModel::class.java]

        // Assigned here rather than in onCreate. The adapter and checkPermission below depend on
        // it.
        mainActivity = activity as MainActivity
        ticketId = "${arguments?.getString("id")}"
        val show = arguments?.getString("show")
        val sts = arguments?.getString("sts")
        val subject = arguments?.getString("subject")

        _adapter = MessageListAdapter(mainActivity)
        binding.recyclerMsg.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerMsg.adapter = _adapter
        // Runs only after ticketId and the adapter are set, because it sends the one and fills the
        // other.
        loadMessages()
        // A missing "show" argument prints as "#null".
        binding.ticketNo.text = "#${show}"
        binding.subject.text = subject
        binding.back.setOnClickListener(
            MultiActionClickListener(
                this,
                4
            )
        )
        binding.reload.setOnClickListener(
            ReloadClickListener(
                5,
                this
            )
        )
        // sts arrives as a string. "2" hides the reply area, while "1" or an absent value leaves
        // it visible. A non-numeric value makes toInt throw NumberFormatException.
        val isNoPasokh = sts != null && sts.toInt() == 2
        binding.pasokh.visibility = if (isNoPasokh) View.GONE else View.VISIBLE
        // The spinner follows the shared loading flag as well as the messages observer, so either
        // one can show or hide it.
        ticketViewModel.loading.observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(value: Boolean) {
                if (value) binding.loading.visibility =
                    View.VISIBLE else binding.loading.visibility = View.GONE
            }
        })
        binding.cvAddTicket.setOnClickListener(DispatchingClickListener(7, this))
        binding.back.setOnClickListener(
            HomeClickListener(
                this,
                5
            )
        )
        // True when checkPermission returns false, so the request below is made only when access
        // is missing.
        val hasPermission = checkPermission().let {
            !it
        }
        if (hasPermission) {
            val cameraPermission = android.Manifest.permission.READ_EXTERNAL_STORAGE
            mainActivity.requestStoragePermission(cameraPermission)
        }
        binding.ibAttachment.setOnClickListener(
            GalleryClickListener(
                this,
                4
            )
        )
        binding.clearSelectedImage.setOnClickListener(
            TicketClickListener(
                this,
                5
            )
        )
        // The inflated view has no parent yet, so rootView is the view itself.
        return root.rootView
    }

    private fun checkPermission(): Boolean {
        // On API 30 and above, access means the app holds all-files access. Below that, the
        // activity's pendingStorage flag is used.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            Environment.isExternalStorageManager()
        else
            mainActivity.pendingStorage
    }
       
    /**
     * Fetches messages for ticketId with the stored token and shows the spinner until an answer
     * arrives. A missing token is sent as the text "null".
     */
    fun loadMessages() {
        val prefs = PreferenceManager.getDefaultSharedPreferences(requireContext())
        val token = "${prefs.getString("token", null)}"
        val paramsJson = JsonObject().apply {
            addProperty("token", token)
            addProperty("id", ticketId)
        }
        // An earlier ticket's answer and an earlier call's observer go, so only this answer shows,
        // once.
        ticketViewModel.messages.value = null
        ticketViewModel.messages.removeObservers(viewLifecycleOwner)
        // Runs in the view model's scope, so the request outlives this view; the answer reaches
        // the observer through messages.
        ticketViewModel.viewModelScope.launch {
            ticketViewModel.fetchMessages(paramsJson)
        }
        binding.loading.visibility = View.VISIBLE
        ticketViewModel.messages.observe(viewLifecycleOwner, object : Observer<MsgTicketResponse?> {
            override fun onChanged(value: MsgTicketResponse?) {
                // Skips the cleared value that was set just before the fetch.
                if (value == null) return
                if (value.success) {
                    binding.loading.visibility = View.GONE
                    // A new global layout listener is added for each successful answer. It is
                    // added before the list is submitted, so it is in place for the layout the new
                    // items cause.
                    binding.recyclerMsg.viewTreeObserver.addOnGlobalLayoutListener(ScrollToBottomListener(this@MessageTicketFragment))
                    _adapter.differ.submitList(value.data)
                } else {
                    // On failure the current list stays as it is and the server message is shown
                    // as a toast.
                    binding.loading.visibility = View.GONE
                    AppUtils.showToast(requireContext(), value.message)
                }
            }
        })
    }
}

/** Finds a child view the layout must contain, failing the way generated view bindings do. */
private fun <T : View> View.requireChildView(id: Int): T =
    findViewById<T>(id)
        ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
