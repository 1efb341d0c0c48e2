/*
 * Shows a dialog for taking a camera photo, choosing an image from content, or triggering a delete
 * callback, and passes any chosen image's Uri to a single stored callback. The result launchers
 * are registered in onCreate, so the picker must be added as an observer of the activity's
 * lifecycle before the dialog is used. A tap in the dialog goes to a permission launcher if one is
 * needed, then to the GetContent or TakePicture launcher, whose result reaches
 * onImagePickerResult. Camera photos go to one fixed file under the cache directory, shared
 * through a FileProvider.
 */
package pro.gardevan.walkingsiberia.utils

import android.Manifest
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import pro.gardevan.walkingsiberia.BuildConfig
import pro.gardevan.walkingsiberia.R

@Singleton
class ImagePicker @Inject constructor(
    private val activity: FragmentActivity
) : DefaultLifecycleObserver {

    private lateinit var requestCameraPermission: ActivityResultLauncher<String>
    private lateinit var requestReadExternalStoragePermission: ActivityResultLauncher<String>
    private lateinit var getImageContent: ActivityResultLauncher<String>
    private lateinit var takePicture: ActivityResultLauncher<Uri>
    private var onClickListener: OnDeleteImageClickListener? = null
    private var onImagePickerResult: ((Uri) -> Unit) = {}

    /**
     * Creation time in milliseconds is appended to each registry key, giving keys such as
     * "takePicture_<millis>". Two pickers created at different milliseconds on the same activity
     * therefore do not collide.
     */
    private val uniqueKey = System.currentTimeMillis().toString()
    /**
     * This directory is created lazily by getCameraCacheUri, not when the picker is constructed.
     */
    private val cameraCachePath = File(activity.cacheDir, "camera")

    /**
     * The lateinit launchers are assigned only here, so launching any of them before onCreate
     * throws UninitializedPropertyAccessException. Passing owner ties each registration to that
     * lifecycle.
     */
    override fun onCreate(owner: LifecycleOwner) {
        requestCameraPermission =
            activity.activityResultRegistry.register(
                "requestCameraPermission_$uniqueKey",
                owner,
                ActivityResultContracts.RequestPermission()
            ) { isGranted ->
                if (isGranted) takePicture()
                else Utils.showGiveAccessToPermissionDialog(
                    activity,
                    activity.getString(R.string.camera_access_title_text),
                    activity.getString(R.string.camera_access_text)
                )
            }
        requestReadExternalStoragePermission =
            activity.activityResultRegistry.register(
                "requestReadExternalStoragePermission_$uniqueKey",
                owner,
                ActivityResultContracts.RequestPermission()
            ) { isGranted ->
                if (isGranted) selectImage()
                else Utils.showGiveAccessToPermissionDialog(
                    activity,
                    activity.getString(R.string.external_storage_access_title_text),
                    activity.getString(R.string.external_storage_access_text)
                )
            }
        // GetContent returns null when the user cancels, and in that case no callback runs.
        getImageContent =
            activity.activityResultRegistry.register(
                "getImageContent_$uniqueKey",
                owner,
                ActivityResultContracts.GetContent()
            ) { uri ->
                if (uri != null) {
                    onImagePickerResult(uri)
                }
            }
        takePicture =
            activity.activityResultRegistry.register(
                "takePicture_$uniqueKey",
                owner,
                ActivityResultContracts.TakePicture()
            ) { success ->
                if (success) {
                    // TakePicture reports only success, so the Uri is rebuilt from the same fixed
                    // file that was passed at launch.
                    onImagePickerResult(getCameraCacheUri())
                }
            }
    }

    fun setOnImagePickerResult(onImagePickerResult: (Uri) -> Unit) {
        this.onImagePickerResult = onImagePickerResult
    }

    fun setOnDeleteImageClickListener(onClickListener: OnDeleteImageClickListener) {
        this.onClickListener = onClickListener
    }

    fun showActionSelectionDialog() {
        val actionSelectionDialog =
            LayoutInflater.from(activity).inflate(R.layout.action_selection_dialog, null)
        val alertBuilder = AlertDialog.Builder(activity)
        alertBuilder.setTitle(R.string.image_picker).setView(actionSelectionDialog)
        val displayAlertDialog = alertBuilder.show()

        // These ids must exist in action_selection_dialog, otherwise the !! throws a
        // NullPointerException.
        val takePictureView = actionSelectionDialog.findViewById<ImageView>(R.id.iv_camera_pick)!!
        val selectImageView = actionSelectionDialog.findViewById<ImageView>(R.id.iv_gallery_pick)!!
        val deleteView = actionSelectionDialog.findViewById<ImageView>(R.id.iv_delete)!!

        takePictureView.setOnClickListener {
            requestPermissionAndTakePicture()
            // The dialog closes as soon as the request is launched; the image arrives later
            // through the registered callbacks.
            displayAlertDialog.dismiss()
        }
        selectImageView.setOnClickListener {
            requestPermissionAndSelectImage()
            displayAlertDialog.dismiss()
        }

        deleteView.setOnClickListener {
            // If no delete listener has been set, tapping delete only closes the dialog.
            onClickListener?.onClick()
            displayAlertDialog.dismiss()
        }
    }

    private fun requestPermissionAndTakePicture() {
        requestCameraPermission.launch(Manifest.permission.CAMERA)
    }

    private fun requestPermissionAndSelectImage() {
        // On API 33 and later, the picker asks for no storage permission and launches GetContent
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) selectImage()
        else requestReadExternalStoragePermission.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    private fun selectImage() {
        getImageContent.launch("image/*")
    }

    private fun takePicture() {
        takePicture.launch(getCameraCacheUri())
    }

    private fun getCameraCacheUri(): Uri {
        // The directory is made on first use so that the image file has a parent the provider can
        // map.
        if (!cameraCachePath.exists()) cameraCachePath.mkdirs()

        // The file name is fixed, so each capture overwrites the previous photo.
        val image = File(cameraCachePath, "picture.jpg")
        // The authority must match a provider declared as APPLICATION_ID + ".provider".
        // getUriForFile throws IllegalArgumentException if the file lies outside that provider's
        // configured paths.
        return FileProvider.getUriForFile(
            activity,
            BuildConfig.APPLICATION_ID + ".provider",
            image
        )
    }
}
