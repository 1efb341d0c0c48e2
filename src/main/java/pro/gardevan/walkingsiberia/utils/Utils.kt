/*
 * Gathers stateless helpers for names, phone strings, unit conversion, dialogs, snackbars, a
 * fade-in and image files. The image helpers form a pipeline: uriToFile copies picked content into
 * a temp JPEG in the app's external pictures folder, and compressImage then rewrites that file in
 * place, rotated upright per its EXIF orientation and re-encoded at a quality scaled to a size
 * target. Both dialogs that ask for access send the user to this app's system settings page
 * through openAppSettings.
 */
package pro.gardevan.walkingsiberia.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.view.View
import android.view.animation.AlphaAnimation
import androidx.annotation.ColorInt
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import java.io.File
import java.io.FileOutputStream
import kotlin.math.min
import kotlin.math.roundToInt
import pro.gardevan.walkingsiberia.R

object Utils {
    /**
     * Trims each name and takes its first character in upper case; returns both initials, the
     * single one present, or null when both names are null or blank, e.g. (" anna", null) gives
     * "A".
     */
    fun toInitials(firstName: String?, lastName: String?): String? {
        val firstInitial = firstName?.trim()?.firstOrNull()?.uppercaseChar()
        val lastInitial = lastName?.trim()?.firstOrNull()?.uppercaseChar()

        return if (firstInitial != null || lastInitial != null) {
            if (firstInitial == null) lastInitial.toString()
            else if (lastInitial == null) firstInitial.toString()
            else "$firstInitial$lastInitial"
        } else {
            null
        }
    }

