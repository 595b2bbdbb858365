/*
 * Shows the notification center screen: it injects its dependencies, gets the screen's view model
 * from the injected factory, and places the notification center fragment into its frame layout the
 * first time it is created.
 */
package com.pellator.Pluang.ui.notificationCenter

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.PellaTor.R
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import javax.inject.Inject

class NotificationCenterActivity : BaseActivity<NotificationCenterViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: NotificationCenterViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification_center)

        (applicationContext as MainApplication).component.inject(this)

        // This must come after the inject call above, because reading the lateinit factory before
        // injection throws.
        viewModel = ViewModelProvider(this, viewModelFactory)[NotificationCenterViewModel::class.java]

        val detailFragment =
            NotificationCenterFragment()
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.add(R.id.notification_frame_layout, detailFragment)
        // Commits only on first creation, since after recreation the fragment manager restores the
        // earlier fragment and committing again would add a second copy.
        if (savedInstanceState == null) transaction.commit()
    }
}
