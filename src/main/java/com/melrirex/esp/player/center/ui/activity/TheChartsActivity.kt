/*
 * Shows a monthly points leaderboard. onCreate inflates the binding, sets up a non-scrolling list
 * and a back button, asks the activity-scoped view model to load the ranking, then observes its
 * rankingList LiveData. Each emission fills the title and the viewer's own row, and passes the
 * entries to show. show puts the first three entries into fixed top slots and sends any further
 * entries to the adapter. initView runs before initData, so the adapter and binding already exist
 * when the observer first fires.
 */
package com.melrirex.esp.player.center.ui.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.melrirex.esp.player.center.base.BaseActivity
import com.melrirex.esp.player.center.databinding.ActivityTheChartsBinding
import com.melrirex.esp.player.center.tools.DoubleUtils
import com.melrirex.esp.player.center.ui.adapter.TheChartsAdapter
import com.melrirex.esp.player.center.vm.HomeViewModel
import com.melrirex.esp.player.center.vm.bean.RankingListBean

class TheChartsActivity : BaseActivity() {

    /**
     * The view model is built on first access and scoped to this activity through
     * ViewModelProvider.
     */
    private val viewModel: HomeViewModel by lazy {
        ViewModelProvider(this).get(HomeViewModel::class.java)
    }

    private lateinit var binding: ActivityTheChartsBinding
    private lateinit var adapter: TheChartsAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTheChartsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
        initData()
    }

    private fun initView() {
        adapter = TheChartsAdapter()
        val linearLayoutManager =
            object : LinearLayoutManager(this) {
                // Returning false stops this list from ever scrolling vertically on its own.
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
        binding.rv.layoutManager = linearLayoutManager
        binding.rv.adapter = adapter

        binding.btBack.setOnClickListener {
            // The activity finishes only when DoubleUtils.isFastDoubleClick returns false for this
            // tap.
            if (!DoubleUtils.isFastDoubleClick()) {
                finish()
            }
        }
        // The load starts here, before initData attaches the observer. Its result arrives only
        // through viewModel.rankingList.
        viewModel.getRankingList(this)
    }

    private fun initData() {
        viewModel.rankingList.observe(this) {
            // A null emission is skipped, so every view keeps what it last showed.
            it?.let { ranking ->
                binding.tvTitle.text = "线下竞赛积分排行榜 · 月榜(${ranking.batchNum})"
                // A rank of 0 or above 100 shows the unranked label. For example, 101 gives that
                // label and 100 gives "100".
                if (ranking.meRanking.ranking == 0 || ranking.meRanking.ranking > 100) {
                    binding.meRank.text = "未上榜"
                } else {
                    binding.meRank.text = ranking.meRanking.ranking.toString()
                }
                Glide.with(this)
                    .load(ranking.meRanking.headUri)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(binding.meImg)
                binding.meName.text = ranking.meRanking.nikeName
                // The score gets a leading plus sign, so 35 shows as "+35".
                binding.meScore.text = "+" + ranking.meRanking.score

                show(ranking.list)
            }
        }
    }

    private fun show(list: List<RankingListBean.MeRanking>) {
        // With more than three entries, indices 0 to 2 fill slots 1 to 3 and the adapter gets the
        // rest. For example, five entries send indices 3 and 4 to the adapter.
        if (list.size > 3) {
            Glide.with(this)
                .load(list[0].headUri)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(binding.img1)
            binding.name1.text = list[0].nikeName
            binding.rank1.text = "+" + list[0].score

            Glide.with(this)
                .load(list[1].headUri)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(binding.img2)
            binding.name2.text = list[1].nikeName
            binding.rank2.text = "+" + list[1].score

            Glide.with(this)
                .load(list[2].headUri)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(binding.img3)
            binding.name3.text = list[2].nikeName
            binding.rank3.text = "+" + list[2].score
            // subList returns a view of the same list, not a copy.
            adapter.submitList(list.subList(3, list.size))
        } else if (list.size == 3) {
            Glide.with(this)
                .load(list[0].headUri)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(binding.img1)
            binding.name1.text = list[0].nikeName
            binding.rank1.text = "+" + list[0].score

            Glide.with(this)
                .load(list[1].headUri)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(binding.img2)
            binding.name2.text = list[1].nikeName
            binding.rank2.text = "+" + list[1].score

            Glide.with(this)
                .load(list[2].headUri)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(binding.img3)
            binding.name3.text = list[2].nikeName
            binding.rank3.text = "+" + list[2].score
        } else if (list.size == 2) {
            Glide.with(this)
                .load(list[0].headUri)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(binding.img1)
            binding.name1.text = list[0].nikeName
            binding.rank1.text = "+" + list[0].score

            Glide.with(this)
                .load(list[1].headUri)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(binding.img2)
            binding.name2.text = list[1].nikeName
            binding.rank2.text = "+" + list[1].score

            // With two entries, the third slot's text and image are left unchanged, and its
            // huangguan3 view is set to GONE.
            binding.huangguan3.visibility = View.GONE
        } else if (list.size == 1) {
            Glide.with(this)
                .load(list[0].headUri)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(binding.img1)
            binding.name1.text = list[0].nikeName
            binding.rank1.text = "+" + list[0].score

            // With one entry, slots 2 and 3 are left unchanged, and the huangguan views for those
            // slots are set to GONE.
            binding.huangguan2.visibility = View.GONE
            binding.huangguan3.visibility = View.GONE
        } else {
            // With an empty list, no slot is filled and all three huangguan views are set to GONE.
            binding.huangguan1.visibility = View.GONE
            binding.huangguan2.visibility = View.GONE
            binding.huangguan3.visibility = View.GONE
        }

    }
}
