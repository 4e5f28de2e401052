/*
 * Collects a name and an ID number, sends them through LoginViewModel.realName and waits for the
 * view model's any LiveData to answer. A progress dialog opens before the request, and every
 * emission closes it. A non-null result sets isRealName to 1, opens the main screen and closes
 * this activity. A null result sets isRealName to 0 and leaves the form open for another try.
 */
package com.melrirex.esp.player.center.ui.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.melrirex.esp.player.center.Navigator
import com.melrirex.esp.player.center.base.BaseActivity
import com.melrirex.esp.player.center.databinding.ActivitySetRealNameBinding
import com.melrirex.esp.player.center.tools.DoubleUtils
import com.melrirex.esp.player.center.tools.Preference
import com.melrirex.esp.player.center.vm.LoginViewModel
import com.hjq.toast.Toaster

class SetRealNameActivity : BaseActivity() {
    private lateinit var binding: ActivitySetRealNameBinding
    private val viewModel: LoginViewModel by lazy {
        ViewModelProvider(this)[LoginViewModel::class.java]
    }
    /**
     * Read and written through the Preference delegate under the key "isRealName" with default 0;
     * this screen sets it to 1 on success and 0 on failure.
     */
    private var isRealName by Preference("isRealName", 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySetRealNameBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        // Runs after initView, so the observer is attached in the same onCreate pass that wires
        // the buttons.
        initData()
    }

    private fun initView() {
        binding.btBack.setOnClickListener {
            if (!DoubleUtils.isFastDoubleClick()) {
                finish()
            }
        }
        //注册
        binding.btRegister.setOnClickListener {
            // Ignores a fast repeat tap, so a double tap cannot send two requests or stack two
            // dialogs.
            if (DoubleUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            val name = binding.etName.text
            // Only an empty field is rejected; text made only of spaces passes both checks and is
            // sent as typed.
            if (name.isNullOrEmpty()) {
                Toaster.showShort("请输入姓名")
                return@setOnClickListener
            }
            val pass = binding.etPassCode.text
            if (pass.isNullOrEmpty()) {
                Toaster.showShort("请输入身份证号码")
                return@setOnClickListener
            }
            showDialog(this)
            // The ID number is passed first and the name second.
            viewModel.realName(this, binding.etPassCode.text.toString(), binding.etName.text.toString())
        }
    }

    private fun initData() {
        viewModel.any.observe(this) {
            // Dismissed before the null check, so a failed result also clears the dialog.
            dismissDialog()
            if (it != null) {
                this.isRealName = 1
                Toaster.showShort("认证成功")
                Navigator.goMain(this, 0)
                finish()
            } else {
                this.isRealName = 0
            }
        }
    }
}
