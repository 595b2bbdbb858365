package com.pellator.Pluang.utils.uiUtils.UiComponents

import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.appcompat.app.AppCompatActivity
import app.ui.listeners2.ComponentMenuClickListener

/**
 * The developer gallery of UI components: one button per component page, each opening its page
 * through ComponentMenuClickListener with the page's type; "Back" leaves the gallery.
 */
class UiComponentsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val menu = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        for ((type, title) in PAGES) {
            menu.addView(Button(this).apply {
                text = title
                setOnClickListener(ComponentMenuClickListener(this@UiComponentsActivity, type))
            })
        }
        setContentView(ScrollView(this).apply { addView(menu) })
    }

    companion object {
        /** Types as ComponentMenuClickListener reads them. */
        private val PAGES = listOf(
            0 to "Chips", 1 to "Headers", 3 to "Labels", 4 to "Tabs", 5 to "Modal",
            6 to "Buttons", 7 to "Banners", 8 to "Divider", 9 to "Radio", 10 to "Cards",
            11 to "Edit Text", 2 to "Back"
        )
    }
}
