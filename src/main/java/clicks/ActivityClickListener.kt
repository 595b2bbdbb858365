package clicks

import android.view.View
import com.pellator.Pluang.ui.profile.PdfViewActivity

/**
 * The PDF viewer's header buttons: kind 0 the back button, 1 the download button (the document
 * saved to Downloads).
 */
class ActivityClickListener(
    @JvmField val activity: PdfViewActivity,
    @JvmField val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> activity.onBackPressed()
            1 -> activity.startDownload()
        }
    }
}
