/*
 * Shows a list of media items being sent to an address and reports per-item and overall progress.
 * The companion's start packs type, item list and address into the intent. initView copies these
 * into the shared TransmissionState through initFromIntent and binds TransmissionMediaAdapter. It
 * launches TransmissionTask on a new thread only when fresh data was loaded. Progress arrives as
 * SendFileEvent on the main thread and refreshes rows, or at position -1 shows a final dialog that
 * closes the page.
 */
package calsavia.com.kfjievfvn.activity

import android.content.Context
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.quexin.pickmedialib.MediaItem

import edcasdho.gha.bnwo.R

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import android.content.Intent

import calsavia.com.kfjievfvn.ad.AdActivity
import calsavia.com.kfjievfvn.adapter.TransmissionMediaAdapter
import com.app.helper.TransmissionState
import calsavia.com.kfjievfvn.entity.event.SendFileEvent
import calsavia.com.kfjievfvn.entity.event.TransmissionType

class TransmissionActivity : AdActivity() {

    /**
     * Assigned in initView only when TransmissionState.type is 1, 2 or 3, and used by every row
     * refresh in doSendFileEvent.
     */
    private lateinit var mediaAdapter: TransmissionMediaAdapter

    companion object Launcher {

        // 发起传送
        fun start(
            context: Context,
            transmissionType: Int,
            mediaModels: ArrayList<MediaItem>,
            address: String
        ) {
            // These extra keys must match the ones read in initFromIntent, where type 1 is image,
            // 2 video and 3 audio.
            context.startActivity(Intent(context, TransmissionActivity::class.java)
                .putExtra("transmissionType", transmissionType)
                .putParcelableArrayListExtra("transmissionData", mediaModels)
                .putExtra("transmissionAddress", address)
            )
        }

    }

    // 从意图获取数据（类型：1 图片，2 视频，3 音频）
    private fun initFromIntent(): Int {
        // 如果传送序列中有数据，则不从意图中获取数据
        if (!TransmissionState.mediaList.isNullOrEmpty() && !TransmissionState.address.isNullOrEmpty()) {
            // Reached when an earlier open already filled the shared state, so only the title is
            // restored and the intent is ignored.
            when (TransmissionState.type) {
                1 -> findViewById<QMUITopBarLayout>(R.id.topBar).setTitle("图片")
                2 -> findViewById<QMUITopBarLayout>(R.id.topBar).setTitle("视频")
                3 -> findViewById<QMUITopBarLayout>(R.id.topBar).setTitle("音频")
            }
            // Code 2 makes initView rebind the list without starting another TransmissionTask
            // thread.
            return 2
        }
        // 设置地址
        val address = intent.getStringExtra("transmissionAddress")
        // A missing address aborts before the shared state is changed, and returns 1 so no
        // transfer starts.
        if (address.isNullOrEmpty()) {
            Toast.makeText(this, "传输错误！", Toast.LENGTH_SHORT).show()
            finish()
            return 1
        }
        TransmissionState.address = address

        // 设置数据
        TransmissionState.type = intent.getIntExtra(
            "transmissionType",
            TransmissionState.type
        )
        // The intent's type overwrites the shared one and falls back to the previous shared value
        // when the extra is absent. For example, with no extra and a prior type of 2, the video
        // branch runs.
        when (TransmissionState.type) {
            1 -> {
                findViewById<QMUITopBarLayout>(R.id.topBar).setTitle("图片")
                val data = intent.getParcelableArrayListExtra<MediaItem>("transmissionData")
                if (data.isNullOrEmpty()) {
                    Toast.makeText(this, "图片错误！", Toast.LENGTH_SHORT).show()
                    finish()
                    return 1
                }
                // Clearing first replaces any list left from an earlier transfer instead of
                // appending to it.
                TransmissionState.mediaList.clear()
                TransmissionState.mediaList.addAll(data)
            }
            2 -> {
                findViewById<QMUITopBarLayout>(R.id.topBar).setTitle("视频")
                val data = intent.getParcelableArrayListExtra<MediaItem>("transmissionData")
                if (data.isNullOrEmpty()) {
                    Toast.makeText(this, "视频错误！", Toast.LENGTH_SHORT).show()
                    finish()
                    return 1
                }
                TransmissionState.mediaList.clear()
                TransmissionState.mediaList.addAll(data)
            }
            3 -> {
                findViewById<QMUITopBarLayout>(R.id.topBar).setTitle("音频")
                val data = intent.getParcelableArrayListExtra<MediaItem>("transmissionData")
                if (data.isNullOrEmpty()) {
                    Toast.makeText(this, "音频错误！", Toast.LENGTH_SHORT).show()
                    finish()
                    return 1
                }
                TransmissionState.mediaList.clear()
                TransmissionState.mediaList.addAll(data)
            }
            else -> {
                finish()
                return 1
            }
        }
        // 0 means fresh data was loaded and the transfer should start.
        return 0
    }

