/*
 * Captures two camera photos for an order, a front-camera selfie and a back-camera equipment or
 * service photo, and uploads them together as one multipart request. An upload button stores the
 * wanted slot in imageType, asks for the camera permission, then starts
 * PreCheckingShootingBoothActivity. The returned file is compressed on lifecycleScope, then stored
 * in selfiePhoto or equipmentPhoto and mirrored into the data binding. Submitting checks that both
 * slots are filled and asks for confirmation before sending them through APIInterface with the
 * stored API key and professional id. On success the uncompressed captures are deleted and the
 * host activity finishes with RESULT_OK.
 */
package com.dorrelix.android.mFragments.order

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import app.res.ApiClient
import app.res.DrawableIds
import app.res.ResourceIds
import app.res.LayoutIds
import app.res.ViewIds

import com.dorrelix.android.APIInterface
import com.dorrelix.android.mModels.Order
import com.dorrelix.android.mResponses.ResponseBasic
import com.dorrelix.android.mModels.UploadPhoto
import com.dorrelix.android.mUtilities.ContextHelper
import com.dorrelix.android.mUtilities.FontAwesome
import com.dorrelix.android.mUtilities.LoadingDialog
import com.dorrelix.android.mUtilities.UserPreferences
import com.dorrelix.android.ui.order.screen.PreCheckingShootingBoothActivity
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson

import app.binding2.UploadPhotoBinding

import java.io.File

import kotlinx.coroutines.launch

