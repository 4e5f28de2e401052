/*
 * Chooses the first screen after launch. It asks LoginViewModel for the server's version record
 * and may show an update dialog; otherwise next() takes over. Without a ticket extra, next()
 * routes from the stored login straight to main or login. With one, it clears the token and
 * verifies the ticket, then the loginInfo observer stores the new token and routes by the type
 * extra. Only the "withdrawal" type asks for a status, and its observer picks the welcome or main
 * screen.
 */
package com.melrirex.esp.player.center

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.melrirex.esp.player.center.base.BaseActivity
import com.melrirex.esp.player.center.databinding.ActivityLauncherBinding
import com.melrirex.esp.player.center.tools.Preference
import com.melrirex.esp.player.center.vm.LoginViewModel
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import java.util.Calendar

class LauncherActivity:BaseActivity() {
    /**
     * Properties delegated to Preference are read and written by key, each with the default given
     * here.
     */
    private var version: String? by Preference("version", "")
    private var type="";//精灵跳转
    private var ticket="";//用户Id
    /**
     * The url is read when the confirm button is clicked, but content is passed to the dialogs
     * when they are built, so it must be set before initPop runs.
     */
    private var url="";//更新下载地址
    private var content="";//更新内容
    private lateinit var binding: ActivityLauncherBinding;
    /**
     * Both dialogs are assigned only in initPop, which runs only after a non-null version record
     * arrives.
     */
    private lateinit var forcePop: BasePopupView;
    private lateinit var noForcePop:BasePopupView;
    private var token: String by Preference("token", "")//登录状态
    private var isShow: Int by Preference("isShow", 0)//启动引导页
    private var isRealName: Int by Preference("isRealName", 0)//实名信息
    private val viewModel: LoginViewModel by lazy {
        ViewModelProvider(this@LauncherActivity).get(LoginViewModel::class.java)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLauncherBinding.inflate(layoutInflater);
        setContentView(binding.root);
        // The request starts first, then the observers are registered. The update popups are
        // built in the version observer, once the server's update text is known.
        isUpdate()
        initData()
    }

    /**
     * 更新接口
     */
    private fun isUpdate(){
       viewModel.getVersion(this)
    }
    /**
     * 跳转下一步
     */
    private fun next(){
        if(intent.hasExtra("ticket")){//精灵流程
            // Clearing the token first means a failed verification leaves no stored login behind.
            token="";
            // A missing extra becomes the string "null", which matches no named branch below.
            type=intent.getStringExtra("type").toString()
            ticket= intent.getStringExtra("ticket").toString()
            viewModel.getVerify(ticket)
        }else{
            isShow=0
            // Both conditions are needed; for example, a stored token with isRealName 0 still goes
            // to login.
            if(token.isNotEmpty()&&isRealName==1){
                Navigator.goMain(this,0)
            }else{
                Navigator.goLogin(this)
            }
            finish()
        }
    }
    /**
     * 监听
     */
    private fun initData(){
        viewModel.versionInfo.observe(this,{
           // A null result or a missing version record skips the update check and routes at once.
           if(it?.gmuser_app_version_manage!=null){
               content=it.gmuser_app_version_manage.android.updateContent
               url=it.gmuser_app_version_manage.android.downloadUrl
               initPop()
               // The check is plain string inequality, so any server version different from the
               // installed one shows a dialog when isShowWin is true, an older one included; a
               // null local name differs from every server value.
               if(it.gmuser_app_version_manage.android.version!=getVersionName()&&it.gmuser_app_version_manage.android.isShowWin){
                   if(it.gmuser_app_version_manage.android.isForced){
                      //更新
                       if(forcePop.isDismiss){
                           forcePop.show()
                       }
                   }else{
                       //非更新
                       if(noForcePop.isDismiss){
                           noForcePop.show()
                       }

                   }
               }else{
                   next()
               }
           }else{
               next()
           }
        })
        viewModel.loginInfo.observe(this,{ it ->
            if(it!=null){
                // Setting isRealName to 1 lets the next launch without a ticket go straight to
                // main.
                isRealName=1
                token= it.token;
                // Any other type value, or none, opens the home page.
                when(type){
                    "withdrawal"->{//账号绑定
                        viewModel.fetchStatus()
                    }
                    "recharge" ->{//充值
                        Navigator.goBuyTimeActivity(this@LauncherActivity,1)
                        finish()
                    }
                    "goodsdetail"->{
                        val goodsId= intent.getStringExtra("goodsId").toString()
                        // parseInt throws if goodsId is missing (read as "null") or not a number.
                        val id=Integer.parseInt(goodsId)
                        Navigator.goGoodsDetailsActivity(this@LauncherActivity,id,1)
                        finish()
                    }
                    "goodslist"->{//增时
                        // Page 1 of MainActivity is the shop tab.
                        Navigator.goMain(this@LauncherActivity,1)
                        finish()
                    }
                    else->{
                        Navigator.goMain(this@LauncherActivity,0)
                        finish()
                    }
                }
            }else{
                Toaster.showShort("登陆失效，请重新登陆")
                Navigator.goLogin(this)
                finish()
            }
        })
        viewModel.status.observe(this,{
            if(it!=null){
                val cal = Calendar.getInstance();
                val hour = cal.get(Calendar.HOUR_OF_DAY);//获得当前的小时数
                // Worked example: status 2 at 21:59 gives hour 21 and sets isShow to 1, but at
                // 22:00 hour 22 sets it to 0.
                if(it==2&&hour>=7&&hour<=21){
                    isShow=1
                }else{
                    isShow=0
                }
                // Status 1 opens the welcome screen; any other non-null value opens main on page
                // 0.
                if (it == 1) {
                    Navigator.goWelcomeActivity(this)
                }else{
                    Navigator.goMain(this,0)
                }
                finish()
            }else{
                Toaster.showShort("登陆失效，请重新登陆")
                Navigator.goLogin(this)
                finish()
            }
        })
    }
    /**
     * 初始化弹窗
     */
    private fun  initPop(){
        // The forced dialog can't be closed by back or an outside touch, and the final true hides
        // its cancel button, so the only way out is goDown.
        forcePop=XPopup.Builder(this)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asConfirm("有新版本",content,null,"去更新", {
                goDown(url)
            }, null, true)
        noForcePop= XPopup.Builder(this)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asConfirm("有新版本",content,"取消", "去更新",{
                goDown(url)
            }, {
                // Cancelling the optional update continues with the normal routing.
                next()
            }, false)
    }
    /**
     * Returns null if the package lookup fails, and as a side effect stores the found name in the
     * version preference.
     */
    private fun getVersionName():String?{
        var versionName: String? = null
        //getPackageName()是你当前类的包名，0代表是获取版本信息
        try {
            val packInfo = packageManager.getPackageInfo(packageName, 0)
            versionName = packInfo.versionName
            version=versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return versionName
    }
    //跳转H5
    private fun goDown(url:String){
        // The download URL opens in whatever app handles ACTION_VIEW for it, and the launcher then
        // closes.
        val intent = Intent()
        intent.data = Uri.parse(url)
        intent.action = Intent.ACTION_VIEW
        startActivity(intent)
        finish()
    }
}
