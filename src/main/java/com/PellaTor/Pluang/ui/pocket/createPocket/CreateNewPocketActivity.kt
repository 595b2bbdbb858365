/*
 * Hosts the create-pocket flow. After injection and layout, it parses the JSON "data" extra into
 * CreateNewPocketData, stores it on the view model and shows CreateNewPocketFragment in
 * content_main.
 */
package com.pellator.Pluang.ui.pocket.createPocket

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.PellaTor.R
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.utils.replaceFragment
import com.pellator.domain.model.pocket.CreateNewPocketData
import com.google.gson.Gson

class CreateNewPocketActivity : BaseActivity<CreateNewPocketViewModel>() {
    companion object {
    }

    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var createNewPocketViewModel: CreateNewPocketViewModel
    var pocketData: CreateNewPocketData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as MainApplication).component.inject(this@CreateNewPocketActivity)
        setContentView(R.layout.activity_create_new_pocket)
        // The view model is scoped to this activity, so it outlives configuration changes and is
        // shared by anything using this activity's provider.
        createNewPocketViewModel =
            ViewModelProvider(this, viewModelFactory).get(CreateNewPocketViewModel::class.java)
        var gson = Gson()
        var intent = intent
        if (intent != null) {
            // Gson returns null for a null string, so a missing extra leaves pocketData null.
            pocketData =
                gson.fromJson(intent.getStringExtra("data"), CreateNewPocketData::class.java)
        }
        initToolBar()
        createNewPocketViewModel.pocketData = pocketData
        replaceFragment(
            this,
            R.id.content_main,
            CreateNewPocketFragment(),
            "create_new_pocket",
            false
        )
    }

    /** The screen's bars: the fragment draws its own header, so only the status bar is set up. */
    private fun initToolBar() = initializeStatusBar()
}
