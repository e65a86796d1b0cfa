/*
 * Shows a help page's issue form, loads its details through HelpPageViewModel and lets the user
 * attach photos before reporting. onCreateView reads the network id, page and subcategory that
 * newInstance put in the arguments, wires the view model's LiveData to observers that update the
 * binding, and then asks for the details. A photo goes from the options dialog through a camera
 * permission check and a FileProvider URI stored in the view model, out to the camera or gallery
 * activity, and back through onActivityResult into prepareAttachment. A click from the attachment
 * adapter removes that attachment, and onBackPressed asks the view model to clean up attachment
 * files.
 */
package com.renrizo.app.ui.support.help.page

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.databinding.ObservableField
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.cdphpcycle.R
import com.google.android.material.snackbar.Snackbar
import com.renrizo.app.app.App
import com.renrizo.app.binding.HelpPageFragmentBinding
import com.renrizo.app.data2.PreferencesStore
import com.renrizo.app.model.SnackBarData
import com.renrizo.app.help.HelpPage
import com.renrizo.app.help.HelpPageDetails
import com.renrizo.app.help.HelpSubCategory
import com.renrizo.app.ride.PermissionHelper
import com.renrizo.app.ui.support.help.HelpBaseFragment
import com.renrizo.app.ui.support.help.confirmation.HelpConfirmationFragment
import com.renrizo.app.ui.support.help.page.attachment.HelpPageAttachment
import com.renrizo.app.ui.support.help.page.attachment.AttachmentListAdapter as HelpPageAttachmentListAdapter
import com.renrizo.app.uitopnotification.TopNotificationParams
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import javax.inject.Inject

class HelpPageFragment : HelpBaseFragment(), HelpPageCallback {

    /**
     * The argument keys are private, so arguments are built only through newInstance; the request
     * codes route results in onActivityResult and onRequestPermissionsResult.
     */
    companion object {
        private const val ARG_LINE = "Page"
        private const val ARG_CATEGORY = "Category"
        private const val ARG_NETWORK_ID = "NetworkId"

        const val REQUEST_CAPTURE_IMAGE = 101
        const val REQUEST_PICK_IMAGE = 102
        const val REQUEST_PERMISSION = 103

        /**
         * Stores the three values in the arguments bundle under the keys onCreateView reads back,
         * so they are still there when the system recreates the fragment.
         */
        fun newInstance(networkId: Int, page: HelpPage, category: HelpSubCategory): HelpPageFragment {
            val fragment = HelpPageFragment()
            val args = Bundle()
            args.putInt(ARG_NETWORK_ID, networkId)
            args.putParcelable(ARG_LINE, page)
            args.putParcelable(ARG_CATEGORY, category)
            fragment.arguments = args
            return fragment
        }
    }

    @Inject lateinit var viewModelFactory: HelpPageViewModelFactory
    @Inject lateinit var dataPreferences: PreferencesStore
    @Inject lateinit var permissionHelper: PermissionHelper

    private lateinit var binding: HelpPageFragmentBinding
    private lateinit var viewModel: HelpPageViewModel
    private lateinit var helpPage: HelpPage
    private lateinit var attachmentListAdapter: HelpPageAttachmentListAdapter
    private val disposables = CompositeDisposable()
    private var networkId: Int = -1
    /**
     * Set only by launchCamera and cleared by photoUriObserver, so a URI re-delivered to a new
     * observer does not reopen the camera.
     */
    private var cameraLaunchRequested = false

    override fun onBackPressed() {
        viewModel.cleanupAttachmentFiles()
    }

