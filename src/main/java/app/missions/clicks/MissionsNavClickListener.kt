/*
 * Handles the missions screen's navigation buttons. detailAction 0 acts as the back button. Any
 * other value opens the reward history screen above the missions screen, which stays in the back
 * stack.
 */
package app.missions.clicks

import android.content.Intent
import android.view.View
import com.pellator.Pluang.ui.missions.MissionsActivity
import com.pellator.Pluang.ui.missions.MissionsRewardHistoryActivity

class MissionsNavClickListener(
    private val activity: MissionsActivity,
    private val detailAction: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.apply {
            when (detailAction) {
                0 -> {
                    onBackPressed()
                }
                else -> {
                    startActivity(Intent(this, MissionsRewardHistoryActivity::class.java))
                }
            }
        }
    }
}
