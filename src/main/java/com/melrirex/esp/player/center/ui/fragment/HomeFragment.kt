/*
 * Shows the home screen: a banner carousel, one recommended ticket card and a list of further
 * tickets, each of which opens a screen through Navigator when tapped. HomeViewModel supplies
 * three LiveData streams. onCreateView sets up the banner, views and click handlers before it
 * attaches the observers. Requests are made from initView (user info, banners), from
 * pull-to-refresh (banners, tickets) and from every onResume (tickets). The recommended ticket's
 * id is kept in recommendId and shared by the card, its buy button and the tips popup.
 */
package com.melrirex.esp.player.center.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.melrirex.esp.player.center.Navigator
import com.melrirex.esp.player.center.R
import com.melrirex.esp.player.center.base.BaseFragment
import com.melrirex.esp.player.center.custom.pop.ShowHomeTipsPop
import com.melrirex.esp.player.center.databinding.FragmentHomeBinding
import com.melrirex.esp.player.center.tools.DoubleUtils
import com.melrirex.esp.player.center.tools.Preference
import com.melrirex.esp.player.center.ui.adapter.HomeTicketsAdapter
import com.melrirex.esp.player.center.ui.adapter.MyBannerAdapter
import com.melrirex.esp.player.center.vm.HomeViewModel
import com.melrirex.esp.player.center.vm.bean.BannerBean
import com.melrirex.esp.player.center.vm.bean.TicketsListBean
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.youth.banner.indicator.DrawableIndicator

class HomeFragment : BaseFragment() {

    private lateinit var binding: FragmentHomeBinding
    /**
     * Created lazily on first access and scoped to this fragment.
     */
    private val viewModel: HomeViewModel by lazy { ViewModelProvider(this).get(HomeViewModel::class.java) }
    /**
     * Both popup fields are rebuilt by initPop whenever a ticket list with a recommend arrives;
     * reading either one before that throws, because they are lateinit.
     */
    private lateinit var tipsBuild: BasePopupView
    private lateinit var tipsPop: ShowHomeTipsPop
    private lateinit var adapter: HomeTicketsAdapter
    /**
     * -1 means no recommended ticket has been received; the popup's buy handler checks for it
     * before navigating.
     */
    private var recommendId: Int = -1

    /**
     * Read by initPop: the tips popup is shown only when this is 1; its default is 0.
     */
    private var isShow by Preference("isShow", 0)
    private var userId by Preference("userId", "")
    private var phone by Preference("phone", "")
    private var nikeName by Preference("nikeName", "")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        // initBanner and initView must run before initData, because the observers use
        // binding.banner's adapter and the lateinit adapter field.
        initBanner()
        initView()
        initData()