    /**
     * Only a new state of 1 reloads the details; every other transition is ignored.
     */
    override fun onLayoutChanged(oldState: Int, newState: Int) {
        if (newState == 1)
            canSubmit()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Injection has to run first because dataPreferences and viewModelFactory are read below.
        App.getAppComponent().inject(this)

        binding = HelpPageFragmentBinding.inflate(inflater, container, false)
        binding.issueLayout.setCallback(this)

        binding.issueLayout.category = arguments?.getParcelable(ARG_CATEGORY)
        binding.issueLayout.user = dataPreferences.loggedUser
        binding.issueLayout.email = ObservableField("")
        binding.issueLayout.description = ObservableField("")

        // A missing page falls back to id -1 with an empty string, and a missing network id stays
        // -1; both values are still passed to loadDetails.
        helpPage = arguments?.getParcelable(ARG_LINE) ?: HelpPage(-1, "")
        networkId = arguments?.getInt(ARG_NETWORK_ID, -1) ?: -1

        viewModel = ViewModelProvider(this, viewModelFactory).get(HelpPageViewModel::class.java)
        viewModel.notification.observe(viewLifecycleOwner, topNotificationObserver)
        viewModel.loading.observe(viewLifecycleOwner, loadingObserver)
        viewModel.submitted.observe(viewLifecycleOwner, requestSentObserver)
        viewModel.dialogMessage.observe(viewLifecycleOwner, snackbarObserver)
        viewModel.details.observe(viewLifecycleOwner, pageDetailsObserver)
        viewModel.photoUri.observe(viewLifecycleOwner, photoUriObserver)
        // The cast depends on the adapter assigned further down. LiveData delivers values only
        // once the view lifecycle is started, and by then that assignment has run.
        viewModel.attachments.observe(viewLifecycleOwner, Observer<List<HelpPageAttachment>> {
            binding.issueLayout.attachmentsRecyclerView.run {
                (adapter as HelpPageAttachmentListAdapter).setItems(it)
            }
        })

        attachmentListAdapter = HelpPageAttachmentListAdapter()
        // The subscription is kept in disposables, which onDestroy disposes.
        disposables.add(attachmentListAdapter.clicks.subscribe {
            viewModel.removeAttachment(it)
        })

        binding.issueLayout.attachmentsRecyclerView.adapter = attachmentListAdapter
        binding.issueLayout.setAdapter(attachmentListAdapter)

        canSubmit()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun onIssueReported(pageDetails: HelpPageDetails, category: HelpSubCategory, email: String, description: String) {
        viewModel.reportIssue(networkId, pageDetails, category, description, email)
    }

    override fun onDetailsCleared() {
        showAttachmentOptions(requireContext())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled or failed camera and gallery results stop here, so no attachment is prepared.
        if (resultCode != Activity.RESULT_OK) return

        when (requestCode) {
            REQUEST_CAPTURE_IMAGE -> {
                // The camera writes to the URI passed as EXTRA_OUTPUT and returns no URI in data,
                // so the URI stored in the view model before launch is read back.
                val photoUri = viewModel.photoUri.value
                onPhotoTaken(photoUri)
            }

            REQUEST_PICK_IMAGE -> {
                val photoUri = data?.data
                onImagePicked(photoUri)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // An empty grant array, which Android passes when the request is interrupted, is ignored.
        if (grantResults.isNotEmpty())
            when (requestCode) {
                REQUEST_PERMISSION -> onPermissionResult(grantResults)
            }
    }

    private fun canSubmit(): Boolean {
        return viewModel.loadDetails(helpPage.id, networkId)
    }

    private fun requestCameraPermission() {
        val group = PermissionHelper.PermissionGroup.CAMERA
        if (permissionHelper.hasPermissions(group))
            launchCamera()
        else
            permissionHelper.requestPermissions(this, group, REQUEST_PERMISSION)
    }

    // Lets the user choose between taking a new photo and picking one from the gallery
    private fun showAttachmentOptions(context: Context) {
        val builder = AlertDialog.Builder(context)
        // The which index follows the array order: 0 takes a photo and 1 opens the gallery.
        builder.setItems(arrayOf(getString(R.string.take_photo), getString(R.string.choose_from_gallery))) { _, which ->
            when (which) {
                0 -> requestCameraPermission()
                1 -> launchGalleryIntent()
            }
        }
        builder.show()
    }

    private fun onPhotoTaken(uri: Uri?) {
        viewModel.prepareAttachment(uri, true)
    }

    private fun launchCamera() {
        // The flag is set before the URI, so photoUriObserver treats the next emission as a
        // request to open the camera.
        cameraLaunchRequested = true
        viewModel.setPhotoUri(createPhotoUri(requireContext()))
    }

    private fun onPermissionResult(grantResults: IntArray) {
        // Only the first entry of grantResults is read.
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            launchCamera()
        } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
            // A false shouldShowRationale after a denial is passed to showPermissionDenied as
            // never.
            val never = !permissionHelper.shouldShowRationale(this, PermissionHelper.PermissionGroup.CAMERA)
            viewModel.showPermissionDenied(never)
        }
    }

    private fun createPhotoUri(context: Context): Uri {
        // Every capture uses the same file in the app's external "photos" directory and overwrites
        // the one before. FileProvider wraps it as a content URI because newer Android does not
        // allow a plain file URI to be handed to another app.
        val dir = context.getExternalFilesDir("photos")
        val photo = File(dir, "temp_photo.jpg")
        return FileProvider.getUriForFile(context, "com.example.bikeshare.fileprovider", photo)
    }

    private fun onImagePicked(uri: Uri?) {
        viewModel.prepareAttachment(uri, false)
    }

    private fun launchCameraIntent(uri: Uri) {
        // Wrapped in a chooser so the user picks which camera app handles the capture.
        val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        val chooserIntent = Intent.createChooser(captureIntent, getString(R.string.open))
        startActivityForResult(chooserIntent, REQUEST_CAPTURE_IMAGE)
    }

    private fun launchGalleryIntent() {
        val choosePhotoIntent = Intent(Intent.ACTION_PICK)
        choosePhotoIntent.type = "image/*"
        val chooserIntent = Intent.createChooser(choosePhotoIntent, getString(R.string.open))
        startActivityForResult(chooserIntent, REQUEST_PICK_IMAGE)
    }

    // observers

    private val photoUriObserver = Observer<Uri> {
        if (cameraLaunchRequested) {
            // The flag is cleared before launching, so each launchCamera call opens at most one
            // camera intent.
            cameraLaunchRequested = false
            launchCameraIntent(it)
        }
    }

    private val loadingObserver = Observer<Boolean> {
        binding.issueLayout.setLoading(it)
    }

    private val topNotificationObserver = Observer<TopNotificationParams?> {
        if (it == null)
            hideNotification()
        else
            showNotification(it)
    }

    private val pageDetailsObserver = Observer<HelpPageDetails> {
        // The layout's viewModel variable receives the loaded HelpPageDetails rather than the view
        // model itself.
        binding.viewModel = it
    }

    private val requestSentObserver = Observer<Boolean> {
        // Only true opens the confirmation screen; false leaves the form on screen.
        if (it)
            openHelpFragment(HelpConfirmationFragment.COMPANION.create(), getString(R.string.request_sent))
    }

    private val snackbarObserver = Observer<SnackBarData> { snackbarData ->
        val message = snackbarData.message
        val messageResId = snackbarData.messageResId

        var snackbar: Snackbar? = null
        // Text message wins over a resource id. With neither, snackbar stays null and nothing is
        // shown, not even the action.
        if (message != null)
            snackbar = Snackbar.make(binding.contentLayout, message, Snackbar.LENGTH_LONG)
        else if (messageResId != null)
            snackbar = Snackbar.make(binding.contentLayout, messageResId, Snackbar.LENGTH_LONG)

        val actionResId = snackbarData.actionResId
        if (actionResId != null) {
            snackbar?.setAction(actionResId) { onSnackbarAction(actionResId) }
            snackbar?.setActionTextColor(resources.getColor(R.color.snackbar_action))
        }
        snackbar?.show()
    }

    private fun onSnackbarAction(actionResId: Int) {
        // Only go_to_settings does anything; any other action id just dismisses the snackbar.
        if (actionResId == R.string.go_to_settings)
            openAppSettings()
    }

    private fun openAppSettings() {
        val uri = Uri.parse("package:com.example.bikeshare")
        // Opens this app's details screen in system settings, where the user can grant a camera
        // permission that was denied for good.
        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri)
        startActivity(intent)
    }
}
