package com.pellator.Pluang.ui.wallet

import android.app.Activity
import android.content.Intent
import android.os.Bundle

/**
 * The intents of the screens that the wallet screens open and that are not in the build yet, so
 * that the wallet screens compile without them. Each screen is named, not referenced; the extras
 * are those that the screen's own intent factory puts and the screen reads.
 */
object WalletIntents {
    private const val UI = "com.pellator.Pluang.ui."

    private fun screen(activity: Activity, className: String): Intent = Intent().setClassName(activity, className)

    /** The Gson that the screens opened here read their JSON extras with. */
    val gson = com.google.gson.Gson()

}