import id.zelory.compressor.Compressor

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class PreCheckInFragment : Fragment() {

    companion object

    private lateinit var uploadSelfieImageButton: LinearLayout
    private lateinit var uploadEquipmentImageButton: LinearLayout

    private lateinit var removeSelfieImageButton: FontAwesome
    private lateinit var removeEquipmentImageButton: FontAwesome

    private lateinit var submitButton: MaterialButton

    private var contextHelper: ContextHelper? = null
    private lateinit var binding: UploadPhotoBinding

    private lateinit var loaderDialog: LoadingDialog
    private lateinit var apiInterface: APIInterface

    /**
     * Set by requestCameraPermission before each capture and restored in onCreate; only the value
     * "selfie" selects the selfie slot and front camera, and any other value, including empty, is
     * handled as the equipment slot.
     */
    private var imageType: String = ""
    /**
     * Both photo slots stay null until a capture is processed and go back to null through the
     * remove dialog; validatePhotos lets the upload proceed only when both are non-null.
     */
    private var selfiePhoto: UploadPhoto? = null
    private var equipmentPhoto: UploadPhoto? = null

    /**
     * Filled in onCreate from the stored session and passed as the first argument of the upload
     * call.
     */
    private var apiKey: String = ""
    /**
     * Assigned in onCreate only when the host activity's intent carries extras, and read by
     * onCreateView for the label and by uploadPhotos for the order id.
     */
    private lateinit var mOrder: Order
    private var professionalId: Int = 0

    private lateinit var selfieImageText: TextView
    private lateinit var equipmentImageText: TextView
    /**
     * Fallback capture path, used only when the camera result has no image_path extra and this
     * value is non-empty.
     */
    private var lastCameraPath: String = ""

    /**
     * Registered as a field initializer, because the Activity Result API requires registration
     * before the fragment is created; a grant goes straight on to launchCamera with the imageType
     * already stored.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            Log.d("PreCheckInFragment", "Camera permission granted: $isGranted")
            if (isGranted) {
                launchCamera()
            } else {
                Log.w("PreCheckInFragment", "Camera permission denied")
                // Check if we should show permission rationale
                if (!shouldShowRequestPermissionRationale(android.Manifest.permission.CAMERA)) {
                    // Permission was permanently denied, show settings dialog
                    showPermissionRationale(getResources().getString(ResourceIds.camera_permission_denied))
                }
            }
        }

    /**
     * Takes the booth activity's result and picks the file in order: the image_path extra first,
     * then lastCameraPath, otherwise a "No image captured" toast.
     */
    private val cameraLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            Log.d(
                "PreCheckInFragment",
                "Camera result: resultCode=${result.resultCode}, data=${result.data}"
            )

            if (result.resultCode == Activity.RESULT_OK) {
                val imagePath = result.data?.getStringExtra("image_path")
                Log.d("PreCheckInFragment", "Image path from result: $imagePath")

                if (!imagePath.isNullOrEmpty()) {
                    val imageFile = File(imagePath)
                    Log.d(
                        "PreCheckInFragment",
                        "Processing image file: ${imageFile.absolutePath}, exists: ${imageFile.exists()}"
                    )

                    // Compression runs in a coroutine tied to the fragment's lifecycle; the
                    // compressed file backs the UploadPhoto, while actualFilePath keeps the
                    // uncompressed capture path so uploadPhotos can delete it after a successful
                    // upload.
                    lifecycleScope.launch {
                        try {
                            val compressedImage = Compressor.compress(requireContext(), imageFile)
                            val bitmap = BitmapFactory.decodeFile(compressedImage.path)
                            val photo = UploadPhoto(bitmap, compressedImage)
                            photo.actualFilePath = imageFile.path

                            // Routes the photo by imageType as it stands when the coroutine
                            // finishes; anything other than "selfie" fills the equipment slot and
                            // its selectedPhoto binding.
                            if (imageType == "selfie") {
                                selfiePhoto = photo
                                binding.photo = photo
                                selfieImageText.error = null // clear the error
                                Log.d("PreCheckInFragment", "Selfie image uploaded successfully")
                            } else {
                                equipmentPhoto = photo
                                binding.selectedPhoto = photo
                                equipmentImageText.error = null // clear the error
                                Log.d(
                                    "PreCheckInFragment",
                                    "Equipment image uploaded successfully"
                                )
                            }

                        } catch (e: Exception) {
                            // Any exception from compressing or decoding ends here, and the slot
                            // keeps whatever photo it held before.
                            Log.e("PreCheckInFragment", "Error processing image", e)
                            Toast.makeText(
                                requireContext(),
                                "Error processing image: ${e.message}",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }

                } else if (!TextUtils.isEmpty(lastCameraPath)) {
                    // Try using the last known path
                    val imageFile = File(lastCameraPath)
                    Log.d(
                        "PreCheckInFragment",
                        "Processing fallback image file: ${imageFile.absolutePath}"
                    )

                    // Same compress, decode and route steps as above, applied to the fallback
                    // path.
                    lifecycleScope.launch {
                        try {
                            val compressedImage = Compressor.compress(requireContext(), imageFile)
                            val bitmap = BitmapFactory.decodeFile(compressedImage.path)
                            val photo = UploadPhoto(bitmap, compressedImage)
                            photo.actualFilePath = imageFile.path

                            if (imageType == "selfie") {
                                selfiePhoto = photo
                                binding.photo = photo
                                selfieImageText.error = null
                                Log.d(
                                    "PreCheckInFragment",
                                    "Fallback selfie image uploaded successfully"
                                )
                            } else {
                                equipmentPhoto = photo
                                binding.selectedPhoto = photo
                                equipmentImageText.error = null
                                Log.d(
                                    "PreCheckInFragment",
                                    "Fallback equipment image uploaded successfully"
                                )
                            }

                        } catch (e: Exception) {
                            Log.e("PreCheckInFragment", "Error processing fallback image", e)
                            Toast.makeText(
                                requireContext(),
                                "Error processing image: ${e.message}",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                } else {
                    Log.w("PreCheckInFragment", "No image path found in result")
                    Toast.makeText(requireContext(), "No image captured", Toast.LENGTH_SHORT)
                        .show()
                }
            } else {
                // A non-OK result, such as the user backing out of the booth, leaves both slots
                // unchanged.
                Log.w("PreCheckInFragment", "Camera result not OK: resultCode=${result.resultCode}")
                Toast.makeText(requireContext(), "Camera cancelled or failed", Toast.LENGTH_SHORT)
                    .show()
            }
        }

    /**
     * The boolean from delete is not checked, and a path that does not exist does nothing.
     */
    private fun deleteFileIfExists(imagePath: String) {
        val file = File(imagePath)
        if (file.exists()) {
            file.delete()
        }
    }

    /**
     * Runs on submit; with only a selfie taken, equipmentImageText gets an empty error and the
     * toast shows, and no dialog opens. The capture handler clears these errors by setting them
     * back to null.
     */
    private fun validatePhotos() {

        if (selfiePhoto != null && equipmentPhoto != null) {
            showUploadConfirmDialog()
        } else {
            if (selfiePhoto == null) {
                selfieImageText.error = ""
            }
            if (equipmentPhoto == null) {
                equipmentImageText.error = ""
            }
            Toast.makeText(
                requireContext(),
                getResources().getString(ResourceIds.pre_check_in_photos_required),
                Toast.LENGTH_SHORT
            ).show()
        }

    }

    /**
     * The slot is recorded before the permission request so that both the permission callback and
     * the later camera result know which photo is wanted; if the permission is already granted,
     * the launcher reports it as granted without showing a prompt.
     */
    private fun requestCameraPermission(imageType: String) {
        this.imageType = imageType
        Log.d("PreCheckInFragment", "Requesting camera permission for $imageType")

        permissionLauncher.launch(android.Manifest.permission.CAMERA)

    }

    /**
     * The selfie slot opens the front camera and any other slot opens the back camera; the
     * direction and imageType travel as intent extras, and any exception while building or
     * launching the intent ends in a toast.
     */
    private fun launchCamera() {
        Log.d("PreCheckInFragment", "launchCamera called with imageType: $imageType")

        try {
            val intent = Intent(requireContext(), PreCheckingShootingBoothActivity::class.java)
            // Set camera direction based on image type
            val cameraDirection = if (imageType == "selfie") "front" else "back"
            intent.putExtra("CAMERA_DIRECTION", cameraDirection)
            intent.putExtra("image_type", imageType)
            Log.d("PreCheckInFragment", "Starting SelfieActivity with camera direction: $cameraDirection")
            cameraLauncher.launch(intent)
        } catch (e: Exception) {
            Log.e("PreCheckInFragment", "Error launching camera", e)
            Toast.makeText(
                requireContext(),
                "Error launching camera: ${e.message}",
                Toast.LENGTH_SHORT
            ).show()
        }

    }

    private fun uploadPhotos() {

        val mediaType = "image/*".toMediaType()

        val selfieImageFile = selfiePhoto!!.tmpFile!!
        val equipmentImageFile = equipmentPhoto!!.tmpFile!!

        val selfieRequestBody = selfieImageFile.asRequestBody(mediaType)
        val equipmentRequestBody = equipmentImageFile.asRequestBody(mediaType)

        val selfieImageMultipartBody =
            MultipartBody.Part.createFormData("selfie_image", selfieImageFile.name, selfieRequestBody)
        val equipmentImageMultipartBody =
            MultipartBody.Part.createFormData("equipment_image", equipmentImageFile.name, equipmentRequestBody)

        val call = apiInterface.uploadPreCheckInPhotos(
            apiKey,
            "professional",
            mOrder.id,
            professionalId,
            selfieImageMultipartBody,
            equipmentImageMultipartBody
        )

        // The loader is shown before enqueueing and dismissed in every callback branch.
        loaderDialog.show()
        call.enqueue(object : Callback<ResponseBasic> {
            // A network or conversion failure is only logged; both photos stay in place, so the
            // user can submit again.
            override fun onFailure(call: Call<ResponseBasic>, t: Throwable) {
                t.printStackTrace()
                loaderDialog.dismiss()
            }

            override fun onResponse(call: Call<ResponseBasic>, response: Response<ResponseBasic>) {

                // Success needs a 2xx status and a non-null body; the body's content is not
                // inspected.
                if (response.isSuccessful && response.body() != null) {

                    loaderDialog.dismiss()
                    // Deletes the uncompressed captures through the actualFilePath values held by
                    // the binding; this runs before the isAdded check, so it happens even if the
                    // fragment has already detached.
                    deleteFileIfExists(binding.photo!!.actualFilePath!!)
                    deleteFileIfExists(binding.selectedPhoto!!.actualFilePath!!)

                    // Retrofit callbacks can arrive after the fragment has detached, and
                    // requireContext or requireActivity would then throw; returning early skips
                    // the toast and the finish.
                    if (!isAdded) return

                    Toast.makeText(
                        requireContext(),
                        requireContext().getResources().getString(ResourceIds.upload_photos_success),
                        Toast.LENGTH_SHORT
                    ).show()

                    // Reports success to the activity that started this screen and closes it.
                    requireActivity().setResult(Activity.RESULT_OK)
                    requireActivity().finish()

                } else {

                    // A non-2xx status or an empty body shows the HTTP code only while the
                    // fragment is attached, and both photos are kept for a retry.
                    loaderDialog.dismiss()
                    if (isAdded) {
                        Toast.makeText(
                            requireContext(),
                            "Upload failed: ${response.code()}",
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                }
            }
        })

    }

    /**
     * The upload starts only from the positive button; cancel just closes the dialog.
     */
    private fun showUploadConfirmDialog() {

        val dialogBuilder = MaterialAlertDialogBuilder(requireContext())

        val dialogTitle = requireContext().resources.getString(ResourceIds.pre_check_in_upload_title)
        val dialogMessage = requireContext().resources.getString(ResourceIds.pre_check_in_upload_message)
        val dialogPositiveButtonText = requireContext().resources.getString(ResourceIds.confirm)
        val dialogNegativeButtonText = requireContext().resources.getString(ResourceIds.cancel)

        dialogBuilder.setTitle(dialogTitle)
        dialogBuilder.setMessage(dialogMessage)
        dialogBuilder.setPositiveButton(dialogPositiveButtonText) { dialog, which ->
            dialog.dismiss()
            uploadPhotos()
        }.setNegativeButton(dialogNegativeButtonText) { dialog, which ->
            dialog.dismiss()
        }

        val dialog = dialogBuilder.create()
        dialog.show()

    }

    /**
     * Removing a photo nulls both the field and its binding variable, so the layout and
     * validatePhotos agree; the captured file itself is not deleted here.
     */
    private fun showRemovePhotoDialog(photoType: String) {

        val dialogBuilder = MaterialAlertDialogBuilder(requireContext())

        val dialogTitle = requireContext().resources.getString(ResourceIds.remove_photo_title)
        val dialogMessage = requireContext().resources.getString(ResourceIds.remove_photo_message)
        val dialogPositiveButtonText = requireContext().resources.getString(ResourceIds.remove)
        val dialogNegativeButtonText = requireContext().resources.getString(ResourceIds.remove_photo_cancel)

        dialogBuilder.setTitle(dialogTitle)
        dialogBuilder.setMessage(dialogMessage)
        dialogBuilder.setPositiveButton(dialogPositiveButtonText) { dialog, which ->

            if (photoType == "selfie") {

                selfiePhoto = null
                binding.photo = selfiePhoto

            } else {

                equipmentPhoto = null
                binding.selectedPhoto = equipmentPhoto

            }

            dialog.dismiss()

        }.setNegativeButton(dialogNegativeButtonText) { dialog, which ->
            dialog.dismiss()
        }

        val dialog = dialogBuilder.create()
        dialog.show()

    }

    /**
     * The positive button opens this app's system details screen, built from its package name,
     * where the user can grant the camera permission by hand.
     */
    private fun showPermissionRationale(message: String) {

        val dialogBuilder = MaterialAlertDialogBuilder(requireContext())

        val dialogTitle = requireContext().resources.getString(ResourceIds.permission_required_title)
        val dialogPositiveButtonText = requireContext().resources.getString(ResourceIds.open_settings)
        val dialogNegativeButtonText = requireContext().resources.getString(ResourceIds.cancel)

        dialogBuilder.setTitle(dialogTitle).setMessage(message).setPositiveButton(dialogPositiveButtonText) { _, _ ->

            val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                data = Uri.fromParts("package", requireActivity().packageName, null)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            startActivity(intent)

        }.setNegativeButton(dialogNegativeButtonText) { dialog, _ ->
            dialog.dismiss()
        }.create().show()

    }

    /**
     * Restores imageType so that a camera result arriving after the fragment is recreated still
     * goes to the right slot, then builds the helpers and reads the session values the upload
     * needs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        imageType = savedInstanceState?.getString("imageType") ?: ""

        contextHelper = ContextHelper(requireContext())
        loaderDialog = LoadingDialog(requireContext())
        apiInterface = ApiClient.getClient(requireContext()).create(APIInterface::class.java)

        val userPreferences = UserPreferences(requireContext())
        apiKey = userPreferences.getSession("apiKey")
        professionalId = userPreferences.getInt("professionalId")

        // The order arrives as a JSON string under the "order" extra and is parsed with Gson.
        if (activity?.intent?.extras != null) {

            val orderJson = activity?.intent?.extras?.getString("order")
            mOrder = Gson().fromJson(orderJson, Order::class.java)

        }

    }

    /**
     * Saves the slot in progress; onCreate reads it back under the same key.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("imageType", imageType)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflates with attachToRoot false, because the fragment manager adds the returned view
        // itself.
        binding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.fragment_pre_checkin,
            container,
            false
        )

        // The layout starts with both photo slots empty.
        binding.photo = null
        binding.selectedPhoto = null

        val view = binding.root

        selfieImageText = view.findViewById(ViewIds.selfie_image_text)
        equipmentImageText = view.findViewById(ViewIds.equipment_image_text)

        uploadSelfieImageButton = view.findViewById(ViewIds.upload_selfie_image_button)
        uploadEquipmentImageButton = view.findViewById(ViewIds.upload_equipment_image_button)

        removeSelfieImageButton = view.findViewById(ViewIds.remove_selfie_image_button)
        removeEquipmentImageButton = view.findViewById(ViewIds.remove_equipment_image_button)

        submitButton = view.findViewById(ViewIds.submit_button)
        val txtLabel = view.findViewById<TextView>(ViewIds.label_text)
        val imgLabel = view.findViewById<ImageView>(ViewIds.label_image)
        // Default label and icon are for equipment. For example, serviceId 16 gives the service
        // label and the special-service icon; another serviceId with serviceRequestId 3 gives the
        // service label and the service-request icon. Any other case keeps the equipment label and
        // leaves imgLabel's image untouched.
        var label = requireContext().resources.getString(ResourceIds.pre_check_in_equipment_label)
        var icon = DrawableIds.ic_pre_check_in_default
        Log.d("DD","check service data:"+mOrder.serviceId+" | "+mOrder.serviceRequestId)
        // Because of short-circuiting, serviceRequestId is read only when serviceId is not 16.
        if(mOrder.serviceId == 16 || mOrder.serviceRequestId!! > 0){
            label = requireContext().resources.getString(ResourceIds.pre_check_in_service_label)

            if(mOrder.serviceId == 16){
                icon = DrawableIds.ic_pre_check_in_special_service
            }
            else if(mOrder.serviceRequestId!! > 0){
                icon = DrawableIds.ic_pre_check_in_service_request
            }

            imgLabel.setImageResource(icon)
        }

        txtLabel.text = label

        // Each upload button stores its slot name and goes through the permission flow before the
        // camera opens.
        uploadSelfieImageButton.setOnClickListener {

            requestCameraPermission("selfie")

        }

        uploadEquipmentImageButton.setOnClickListener {

            requestCameraPermission("equipment")

        }

        // Each remove button asks for confirmation before clearing its slot.
        removeSelfieImageButton.setOnClickListener {

            showRemovePhotoDialog("selfie")

        }

        removeEquipmentImageButton.setOnClickListener {

            showRemovePhotoDialog("equipment")

        }

        // Submitting either opens the upload confirmation or flags the missing photos.
        submitButton.setOnClickListener {
            validatePhotos()
        }

        return view

    }

}