        return binding.root
    }

    private fun initData() {
        // A null user is ignored, which leaves the stored values unchanged.
        viewModel.userInfo.observe(viewLifecycleOwner) {
            if (it != null) {
                userId = it.userId
                phone = it.phone
                nikeName = it.nikeName
            }
        }
        viewModel.bannerList.observe(viewLifecycleOwner) {
            // Both the banner and the tickets observers end the refresh, so the spinner stops on
            // whichever response arrives first.
            if (binding.refreshLayout.isRefreshing) {
                binding.refreshLayout.finishRefresh()
            }
            if (it != null) {
                // Copies id, image, islink and url from each item into new BannerBean objects; a
                // null list leaves the banner unchanged.
                val list: MutableList<BannerBean> = mutableListOf()
                it.forEach {
                    val item = BannerBean(it.id, it.image, it.islink, it.url)
                    list.add(item)
                }
                binding.banner.setDatas(list)
            }
        }
        viewModel.homeTicketsList.observe(viewLifecycleOwner) {
            if (binding.refreshLayout.isRefreshing) {
                binding.refreshLayout.finishRefresh()
            }
            if (it != null) {
                if (it.recommend != null) {
                    val recommend = it.recommend
                    binding.llContent.visibility = View.VISIBLE
                    binding.saleNum.text = "库存: ${recommend.stock}"
                    binding.title.text = recommend.name
                    binding.startTime.text = DoubleUtils.timeToDate(recommend.startTime)
                    binding.address.text = recommend.address
                    binding.money.text = "¥${recommend.marketPrice}"
                    // endTime is compared with epoch milliseconds. With endTime 5000 and a clock
                    // of 6000, the sale has ended, so the buy button is hidden and the ended
                    // status is shown.
                    if (System.currentTimeMillis() > recommend.endTime.toLong()) {
                        binding.tvStatus.visibility = View.INVISIBLE
                        binding.tvStatus1.visibility = View.VISIBLE
                        binding.tvBuy.visibility = View.INVISIBLE
                    } else {
                        binding.tvStatus.visibility = View.VISIBLE
                        binding.tvStatus1.visibility = View.INVISIBLE
                        binding.tvBuy.visibility = View.VISIBLE
                    }
                    recommendId = recommend.id
                    initPop(recommend)
                } else {
                    // Without a recommend, the whole card is removed from the layout, but the list
                    // below is still submitted.
                    binding.llContent.visibility = View.GONE
                }

                adapter.submitList(it.list)
            }
        }
    }

    private fun initView() {
        adapter = HomeTicketsAdapter()
        // Vertical scrolling is turned off, so the RecyclerView never scrolls by itself.
        binding.rv.layoutManager = object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        binding.rv.adapter = adapter

        // The card's button opens the confirm screen and the card body opens the buy screen, both
        // with recommendId; the list items below follow the same split, using each item's own id.
        binding.tvBuy.setOnClickListener {
            if (!DoubleUtils.isFastDoubleClick()) {
                context?.apply {
                    Navigator.goConfirmTicketsActivity(this, recommendId)
                }
            }
        }

        binding.llContent.setOnClickListener {
            if (!DoubleUtils.isFastDoubleClick()) {
                context?.apply {
                    Navigator.goBuyTicketsActivity(this, recommendId)
                }
            }
        }

        // A null item or a missing context skips navigation.
        adapter.addOnItemChildClickListener(R.id.tv_buy) { adapter, view, position ->
            if (!DoubleUtils.isFastDoubleClick()) {
                val item = adapter.getItem(position)
                context?.apply {
                    if (item != null) {
                        Navigator.goConfirmTicketsActivity(this, item.id)
                    }
                }
            }
        }

        adapter.setOnItemClickListener { adapter, view, position ->
            if (!DoubleUtils.isFastDoubleClick()) {
                val item = adapter.getItem(position)
                context?.apply {
                    if (item != null) {
                        Navigator.goBuyTicketsActivity(this, item.id)
                    }
                }
            }
        }

        // A refresh reloads banners and tickets but not user info.
        binding.refreshLayout.setOnRefreshListener {
            activity?.apply {
                viewModel.getBannerList(this)
                viewModel.getHomeTicketsList(this)
            }
        }

        binding.btTickets.setOnClickListener {
            if (!DoubleUtils.isFastDoubleClick()) {
                context?.apply {
                    Navigator.goMyTicketsActivity(this)
                }
            }
        }

        binding.btBuyTime.setOnClickListener {
            if (!DoubleUtils.isFastDoubleClick()) {
                context?.apply {
                    Navigator.goBuyTimeActivity(this, 0)
                }
            }
        }
        // The first fetch covers only user info and banners; the ticket list's first load comes
        // from onResume.
        activity?.apply {
            viewModel.getUserInfo(this)
            viewModel.getBannerList(this)
        }
    }

    private fun initBanner() {
        // Starts with an empty list; the data arrives later through binding.banner.setDatas in the
        // banner observer.
        val adapter = MyBannerAdapter(listOf(), context)
        binding.banner.addBannerLifecycleObserver(this)  //添加生命周期观察者
            .setAdapter(adapter)  //设置适配器
            .setIndicator(
                DrawableIndicator(
                    context,
                    R.mipmap.ic_banner_nor,
                    R.mipmap.ic_banner_sel
                )
            )  //添加自定义指示器
        adapter.setBannerClick(object : MyBannerAdapter.BannerClick {
            override fun click(bean: BannerBean) {
                // islink 1 navigates only when url is exactly "share"; islink 2 opens any non-null
                // url in the H5 screen; any other value does nothing.
                if (bean.islink == 1) {
                    if (bean.url == "share") {
                        activity?.apply {
                            Navigator.goShareActivity(this)
                        }
                    }
                }
                if (bean.islink == 2) {
                    activity?.apply {
                        val url = bean.url
                        if (url != null) {
                            Navigator.goH5Activity(this, 4, url)
                        }
                    }
                }
            }
        })
    }

    private fun initPop(item: TicketsListBean.TicketsBean) {
        // The cast requires the fragment to be attached when the ticket list arrives.
        tipsPop = ShowHomeTipsPop(context as Context, item)
        // Back presses, outside touches and drags do not close the popup; the buy handler below
        // dismisses it with smartDismiss.
        tipsBuild =
            XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .asCustom(tipsPop)
        tipsPop.setBuyClickListener(object : ShowHomeTipsPop.BuyClickListener {
            override fun buy() {
                // recommendId is read when the button is pressed, not when the popup was built, so
                // it reflects the latest recommend.
                if (recommendId != -1) {
                    tipsBuild.smartDismiss()
                    Navigator.goConfirmTicketsActivity(context as Context, recommendId)
                } else {
                    Toaster.showShort("没有门票可以购买")
                }
            }
        })
        // Because onResume fetches tickets again, a new popup is built on each delivery that
        // carries a recommend, and it is shown again whenever isShow is 1.
        if (isShow == 1) {
            tipsBuild.show()
        }
    }

    override fun onResume() {
        // Fetches tickets again each time the fragment resumes, so stock and sale status follow
        // the latest response.
        super.onResume()
        activity?.apply {
            viewModel.getHomeTicketsList(this)
        }
    }

}
