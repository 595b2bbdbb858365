/*
 * Builds a shareable referral poster image and sends it to a chosen social app. onCreate picks the
 * poster source from the "fromActivity" extra: a stock drawable with the referral code drawn on
 * it, or a card bitmap read from the app's private files, overlaid on a reward drawable and then
 * drawn with the code. Share buttons call sharePoster, which saves the displayed poster to the
 * MediaStore and hands the returned content URI to a per-app method. Below API 29 without storage
 * permission, sharePoster requests it with a per-app request code, and onRequestPermissionsResult
 * re-runs the same share after a delay.
 */
package com.pellator.Pluang.ui.referral

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.Toast

import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.ViewModelProvider

import com.PellaTor.R
import com.PellaTor.databinding.ActivityReferralPosterBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.ui.referral.util.ImageDrawHelper
import com.pellator.Pluang.utils.ErrorLogger
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showView
import com.newrelic.agent.android.instrumentation.Instrumented


import java.io.File
import java.util.Calendar

/**
 * Screen that shows the generated poster and its share row; the referralCode field set in onCreate
 * is later read by shareToWhatsapp for the message text.
 */
@Instrumented
class ReferralPosterActivity : BaseActivity<ReferralViewModel>() {

    companion object {
        /** The poster of the referral code; bitmap names the card image saved in the app's files. */
        fun createIntent(activity: Activity, bitmap: String?, referralCode: String, fromActivity: String): Intent =
            Intent(activity, ReferralPosterActivity::class.java)
                .putExtra("bitmap", bitmap)
                .putExtra("referralCode", referralCode)
                .putExtra("fromActivity", fromActivity)
    }

    /**
     * Must be injected through the application component in onCreate before the ViewModelProvider
     * call, or reading this lateinit throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Assigned at the start of onCreate; savePosterImage reads the poster drawable from it, so
     * saving only works after onCreate.
     */
    lateinit var binding: ActivityReferralPosterBinding
    /**
     * Holds the code from the intent extras as a string, or null when no code was passed.
     */
    var referralCode: String? = null
    /**
     * Instagram action remembered across the permission request so the delayed re-share uses the
     * same story or feed choice.
     */
    private var pendingInstagramAction: String? = null
    /**
     * Created on first use of value, so the helper is only built on the paths that draw text.
     */
    val imageDrawHelper: Lazy<ImageDrawHelper> = lazy { ImageDrawHelper(this) }

    /**
     * Converts whatever ivPoster currently displays into a bitmap and inserts it into the
     * MediaStore as a JPEG-style gallery image titled "IMG_" plus the current epoch milliseconds;
     * returns the content URI string, or null when the insert fails.
     */
    fun savePosterImage(): String? {
        val bitmap = binding.ivPoster.drawable.toBitmap()
        var path: File?
        val root =
            Environment.getExternalStorageDirectory()
        if (root != null) {
            path = File(
                root,
                "DCIM/Camera"
            )
            if (!path.exists()) {
                path.mkdirs()
            }
        }

        // The result of this call, not the directory above, is what the share methods receive and
        // parse into a Uri.
        return MediaStore.Images.Media.insertImage(
            contentResolver,
            bitmap,
            "IMG_" + Calendar.getInstance().timeInMillis,
            "text"
        )
    }

