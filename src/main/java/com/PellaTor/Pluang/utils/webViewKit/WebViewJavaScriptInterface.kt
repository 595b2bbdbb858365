/*
 * Exposes app actions to JavaScript in a WebView. Each @JavascriptInterface method takes string
 * arguments from the page, checks or parses them, then starts activities, shows toasts or dialogs,
 * copies text, downloads files or forwards analytics events, all through the shared activity and
 * the optional event tracker. WebView calls these methods on a background thread, so some of them
 * post their UI work with runOnUiThread. JSON arguments are parsed with Gson into feed models, and
 * parse failures are logged to ErrorLogger instead of reaching the page. Downloads use the system
 * DownloadManager and reuse createOpenFileIntent to open files that already exist.
 */
package com.pellator.Pluang.utils.webViewKit

import com.pellator.Pluang.ui.wallet.topUp.TopUpActivity
import android.app.DownloadManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.webkit.JavascriptInterface
import android.widget.Toast
import androidx.core.content.FileProvider
import com.PellaTor.R
import com.pellator.Pluang.base.BaseAppCompatActivity
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.community.fee.FeeAndTaxesActivity
import com.pellator.Pluang.ui.home.HomeActivity
import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.Pluang.ui.profile.userprofile.UserProfileActivity
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.Pluang.utils.ErrorLogger
import com.pellator.Pluang.utils.events.EventHelper
import com.pellator.domain.model.synoRio.feed.ChatRoomEvent
import com.pellator.domain.model.synoRio.feed.OpenExternalLinkData
import com.pellator.domain.model.synoRio.feed.ThirdPartyArticleData
import com.pellator.domain.utils.KycFlowType
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.File

/**
 * Wrapper interface class that is passed to Javascript on WebView to be used to call app functions
 */
