package com.pellator.Pluang.ui.assets.crypto.cryptoHome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.PellaTor.databinding.FragmentCryptoOverviewBinding
import com.pellator.Pluang.base.BaseAndroidFragment

/**
 * The overview tab of a coin's page: the user's position, performance, key stats, about, news,
 * recommendations, earn and recurring buys.
 */
class CryptoAssetOverviewFragment : BaseAndroidFragment() {

    lateinit var binding: FragmentCryptoOverviewBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCryptoOverviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    companion object {
    }
}
