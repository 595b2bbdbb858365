package com.pellator.Pluang.ui.portfolio.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.PellaTor.R
import com.pellator.Pluang.ui.home.HomeActivity
import com.pellator.Pluang.ui.wallet.topUp.TopUpActivity

/** The screens that the holdings' empty states lead to. */
object AppRoutes {
    const val EXPLORE_PAGE = "explore"
}

/** Opens [route] from [activity]; the explore page is the home screen's explore tab. */
fun redirectScar(activity: Activity, route: String, clearTop: Boolean) {
    if (route == AppRoutes.EXPLORE_PAGE) {
        val intent = HomeActivity.createIntent(activity, R.id.menu_explore)
        if (clearTop) intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        activity.startActivity(intent)
    }
}

/** The session's settings: whether top-ups are paused for a cooling period. */
class SessionSharedPreference private constructor(context: Context) {
    private val preferences = context.getSharedPreferences("session", Context.MODE_PRIVATE)

    val isSnailCoolingEnabled: Boolean?
        get() = preferences.getBoolean("is_snail_cooling_enabled", false)

    companion object {
        fun getInstance(context: Context) = SessionSharedPreference(context.applicationContext)
    }
}

/** A top-up: refused with [message] (or a generic one) while top-ups cool down, else the top-up screen. */
fun showSnailError(isSnail: Boolean, message: String, activity: Activity) {
    if (isSnail) {
        Toast.makeText(activity, message.ifEmpty { activity.getString(R.string.oops_message) }, Toast.LENGTH_SHORT).show()
    } else {
        activity.startActivity(TopUpActivity.createIntent(activity))
    }
}
