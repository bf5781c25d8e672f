/*
 * Shows a titled list of DeviceInfo entries passed in through the launching intent. The
 * companion's start helper writes the title and the list under the keys title and dataList.
 * initView reads them back under the same keys and hands the list to a Home1Adapter inside a
 * vertical RecyclerView.
 */
package calsavia.com.kfjievfvn.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import edcasdho.gha.bnwo.R
import calsavia.com.kfjievfvn.ad.AdActivity
import calsavia.com.kfjievfvn.adapter.Home1Adapter
import calsavia.com.kfjievfvn.entity.DeviceInfo

class DeviceDetailActivity : AdActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_device_detail
    }

    private lateinit var adapter: Home1Adapter
    override fun initView() {
        val topBar = findViewById<QMUITopBarLayout>(R.id.topBar)
        // Falls back to a default title when the title extra is absent.
        topBar.setTitle(intent.getStringExtra("title") ?: "电池检测").setTextColor(Color.BLACK)
        topBar.addLeftBackImageButton().setOnClickListener {
            finish()
        }

        // The cast expects an ArrayList of DeviceInfo, as start stores it; a missing extra or one
        // of another type makes this cast throw.
        val dataList: ArrayList<DeviceInfo> =
            intent.getSerializableExtra("dataList") as ArrayList<DeviceInfo>
        adapter = Home1Adapter().apply {
            setList(dataList)
        }
        findViewById<RecyclerView>(R.id.list).apply {
            layoutManager = LinearLayoutManager(this@DeviceDetailActivity)
            adapter = this@DeviceDetailActivity.adapter
        }
    }

    companion object{
        /**
         * Use this to launch the screen, so that both extras are present under the keys initView
         * expects.
         */
        fun start(context:Context,title:String,dataList: ArrayList<DeviceInfo>){
            val intent = Intent(context,DeviceDetailActivity::class.java)
            intent.putExtra("dataList",dataList)
            intent.putExtra("title",title)
            context.startActivity(intent)
        }
    }
}
