package clicks

import android.content.Intent
import android.view.View
import com.PellaTor.R
import com.pellator.Pluang.ui.profile.WebViewActivity

/**
 * The web view's header buttons: kind 0 the back button (the page's own history first, as the
 * system back key), 1 the share button (the share text and the page's address), 2 the close button.
 */
class WebViewClickListener(
    @JvmField val activity: WebViewActivity,
    @JvmField val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> activity.onBackPressed()
            1 -> {
                val text = if (activity.shareText.isNullOrEmpty()) activity.url else activity.shareText + "\n" + activity.url
                val sendIntent = Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, text)
                activity.startActivity(Intent.createChooser(sendIntent, activity.getString(R.string.share_via_text)))
            }
            2 -> activity.finish()
        }
    }
}
