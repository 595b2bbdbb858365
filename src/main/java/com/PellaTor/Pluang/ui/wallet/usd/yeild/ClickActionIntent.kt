package com.pellator.Pluang.ui.wallet.usd.yeild

import android.content.Intent
import android.net.Uri
import com.pellator.domain.model.synoRio.ClickAction

/** The intent that opens a banner's click action: its target (a link or deep link) viewed; none without a target. */
fun ClickAction.getClickIntent(): Intent? =
    target?.takeIf { it.isNotEmpty() }?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)) }
