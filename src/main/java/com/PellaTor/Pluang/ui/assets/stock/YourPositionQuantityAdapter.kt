package com.pellator.Pluang.ui.assets.stock

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.pellator.domain.model.assets.UserPosition

/**
 * Has no state: builds one card of the position's quantity spread (the entry's name and value),
 * which calls onClick when tapped.
 */
internal class YourPositionQuantityAdapter {
    fun getView(inflater: LayoutInflater, position: UserPosition?, onClick: () -> Unit): View? {
        if (position == null) return null
        return AppCompatTextView(inflater.context).apply {
            text = listOfNotNull(position.item, position.value).joinToString("  ")
            setOnClickListener { onClick() }
        }
    }
}