    override fun getLayoutId() = R.layout.activity_transmission

    /**
     * Marks the page busy, and onDestroy clears that flag even when initFromIntent finishes early.
     * Change animations are off because rows get notifyItemChanged on every progress event, and
     * each update would otherwise cross-fade.
     */
    override fun initView() {
        // 传输页面打开期间置为 false
        TransmissionState.idle = false

        // 设置TopBar
        findViewById<QMUITopBarLayout>(R.id.topBar).addLeftBackImageButton().setOnClickListener { finish() }

        // 设置媒体列表
        findViewById<RecyclerView>(R.id.recycler_transmission).layoutManager =
            LinearLayoutManager(this)
        // 关闭条目变化动画
        (findViewById<RecyclerView>(R.id.recycler_transmission).itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false

        showBannerAd(
            findViewById(R.id.bannerView),
            findViewById(R.id.bannerView2)
        )

        // 从意图获取数据
        val code = initFromIntent()

        // 设置媒体列表
        when (TransmissionState.type) {
            // The adapter is bound even when code is 1 and the page is finishing, but only code 0
            // starts the background thread.
            1, 2, 3 -> {
                mediaAdapter =
                    TransmissionMediaAdapter()
                findViewById<RecyclerView>(R.id.recycler_transmission).adapter =
                    mediaAdapter
                if (code == 0) {
                    // 在后台线程开始传输
                    Thread(TransmissionTask).start()
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun doSendFileEvent(event: SendFileEvent) {
        when (event.type) {
            // Refreshes the row and scrolls to it so the item being sent stays visible.
            TransmissionType.SENDING -> {
                mediaAdapter.notifyItemChanged(event.position)
                findViewById<RecyclerView>(R.id.recycler_transmission).scrollToPosition(
                    event.position
                )
            }
            TransmissionType.PROGRESS -> {
                mediaAdapter.notifyItemChanged(event.position)
            }
            TransmissionType.SUCCESS -> {
                // Position -1 carries the whole batch's result, and any other position refreshes
                // just that row.
                if (event.position == -1) {
                    showSendDialog("发送完成！")
                } else {
                    mediaAdapter.notifyItemChanged(event.position)
                }
            }
            else -> {
                // Any type other than SENDING, PROGRESS and SUCCESS is handled as a failure.
                if (event.position == -1) {
                    showSendDialog("发送失败！请检查两台设备是否在同一网络下！")
                } else {
                    mediaAdapter.notifyItemChanged(event.position)
                }
            }
        }
    }

    // 显示发送结果对话框
    private fun showSendDialog(msg: String) {
        val builder = QMUIDialog.MessageDialogBuilder(this)
        // 设置提示内容
        builder.setMessage(msg)
        // 确认后关闭页面
        builder.addAction(
            "知道了"
        ) { dialog, _ ->
            dialog.dismiss()
            finish()
        }
        // Neither an outside touch nor back dismisses it, so the only way out is the action, which
        // also finishes the page.
        builder.setCanceledOnTouchOutside(false)
        builder.setCancelable(false)
        builder.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the busy flag set in initView.
        TransmissionState.idle = true
    }

}
