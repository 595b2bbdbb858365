/*
 * Builds and shows the watchlist bottom-sheet dialogs and returns their results by posting to
 * LiveData fields rather than returning values. A picked emoji goes to selectedEmojiLiveData, a
 * new section name to nameLiveData, a section rename to tripleLiveData, chosen watchlist ids to
 * selectedIdsLiveData, and a create-watchlist tap to createWatchlistEventLiveData. postValue
 * delivers each result later on the main thread. setButtonEnabledState is shared with
 * CreateWatchlistTextWatcher so that confirm buttons keep their activated and enabled flags in
 * step. The companion reads the emoji asset and sends CTA tracking events.
 */
package com.pellator.Pluang.ui.watchlist

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.PellaTor.databinding.LayoutSaveCancelButtonBinding
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.watchlist.addWatchList.emoji.EmojiData
import com.pellator.Pluang.ui.watchlist.addWatchList.emoji.GridViewEmojiAdapter
import com.pellator.Pluang.ui.watchlist.watchlistGroup.WatchlistGroupListAdapter
import com.pellator.Pluang.utils.ErrorLogger
import com.pellator.Pluang.utils.events.EventHelper
import com.pellator.Pluang.utils.events.EventTracker
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.unicodeToEmoji
import com.pellator.Pluang.utils.uiUtils.UiComponents.SnackbarIconState
import com.pellator.Pluang.utils.uiUtils.UiComponents.SnackbarState
import com.pellator.Pluang.utils.uiUtils.UiComponents.getCustomSnackbar
import com.pellator.domain.model.synoRio.watchlistHome.CustomWatchlistData
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONException
import java.util.ArrayList
import java.util.HashMap

class WatchlistDialogUtil{
    //Livedata for selected emoji
    val selectedEmojiLiveData = MutableLiveData<String>()
    /**
     * Holds position, the dialog type and the edited name of a section rename.
     */
    val tripleLiveData = MutableLiveData<Triple<Int,String,String>>()
    //events for create watchlist clicks
    val createWatchlistEventLiveData = MutableLiveData<Any>()

