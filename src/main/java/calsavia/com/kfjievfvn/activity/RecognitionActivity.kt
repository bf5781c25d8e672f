/*
 * Shows a photo given by file path together with the labels an image classification service
 * returns for it. initView loads the image, and then a background thread reads the file, posts it
 * Base64-encoded as a form field, and parses the JSON reply into RecognitionResult. Any exception
 * on that path becomes a null result. Back on the UI thread, each keyword is listed with its score
 * as a percentage, or a failure or no-result message is shown.
 */
package calsavia.com.kfjievfvn.activity

import android.content.Context
import android.content.Intent
import android.util.Base64
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import edcasdho.gha.bnwo.R
import calsavia.com.kfjievfvn.ad.AdActivity
import calsavia.com.kfjievfvn.entity.RecognitionResult
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import kotlin.math.roundToInt

/**
 * 图像识别界面: 显示照片和识别服务返回的关键词
 */
class RecognitionActivity : AdActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_recognition
    }

    override fun initView() {
        val topBar = findViewById<QMUITopBarLayout>(R.id.topBar)
        topBar.setTitle("识别结果")
        topBar.addLeftBackImageButton().setOnClickListener { finish() }
        val path = intent.getStringExtra("path")
        // Without a path there is nothing to show or send, so the screen closes at once.
        if (path == null) {
            finish()
            return
        }
        Glide.with(this).load(path).into(findViewById<ImageView>(R.id.iv_photo))
        findViewById<TextView>(R.id.tv_status).text = "识别中..."
        // File reading and the network call run off the main thread. The call blocks until a reply
        // arrives, and each wait for data is capped at 30 seconds.
        thread {
            val result = try {
                recognize(File(path))
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            // The update is skipped when the screen was closed while the request ran.
            runOnUiThread { if (!isDestroyed) showResult(result) }
        }
    }

    private fun recognize(file: File): RecognitionResult {
        // NO_WRAP keeps the encoded image free of line breaks. The whole file is held in memory,
        // both raw and encoded.
        val image = Base64.encodeToString(file.readBytes(), Base64.NO_WRAP)
        val request = Request.Builder()
            .url(baseUrl() + "/rest/2.0/image-classify/v2/advanced_general")
            .post(FormBody.Builder().add("image", image).build())
            .build()
        val client = OkHttpClient.Builder().readTimeout(30, TimeUnit.SECONDS).build()
        // use closes the response even when the status check throws. A non-2xx status throws, and
        // initView turns that into the failure message.
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP " + response.code)
            return Gson().fromJson(response.body!!.string(), RecognitionResult::class.java)
        }
    }

    private fun showResult(result: RecognitionResult?) {
        val status = findViewById<TextView>(R.id.tv_status)
        val list = findViewById<LinearLayout>(R.id.ll_result)
        // The list is cleared first, so earlier rows never stack under the new result.
        list.removeAllViews()
        if (result == null) {
            status.text = "识别失败，请检查网络后重试"
            return
        }
        if (result.result.isEmpty()) {
            status.text = "未能识别出结果"
            return
        }
        status.text = "识别结果"
        for (item in result.result) {
            val text = TextView(this)
            text.textSize = 16f
            text.setPadding(0, 12, 0, 12)
            // The score is treated as a fraction: 0.873 is shown as 87%.
            text.text = "${item.keyword}    ${(item.score * 100).roundToInt()}%"
            list.addView(text)
        }
    }

    companion object {
        /** 识别服务地址: 系统属性 recognition.baseUrl */
        fun baseUrl(): String = System.getProperty("recognition.baseUrl", "https://aip.baidubce.com")

        fun start(context: Context, path: String) {
            val intent = Intent(context, RecognitionActivity::class.java)
            intent.putExtra("path", path)
            context.startActivity(intent)
        }
    }
}
