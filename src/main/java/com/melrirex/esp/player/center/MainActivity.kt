/*
 * Hosts the five main tabs in a pager linked to a bottom tab bar, opening on the index given by
 * the "page" extra, 0 by default. onCreate sets the layout and a transparent, light status bar,
 * then init builds the fragments and links the pager to the bar.
 */
package com.melrirex.esp.player.center

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.melrirex.esp.player.center.base.BaseActivity
import com.melrirex.esp.player.center.databinding.ActivityMainBinding
import com.melrirex.esp.player.center.ui.adapter.FragmentAdapter
import com.melrirex.esp.player.center.ui.fragment.GameFragment
import com.melrirex.esp.player.center.ui.fragment.HomeFragment
import com.melrirex.esp.player.center.ui.fragment.MessageFragment
import com.melrirex.esp.player.center.ui.fragment.MyselfFragment
import com.melrirex.esp.player.center.ui.fragment.ShoppingFragment
import com.zackratos.ultimatebarx.ultimatebarx.statusBarOnly

class MainActivity:BaseActivity() {
    private lateinit var binding: ActivityMainBinding;
    private lateinit var fragmentAdapter: FragmentAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=ActivityMainBinding.inflate(layoutInflater);
        setContentView(binding.root);
        statusBarOnly {
            transparent()
            setLight(true)
        }
        init()
    }
    private fun init(){
        // The page is an index into the fragment list below: 0 Home, 1 Shop, 2 Game, 3 Message, 4 Myself.
        val position = intent.getIntExtra("page", 0)
        // The order of adds fixes each tab's index, so callers passing a page number depend on it.
        val fragmentList: MutableList<Fragment> = ArrayList<Fragment>()
        fragmentList.add(HomeFragment())
        fragmentList.add(ShoppingFragment())
        fragmentList.add(GameFragment())
        fragmentList.add(MessageFragment())
        fragmentList.add(MyselfFragment())
        // 适配器设置
        fragmentAdapter = FragmentAdapter(fragmentList, supportFragmentManager)
        // 是否隐藏tab的底部线条
        binding.content.setIsNewTabStyle(false)
        // 设置Tabs的适配器
        binding.content.setAdapter(fragmentAdapter)
        //关联viewpage
        binding.bottomLayout.setViewPager(binding.content)
        //设置ViewPager的初始界面
        binding.content.currentItem = position
        // The pager and the bar each get the index, so the highlighted tab matches the page that
        // opens.
        binding.bottomLayout.setCurrentItem(position)
    }
}
