/*
 * Bottom sheet that shows emojis in a grid. It parses the emoji list as JSON from remote config
 * and passes it, with the caller's listener, to GridViewCommonAdapter. The column count comes from
 * the spanCount argument read in onCreate, and it falls back to two columns when that argument is
 * missing. The listener must be set before the view is created, because it is passed to the
 * adapter as non-null.
 */
package com.pellator.Pluang.ui.pocket.createPocket

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.PellaTor.databinding.FragmentSelectEmojiDialogBottomSheetBinding
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialogFragment
import com.pellator.domain.model.pocket.EmojiData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import org.json.JSONException

@Instrumented
class SelectEmojiDialogBottomSheetFragment : BaseBottomSheetDialogFragment() {

    private var binding: FragmentSelectEmojiDialogBottomSheetBinding? = null
    var listener: ImojiClickListener? = null
    private var spanCount: Int = 2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString(ARG_PARAM1)
            spanCount = it.getInt(ARG_SPAN_COUNT,2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSelectEmojiDialogBottomSheetBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding once the view is destroyed stops the fragment from holding on to
        // the dead view hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list starts empty, so a parse exception or a null result still gives a grid with no
        // cells.
        var imojilisData: List<EmojiData> = ArrayList()
        try {

            var gson = Gson()
            // The TypeToken keeps the List<EmojiData> element type that generic erasure would
            // otherwise lose during parsing.
            imojilisData = GsonInstrumentation.fromJson<List<EmojiData>?>(gson,
                    remoteConfigHelper.remoteConfig.getString("EMOJI_LIST_DATA"),
                    object : TypeToken<List<EmojiData>>() {}.type) ?: ArrayList()

        } catch (e: Exception) {
            e.printStackTrace()
        }

        val rvEmoji = binding!!.rvEmoji
        rvEmoji.layoutManager =
            GridLayoutManager(rvEmoji.context , spanCount)
        rvEmoji.itemAnimator = DefaultItemAnimator()
        rvEmoji.adapter =
            GridViewCommonAdapter(imojilisData.toMutableList(), listener!!)
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_SPAN_COUNT = "spanCount"

    }
}
