/*
 * Maps a menu entry's integer type to an action on the component demo activity. Most types build a
 * fresh demo dialog fragment and pass it to showDialogSafely, together with the activity's
 * fragment manager and a tag equal to the class name. Type 2 instead sends a back press through
 * the activity's dispatcher. The type is fixed at construction, so each listener instance always
 * does the same thing on every click, and one instance is needed per menu entry.
 */
package app.ui.components

import android.view.View

import com.pellator.Pluang.utils.showDialogSafely
import com.pellator.Pluang.utils.uiUtils.UiComponents.BannerComponentDialogFragment
import com.pellator.Pluang.utils.uiUtils.UiComponents.ButtonComponentDialogFragment
import com.pellator.Pluang.utils.uiUtils.UiComponents.CardsComponentDialogFragment
import com.pellator.Pluang.utils.uiUtils.UiComponents.ChipsComponentDialogFragment
import com.pellator.Pluang.utils.uiUtils.UiComponents.DividerComponentDialogFragment
import com.pellator.Pluang.utils.uiUtils.UiComponents.EditTextComponentDialogFragment
import com.pellator.Pluang.utils.uiUtils.UiComponents.HeaderComponentDialogFragment
import com.pellator.Pluang.utils.uiUtils.UiComponents.LabelComponentDialogFragment
import com.pellator.Pluang.utils.uiUtils.UiComponents.ModalComponentDialogFragment
import com.pellator.Pluang.utils.uiUtils.UiComponents.RadioComponentDialogFragment
import com.pellator.Pluang.utils.uiUtils.UiComponents.TabsComponentDialogFragment
import com.pellator.Pluang.utils.uiUtils.UiComponents.UiComponentsActivity

// Opens the component demo dialog selected by type
class ComponentMenuClickListener(private val activity: UiComponentsActivity, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Types 0 to 10 each have their own branch. Any other value, including negatives, falls to
        // else and opens the edit-text demo, so a wrong index shows that dialog rather than
        // failing.
        when(type){
            0 -> {
                // Each click creates a new fragment instance. The tag passed with it is the name
                // the fragment manager stores it under.
                showDialogSafely(ChipsComponentDialogFragment(),
                    activity.supportFragmentManager, "ChipsComponentDialogFragment")
            }
            1 -> {
                showDialogSafely(HeaderComponentDialogFragment(),
                    activity.supportFragmentManager, "HeaderComponentDialogFragment")
            }
            2 -> {
                // Going through onBackPressedDispatcher lets registered back callbacks run before
                // the default back behaviour, instead of finishing the activity directly.
                activity.onBackPressedDispatcher.onBackPressed()
            }
            3 -> {
                showDialogSafely(LabelComponentDialogFragment(),
                    activity.supportFragmentManager, "LabelComponentDialogFragment")
            }
            4 -> {
                showDialogSafely(TabsComponentDialogFragment(),
                    activity.supportFragmentManager, "TabsComponentDialogFragment")
            }
            5 -> {
                showDialogSafely(ModalComponentDialogFragment(),
                    activity.supportFragmentManager, "ModalComponentDialogFragment")
            }
            6 -> {
                showDialogSafely(ButtonComponentDialogFragment(),
                    activity.supportFragmentManager, "ButtonComponentDialogFragment")
            }
            7 -> {
                showDialogSafely(BannerComponentDialogFragment(),
                    activity.supportFragmentManager, "BannerComponentDialogFragment")
            }
            8 -> {
                showDialogSafely(DividerComponentDialogFragment(),
                    activity.supportFragmentManager, "DividerComponentDialogFragment")
            }
            9 -> {
                showDialogSafely(RadioComponentDialogFragment(),
                    activity.supportFragmentManager, "RadioComponentDialogFragment")
            }
            10 -> {
                showDialogSafely(CardsComponentDialogFragment(),
                    activity.supportFragmentManager, "CardsComponentDialogFragment")
            }
            else -> {
                // Reached for 11 and for any larger or negative type; for example, type 12 also
                // opens this dialog.
                showDialogSafely(EditTextComponentDialogFragment(),
                    activity.supportFragmentManager, "EditTextComponentDialogFragment")
            }
        }
    }
}
