package com.pellator.Pluang.ui.assets.crypto.cryptoBuySell

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.PellaTor.databinding.ActivityCryptoBuySellConfirmationBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import javax.inject.Inject

/**
 * Confirms a buy or sell order of the pro and limit screens: the order's details, then a swipe
 * places it.
 */
class CryptoBuySellConfirmationActivity : BaseActivity<CryptoBuySellViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var cryptoViewModel: CryptoBuySellViewModel
    lateinit var binding: ActivityCryptoBuySellConfirmationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as MainApplication).component.inject(this)
        cryptoViewModel = ViewModelProvider(this, viewModelFactory)[CryptoBuySellViewModel::class.java]
        binding = ActivityCryptoBuySellConfirmationBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    companion object {
    }
}
