/*
 * Lets the user create or edit an entrant's name, ID card number, phone and default flag. The
 * intent's id and type set the mode. Type 2 fetches the stored entrant, and the entrantsInfo
 * observer fills the form from it. An id of -1 makes the save send a null id. Saving checks the
 * three text fields, shows a loading dialog and posts through MyselfViewModel. The
 * postEntrantsInfo observer then closes the dialog and, on a non-null result, toasts and finishes.
 */
package com.melrirex.esp.player.center.ui.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.melrirex.esp.player.center.base.BaseActivity
import com.melrirex.esp.player.center.databinding.ActivityEditEntrantsInfoBinding
import com.melrirex.esp.player.center.tools.DoubleUtils
import com.melrirex.esp.player.center.tools.Preference
import com.melrirex.esp.player.center.vm.MyselfViewModel
import com.melrirex.esp.player.center.vm.request.EntrantsRequest
import com.hjq.toast.Toaster

class EditEntrantsInfoActivity : BaseActivity() {
    private lateinit var binding: ActivityEditEntrantsInfoBinding

    private val viewModel by lazy {
        ViewModelProvider(this)[MyselfViewModel::class.java]
    }

    /**
     * Read from the shared preference key userId, with an empty string as the default, and sent
     * with every save request.
     */
    private var userId by Preference("userId", "")

    /**
     * Stays -1 when the intent carries no id, which the save step treats as creating a new
     * entrant.
     */
    private var id: Int = -1
    private var type: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityEditEntrantsInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
        initData()
    }

    private fun initView() {
        id = intent.getIntExtra("id", -1)
        type = intent.getIntExtra("type", -1)

        // 如果type==2 则请求信息
        if (type == 2) {
            viewModel.getEntrantsInfo(this, id)
        }

        binding.btBack.setOnClickListener {
            if (!DoubleUtils.isFastDoubleClick())
                finish()
        }

        binding.btSure.setOnClickListener {
            // Ignores a second tap in quick succession so the same form is not submitted twice.
            if (!DoubleUtils.isFastDoubleClick()) {
                // Checks run in the order name, ID card, phone, and only the first empty field
                // gets a prompt. Nothing is sent until all three have text.
                if (binding.etName.text.isNullOrEmpty()) {
                    Toaster.showShort("请输入姓名")
                    return@setOnClickListener
                }

                if (binding.etPassCode.text.isNullOrEmpty()) {
                    Toaster.showShort("请输入身份证号码")
                    return@setOnClickListener
                }

                if (binding.etPhone.text.isNullOrEmpty()) {
                    Toaster.showShort("请输入手机号码")
                    return@setOnClickListener
                }

                // The checkbox maps to 1 or 0, the same encoding read back through isDefault == 1
                // when the form is filled.
                val status = if (binding.checkStatus.isChecked) 1 else 0

                val name = binding.etName.text.toString()
                val passCode = binding.etPassCode.text.toString()
                val phone = binding.etPhone.text.toString()

                // A null id asks for a new entrant, while any other id, for example 12, updates
                // that entrant.
                val params = if (id == -1) {
                    EntrantsRequest(null, userId, name, passCode, phone, status)
                } else {
                    EntrantsRequest(id, userId, name, passCode, phone, status)
                }

                showDialog(this)
                viewModel.postEntrantsInfo(this, params)
            }
        }
    }

    private fun initData() {
        viewModel.entrantsInfo.observe(this) {
            it?.let { entrants ->
                binding.etName.setText(entrants.realName)
                binding.etPassCode.setText(entrants.idCardNo)
                binding.etPhone.setText(entrants.mobile)
                binding.checkStatus.isChecked = entrants.isDefault == 1
            }
        }

        viewModel.postEntrantsInfo.observe(this) {
            // The dialog closes on any emitted value, but the screen toasts and finishes only on a
            // non-null one. A null result leaves the form open for another try.
            dismissDialog()
            it?.let {
                Toaster.showShort("成功")
                finish()
            }
        }
    }
}
