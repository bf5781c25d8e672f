/*
 * Runs the file-transfer screen. The user picks images, videos or audio, finds a peer through
 * ScanActivity, and the chosen items and returned IP address go to TransmissionActivity. The New
 * and Old buttons store a pendingAction and show an ad first, so the real work runs in onAdClosed.
 * That handler reads the shared TransmissionState to decide what to do: report a send in progress,
 * reopen a running transfer, start a new pick, or report a receive in progress. On create, the
 * screen checks the hotspot through reflection and shows a same-network notice when the hotspot is
 * off.
 */
package calsavia.com.kfjievfvn.activity

import android.app.Activity
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Build
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.quexin.pickmedialib.MediaItem
import com.quexin.pickmedialib.PickMediaConfig
import com.quexin.pickmedialib.PickerMediaContract
import edcasdho.gha.bnwo.R
import calsavia.com.kfjievfvn.ad.AdActivity
import com.app.helper.TransmissionState
import calsavia.com.kfjievfvn.view.DialogOld

class CloneActivity : AdActivity() {

    /**
     * Assigned in initView just before checkHotspotState, which reads it, so that order must be
     * kept.
     */
    private lateinit var wifiManager: WifiManager

    /**
     * Registered in initView. It is launched only from the DialogOld choice, with request codes 1,
     * 2 or 3.
     */
    private var pickMediaLauncher: ActivityResultLauncher<PickMediaConfig>? = null
    /**
     * Media kind passed to TransmissionActivity: 1 is image, 2 is video, 3 is audio, matching the
     * picker request codes.
     */
    private var selectedMode = 1
    /**
     * Cleared and refilled on each successful pick, so only the latest selection is sent.
     */
    private val mediaList = ArrayList<MediaItem>()
    private var startActivityLauncher: ActivityResultLauncher<Intent>? = null

