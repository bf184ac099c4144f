/*
 * The app's main screen: a ViewPager2 of five fragments under a TabLayout, shown only after the
 * first-run steps are done. onCreate first checks UserPrefs and, if a step is missing, hands over
 * to that step's activity and ends itself. Otherwise it builds the pager from pages, whose titles
 * label the tabs and whose factories create the fragments.
 */
package com.rensarix.lydti

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.binding.MainActivityBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.rensarix.lydti.base.BaseActivity
import com.rensarix.lydti.ui.cfld.LydtHomeFragment
import com.rensarix.lydti.ui.cfld.LydtMineFragment
import com.rensarix.lydti.ui.home.HomeFragment
import com.rensarix.lydti.ui.mine.MineFragment
import com.rensarix.lydti.ui.resource.ResourceFragment
import com.rensarix.lydti.ui.info.NewUserInfoActivity
import com.rensarix.lydti.ui.info.download.DownloadDbActivity
import com.rensarix.lydti.utils.UserPrefs

class MainActivity : BaseActivity() {

    private lateinit var binding: MainActivityBinding

    /** The top-level pages, in tab order, with their tab titles. */
    private val pages: List<Pair<String, () -> Fragment>> = listOf(
        "首页" to { HomeFragment() },

        "刷题" to { LydtHomeFragment() },

        "资料" to { ResourceFragment() },

        "我的" to { MineFragment() },

        "关于" to { LydtMineFragment() },

    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A first run goes through the new-user info, then the sub-subject's database download.
        val firstRunStep = when {
            !UserPrefs.isNewUserInfoCompleted() -> NewUserInfoActivity::class.java
            !UserPrefs.isNewUserDbDownloaded() -> DownloadDbActivity::class.java
            else -> null
        }
        // finish() ends MainActivity and the return skips the view setup, so binding stays
        // uninitialised on this path.
        if (firstRunStep != null) {
            startActivity(Intent(this, firstRunStep))
            finish()
            return
        }
        binding = MainActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.viewPager.isUserInputEnabled = false
        // Equal to the page count (5), so every page is created and kept alongside the visible
        // one; coerceAtLeast(1) keeps the value legal for ViewPager2, which rejects limits below
        // 1.
        binding.viewPager.offscreenPageLimit = pages.size.coerceAtLeast(1)
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = pages.size
            override fun createFragment(position: Int) = pages[position].second()
        }
        // attach() comes after the adapter is set, as TabLayoutMediator needs the adapter to
        // create one tab per page.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = pages[position].first
        }.attach()
    }
}
