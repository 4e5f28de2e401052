/*
 * Shows a QR code for the user's game download URL and saves a snapshot of the content layout to
 * the gallery. getUserInfo starts the load, and the userInfo observer encodes gameDownloadUrl with
 * ZXing into the ivCode image. The confirm button checks the storage permission, draws llContent
 * into a bitmap and writes it as a JPEG on a background dispatcher. That write runs in
 * lifecycleScope, so it is cancelled when the activity is destroyed. On older Android versions the
 * save can wait for the permission answer in onRequestPermissionsResult.
 */
package com.melrirex.esp.player.center.ui.activity

import android.Manifest
import android.content.ContentValues
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.melrirex.esp.player.center.R
import com.melrirex.esp.player.center.base.BaseActivity
import com.melrirex.esp.player.center.databinding.ActivityShareBinding
import com.melrirex.esp.player.center.tools.DoubleUtils
import com.melrirex.esp.player.center.vm.HomeViewModel
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.hjq.toast.Toaster
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.ByteArrayOutputStream
import java.util.EnumMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShareActivity : BaseActivity() {
    private lateinit var binding: ActivityShareBinding
    private val viewModel: HomeViewModel by lazy {
        ViewModelProvider(this)[HomeViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShareBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        binding.btBack.setOnClickListener {
            if (!DoubleUtils.isFastDoubleClick()) {
                finish()
            }
        }
        binding.btSure.setOnClickListener {
            if (!DoubleUtils.isFastDoubleClick()) {
                replayPermission()
            }
        }
        // The request starts before the observer is attached; a value that arrives earlier is
        // still delivered, because LiveData passes its latest value to a new active observer.
        viewModel.getUserInfo(this)
        viewModel.userInfo.observe(this) {
            // A null user info leaves the code image empty.
            it?.run {
                showCode(this.gameDownloadUrl)
            }

        }
    }


    /**
     * Uses H error correction, which lets the code be read with part of it covered, plus a
     * one-module quiet zone, at a requested size of 850 by 850 pixels.
     */
    private fun showCode(url: String) {
        val hints = EnumMap<EncodeHintType, Any>(EncodeHintType::class.java)
        hints[EncodeHintType.CHARACTER_SET] = "utf-8"//字符转换
        hints[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.H//容错级别
        hints[EncodeHintType.MARGIN] = 1//设置二维码边的空度，非负数
        val bitMatrix: BitMatrix = MultiFormatWriter().encode(url, BarcodeFormat.QR_CODE, 850, 850, hints)
        val barcodeEncoder = BarcodeEncoder()
        // Set cells in the matrix become black pixels and clear cells become white.
        val bitmap = barcodeEncoder.createBitmap(bitMatrix)
        binding.ivCode.setImageBitmap(bitmap);
    }

    private fun replayPermission() {
        // The image is saved at once from Android 13 on, where the storage permission is never
        // granted and the gallery insert needs none, or when the permission is already granted.
        // Otherwise the answer arrives in onRequestPermissionsResult under request code 100.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            saveImageToGallery(createPicture())
        } else {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 100)
        }
    }
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Request code 100 matches the request made in replayPermission. An empty grantResults
        // means the dialog was cancelled, and it is treated like a denial.
        if (requestCode == 100 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            saveImageToGallery(createPicture())
        } else {
            Toaster.showShort("请打开相册权限！")
        }
    }

    private fun createPicture(): Bitmap {
        // Reads the laid-out size. Bitmap.createBitmap throws if either side is 0, so this only
        // works after llContent has been measured.
        val width = binding.llContent.width
        val height = binding.llContent.height
        // RGB_565 has no alpha channel, so transparent parts of the layout show the background
        // filled in just below instead of black.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.parseColor("#f2f7fa"))  //这里是设置的背景颜色, 也可以将默认背景颜色设置为透明色, 让背景颜色和截取的位置背景色一样
        binding.llContent.draw(canvas)
        return bitmap
    }

    private fun saveImageToGallery(bitmap: Bitmap) {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // Inserts a new gallery row with empty ContentValues, so no display name or MIME
                // type is set here. A null Uri means the insert failed.
                val imageUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues())

                if (imageUri == null) {
                    Toaster.showShort("保存失败")
                    return@withContext
                }

                // use closes the stream after writing. If no stream can be opened, nothing is
                // written and no message is shown.
                contentResolver.openOutputStream(imageUri)?.use { outputStream ->
                    if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)) {
                        Toaster.showShort("保存成功")
                    } else {
                        Toaster.showShort("保存失败")
                    }
                }
            }
        }
    }
    private lateinit var api: IWXAPI
    private fun regToWx() {
        //通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)
        //将应用的appId注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID")

    }

    private fun share() {
        val webpage = WXWebpageObject()
        webpage.webpageUrl = "https://www.baidu.com/"
        val msg = WXMediaMessage(webpage)
        msg.title = "网页分享"
        msg.description = "网页分享描述"
        val thumb = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)
        msg.thumbData = bmpToByteArray(thumb) //设置缩略图

        //构造一个Req
        val req = SendMessageToWX.Req()
        req.transaction = "webpage"
        req.message = msg
        req.scene = SendMessageToWX.Req.WXSceneSession //表示发送给朋友
        req.userOpenId = "YOUR_WECHAT_APP_ID"
        //调用api接口，发送数据到微信
        api.sendReq(req)

    }


    //bitmap 转为字节数组
    private fun bmpToByteArray(bmp: Bitmap): ByteArray {
        // Encodes as PNG, which is lossless, so the quality value 100 has no effect.
        val output = ByteArrayOutputStream()
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output)
        // Recycles the bitmap passed in, so callers must not draw or reuse it after this call.
        bmp.recycle()
        val result = output.toByteArray()
        try {
            // The bytes are already copied into result, so a failure to close only logs a stack
            // trace and the array is still returned.
            output.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }
}
