/*
 * Hosts the wallpaper lists. Each of the three buttons replaces whatever is in the container with
 * a WallpapersPreviewFragment for one list type, starting at 0, and leaves only that button
 * selected. The activity also builds the WallpaperActionHandler on the shared view model and
 * passes its progress to the preview fragment. The side menu is toggled by one button and hidden
 * whenever closeMainMenu fires.
 */
package com.fenneza.eltevel

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.eltevel.appcore.controls.FancyButton
import com.fenneza.eltevel.databinding.ActivityMainBinding
import com.obsavo.android.hide
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainBinding

    private val actionSharedViewModel by viewModel<ActionSharedViewModel>()

    private lateinit var wallpaperActionHandler: WallpaperActionHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The fragment is looked up again on each progress report, so a list switched after the
        // action started still gets it. With no preview fragment in the container, the progress is
        // dropped.
        wallpaperActionHandler = WallpaperActionHandler(this, actionSharedViewModel) { p ->
            (supportFragmentManager.findFragmentById(R.id.container) as? WallpapersPreviewFragment)?.propagateProgress(p)
        }

        binding.btnNew.setOnClickListener { showList(binding.btnNew, "new") }
        binding.btnBest.setOnClickListener { showList(binding.btnBest, "top") }
        binding.btnFavourite.setOnClickListener { showList(binding.btnFavourite, "favourites") }
        binding.btnShowMenu.setOnClickListener {
            binding.rightLabels.visibility = if (binding.rightLabels.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        actionSharedViewModel.closeMainMenu.observe(this, Observer { binding.rightLabels.hide() })

        // Runs only on a fresh start. After recreation the fragment manager brings back the last
        // list itself, and a second replace would reset it.
        if (savedInstanceState == null) {
            showList(binding.btnNew, "new")
        }
    }

    private fun showList(button: FancyButton, type: String) {
        listOf(binding.btnNew, binding.btnBest, binding.btnFavourite).forEach { it.isSelected = it == button }
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, WallpapersPreviewFragment.getInstance(0, type))
            .commit()
    }
}