    /**
     * Overwrites the file at filePath; if it cannot be decoded as a bitmap it returns untouched,
     * and failures inside the try are only printed. The bitmap is rotated before encoding so the
     * rewritten pixels come out upright.
     */
    fun compressImage(filePath: String, targetMB: Double = 1.0) {
        var selectedBitmap = BitmapFactory.decodeFile(filePath) ?: return
        val exif = ExifInterface(filePath)
        val orientation = exif.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_NORMAL
        )
        val rotationAngle = exifOrientationToDegrees(orientation)
        selectedBitmap = rotateImage(selectedBitmap, rotationAngle.toFloat())
        try {
            // Integer division truncates: a 3,145,728-byte file gives 3072 KB and 3.0 MB, so with
            // targetMB 1.0 the quality becomes 33; files under 1 KB count as 0 MB and keep quality
            // 100.
            val fileLengthInKB = File(filePath).length() / 1024
            val fileLengthInMB =
                java.lang.Double.parseDouble("$fileLengthInKB") / 1024
            val fixedFileLengthInMB =
                java.lang.Double.parseDouble(java.lang.String.valueOf(fileLengthInMB))
            // Scale JPEG quality down proportionally when the file exceeds the target size
            var compressQuality = 100
            if (fixedFileLengthInMB > targetMB)
                compressQuality = (targetMB / fixedFileLengthInMB * 100).toInt()
            // Opening the stream truncates the original file; this works because the whole bitmap
            // was already decoded into memory above.
            val fileOutputStream = FileOutputStream(filePath)
            selectedBitmap.compress(
                Bitmap.CompressFormat.JPEG,
                compressQuality,
                fileOutputStream
            )
            fileOutputStream.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun rotateImage(source: Bitmap, angle: Float): Bitmap {
        val matrix = Matrix().apply { postRotate(angle) }
        // Returns a new bitmap drawn through the rotation matrix, so width and height swap for 90
        // and 270 degrees; filter true smooths the resampling.
        return Bitmap.createBitmap(
            source, 0, 0, source.width, source.height,
            matrix, true
        )
    }

    /**
     * Copies the content behind uri into a new temp .jpg and returns it, or returns null when the
     * resolver gives no stream. fileName is only the temp-file prefix, so createTempFile appends a
     * unique part and throws if the prefix is shorter than three characters.
     */
    fun uriToFile(
        context: Context,
        uri: Uri,
        fileName: String
    ): File? {
        val inputStream = context.contentResolver.openInputStream(uri)
        return inputStream?.let {
            val targetFile = createImageFile(context, fileName)
            val targetStream = FileOutputStream(targetFile)
            it.copyTo(targetStream)
            it.close()
            targetStream.close()
            return targetFile
        }
    }

    private fun createImageFile(context: Context, fileName:String = "temp_image"): File {
        return File.createTempFile(fileName, ".jpg", context.getExternalFilesDir(Environment.DIRECTORY_PICTURES))
    }

    fun fullName(firstName:String, lastName:String): String = "$firstName $lastName"

    fun openLink(context: Context, uri: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            // On API 30+ require a non-browser handler; otherwise fall back to a plain VIEW intent below
            intent.flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REQUIRE_NON_BROWSER
            } else {
                Intent.FLAG_ACTIVITY_NEW_TASK
            }
            // FLAG_ACTIVITY_NEW_TASK lets this start from a non-activity context; on API 30+, if
            // only a browser could handle the link, REQUIRE_NON_BROWSER makes this call throw
            // ActivityNotFoundException.
            context.startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            try {
                // The fallback drops the browsable category and the flags, so any handler, a
                // browser included, may open the link; any failure here is only printed.
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(uri)
                context.startActivity(intent)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    fun setFadeAnimation(view: View) {
        val anim = AlphaAnimation(0.0f, 1.0f)
        // Duration is in milliseconds, so the view fades from fully transparent to opaque over 750
        // ms.
        anim.duration = 750
        view.startAnimation(anim)
    }

    fun showErrorDialog(context: Context, message:String) {
        val builder = MaterialAlertDialogBuilder(context, R.style.ThemeOverlay_App_MaterialAlertDialog)
        builder.setTitle(R.string.error_text)
        builder.setMessage(message)
        builder.setPositiveButton(context.getString(R.string.ok_text)) { dialog, _ ->
            dialog.dismiss()
        }
        builder.show()
    }

    /**
     * Later cancels the dialog; Allow opens this app's settings page first and then dismisses.
     */
    fun showSyncContactsDialog(context: Context) {
        val builder = MaterialAlertDialogBuilder(context, R.style.ThemeOverlay_App_MaterialAlertDialog)
        builder.setTitle(context.getString(R.string.search_for_contacts_title_text))
        builder.setMessage(context.getString(R.string.search_for_contacts_message_text))
        builder.setNegativeButton(context.getString(R.string.later_text)) { dialog, _ ->
            dialog.cancel()
        }
        builder.setPositiveButton(context.getString(R.string.allow_text)) { dialog, _ ->
            openAppSettings(context)
            dialog.dismiss()
        }
        builder.show()
    }

    /**
     * Same Later and Allow buttons as showSyncContactsDialog, but with caller-supplied title and
     * message.
     */
    fun showGiveAccessToPermissionDialog(context: Context, title: String, message: String) {
        val builder = MaterialAlertDialogBuilder(context, R.style.ThemeOverlay_App_MaterialAlertDialog)
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setNegativeButton(context.getString(R.string.later_text)) { dialog, _ ->
            dialog.cancel()
        }
        builder.setPositiveButton(context.getString(R.string.allow_text)) { dialog, _ ->
            openAppSettings(context)
            dialog.dismiss()
        }
        builder.show()
    }

    fun openAppSettings(context: Context) {
        val appSettings = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // The package: URI points the details screen at this app rather than at a list of apps.
        appSettings.data = Uri.parse("package:" + context.packageName)
        context.startActivity(appSettings)
    }

    /**
     * Divides by density and rounds: at density 2.0, 25 px gives 12.5 and rounds to 13 dp.
     */
    fun convertPxToDp(context: Context, px: Int): Int = (px / context.resources.displayMetrics.density).roundToInt()

    fun convertDpToPx(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density).roundToInt()

    /**
     * scaledDensity includes the user's font scale, so sp sizes follow the system text-size
     * setting.
     */
    fun convertSpToPx(context: Context, sp: Int): Int = (sp * context.resources.displayMetrics.scaledDensity).roundToInt()

    /**
     * Orientations other than the three plain rotations, including flips and unknown values, map
     * to 0 and leave the bitmap unrotated.
     */
    private fun exifOrientationToDegrees(exifOrientation: Int): Int {
        return when (exifOrientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0
        }
    }

    fun cropCenter(bmp: Bitmap): Bitmap? {
        // Using the shorter side for both target sides makes ThumbnailUtils return a centered
        // square crop, e.g. 400x300 gives 300x300.
        val dimension = min(bmp.width, bmp.height)
        return ThumbnailUtils.extractThumbnail(bmp, dimension, dimension)
    }

    fun formatNumber(phone: String): String {
        // Strips parentheses, hyphens and whitespace, then replaces only a leading 8 with +7, e.g.
        // "8 (900) 000-00-00" becomes "+79000000000".
        return phone.replace("[\\(\\)\\-\\s]".toRegex(), "")
            .replace("^8".toRegex(), "+7")
    }

    fun displaySnackBar(view: View, message: String, anchorView: View? = null) {
        // A null anchorView keeps the default bottom position; a non-null one places the snackbar
        // above that view.
        Snackbar.make(view, message, Snackbar.LENGTH_LONG)
            .setAnchorView(anchorView)
            .show()
    }

    /**
     * Paints the snackbar's own view and returns the same snackbar so the call can be chained
     * before show.
     */
    private fun Snackbar.withColor(@ColorInt colorInt: Int): Snackbar {
        this.view.setBackgroundColor(colorInt)
        return this
    }
}