@Instrumented
class WebViewJavaScriptInterface(
    @JvmField val activity: BaseAppCompatActivity,
    @JvmField val eventTracker: EventHelper?
 ) {

    companion object {
        /**
         * Builds a view intent for the file, with a MIME type picked from its extension
         */
        @JvmStatic
        fun createOpenFileIntent(activity: BaseAppCompatActivity, file: File): Intent {
            // The authority must match a FileProvider declared for the app, and the file must lie
            // under a path that provider exposes, or getUriForFile throws
            // IllegalArgumentException.
            val uri = FileProvider.getUriForFile(activity, "com.PellaTor.provider", file)
            val intent = Intent("android.intent.action.VIEW")
            val url = file.toString()
            when {
                url.endsWith(".doc") || url.endsWith(".docx") -> intent.setDataAndType(uri, "application/msword")
                url.endsWith(".pdf") -> intent.setDataAndType(uri, "application/pdf")
                url.endsWith(".ppt") || url.endsWith(".pptx") -> intent.setDataAndType(uri, "application/vnd.ms-powerpoint")
                url.endsWith(".xls") || url.endsWith(".xlsx") -> intent.setDataAndType(uri, "application/vnd.ms-excel")
                url.endsWith(".zip") || url.endsWith(".rar") -> intent.setDataAndType(uri, "application/zip")
                url.endsWith(".rtf") -> intent.setDataAndType(uri, "application/rtf")
                url.endsWith(".wav") || url.endsWith(".mp3") -> intent.setDataAndType(uri, "audio/x-wav")
                url.endsWith(".gif") -> intent.setDataAndType(uri, "image/gif")
                url.endsWith(".jpg") ||
                        url.endsWith(".jpeg") ||
                        url.endsWith(".png") -> intent.setDataAndType(uri, "image/jpeg")
                url.endsWith(".txt") -> intent.setDataAndType(uri, "text/plain")
                url.endsWith(".3gp") ||
                        url.endsWith(".mpg") ||
                        url.endsWith(".mpeg") ||
                        url.endsWith(".mpe") ||
                        url.endsWith(".mp4") ||
                        url.endsWith(".avi") -> intent.setDataAndType(uri, "video/*")
                else -> intent.setDataAndType(uri, "*/*")
            }
            // NEW_TASK lets the intent start from any context, and the grant flags give the
            // receiving viewer access to the content URI, which it could not read otherwise.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            return intent
        }
    }

    /**
     * Receives an exception message from the page; it is ignored
     */
    @JavascriptInterface
    @Suppress("UNUSED_PARAMETER")
    fun logException(exception: String?) {
    }

    /**
     * Copy the passed text to clipboard
     */
    @JavascriptInterface
    fun onCopyText(text: String?) {
        activity ?: return
        // Null or empty text leaves the clipboard unchanged; the label is only a description kept
        // by the system.
        if (!text.isNullOrEmpty()) {
            val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("chatRoom", text)
            clipboard.setPrimaryClip(clip)
        }
    }

    /**
     * Submit button event intercept
     */
    @JavascriptInterface
    fun onSubmit() {
        // Does nothing unless the hosting activity is still alive and implements
        // OnButtonClickIntercept.
        if (!activity.isFinishing && activity is OnButtonClickIntercept) {
            activity.onButtonClick()
        }
    }

    @JavascriptInterface
    fun onDownloadClick(url: String?) {
        if (activity?.isFinishing == false && !url.isNullOrEmpty()) {
            if (activity != null) {
                val recentUrl = url ?: ""
                // Only the three disabled states skip the download; a default or enabled state
                // goes on to the download path.
                when (activity.packageManager.getApplicationEnabledSetting("com.android.providers.downloads")) {
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER, PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED -> {
                        // The system download manager is disabled, so nothing is downloaded
                    }
                    else -> try {
                        val downloadManager = activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                        val downloadUri = Uri.parse(recentUrl)
                        val fileName = downloadUri.lastPathSegment
                        val downloadsDir = File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString())
                        val localFile = File(downloadsDir.toString() + "/" + fileName)
                        // Canonicalizing resolves .. segments, so a name that resolves outside the
                        // downloads directory makes the method return without downloading or
                        // opening anything.
                        if (!isInsideDirectory(downloadsDir, localFile)) {
                            return
                        }
                        // A file already at the expected path is opened instead of being
                        // downloaded again; this works because the request below saves into this
                        // same directory under this same name.
                        if (localFile.exists()) {
                            val openIntent = createOpenFileIntent(activity, localFile)
                            activity.startActivity(openIntent)
                        } else {
                            val request = DownloadManager.Request(downloadUri)
                            val finalFileName = fileName
                            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                            // Without a name no destination is set, so DownloadManager picks its
                            // own location, and a later click cannot find that file through
                            // localFile.
                            if (finalFileName != null && finalFileName.isNotEmpty()) {
                                request.setDestinationInExternalFilesDir(activity, Environment.DIRECTORY_DOWNLOADS, finalFileName)
                            }
                            downloadManager.enqueue(request)
                            Toast.makeText(activity, activity.resources.getString(R.string.downloading), Toast.LENGTH_SHORT).show()
                        }
                    } catch (e: Exception) {
                        // Any failure here, including no app being able to open the file, is
                        // logged and reported with a toast posted to the UI thread, because this
                        // method runs on the WebView bridge thread.
                        ErrorLogger.getInstance().logException(e)
                        activity.runOnUiThread {
                            Toast.makeText(activity, activity.getString(R.string.no_app_for_this_function), Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }
    }

    private fun isInsideDirectory(dir: File, file: File): Boolean {
        // Canonical paths are compared with a trailing separator, so for base /dl/file the path
        // /dl/fileX is not accepted, and the directory itself does not count as inside.
        val basePath = dir.canonicalFile.path
        val targetPath = file.canonicalFile.path
        return targetPath.startsWith(basePath + File.separator)
    }

    @JavascriptInterface
    fun onBackPress() {
        // Closes the hosting activity rather than navigating the WebView back.
        activity?.finish()
    }

    @JavascriptInterface
    fun openFees() {
        activity.startActivity(Intent(activity, FeeAndTaxesActivity::class.java))
    }

    @JavascriptInterface
    fun onTopupClick() {
        // Restart the stack at Home, then open Top Up on top of it
        val intent = Intent(activity, HomeActivity::class.java)
        // The next line ORs onto this value, so NO_ANIMATION is kept alongside NEW_TASK and
        // CLEAR_TASK.
        intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
        intent.flags = intent.flags or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        activity.startActivity(intent)
        activity.startActivity(TopUpActivity.createIntent(activity))
    }
    @JavascriptInterface
    fun openExternalLink(data: String?) {
        // Empty input and a null parse result are ignored; malformed JSON throws from Gson and is
        // only logged.
        if (data.isNullOrEmpty()) return
        activity ?: return
        try {
            val linkData =
                GsonInstrumentation.fromJson(Gson(), data, OpenExternalLinkData::class.java)

            linkData?.let {

                // Only a showHeader of true uses the titled intent; false or a missing value opens
                // the url through createHeaderIntent with true.
                if (it.showHeader == true) {
                    val intent = WebViewActivity.createIntent(
                        activity,
                        it.url,
                        it.title
                    )
                    activity.startActivity(intent)
                } else {
                    activity.startActivity(
                        WebViewActivity.createHeaderIntent(
                            activity,
                            it.url,
                            true
                        )
                    )
                }
            }
        } catch (e: Exception) {
            ErrorLogger.getInstance().logException(e)
        }
    }

    @JavascriptInterface
    fun openZoomImage(url: String?) {
        activity?.let { zoomActivity ->
            if (!zoomActivity.isFinishing && !url.isNullOrEmpty()) {
                zoomActivity.runOnUiThread {
                    // The image URL opens in WebViewActivity through createHeaderIntent, and the
                    // start is posted to the UI thread.
                    val intent = WebViewActivity.createHeaderIntent(zoomActivity, url, true)
                    zoomActivity.startActivity(intent)
                }
            }
        }
    }

    @JavascriptInterface
    fun loadThirdpartyArticle(data: String?) {
        if (data.isNullOrEmpty()) return
        activity ?: return
        try {
            val articleData =
                GsonInstrumentation.fromJson(Gson(), data, ThirdPartyArticleData::class.java)

            articleData?.let {

                // An article with no id opens through createChatIntent with flags false and true;
                // an article with an id opens by id, with its url and header.
                if (articleData.id.isNullOrEmpty()) {
                    activity.startActivity(
                        WebViewActivity.createChatIntent(
                            activity,
                            articleData.url,
                            false,
                            true
                        )
                    )
                } else {
                    activity.startActivity(
                        WebViewActivity.createIdIntent(
                            activity,
                            it.url,
                            it.header,
                            articleData.id
                        )
                    )
                }
            }
        } catch (e: Exception) {
            ErrorLogger.getInstance().logException(e)
        }
    }

    @JavascriptInterface
    fun openKyc() {
        // Always starts the basic verification flow of KYC level one.
        activity?.startActivity(KycLevelOneActivity.newDefaultIntent(activity, KycFlowType.BASIC_VERIFICATION))
    }

    @JavascriptInterface
    fun openUserProfile() {
        activity?.let {
            val intent = Intent(it, UserProfileActivity::class.java)
            it.startActivity(intent)
            // Finishing right after the start removes this screen, so going back from the profile
            // does not return here.
            it.finish()
        }
    }

    @JavascriptInterface
    fun openChatGroup(url: String?) {
        activity?.let {
            if (!it.isFinishing && !url.isNullOrEmpty()) {
                // Uses the same builder as articles without an id, but with true as its first
                // flag.
                val intent = WebViewActivity.createChatIntent(
                    activity,
                    url,
                    true,
                    true
                )
                it.startActivity(intent)
            }
        }
    }

    @JavascriptInterface
    fun eventHelper(eventName : String){
        // Does nothing when no tracker was supplied; the name is passed on as given, even when
        // empty.
        eventTracker?.trackEvent(eventName)
    }

    @JavascriptInterface
    fun pwaTrackingEvent(event: String?) {
        if (event.isNullOrEmpty()) return
        try {
            val eventData = GsonInstrumentation.fromJson(Gson(), event, ChatRoomEvent::class.java)
            val eventName = eventData?.eventName
            // A null parse result or a missing or empty eventName drops the event silently.
            if (eventData == null || eventName.isNullOrEmpty()) return

            val parameterBundle = Bundle()
            eventData.params?.takeIf { it.isNotEmpty() }?.let { params ->
                params.forEach {
                    // Every value is stringified with toString, so a value of true is stored as
                    // "true".
                    parameterBundle.putString(it.key, it.value.toString())
                }
            }

            // Both the raw params map and the stringified bundle are handed over; with no params
            // the bundle stays empty.
            eventTracker?.trackEventWithParamsAndBundle(
                eventData.eventName,
                eventData.params,
                parameterBundle
            )
        } catch (e: Exception) {
            ErrorLogger.getInstance().logException(e)
        }
    }

    @JavascriptInterface
    fun shareMessage(msg: String?) {
        activity ?: return
        try {
            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "text/plain"
                // A null message still opens the chooser, just without a text extra.
                msg?.let {
                    putExtra(Intent.EXTRA_TEXT, msg)
                }
            }
            // createChooser shows the app picker every time instead of going straight to a default
            // app.
            val shareIntent = Intent.createChooser(sendIntent, activity.getString(R.string.share_via_text))
            activity.startActivity(shareIntent)
        } catch (e: Exception) {
            ErrorLogger.getInstance().logException(e)
            // Logging plus a fallback toast replace a crash when no sharing app can take the
            // intent.
            Toast.makeText(activity, activity.getString(R.string.no_app_for_this_function), Toast.LENGTH_SHORT).show()
        }
    }

    @JavascriptInterface
    fun showToast(msg: String?) {
        activity ?: return
        // A null message shows nothing, while an empty one still shows an empty toast.
        msg?.let {
            Toast.makeText(activity, it, Toast.LENGTH_SHORT).show()
        }
    }

    @JavascriptInterface
    fun showLoginDialog() {
        activity?.runOnUiThread {
        }
    }

    @JavascriptInterface
    fun showBottomDialog(title: String?, msg: String?, button: String?) {
        activity?.let {
            it.runOnUiThread {
                // The activity is checked again on the UI thread because it may start finishing
                // between the page call and this posted block, and the dialog needs a live window.
                if(!it.isFinishing){
                    BaseSingleButtonBottomSheetDialog(it, title, msg, button).show()
                }
            }
        }
    }
}