    /**
     * Detects an installed app by asking PackageManager for its info; a missing package throws,
     * which is logged and turned into false.
     */
    fun isPackageInstalled(packagename: String?): Boolean {
        val pm: PackageManager = packageManager
        return try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: Exception) {
            ErrorLogger.getInstance().logException(e)
            false
        }
    }

    /**
     * Entry point for every share button and for the delayed re-run after a permission grant.
     */
    fun sharePoster(packageName: String?, instagramAction: String?) {
        // On API 29 and above, or once WRITE_EXTERNAL_STORAGE is held, the poster is saved and
        // shared immediately; otherwise only a permission request is made and nothing is saved.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && this.applicationContext.checkCallingOrSelfPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // The request code identifies the target app for onRequestPermissionsResult: 3 for
            // com.facebook.katana, 2 for com.instagram.android, 1 for anything else including
            // null.
            when (packageName) {
                "com.facebook.katana" -> {
                    permissionList = arrayListOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    requestPermissionList(3)
                }

                "com.instagram.android" -> {
                    permissionList = arrayListOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    // Saved only here because the Instagram branch is the one that needs an extra
                    // value to repeat the share.
                    pendingInstagramAction = instagramAction
                    requestPermissionList(2)
                }

                else -> {
                    permissionList = arrayListOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    requestPermissionList(1)
                }
            }

        } else {
            // Saving happens before branching, so every target, including the Instagram one,
            // causes a MediaStore insert.
            val savedImagePath = savePosterImage()

            // A null or unrecognised package, as sent by ivMore, falls through to the else branch
            // and is shared through shareToWhatsapp.
            when {
                packageName == "com.facebook.katana" -> {
                    // A failed insert leaves the path null, and the share is skipped without any
                    // message to the user.
                    if (savedImagePath != null) {
                        shareToFacebook(savedImagePath, packageName)
                    }
                }

                packageName == "com.instagram.android" -> {
                    shareToInstagram(savedImagePath, instagramAction)
                }

                else -> {
                    if (savedImagePath != null) {
                        shareToWhatsapp(savedImagePath)
                    }
                }
            }
        }
    }

    /**
     * Sends the saved image URI as a PNG stream with ACTION_SEND restricted to the given package;
     * if no activity handles it, a toast is shown instead.
     */
    fun shareToFacebook(
        imagePath: String,
        packageName: String?
    ) {
        val imageUri = Uri.parse(imagePath)
        val shareIntent = Intent()
        shareIntent.type = "image/png"
        shareIntent.setPackage(packageName)
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri)
        shareIntent.action = Intent.ACTION_SEND

        try {
            startActivity(shareIntent)
        } catch (ex: ActivityNotFoundException) {
            Toast
                .makeText(
                    this,
                    "Facebook have not been installed.",
                    Toast.LENGTH_SHORT
                )
                .show()
        }
    }

    /**
     * Nothing happens when either the path or the action is null, so a failed save or a missing
     * action ends silently.
     */
    fun shareToInstagram(
        imagePath: String?,
        instagramAction: String?
    ) {
        if (imagePath != null && instagramAction != null) {
            val imageUri = Uri.parse(imagePath)
            val shareIntent = Intent(instagramAction)
            // The story action carries the image as the intent data and grants the
            // com.instagram.android package read access to that URI; any other action, such as the
            // feed's ACTION_SEND, sends it as an EXTRA_STREAM to that package.
            if (instagramAction == "com.instagram.share.ADD_TO_STORY") {
                shareIntent.setDataAndType(imageUri, "image/jpg")
                shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                grantUriPermission(
                    "com.instagram.android",
                    imageUri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
            } else {
                shareIntent.type = "image/*"
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri)
                shareIntent.setPackage("com.instagram.android")
            }

            try {
                startActivity(shareIntent)
            } catch (ex: ActivityNotFoundException) {
                Toast
                    .makeText(
                        this,
                        "App not been installed.",
                        Toast.LENGTH_SHORT
                    )
                    .show()
            }
        }
    }

    /**
     * Shares the saved image plus a text message to com.whatsapp.
     */
    fun shareToWhatsapp(imagePath: String) {
        val imageUri = Uri.parse(imagePath)

        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.type = "text/plain"

        // The message is a remote-config template with the referral code substituted by
        // String.format, for example a template "Code: %s" with referralCode "AB12" gives "Code:
        // AB12".
        val shareReferralMessage =
            remoteConfigHelper.remoteConfig.getString("SHARE_REFERRAL_CODE_MESSAGE_V2")

        val referralMessage =
            String.format(
                shareReferralMessage,
                referralCode
            )

        sendIntent.setPackage("com.whatsapp")
        sendIntent.putExtra(Intent.EXTRA_TEXT, referralMessage)
        sendIntent.putExtra(Intent.EXTRA_STREAM, imageUri)
        // This later assignment replaces the earlier "text/plain", so the intent is sent with type
        // image/jpeg along with both the text and the stream extras.
        sendIntent.type = "image/jpeg"
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        try {
            startActivity(sendIntent)
        } catch (ex: ActivityNotFoundException) {
            Toast
                .makeText(
                    this,
                    "Whatsapp have not been installed.",
                    Toast.LENGTH_SHORT
                )
                .show()
        }
    }

    /**
     * Inflates the layout, injects dependencies, then builds the poster for the screen named in
     * "fromActivity" before checking installed apps and wiring the share buttons.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            ActivityReferralPosterBinding.inflate(
                layoutInflater
            )
        val view: View = binding.root
        setContentView(view)
        (applicationContext as MainApplication).component
            .inject(this)
        val referralViewModel = ViewModelProvider(
            this,
            viewModelFactory
        )[ReferralViewModel::class.java]
        initBaseViews()

        //region header
        binding.header.headerText.text =
            getString(R.string.share_referral)

        binding.header.backButton
            .setOnClickListener {
                onBackPressed()
            }
        //endregion

        //region download
        binding.ivDownload
            .setOnClickListener {
                // The returned URI is discarded; the click only stores the image in the gallery.
                savePosterImage()
            }
        //endregion

        val fromActivity = intent
            ?.getStringExtra(
                "fromActivity"
            )

        // Each source sets which of ivDownload, ivPoster and shareCl are visible; a null source
        // keeps the layout's own visibility.
        when (fromActivity) {
            "referral_home_activity" -> {
                showView(binding.ivDownload)
                // The poster stays hidden until text drawing succeeds, while the download button
                // is shown from the start.
                hideView(binding.ivPoster)
                binding.ivPoster
                    .setImageResource(R.drawable.ic_referral_poster)

                val posterData =
                    intent
                        ?.extras
                        ?.get("referralCode")
                if (posterData != null) {
                    showLoading()
                    referralCode = posterData
                        .toString()
                    val bitmapGarden =
                        BitmapFactory.decodeResource(
                            resources,
                            R.drawable.ic_referral_poster
                        )
                    // The referral code is drawn onto the decoded stock poster; a null result
                    // leaves the poster hidden and only clears the loading state.
                    val result = imageDrawHelper.value
                        .drawText(
                            16,
                            bitmapGarden,
                            posterData.toString()
                        )
                    // The poster and share row are shown only when text drawing produced a
                    // bitmap. Loading is hidden either way.
                    if (result != null) {
                        hideLoading()

                        setVisibilityOnViews(View.VISIBLE, binding.ivDownload, binding.ivPoster, binding.shareCl)
                        binding.ivPoster
                            .setImageBitmap(result)
                    } else {
                        hideLoading()
                    }
                }
            }
            "card_activity" -> {
                // Download, poster and share row start hidden on this path, and only the poster
                // and share row are revealed on success, so download stays unavailable here.
                setVisibilityOnViews(View.GONE, binding.ivDownload, binding.ivPoster, binding.shareCl)
                binding.ivPoster
                    .setImageResource(R.drawable.ic_reward_poster)

                val posterData =
                    intent
                        ?.extras
                        ?.get("bitmap")
                // The "bitmap" extra is treated as a file name inside the app's private files
                // directory; without it, or without a referral code, the views stay hidden.
                if (posterData != null) {
                    val referralCode =
                        intent
                            ?.extras
                            ?.get("referralCode")
                    if (referralCode != null) {
                        this.referralCode = referralCode.toString()
                        showLoading()
                        var bitmap: Bitmap? = null
                        try {
                            // A missing or unreadable file is logged and leaves bitmap null, which
                            // hides the views again below.
                            bitmap =
                                openFileInput(
                                    posterData.toString()
                                ).use {
                                    BitmapFactory.decodeStream(it)
                                }
                        } catch (e: Exception) {
                            ErrorLogger.getInstance().logException(e)
                        }
                        if (bitmap != null) {

                            val bitmapGarden =
                                BitmapFactory.decodeResource(
                                    resources,
                                    R.drawable.ic_reward_poster
                                )

                            if (bitmapGarden != null) {

                                // The card bitmap is combined with the reward drawable first, and
                                // the code is then drawn onto that combined image.
                                val overlay = ImageDrawHelper.overlayImage(
                                    bitmapGarden,
                                    bitmap,
                                    true
                                )
                                val resultBitmap = imageDrawHelper.value.drawText(
                                    32,
                                    overlay,
                                    referralCode.toString()
                                )

                                if (resultBitmap != null) {
                                    hideLoading()
                                    binding.ivPoster
                                        .setImageBitmap(resultBitmap)

                                    setVisibilityOnViews(View.VISIBLE, binding.ivPoster, binding.shareCl)
                                } else {
                                    hideLoading()
                                }
                            } else {
                                hideLoading()
                            }

                        } else {
                            // Loading is cleared on every failure branch of this path so the
                            // spinner never stays visible.
                            hideLoading()
                            setVisibilityOnViews(View.GONE, binding.ivDownload, binding.ivPoster, binding.shareCl)
                        }
                    } else {
                        setVisibilityOnViews(View.GONE, binding.ivDownload, binding.ivPoster, binding.shareCl)
                    }
                } else {
                    setVisibilityOnViews(View.GONE, binding.ivDownload, binding.ivPoster, binding.shareCl)
                }
            }
            // no source screen given: leave the views as they are
            null -> {}
            else -> {
                // Any unrecognised source hides the download button and the poster.
                hideView(binding.ivDownload)
                hideView(binding.ivPoster)
            }
        }

        //region check install
        val whatsAppInstalled = isPackageInstalled("com.whatsapp")
        // Each check decides only whether that app's buttons are shown; the click listeners below
        // are attached whatever the result.
        val instagramInstalled = isPackageInstalled("com.instagram.android")
        val facebookInstalled = isPackageInstalled("com.facebook.katana")

        if (whatsAppInstalled) {
            showView(binding.ivWhatsapp)
            showView(binding.tvWhatsapp)
        }

        // An installed com.instagram.android enables both the feed and the story buttons, which
        // differ only in the action passed to sharePoster.
        if (instagramInstalled) {
            showView(binding.ivInstaFeed)
            showView(binding.ivInstaStory)

            showView(binding.tvInstaFeed)
            showView(binding.tvInstaStory)

        }

        if (facebookInstalled) {
            showView(binding.ivFb)
            showView(binding.tvFb)
        }

        //endregion

        //region share
        binding.ivWhatsapp
            .setOnClickListener {
                sharePoster(
                    "com.whatsapp",
                    null
                )
            }
        binding.ivInstaStory
            .setOnClickListener {
                sharePoster(
                    "com.instagram.android",
                    "com.instagram.share.ADD_TO_STORY"
                )
            }
        binding.ivInstaFeed
            .setOnClickListener {
                sharePoster(
                    "com.instagram.android",
                    Intent.ACTION_SEND
                )
            }
        binding.ivFb
            .setOnClickListener {
                sharePoster(
                    "com.facebook.katana",
                    null
                )
            }
        // Passes a null package, which sharePoster routes to shareToWhatsapp and to request code
        // 1.
        binding.ivMore
            .setOnClickListener {
                sharePoster(
                    null,
                    null
                )
            }
        //endregion
    }

    /**
     * Maps request codes back to the share that was interrupted; a denied or empty result
     * schedules nothing.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // When granted, the share is re-run 1000 ms after the result arrives, on the main looper. sharePoster
        // checks the permission again before it saves anything.
        if (grantResults.isEmpty() || grantResults.any { it != PackageManager.PERMISSION_GRANTED }) {
            // not granted: nothing to re-run
        } else if (requestCode == 1) {
            // Code 1 always re-runs with com.whatsapp, which reaches the same shareToWhatsapp
            // branch as the null package from ivMore.
            Handler(Looper.getMainLooper()).postDelayed({
                sharePoster(
                    "com.whatsapp",
                    null
                )
            }, 1000)
        } else if (requestCode == 2) {
            // Falls back to the story action when no Instagram action was stored.
            Handler(Looper.getMainLooper()).postDelayed({
                sharePoster(
                    "com.instagram.android",
                    pendingInstagramAction ?: "com.instagram.share.ADD_TO_STORY"
                )
            }, 1000)
        } else if (requestCode == 3) {
            Handler(Looper.getMainLooper()).postDelayed({
                sharePoster(
                    "com.facebook.katana",
                    null
                )
            }, 1000)
        }
        // The superclass handler is called for every request code, granted or not.
        super.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults
        )
    }

}
