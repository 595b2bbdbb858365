package com.pellator.Pluang.utils.uiUtils.UiComponents

import android.os.Bundle
import android.view.View
import app.ui.components.ComponentMenuClickListener
import com.PellaTor.R
import com.pellator.Pluang.base.BaseAppCompatActivity

/**
 * The UI component gallery that the developer options open: one entry a component page, each opened by
 * ComponentMenuClickListener with its type (the entry's place in [ENTRIES]; type 2 is the back button).
 */
class UiComponentsActivity : BaseAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ui_components)
        ENTRIES.forEachIndexed { type, id ->
            findViewById<View>(id).setOnClickListener(ComponentMenuClickListener(this, type))
        }
    }

    companion object {
        private val ENTRIES = intArrayOf(
            R.id.tv_chips, R.id.tv_headers, R.id.iv_back, R.id.tv_labels, R.id.tv_tabs, R.id.tv_modal,
            R.id.tv_buttons, R.id.tv_banner, R.id.tv_divider, R.id.tv_radio, R.id.tv_cards, R.id.tv_edit_text
        )
    }
}