    private fun checkHotspotState() {
        // isWifiApEnabled 为隐藏方法，通过反射调用
        val method = wifiManager.javaClass.getDeclaredMethod("isWifiApEnabled");
        method.setAccessible(true);
        val isApEnable =  method.invoke(wifiManager) as Boolean
        if (isApEnable) {
            println("isApOpen")
        } else {
            println("isApClose")
            // Shown only when the hotspot is off. It asks the user to transfer on the same network
            // and has a single button that closes it.
            QMUIDialog.MessageDialogBuilder(this).apply {
                setMessage("请在同一网络下传输数据")
                addAction("确认",
                    DialogDismissListener
                )
            }.show()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_clone
    }

    /**
     * getSystemService(Class) used below needs API 23, hence the annotation.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun initView() {
        val topBar = findViewById<QMUITopBarLayout>(R.id.topBar)
        topBar.setTitle("文件互传")
        topBar.addLeftBackImageButton().setOnClickListener {
            finish()
        }
        // Both launchers are registered here because AndroidX requires registerForActivityResult
        // before the activity reaches STARTED.
        pickMediaLauncher = registerForActivityResult(PickerMediaContract()) {
            if (it.isSuccess()) {
                // Picker results with any other request code, or a failed result, are ignored,
                // leaving mode and list unchanged.
                when (it.requestCode()) {
                    1 -> {
                        selectedMode = 1
                        mediaList.clear()
                        mediaList.addAll(it.resultData)
                        // mediaList and selectedMode are set before ScanActivity opens, so the
                        // scan result callback sends this exact selection.
                        startActivityLauncher?.launch(
                            Intent(
                                this@CloneActivity,
                                ScanActivity::class.java
                            )
                        )
                    }
                    2 -> {
                        selectedMode = 2
                        mediaList.clear()
                        mediaList.addAll(it.resultData)
                        startActivityLauncher?.launch(
                            Intent(
                                this@CloneActivity,
                                ScanActivity::class.java
                            )
                        )
                    }
                    3 -> {
                        selectedMode = 3
                        mediaList.clear()
                        mediaList.addAll(it.resultData)
                        startActivityLauncher?.launch(
                            Intent(
                                this@CloneActivity,
                                ScanActivity::class.java
                            )
                        )
                    }
                }
            }
        }


        startActivityLauncher =
                registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                    // Only an OK result with an Intent counts. A missing or empty "ipAddress"
                    // extra leaves the user on this screen.
                    if (it.resultCode == Activity.RESULT_OK && it.data != null) {
                        val ipAddress =
                                it.data!!.getStringExtra("ipAddress") ?: return@registerForActivityResult
                        if (ipAddress.isNotEmpty()) {
                            // For example, mode 2 with three videos and a returned address opens
                            // TransmissionActivity for those three videos. This screen then
                            // closes.
                            TransmissionActivity.start(
                                    this@CloneActivity,
                                    selectedMode,
                                    mediaList,
                                    ipAddress
                            )
                            finish()
                        }
                    }
                }

        wifiManager = getSystemService(WifiManager::class.java)
        checkHotspotState()


        // Sets pendingAction to 1 and shows the ad. onAdClosed then either shows the cl_new panel
        // or reports a send already in progress.
        findViewById<QMUIAlphaImageButton>(R.id.qib_new).setOnClickListener {
            pendingAction = 1
            showAdAndContinue()
        }
        // Hides the cl_new panel before the ad so it doesn't stay up behind the receive flow.
        findViewById<QMUIAlphaImageButton>(R.id.qib_old).setOnClickListener {
            pendingAction = 2
            findViewById<ConstraintLayout>(R.id.cl_new).visibility = View.GONE
            showAdAndContinue()
        }
        findViewById<QMUIAlphaImageButton>(R.id.qib_close).setOnClickListener {
            findViewById<ConstraintLayout>(R.id.cl_new).visibility = View.GONE
        }

    }

    /**
     * Records which button triggered the ad: -1 means none. Every branch of onAdClosed resets it
     * to -1 so a later ad close does nothing.
     */
    private var pendingAction = -1
    override fun onAdClosed() {
        super.onAdClosed()
        // Posting defers the handling until after the ad-close callback returns, so dialogs and
        // activities start from the main queue.
        findViewById<QMUITopBarLayout>(R.id.topBar).post {
            when (pendingAction) {
                1 -> {
                    // A non-empty shared list and address mean a send is already set up, so a
                    // toast is shown instead of the panel.
                    if (TransmissionState.mediaList.isNotEmpty() && TransmissionState.address.isNotEmpty()) {
                        Toast.makeText(activity, "正在发送中，请稍后...", Toast.LENGTH_SHORT).show()
                    } else {
                        findViewById<ConstraintLayout>(R.id.cl_new).visibility = View.VISIBLE
                    }
                }
                2 -> {
                    // An existing transfer is reopened as is. The early return skips the reset at
                    // the bottom, so pendingAction is cleared here first.
                    if (TransmissionState.mediaList.isNotEmpty() && TransmissionState.address.isNotEmpty()) {
                        startActivity(Intent(activity, TransmissionActivity::class.java))
                        pendingAction = -1
                        return@post
                    }
                    // receiveState 1 blocks a new pick and shows a toast about receiving instead.
                    if (TransmissionState.receiveState != 1) {
                        DialogOld(activity).apply {
                            setOnSelectListener(object : DialogOld.OnSelectListener {
                                override fun onSelect(which: Int) {
                                    // Choices 0, 1 and 2 open the picker for images, videos or
                                    // audio. Each allows at most 50 items, and its request code
                                    // becomes selectedMode.
                                    when (which) {
                                        0 -> {
                                            pickMediaLauncher?.launch(
                                                PickMediaConfig().apply {
                                                    image()
                                                    maxCount(50)
                                                    requestCode(1)
                                                }
                                            )
                                        }
                                        1 -> {
                                            pickMediaLauncher?.launch(
                                                PickMediaConfig().apply {
                                                    video()
                                                    maxCount(50)
                                                    requestCode(2)
                                                }
                                            )
                                        }
                                        2 -> {
                                            pickMediaLauncher?.launch(
                                                PickMediaConfig().apply {
                                                    audio()
                                                    maxCount(50)
                                                    requestCode(3)
                                                }
                                            )
                                        }
                                    }

                                }
                            })
                        }.show()
                    } else {
                        Toast.makeText(activity, "正在接收中，请稍后...", Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            }
            // Clears the action after any branch, including an unknown value, so a repeated
            // onAdClosed is a no-op.
            pendingAction = -1
        }
    }

    override fun onDestroy() {
        // Set before super.onDestroy so other code reading TransmissionState can see that this
        // screen has gone.
        TransmissionState.activityDestroyed = true
        super.onDestroy()
    }

    /**
     * A stateless singleton shared by every dialog built here. It only dismisses the dialog it is
     * attached to.
     */
    private object DialogDismissListener : QMUIDialogAction.ActionListener {
        override fun onClick(dialog: QMUIDialog, index: Int) {
            dialog.dismiss()
        }
    }
}
