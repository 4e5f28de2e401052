/*
 * Lets the user create a new delivery address or edit an existing one. onCreate builds the
 * region-picker popup, then reads the "id" extra to pick create or edit mode, then observes the
 * view model's LiveData. In edit mode, getAddressInfo loads the record and the addressinfo
 * observer fills the form. The popup's sure callback writes the chosen region names into tvAddress
 * and their ids into ids. Submitting validates the form, posts an AddressRequest with a progress
 * dialog shown, and the any observer closes the screen once a non-null result arrives.
 */
package com.melrirex.esp.player.center.ui.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.melrirex.esp.player.center.base.BaseActivity
import com.melrirex.esp.player.center.custom.pop.EditAddressBottomPop
import com.melrirex.esp.player.center.databinding.ActivityEditAddressBinding
import com.melrirex.esp.player.center.tools.DoubleUtils
import com.melrirex.esp.player.center.vm.MyselfViewModel
import com.melrirex.esp.player.center.vm.bean.JdAddressBean
import com.melrirex.esp.player.center.vm.request.AddressRequest
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

class EditAddressActivity : BaseActivity() {


    private lateinit var binding: ActivityEditAddressBinding
    /**
     * Scoped to this activity and also passed to EditAddressBottomPop, so the popup and the screen
     * share one view model instance.
     */
    private val viewModel: MyselfViewModel by lazy {
        ViewModelProvider(this)[MyselfViewModel::class.java]
    }

    private lateinit var editAddressBottomPop: EditAddressBottomPop
    private lateinit var editAddressBottomBuild: BasePopupView
    /**
     * Region ids sent with the request: either the loaded record's areaCode or the comma-joined
     * ids from the picker, whichever was set last.
     */
    private var ids :String=""
    /**
     * -1 means create mode; any other value is the id of the record being edited.
     */
    private var addressId=-1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditAddressBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Builds the popup before the click handlers are set, so the lateinit
        // editAddressBottomBuild is assigned before llAddress can be tapped.
        initPop()
        initView()
        initData()
    }

    private fun initView() {
        // A missing extra returns the default -1, which selects create mode.
        addressId=intent.getIntExtra("id",-1)
        if(addressId==-1){
            binding.title.text="新增地址"
        }else{
            binding.title.text="修改地址"
            viewModel.getAddressInfo(this, addressId)
        }

        binding.btBack.setOnClickListener {
            if (!DoubleUtils.isFastDoubleClick()) {
                finish()
            }
        }

        binding.llAddress.setOnClickListener {
            if (!DoubleUtils.isFastDoubleClick()) {
                 editAddressBottomBuild.show()
            }
        }

        binding.btSure.setOnClickListener {
            if (!DoubleUtils.isFastDoubleClick()) {
                // The fields are checked in order, and the first empty one shows its toast and
                // aborts the submit.
                if (binding.etName.text.isNullOrEmpty()) {
                    Toaster.showShort("请输入收货人")
                    return@setOnClickListener
                }
                if (binding.etPhone.text.isNullOrEmpty()) {
                    Toaster.showShort("请输入手机号")
                    return@setOnClickListener
                }
                if (binding.tvAddress.text.isNullOrEmpty()) {
                    Toaster.showShort("请选择省市区")
                    return@setOnClickListener
                }
                if (binding.etAddress.text.isNullOrEmpty()) {
                    Toaster.showShort("请输入详细地址")
                    return@setOnClickListener
                }


                // The switch maps to 1 when checked and 0 otherwise, matching the isDefault == 1
                // test used when loading.
                var status =0
                if(binding.status.isChecked){
                    status=1
                }

                val name =binding.etName.text.toString()

                val phone =binding.etPhone.text.toString()

                val addressString =binding.tvAddress.text.toString()

                val detailAddress =binding.etAddress.text.toString()

                // Create mode passes a null id, while edit mode passes addressId so the request
                // targets the existing record.
                val addressRequest = AddressRequest(if(addressId!=-1) addressId else null,name,phone,ids,addressString,detailAddress,status)
                showDialog(this)
                viewModel.postAddressInfo(this, addressRequest)
            }
        }

    }

    private fun initData() {
        // Null results are ignored; a non-null result overwrites every form field and replaces ids
        // with the stored areaCode.
        viewModel.addressinfo.observe(this) {
            if(it!=null){
                ids =it.areaCode
                binding.btAddress.visibility= View.GONE
                binding.etName.setText(it.receiver)
                binding.etPhone.setText(it.phone)
                binding.tvAddress.setText(it.mergerName)
                binding.etAddress.setText(it.address)
                binding.status.isChecked=it.isDefault==1


            }
        }
        // Carries the result of postAddressInfo. The dialog is dismissed for any value, but only a
        // non-null value shows the toast and finishes the activity.
        viewModel.any.observe(this) {
            dismissDialog()
           if(it!=null){
              Toaster.showShort("成功")
               finish()
           }
        }
    }


    private fun initPop() {
        editAddressBottomPop = EditAddressBottomPop(this, viewModel)
        // Back press, outside touches and dragging are all disabled, so the popup closes only
        // through its own code.
        editAddressBottomBuild =
            XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .asCustom(
                    editAddressBottomPop
                )
       editAddressBottomPop.setSureClickListener(object :EditAddressBottomPop.SureClickListener{
           override fun sure(selectList: List<JdAddressBean.Value>) {
               val str = StringBuffer()
               val id = StringBuffer()
               for (i in selectList){
                   str.append("${i.name}/")
                   id.append("${i.id},")
               }
               // For selections A (id 1) and B (id 2), the buffers hold "A/B/" and "1,2,", and
               // substring(0, lastIndex) drops the trailing separator to give "A/B" and "1,2".
               ids=id.substring(0,id.lastIndex)
               val addressString=str.substring(0,str.lastIndex)
               binding.btAddress.visibility= View.GONE
               binding.tvAddress.text=addressString

           }

       })
    }


}
