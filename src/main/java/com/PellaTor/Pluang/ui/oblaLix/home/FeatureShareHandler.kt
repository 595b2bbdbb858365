/*
 * Shares a feature item as plain text through the system chooser when both title and description
 * are present, and does nothing if either is null.
 */
package com.pellator.Pluang.ui.oblaLix.home

import android.content.Intent

internal class FeatureShareHandler( val activity: OblaLixHomeActivity) :
    Function3<String?, String?, String, Unit> {
    override fun invoke(
        title: String?,
        desc: String?,
        item: String
    ) {
        if (title != null && desc != null) {
            // Argument order matters here, since item, desc and title fill the first, second and
            // third slots of the format string. With all three non-null, buildShareText rebuilds
            // and caches the text before returning it.
            val buildShareText = activity.buildShareText(item, desc, title)
            if (buildShareText != null) {
                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                    setType("text/plain")
                    putExtra(Intent.EXTRA_TEXT, buildShareText)
                }
                activity.startActivity(Intent.createChooser(shareIntent, "Share"))
            }
        }
    }
}
