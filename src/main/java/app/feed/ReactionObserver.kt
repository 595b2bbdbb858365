/*
 * Applies updates from the feed reaction fragment's observed streams to its views, with one
 * observer instance per stream. Each value arrives as Any? and is cast to the type its mode
 * expects, so registering an observer on the wrong stream throws ClassCastException. The feedback
 * mode builds a bottom sheet in which the option buttons, the text watcher, the check listener and
 * the send handler all share one binding. Null values do nothing in the reaction, feedback and
 * error modes, while a null loading value hides the loader.
 */
package app.feed

import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import com.PellaTor.R
import com.PellaTor.databinding.BottomDialogUserReactionFeedbackBinding
import com.pellator.Pluang.base.BaseAppCompatActivity
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.feedsScreen.FeedUserReactionFragment
import com.pellator.Pluang.ui.feedsScreen.FeedbackTextWatcher
import com.pellator.Pluang.utils.error.ErrorModel
import com.pellator.Pluang.utils.showCustomToast
import com.pellator.domain.model.synoRio.feed.FeedUserReactionFeedbackResponse
import com.pellator.domain.model.synoRio.feed.FeedUserReactionResponse
import com.pellator.Pluang.ui.feedsScreen.FeedbackOptionCheckListener
import app.crypto.adapters.DialogClickListener
import app.crypto.buysell.BottomSheetDismissClickListener

// mode selects the observed data: 0 loading, 1 reaction, 2 feedback questions, 3 feedback sent, otherwise error
class ReactionObserver(val fragment: FeedUserReactionFragment, val mode: Int) : Observer<Any?> {
    /**
     * The value is typed Any? because one class serves several streams of different types.
     */
    override fun onChanged(value: Any?) {
        when (mode) {
            0 -> {
                // A null value counts as not loading.
                val loading = value as Boolean?
                if (loading == true) {
                    (fragment.activity as BaseAppCompatActivity).showLoading()
                } else {
                    (fragment.activity as BaseAppCompatActivity).hideLoading()
                }
            }
            1 -> {
                val response = value as FeedUserReactionResponse?
                if (response != null) {
                    // with(fragment) and binding!!.run bring the fragment's and the binding's
                    // members into scope. binding must be non-null whenever a response arrives, or
                    // this line throws NullPointerException.
                    with(fragment) {
                        binding!!.run {
                            when {
                                // Reactions are matched ignoring case. A null or unrecognised
                                // reaction falls to the else branch, which shows the group with a
                                // gray like icon.
                                response.reaction?.equals("like", ignoreCase = true) == true -> {
                                    gpGroup.visibility = View.GONE
                                    commentCount.visibility = View.VISIBLE
                                    // For example, a count of 5 formats find_articles_usefuls with
                                    // 5, while a count of 0 uses find_article_usefuls with no
                                    // number. Both strings are rendered as HTML.
                                    if(response.likedReactionCount>0) {
                                        commentCount.text = HtmlCompat.fromHtml(resources.getString(R.string.find_articles_usefuls, response.likedReactionCount), HtmlCompat.FROM_HTML_MODE_COMPACT)
                                    } else {
                                        commentCount.text = HtmlCompat.fromHtml(resources.getString(R.string.find_article_usefuls), HtmlCompat.FROM_HTML_MODE_COMPACT)
                                    }
                                }
                                // A dislike keeps the reaction group visible, tints the like icon
                                // with the primary color and hides the count text.
                                response.reaction?.equals("dislike", ignoreCase = true) == true -> {
                                    gpGroup.visibility = View.VISIBLE
                                    icLike.setColorFilter(ContextCompat.getColor(requireContext(), R.color.primaryColor))
                                    commentCount.visibility = View.GONE
                                }
                                else -> {
                                    gpGroup.visibility = View.VISIBLE
                                    icLike.setColorFilter(ContextCompat.getColor(requireContext(), R.color.gray9BA))
                                    commentCount.visibility = View.GONE
                                }
                            }
                            // tvTotalUseful is only written when the count is positive, so a zero
                            // count leaves whatever text was already shown.
                            if(response.likedReactionCount>0) {
                                tvTotalUseful.text = response.likedReactionCount.toString()
                            }
                        }
                        // selectedReaction is taken from response.type, not from
                        // response.reaction, and it is set only for a non-null response.
                        selectedReaction = response.type
                    }
                }
            }
            2 -> {
                val response = value as FeedUserReactionFeedbackResponse?
                response?.questions?.let { list ->
                    list.takeIf { it.isNotEmpty() }?.let {
                        it[0]?.let { question ->
                            val binding =
                                BottomDialogUserReactionFeedbackBinding.inflate(fragment.layoutInflater)
                            val dialog = BaseBottomSheetDialog(fragment.context, binding.root, false)
                            // Each option becomes a button built from its index and its title, and
                            // a missing title becomes an empty label.
                            question.options?.forEachIndexed { index, options ->
                                val value = options.title ?: ""
                                val button = fragment.createReactionButton(index, value)
                                binding.rgQuestions.addView(button)
                            }

                            // When enableOther is null or false, no Others button is added and
                            // etOther gets no watcher.
                            question.enableOther?.run {
                                if (this) {
                                    // Index 100 keeps the Others button apart from the option
                                    // indexes, which start at 0, as long as a question has no more
                                    // than 100 options.
                                    val button = fragment.createReactionButton(
                                        100,
                                        fragment.resources.getString(R.string.others)
                                    )
                                    binding.rgQuestions.addView(button)

                                    binding.etOther.addTextChangedListener(
                                        FeedbackTextWatcher(
                                            binding,
                                            fragment
                                        )
                                    )
                                }
                            }

                            binding.tvDesc.text = question.question
                            binding.rgQuestions
                                .setOnCheckedChangeListener(
                                    FeedbackOptionCheckListener(
                                        binding
                                    )
                                )

                            // Cancel and send are wired to this same dialog instance before it is
                            // shown.
                            binding.tvCancel.setOnClickListener(
                                BottomSheetDismissClickListener(
                                    dialog,
                                    29
                                )
                            )
                            binding.btnSend.setOnClickListener(
                                DialogClickListener(
                                    dialog,
                                    binding,
                                    fragment,
                                    question,
                                    8
                                )
                            )
                            // The dialog is created and shown again on every emission that carries
                            // a question.
                            dialog.show()
                        }
                    }
                }
            }
            3 -> {
                // activity?.run skips the toast when the fragment has no activity. The observed
                // value itself is never read in this mode.
                fragment.activity?.run {
                    val message = this.resources.getString(R.string.feedback_sent_thanks)
                    showCustomToast(100, this, message)
                }
            }
            else -> {
                val error = value as ErrorModel?
                if (error != null && error.statusCode != 0 && error.message != null) {
                    Toast.makeText(fragment.context, error.message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
