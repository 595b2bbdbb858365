/*
 * Handles taps on the community details screen by branching on the action number given at
 * construction. 0 finishes the activity, 1 opens a bottom sheet for removing the community code,
 * and any other value shares an image of the screen. The sheet's content depends on the fragment's
 * commitmentText. Its red option gets a CommunityClickListener that holds both the fragment and
 * the dialog.
 */
package app.community.click

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import com.PellaTor.databinding.BottomDialogRemoveCommunityCodeBinding
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.community.community.CommunityClickListener
import com.pellator.Pluang.ui.community.community.CommunityDetailsFragment
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView

class CommunityDetailsClickListener(val fragment: CommunityDetailsFragment, val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when(action) {
            0 -> {
                fragment.activity?.finish()
            }
            1 -> {
                if (fragment.isAdded) {
                    val binding = BottomDialogRemoveCommunityCodeBinding.inflate(
                        LayoutInflater.from(fragment.context), null, false
                    )
                    val dialog = BaseBottomSheetDialog(fragment.requireContext(), binding)
                    // an active code shows its date, otherwise only the red remove option is shown
                    if (fragment.commitmentText != null) {
                        binding.clCommunityActive.showView()
                        binding.tvDate.text = fragment.commitmentText
                        binding.clRed.hideView()
                    } else {
                        binding.clCommunityActive.hideView()
                        binding.clRed.showView()
                    }
                    // The listener is set in both branches, even when clRed has just been hidden.
                    binding.clRed.setOnClickListener(CommunityClickListener(1, fragment, dialog))
                    dialog.show()
                }
            }
            else -> {
                // shares a screenshot of the details screen
                val rootView = fragment.binding!!.root

                // The bitmap takes the root view's current size, and createBitmap throws when the
                // width or height is 0. So this only works after the view has been laid out.
                val returnedBitmap = Bitmap.createBitmap(rootView.width, rootView.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(returnedBitmap)
                rootView.draw(canvas)

                // insertImage saves the bitmap to the shared image store and returns a content URI
                // string, or null on failure. A null result ends the click without sharing.
                val path = MediaStore.Images.Media.insertImage(fragment.context?.contentResolver, returnedBitmap, "title", null) ?: return
                val uri = Uri.parse(path)
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "image/*"
                intent.putExtra(Intent.EXTRA_SUBJECT, "Pluang App")
                intent.putExtra(Intent.EXTRA_TEXT, "")
                intent.putExtra(Intent.EXTRA_STREAM, uri)
                // Wrapping the intent in a chooser lets the user pick the target app each time.
                fragment.context?.startActivity(Intent.createChooser(intent, "Pluang"))
            }
        }


    }
}
