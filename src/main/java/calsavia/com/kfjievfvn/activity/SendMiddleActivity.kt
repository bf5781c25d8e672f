/*
 * Runs the sending side in two steps: the user picks images, videos or audio, then ScanActivity is
 * opened to obtain the receiver's IP address. The pick is kept in pickMode and selectedMedia until
 * the scan result returns, and then everything is passed to TransmissionActivity.start before this
 * screen finishes. The pick callback reads scanLauncher only when it fires, so assigning that
 * launcher afterwards in initView still works. On entry a dialog also warns when the hotspot is
 * not reported as enabled.
 */
package calsavia.com.kfjievfvn.activity

import android.app.Activity
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Build

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.quexin.pickmedialib.MediaItem
import com.quexin.pickmedialib.PickMediaConfig
import com.quexin.pickmedialib.PickMediaResult
import com.quexin.pickmedialib.PickerMediaContract

import edcasdho.gha.bnwo.R
import calsavia.com.kfjievfvn.ad.AdActivity

class SendMiddleActivity : AdActivity() {
    private lateinit var wifiManager: WifiManager
    private var scanLauncher: ActivityResultLauncher<Intent>? = null
    private var pickMediaLauncher: ActivityResultLauncher<PickMediaConfig>? = null

    /**
     * This records the last picker used: 1 image, 2 video, 3 audio, matching the requestCode each
     * button sets.
     */
    private var pickMode = 1
    /**
     * It is cleared and refilled on each successful pick, so only the latest selection is sent.
     */
    private val selectedMedia = arrayListOf<MediaItem>()

    override fun getLayoutId() = R.layout.activity_send_middle

    @RequiresApi(Build.VERSION_CODES.M)
    override fun initView() {
        findViewById<QMUITopBarLayout>(R.id.topBar).apply {
            setTitle("数据选择")
            addLeftBackImageButton().setOnClickListener {
                finish()
            }
        }


        //回调逻辑
        pickMediaLauncher =
                registerForActivityResult(PickerMediaContract()) { result: PickMediaResult ->
                    if (result.isSuccess()) {
                        val mode = result.requestCode()
                        // Codes outside 1..3 are ignored, which leaves any earlier pick untouched
                        // and starts no scan.
                        if (mode < 1 || mode > 3) {
                            return@registerForActivityResult
                        }
                        pickMode = mode
                        selectedMedia.clear()
                        selectedMedia.addAll(result.resultData)

                        // Scanning starts right after a pick, and the chosen items wait in fields
                        // until the scan returns.
                        scanLauncher?.launch(Intent(this, ScanActivity::class.java))
                    }
                }

        scanLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(), ActivityResultCallback { result ->
                if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                    val ipAddress =
                        result.data!!.getStringExtra("ipAddress")

                    // A missing or empty ipAddress extra is ignored the same way.
                    if (ipAddress?.isNotEmpty() == true) {
                        //跳转到传输页面
                        TransmissionActivity.start(
                                this,
                                pickMode,
                                selectedMedia,
                                ipAddress
                        )
                        // Finishing here means going back from the transfer screen skips this
                        // picker.
                        finish()
                    }
                }
            })


        findViewById<QMUIAlphaImageButton>(R.id.btnImage).setOnClickListener {
            // All three buttons share one launcher and callback; only requestCode tells them
            // apart, and each limits a pick to 50 items.
            pickMediaLauncher?.launch(PickMediaConfig().apply {
                image()
                maxCount(50)
                requestCode(1)
            })
        }

        findViewById<QMUIAlphaImageButton>(R.id.btnVideo).setOnClickListener {
            pickMediaLauncher?.launch(PickMediaConfig().apply {
                video()
                maxCount(50)
                requestCode(2)
            })
        }

        findViewById<QMUIAlphaImageButton>(R.id.btnFile).setOnClickListener {
            pickMediaLauncher?.launch(PickMediaConfig().apply {
                audio()
                maxCount(50)
                requestCode(3)
            })
        }
        
        // getSystemService(Class) needs API 23, which is why initView carries @RequiresApi(M).
        wifiManager = getSystemService(WifiManager::class.java)
        checkWifiAp()

        showBannerAd(findViewById(R.id.adContainer),findViewById(R.id.adContainer2))
    }

    //检查热点是否打开
    private fun checkWifiAp() {
        val apOpen = try {
            // The method is looked up by reflection on the runtime class; getDeclaredMethod sees
            // only methods declared on that exact class, and any exception counts as hotspot off.
            val method = wifiManager.javaClass.getDeclaredMethod("isWifiApEnabled")
            method.isAccessible = true
            method.invoke(wifiManager) as Boolean
        } catch (e: Exception) {
            false // 系统不开放此隐藏方法时按未开热点处理
        }
        // A false result from either a real check or a failed lookup shows the same-network hint,
        // which, unlike the level's dialog, can be cancelled.
        if (apOpen) {
            println("isApOpen")
        } else {
            println("isApClose")
            QMUIDialog.MessageDialogBuilder(this).apply {
                setMessage("请在同一网络下传输数据")
                addAction("确认", QMUIDialogAction.ActionListener { dialog, _ -> dialog.dismiss() })
            }.show()

        }
    }

}
