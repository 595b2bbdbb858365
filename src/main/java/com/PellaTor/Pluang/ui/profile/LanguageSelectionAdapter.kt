/*
 * Supplies the two pages of the language picker. Position 0 always shows the language currently
 * stored in preferences, highlighted and marked as selected. Position 1 shows the other language
 * with a select button. Each bind reads the stored language again, and the select button reports
 * the opposite language to the onButtonClick listener.
 */
package com.pellator.Pluang.ui.profile

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.ItemLanguageBinding
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.isDarkMode
import com.pellator.Pluang.utils.showView
import com.pellator.data.sharedpreference.SharedPreferenceHelper

class LanguageSelectionAdapter(
    private val context: Context,
    private val onClick: onButtonClick,
    private val sharedPreferences: SharedPreferenceHelper
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class LanguageSelectionViewHolder(val binding: ItemLanguageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Sets the flag, the label and a Lottie animation picked by the current dark mode setting;
         * bindIndonesian does the same for Indonesian.
         */
        fun bindEnglish(context: Context) {
            binding.icFlag.setImageResource(R.drawable.ic_united_states)
            binding.tvLanguge.text = context.resources.getString(R.string.language_selection_english)
            if (isDarkMode()) binding.lottieLanguage.setAnimation(R.raw.english_language_dark)
            else binding.lottieLanguage.setAnimation(R.raw.english_language_light)
        }

        fun bindIndonesian(context: Context) {
            binding.icFlag.setImageResource(R.drawable.ic_indonesia)
            binding.tvLanguge.text = context.resources.getString(R.string.language_selection_bahasa)
            if (isDarkMode()) binding.lottieLanguage.setAnimation(R.raw.indonesian_language_dark)
            else binding.lottieLanguage.setAnimation(R.raw.indonesian_language_light)
        }
    }

    /**
     * Implemented by LanguageDialog. The flag is true when the user picks Indonesian.
     */
    interface onButtonClick {
        fun onLanguageSelected(selectedLanguageIsIndonesian: Boolean)
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder =
        LanguageSelectionViewHolder(
            ItemLanguageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    /**
     * Fixed at two, one page per supported language.
     */
    override fun getItemCount(): Int = 2

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as LanguageSelectionViewHolder).let {
            holder.binding.btnSelect.setOnClickListener {
                // Reads the stored language at click time and asks for the other one. With "in"
                // stored (any case) this sends false, meaning English; with anything else,
                // including English, it sends true.
                onClick.onLanguageSelected(!sharedPreferences.samplePreference.getLanguage().equals("in", true))
            }
            // Position 0 gets the highlighted outline, and every other position gets the grey
            // border.
            if (position == DEFAULT_INDEX) holder.binding.content.background = context.resources.getDrawable(R.drawable.backgroud_purple_outline_solid_white_corner_12dp)
            else holder.binding.content.background = context.resources.getDrawable(R.drawable.grey_border_corner_12dp_background)
            // Example: a stored "IN" matches ignoring case, so position 0 binds Indonesian with
            // its button hidden and position 1 binds English with the button shown. Any other
            // stored value puts English first.
            if (sharedPreferences.samplePreference.getLanguage().equals("in", true)) {
                if (position == DEFAULT_INDEX) {
                    holder.binding.btnSelect.hideView()
                    holder.binding.tvSelect.showView()
                    holder.bindIndonesian(context)
                } else {
                    holder.binding.btnSelect.showView()
                    holder.binding.tvSelect.hideView()
                    holder.bindEnglish(context)
                }
            } else {
                if (position == DEFAULT_INDEX) {
                    holder.binding.btnSelect.hideView()
                    holder.binding.tvSelect.showView()
                    holder.bindEnglish(context)
                } else {
                    holder.binding.btnSelect.showView()
                    holder.binding.tvSelect.hideView()
                    holder.bindIndonesian(context)
                }
            }
            // Plays the animation set by the bind call above, so it must come after it.
            holder.binding.lottieLanguage.playAnimation()
        }
    }
}
