/*
 * Lists rows from the saved-theme table through the activity-scoped view model's repository.
 * reload runs on resume, on pull-to-refresh and on two app-wide events. It shows the spinner,
 * reads rows on IO, replaces the adapter's items and toggles the empty state. A tap rebuilds a
 * theme model from the row for the apply screen.
 */
package com.tools.animation.batterycharging.chargingeffect.ui.component.main.tabs.downloaded

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.base.BaseFragment
import app.databinding.FragmentDownloadedBinding
import app.databinding.PremiumDownloadBinding
import app.entities.DatabasePhotoModel
import base.BaseAdapter
import com.bumptech.glide.Glide
import com.tools.animation.batterycharging.chargingeffect.R
import com.tools.animation.batterycharging.chargingeffect.app.GlobalApp
import com.tools.animation.batterycharging.chargingeffect.models.PhotoModel
import com.tools.animation.batterycharging.chargingeffect.ui.component.apply.ApplyBatteryActivity
import kotlinx.coroutines.launch
import java.io.File

/** The themes saved on this device; a tap opens one on the apply screen. */
class DownloadedFragment : BaseFragment<FragmentDownloadedBinding>() {
    /**
     * Scoped to the host activity, so it outlives this fragment's view.
     */
    private val viewModel: MyDownloadViewModel by activityViewModels()
    private val adapter = DownloadedAdapter()

    override fun getLayoutId(): Int = R.layout.fragment_downloaded

    override fun setupViews() {
        binding.recyclerView.adapter = adapter
        binding.swipeRefresh.setOnRefreshListener { reload() }
    }

    /**
     * viewLifecycleOwner removes both observers with the view. A value a LiveData already holds is
     * delivered at once, which also runs reload.
     */
    override fun observeViewModel() {
        // A finished download or an applied theme may add a saved theme.
        GlobalApp.downloadCompleted.observe(viewLifecycleOwner) { reload() }
        GlobalApp.themeApplied.observe(viewLifecycleOwner) { reload() }
    }

    /** Coming back to the main screen lists what was saved meanwhile. */
    override fun onResume() {
        super.onResume()
        reload()
    }

    private fun reload() {
        binding.progressBar.visibility = View.VISIBLE
        // Tied to the view's lifecycle, so a reload still running when the view is destroyed is
        // cancelled before it touches binding.
        viewLifecycleOwner.lifecycleScope.launch {
            val themes = viewModel.downloadRepository.getDownloadedPhotos()
            // Clearing before adding replaces the list, so rows gone from the table disappear.
            adapter.items.clear()
            adapter.items.addAll(themes)
            adapter.notifyDataSetChanged()
            // Zero rows shows the empty icon and text; one or more rows hides them.
            val empty = if (themes.isEmpty()) View.VISIBLE else View.GONE
            binding.emptyIcon.visibility = empty
            binding.emptyText.visibility = empty
            binding.progressBar.visibility = View.GONE
            binding.swipeRefresh.isRefreshing = false
        }
    }

    private inner class DownloadedAdapter : BaseAdapter() {
        override fun getLayoutRes(): Int = R.layout.item_video_in_list

        override fun bindItem(viewDataBinding: ViewDataBinding, item: Any, position: Int) {
            val row = viewDataBinding as PremiumDownloadBinding
            val theme = item as DatabasePhotoModel
            Glide.with(row.imv).load(File(theme.path)).into(row.imv)
            // Only the file name shows, e.g. "/a/b/c.mp4" shows "c.mp4".
            row.tvCreate.text = File(theme.path).name
            // Only premium 1 shows the badge; any other value hides it.
            row.tvPremium.visibility = if (theme.premium == 1) View.VISIBLE else View.GONE
        }

        /** Opened as a theme, so the apply screen's lock rules hold for a saved premium theme. */
        override fun bindClick(viewDataBinding: ViewDataBinding, item: Any, position: Int) =
            viewDataBinding.root.setOnClickListener {
                val theme = item as DatabasePhotoModel
                openActivity(ApplyBatteryActivity::class.java, android.os.Bundle().apply {
                    // Fields the row lacks are left empty or false, and viewType takes its default
                    // 0.
                    putSerializable("KEY_INTENT_PHOTO_MODEL", PhotoModel(theme.id, "", "", "", theme.path, theme.premium, false, ""))
                })
            }
    }
}