    //name liveData
    val nameLiveData = MutableLiveData<String>()
    //selectedIds liveData
    val selectedIdsLiveData = MutableLiveData<List<Int>>()
    /**
     * This is an optional label that the emoji dialog writes the chosen emoji into. While it is
     * null, only selectedEmojiLiveData receives the pick.
     */
    var emojiTextView:AppCompatTextView? = null
    //open emoji dialog
   fun openEmojiDialog(activity: Context?) {
       // Parses the emoji.json asset into EmojiData. A missing context gives null, and a
       // JSONException is logged and also gives null.
       val data = try {
           readEmojiJson(activity)?.let { jsonString ->
               Gson().fromJson<EmojiData>(jsonString, object : TypeToken<EmojiData>() {}.type)
           }
       } catch (e: JSONException) {
           ErrorLogger.getInstance().logException(e)
           e.printStackTrace()
           null
       }
       activity?.let { context ->
           val dialog = BaseBottomSheetDialog(context, R.layout.bottom_dialog_watchlist_emoji)
           // A tap posts the raw emoji string, shows its converted form via unicodeToEmoji, and
           // closes the sheet.
           val adapter = GridViewEmojiAdapter(
               onEmojiClick = { emoji ->
                   selectedEmojiLiveData.postValue(emoji)
                   emojiTextView?.text = (unicodeToEmoji(emoji))
                   dialog.dismiss()
               })
           dialog.findViewById<RecyclerView>(R.id.rv_emoji_watchlist)?.apply {
               this.adapter = adapter
               this.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
           }
           dialog.show()


       }
   }
    /**
     * Shows one name-entry sheet for both adding and renaming a section. A type of "AddSection"
     * selects add mode, and any other value selects rename mode. When the context is null, nothing
     * is shown.
     */
    fun showSectionDialog(context: Context?, originalName: String?, type: String,position: Int,sectionList: ArrayList<String>,eventHelper: EventHelper){
        if (context != null) {


            BaseBottomSheetDialog(
                context, R.layout.bottom_dialog_create_watchlist_edit_text_button
            ).apply {
                val cancelButton = findViewById<AppCompatButton>(R.id.first_btn)
                val confirmButton = findViewById<AppCompatButton>(R.id.second_btn)
                // Hides the emoji and edit rows of the shared layout, so only the title, the name
                // field and the two buttons remain.
                findViewById<ConstraintLayout>(R.id.cl_emoji)?.hideView()
                findViewById<ConstraintLayout>(R.id.cl_edit)?.hideView()
                if(type=="AddSection"){
                    findViewById<TextInputLayout>(R.id.et_ll_watchlist_name)?.hint =
                        context.getString(R.string.add_new_section)
                    findViewById<AppCompatTextView>(R.id.title_tv)?.text =
                        context.getString(R.string.add_new_section)

                }
                else {
                    findViewById<TextInputLayout>(R.id.et_ll_watchlist_name)?.hint =
                        context.getString(R.string.edit_section_name)
                    findViewById<AppCompatTextView>(R.id.title_tv)?.text =
                        context.getString(R.string.edit_section_name)
                }
                val nameShown = findViewById<TextInputEditText>(R.id.et_watchlist_name)
                if(originalName!=null){
                    nameShown?.setText(originalName.trim())
                }
                // The watcher is attached after setText, so the prefilled name is not validated.
                // The confirm button keeps its layout state until the first edit.
                nameShown?.requestFocus()
                nameShown?.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // Example: "  Growth " trims to "Growth" (6 characters) and passes the
                        // length check. It is then rejected if it equals originalName, or flagged
                        // with an error if sectionList already holds it. Otherwise the button is
                        // enabled. originalName is compared untrimmed, while the field was
                        // prefilled with its trimmed form.
                        val trimmed = s?.toString()?.trim().orEmpty()
                        // Accepts 1 to 24 trimmed characters. This is the same range as
                        // CreateWatchlistTextWatcher, but that watcher counts untrimmed text.
                        if (trimmed.isEmpty() || trimmed.length < 1 || trimmed.length > 24) {
                            setButtonEnabledState(confirmButton,false)
                        }
                        else {
                            if(trimmed  == originalName){
                                setButtonEnabledState(confirmButton,false)
                            }
                            else {
                                // contains is an exact, case-sensitive match, so "growth" does not
                                // clash with "Growth".
                                if(sectionList.contains(trimmed)){
                                    val errorMessage = context.getString(R.string.same_section_name)
                                    nameShown?.error = errorMessage
                                    setButtonEnabledState(confirmButton,false)
                                }
                                else{
                                setButtonEnabledState(confirmButton,true)
                            }}
                        }
                    }

                    override fun afterTextChanged(s: Editable?) {

                    }
                })
                // Posts the trimmed text. Add mode sends only the name, while rename mode also
                // sends the caller's position and type.
                confirmButton?.setOnClickListener {
                    val name = nameShown?.text?.toString()?.trim().orEmpty()
                    if (type == "AddSection") {
                        nameLiveData.postValue(name)
                    } else {
                        tripleLiveData.postValue(Triple(position, type, name))
                    }
                    dismiss()
                }
                cancelButton?.setOnClickListener {
                    dismiss()
                }
                // With resize mode, the keyboard shrinks the window instead of covering the field.
                window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                // Forces the Material sheet container fully open, so the field and buttons are not
                // left half-collapsed.
                findViewById<FrameLayout>(R.id.design_bottom_sheet)?.apply {
                    BottomSheetBehavior.from(this).apply {
                        state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }

            }.show()
        }

    }
    /**
     * Sets activated and enabled together, so any selector keyed on either state agrees. A null
     * button is ignored.
     */
    internal fun setButtonEnabledState(button: AppCompatButton?, isEnabled: Boolean) {
        button?.apply {
            this.isActivated = isEnabled
            this.isEnabled = isEnabled
        }
    }

    /**
     * Shows a selectable list of watchlists. activity hosts the snackbar, and activityContext
     * builds the sheet; if activityContext is null, nothing is shown. The caller's list is cast to
     * MutableList and gets a placeholder entry inserted at index 0, so the caller sees that entry
     * afterwards.
     */
    fun showWatchlistGroupDialog(activity: BaseActivity<*>,activityContext: BaseActivity<*>?,list:List<CustomWatchlistData>?,eventHelper: EventHelper){
        if (activityContext != null) {
            val dialog = BaseBottomSheetDialog(activityContext, R.layout.bottom_dialog_watchlist_group)
            val binding = LayoutSaveCancelButtonBinding.inflate(LayoutInflater.from(activityContext))
            val button = dialog.findViewById<AppCompatButton>(R.id.second_btn)
            (list as MutableList<CustomWatchlistData>).add(0, CustomWatchlistData(null, 0, false, null, false, null, 0, false, 1, 0))
             // The starting selection is every entry whose assetPresent is true. This list is
             // mutated in place by the toggle below and posted on Save.
             val selectedIds = list.filter { it.assetPresent }.map { it.id }.toMutableList()
            // The first callback toggles an id parsed from name. For example, with [3, 7], "7"
            // gives [3] and "9" gives [3, 9], while a non-numeric name leaves the list unchanged.
            // When selected is true, a snackbar about the 50-item maximum is drawn on the sheet's
            // decor view, so it appears above the sheet.
            val adapter = WatchlistGroupListAdapter(list,{ id, name, selected ->
                name.toIntOrNull()?.let { if (!selectedIds.remove(it)) selectedIds.add(it) }
                if(selected){
                    activity.getCustomSnackbar(
                        SnackbarState.POSITIVE,
                        SnackbarIconState.ICON_INFO,
                        String.format(activityContext.getString(R.string.you_can_add_a_max),"50",name),
                        providedView = dialog.window!!.decorView)
                }

                // Any toggle enables Save, even one that restores the starting selection.
                binding.saveBtn.isActivated = true
                binding.saveBtn.isEnabled = true
            }
            ,{
                eventHelper.trackEventWithParamsAndBundle(
                    "create_new_watchlist_clicked",
                    HashMap<String,Any>().apply { this[EventTracker.CT_SOURCE] = "ADP"
                    },
                    Bundle().apply { this.putString(EventTracker.CT_SOURCE, "ADP") })
                createWatchlistEventLiveData.postValue(null)
                dialog.dismiss()
            },
            true)
            dialog.findViewById<RecyclerView>(R.id.rv_watchlist_group)?.apply {
                this.adapter = adapter
                this.layoutManager = LinearLayoutManager(activityContext,LinearLayoutManager.VERTICAL,false)
            }
            binding.cancelBtn.setOnClickListener {
                dialog.dismiss()
            }
            // Posts the same mutable list the toggles changed, then closes the sheet.
            binding.saveBtn.setOnClickListener {
                selectedIdsLiveData.postValue(selectedIds)
                dialog.dismiss()
            }
            // The Save and Cancel listeners above live on this separately inflated binding, which
            // is handed to the dialog here before show.
            BaseBottomSheetDialog.attachBinding(dialog, binding)
            dialog.show()
        }
    }
    companion object {
        const val DEFAULT_POSITION = 0

         /**
          * Reads the whole assets/emoji.json as one string and closes the reader through use. A
          * null context gives null. AssetManager.open throws IOException for a missing asset,
          * which is not caught here.
          */
         fun readEmojiJson(context: Context?): String? {
             val reader = context?.assets?.open("emoji.json")?.bufferedReader()
             return reader.use { it?.readText() }

         }
        /**
         * Sends eventName with value stored under EventTracker.keyCta, both in a parameter map and
         * in a Bundle.
         */
        fun trackCtaEvent(eventName: String, helper: EventHelper, value: String) {
            helper.trackEventWithParamsAndBundle(
                eventName,
                HashMap<String, Any>().apply { this[EventTracker.keyCta] = value },
                Bundle().apply { this.putString(EventTracker.keyCta, value) }
            )
        }


    }
}
