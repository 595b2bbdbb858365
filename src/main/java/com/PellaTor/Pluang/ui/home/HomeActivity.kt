package com.pellator.Pluang.ui.home

import com.pellator.Pluang.base.BaseAppCompatActivity

/**
 * The main screen that the start, the log-in and the PIN lead to. Its tabs (home, explore,
 * portfolio, wallet, feed) come with the home screen's part.
 */
class HomeActivity : BaseAppCompatActivity()
