/*
 * Opens tools from the developer options screen: detailAction 0 starts AnalyticsLogActivity, and
 * any other value starts UiComponentsActivity. Both use plain explicit intents with no flags, so
 * the options screen stays underneath and back returns to it.
 */
package app.profile.clicks

import android.content.Intent
import android.view.View
import com.pellator.Pluang.ui.profile.DeveloperOptionsActivity
import com.pellator.Pluang.utils.events.AnalyticsLogActivity
import com.pellator.Pluang.utils.uiUtils.UiComponents.UiComponentsActivity

class DeveloperOptionsClickListener(
    private val activity: DeveloperOptionsActivity,
    private val detailAction: Int
) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        activity.apply {

            when (detailAction) {
                0 -> {
                    val intent = Intent(activity, AnalyticsLogActivity::class.java)
                    activity.startActivity(intent)
                }
                else ->{
                    val intent = Intent(activity, UiComponentsActivity::class.java)
                    activity.startActivity(intent)
                }
            }


        }
    }

}
