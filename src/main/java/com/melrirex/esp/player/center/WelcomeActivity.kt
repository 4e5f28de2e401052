/*
 * Presents a five-image introductory banner with page indicators. A next button steps through the
 * pages, and a finish button appears only on the last page; it opens the main screen and closes
 * this activity. Each time the activity starts, a coroutine countdown on the lifecycle scope keeps
 * the next button unclickable for about four seconds while its label shows the seconds left.
 */
package com.melrirex.esp.player.center

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.melrirex.esp.player.center.base.BaseActivity
import com.melrirex.esp.player.center.databinding.ActivityWelcomeBinding
import com.melrirex.esp.player.center.tools.DoubleUtils
import com.melrirex.esp.player.center.ui.adapter.WelcomeAdapter
import com.youth.banner.indicator.DrawableIndicator
import com.youth.banner.listener.OnPageChangeListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class WelcomeActivity : BaseActivity() {
    lateinit var binding: ActivityWelcomeBinding
    /**
     * Holds the running countdown and stays null until the first onStart.
     */
    private var downJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWelcomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    private fun init() {
        // The order of these images is the page order: index 0 is the first page and index 4 is
        // the last, which the page listener relies on.
        val res: MutableList<Int> = mutableListOf()
        res.add(R.mipmap.bg_jsyd1)
        res.add(R.mipmap.bg_jsyd2)
        res.add(R.mipmap.bg_jsyd3)
        res.add(R.mipmap.bg_jsyd4)
        res.add(R.mipmap.bg_jsyd5)

        val adapter = WelcomeAdapter(res)
        binding.banner.addBannerLifecycleObserver(this).setAdapter(adapter)
            .setIndicator(DrawableIndicator(this, R.mipmap.ic_banner_nor, R.mipmap.ic_banner_sel))

        binding.banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {}

            override fun onPageSelected(position: Int) {
                // Page 4 is the last of the five images, so the finish button takes the place of
                // next only there.
                binding.next.visibility = if (position == 4) View.GONE else View.VISIBLE
                binding.finish.visibility = if (position == 4) View.VISIBLE else View.GONE
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        binding.next.setOnClickListener {
            // Rapid repeated taps are ignored, so one gesture advances only one page.
            if (DoubleUtils.isFastDoubleClick()) return@setOnClickListener
            val position = binding.banner.currentItem
            if (position < 5) {
                binding.banner.currentItem = position + 1
            }
        }

        binding.finish.setOnClickListener {
            if (DoubleUtils.isFastDoubleClick()) return@setOnClickListener
            Navigator.goMain(this, 0)
            // Closing this activity keeps Back from returning to the guide.
            finish()
        }


    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so the countdown restarts each time the activity becomes visible
        // again; the countdown still running is cancelled first.
        down()
    }

    //倒计时
    private fun down() {
        downJob?.cancel()
        downJob = lifecycleScope.launch {
            flow {
                // Emits 3, 2, 1, 0 with a one-second delay before each value, so the label counts
                // down to 0s about four seconds after start.
                for (i in 3 downTo 0) {
                    delay(1000)
                    emit(i)
                }
            }.onStart {
                binding.next.isClickable = false
            }.onCompletion {
                binding.next.isClickable = true
                binding.next.text = "下一步"
            }.collect {
                binding.next.text = "下一步${it}s"
            }
        }
    }
}
