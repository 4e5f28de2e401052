/*
 * Bottom sheet for adding or editing one entrant's name, ID card number, phone and default flag.
 * Before each show it either asks MyselfViewModel for the entrant stored under id, whose
 * entrantsInfo observer then fills the form, or clears the form when id is -1. Confirm checks the
 * fields and posts an EntrantsRequest while a loading popup shows. The postEntrantsInfo observer
 * then closes this sheet, posts 1 to entrantsStatus and shows EntrantsBottomPop. Call setTypeId
 * before show.
 */
package com.melrirex.esp.player.center.custom.pop

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider

import com.melrirex.esp.player.center.R
import com.melrirex.esp.player.center.tools.DoubleUtils
import com.melrirex.esp.player.center.tools.Preference
import com.melrirex.esp.player.center.vm.MyselfViewModel
import com.melrirex.esp.player.center.vm.request.EntrantsRequest
import com.google.android.material.switchmaterial.SwitchMaterial
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView

class EditEntrantsBottomPop constructor(context: Context,var entrantsStatus:MutableLiveData<Int>):BottomPopupView(context) {

    /**
     * -1 means a new entrant. Nothing here resets it, so it keeps its value until setTypeId
     * changes it.
     */
    private var id=-1
    private var userId:String by Preference("userId","")
    private lateinit var entrantsBottomPop: EntrantsBottomPop
    private var viewModel = ViewModelProvider.AndroidViewModelFactory(Application()).create(MyselfViewModel::class.java)
    private lateinit var entrantsBottomBuild:BasePopupView
    private lateinit var pop:BasePopupView

    override fun getImplLayoutId():Int= R.layout.pop_bottom_edit_entrants

    /**
     * Both lateinit popups are created here, from onCreate, before any handler or observer uses
     * them. Back, outside touch and drag cannot close the list popup.
     */
    private fun initPop(){
        entrantsBottomPop=EntrantsBottomPop(context,entrantsStatus)
        entrantsBottomBuild=XPopup.Builder(context)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .enableDrag(false)
            .asCustom(entrantsBottomPop)

        pop=XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .asLoading()
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(){
        super.onCreate()

        initPop()

        findViewById<ImageView>(R.id.dismiss).setOnClickListener {
            if(!DoubleUtils.isFastDoubleClick()){
                // Closing this sheet returns the user to the entrant list popup.
                smartDismiss()
                entrantsBottomBuild.show()
            }

        }

        val etName=findViewById<TextView>(R.id.et_name)
        val etCode=findViewById<TextView>(R.id.et_code)
        val etPhone=findViewById<TextView>(R.id.et_phone)
        val status=findViewById<SwitchMaterial>(R.id.status)
        findViewById<TextView>(R.id.bt_sure).setOnClickListener {
            if(!DoubleUtils.isFastDoubleClick()){
                // Fields are checked in the order name, ID number, phone. The first empty one
                // shows its prompt and stops the save.
                if(etName.text.isNullOrEmpty()){
                    Toaster.showShort("请输入姓名")
                    return@setOnClickListener
                }
                if(etCode.text.isNullOrEmpty()){
                    Toaster.showShort("请输入身份证号码")
                    return@setOnClickListener
                }
                if(etPhone.text.isNullOrEmpty()){
                    Toaster.showShort("请输入手机号码")
                    return@setOnClickListener
                }
                val isDefault=if(status.isChecked) 1 else 0
                // An id of -1 sends a null id, which creates an entrant. An id of 12 sends 12,
                // which updates that entrant.
                val request=if(id==-1){
                    EntrantsRequest(null,
                        userId,
                        etName.text.toString(),
                        etCode.text.toString(),
                        etPhone.text.toString(),
                        isDefault
                    )
                }else{
                    EntrantsRequest(id,
                        userId,
                        etName.text.toString(),
                        etCode.text.toString(),
                        etPhone.text.toString(),
                        isDefault
                    )
                }
                pop.show()
                viewModel.postEntrantsInfo(context,request)
            }
        }

        // A null value leaves the form as it is. An isDefault of 1 turns the switch on; any other
        // value turns it off.
        viewModel.entrantsInfo.observe(this) {
            it?.run {
                etName.text=it.realName
                etCode.text=it.idCardNo
                etPhone.text=it.mobile
                status.isChecked= it.isDefault==1
            }
        }
        // The loading popup hides on every result, including null. Only a non-null result closes
        // this sheet, signals the change and reopens the list.
        viewModel.postEntrantsInfo.observe(this){
            pop.dismiss()
            it?.run {
                smartDismiss()
                entrantsStatus.postValue(1)
                entrantsBottomBuild.show()
            }
        }
    }

    /**
     * This runs before every show, so a reused sheet starts blank for a new entrant or reloads the
     * stored one.
     */
    override fun beforeShow() {
        super.beforeShow()
        val etName=findViewById<TextView>(R.id.et_name)
        val etCode=findViewById<TextView>(R.id.et_code)
        val etPhone=findViewById<TextView>(R.id.et_phone)
        val status=findViewById<SwitchMaterial>(R.id.status)
        if(id!=-1){
            viewModel.getEntrantsInfo(context,id)
        }else{
            etName.text=""
            etCode.text=""
            etPhone.text=""
            status.isChecked=false
        }
    }

    fun setTypeId(id:Int){
        this.id=id
    }
}
