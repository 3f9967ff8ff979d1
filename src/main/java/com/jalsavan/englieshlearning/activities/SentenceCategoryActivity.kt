/*
 * Shows the sentence categories stored as a JSON array in shared preferences and opens a level
 * screen for the category the user taps. The list is parsed once in setUpCategoryList during
 * onCreate. It is parsed again each time the launched level screen returns, so the adapter shows
 * whatever is stored by then. The categories field is the one list handed to the adapter and read
 * by the click handler. The level screen's result code decides whether leaving this screen shows
 * an interstitial ad.
 */
package com.jalsavan.englieshlearning.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import adapters.CategoryAdapter
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.common.module.storage.AppPref
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalsavan.englieshlearning.R
import com.jalsavan.englieshlearning.databinding.ActivitySentenceCategoryBinding
import com.jalsavan.englieshlearning.datalayers.models.CategoryModel
import interfaces.ActivityCallbacks
import interfaces.CategoryClickListener
import app.helpers.ActivityUtils
import app.helpers.IntentKeys

class SentenceCategoryActivity : BaseActivity<ActivitySentenceCategoryBinding>(ActivitySentenceCategoryBinding::inflate), ActivityCallbacks,
    View.OnClickListener, CategoryClickListener {

    /**
     * Created in setUpCategoryList; the result callback calls it, so init must have run before any
     * level screen is launched.
     */
    private lateinit var categoryAdapter: CategoryAdapter
    /**
     * Starts true; after each return from the level screen it holds whether that screen finished
     * with RESULT_OK, and onBackPressed reads it.
     */
    private var showExitPrompt = true
    private var categories = arrayListOf<CategoryModel>()
    /**
     * Registered as a property initializer so the launcher exists before the activity is started.
     */
    private val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        AppOpenAdManager.setLaunchedForResult(false)
        showExitPrompt = result.resultCode == RESULT_OK
        val prefs = AppPref.instance.sharedPreferences
        val json = prefs.getString("JSONDATA", "") as String
        // Clearing first keeps the list from doubling each time a level screen returns.
        categories.clear()
        val list: ArrayList<CategoryModel> = Gson().fromJson(
            json,
            object : TypeToken<ArrayList<CategoryModel>>() {}.type
        )
        categories.addAll(list)
        categoryAdapter.updateList(categories)
    }


    private fun init() {
        ActivityUtils.loadBanner(this, binding.bannerLayout.container)
        ActivityUtils.loadInterstitial(this)
        setUpToolbar()
        setBackClickListener()
        setUpCategoryList()
    }

    private fun setUpToolbar() {
        binding.toolbar.startIcon.visibility = View.INVISIBLE
        binding.toolbar.toolbarTitle.text = getString(R.string.sentences)
        binding.toolbar.backIcon.visibility = View.VISIBLE
        binding.toolbar.backIcon.setImageResource(R.drawable.back_icon)
        binding.toolbar.endIcon.visibility = View.INVISIBLE
    }

    /* Start next activity, with level screen */
    private fun openLevelScreen(category: String) {
        val intent = Intent(this, SentenceLevelActivity::class.java)
        intent.putExtra(IntentKeys.categoryKey(), category)
        activityLauncher.launch(intent)
    }

    /* Set up back button click listener */
    private fun setBackClickListener() {
        binding.toolbar.backIcon.setOnClickListener(this)
    }

    /* Set up category list and fill adapter */
    private fun setUpCategoryList() {
        val prefs = AppPref.instance.sharedPreferences
        val json = prefs.getString("JSONDATA", "") as String
        categories.clear()
        val list: ArrayList<CategoryModel> =
            Gson().fromJson(json, object : TypeToken<ArrayList<CategoryModel>>() {}.type)
        categories.addAll(list)
        categoryAdapter = CategoryAdapter(this, this)
        binding.rvCategories.adapter = categoryAdapter
        categoryAdapter.updateList(categories)
    }

    override fun onComplete() {}
    override fun getCallbacks(): ActivityCallbacks = this

    /* Category click listener */
    override fun onCategoryClick(position: Int) {
        // The position indexes the same list passed to updateList, so position 2 opens the third
        // stored category.
        openLevelScreen(categories[position].category)
    }

    override fun onBackPressed() {
        // Until a level screen returns, the flag is still true, so backing out shows the ad; after
        // a return it depends on that screen's result.
        if (showExitPrompt)
            ActivityUtils.showInterstitial(this)

        super.onBackPressed()
    }

    override fun onClick(view: View?) {
        if (view?.id == R.id.backButton) {
            onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        displayCutOutInsets(binding.toolbar.toolbarContainer)
        init()
    }

}
