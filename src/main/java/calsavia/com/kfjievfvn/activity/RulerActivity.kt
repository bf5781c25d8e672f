/*
 * Shows the ruler screen with its own back button and keeps swipe-back off in two ways:
 * isSwipeBackEnabled returns false, and initView disables any SwipeBackLayout wrapping the
 * content.
 */
package calsavia.com.kfjievfvn.activity

import android.view.View
import android.view.ViewGroup

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.arch.SwipeBackLayout

import edcasdho.gha.bnwo.R
import calsavia.com.kfjievfvn.ad.AdActivity

class RulerActivity : AdActivity() {
    override fun getLayoutId() = R.layout.activity_ruler

    override fun isSwipeBackEnabled(): Boolean {
        return false
    }

    override fun initView() {
        findViewById<QMUIAlphaImageButton>(R.id.btnBack).setOnClickListener { finish() }

        val mRootLayout = findViewById<View>(android.R.id.content) as? ViewGroup
        // This only runs when the first child of the content frame really is a SwipeBackLayout, so
        // the !! below cannot fail.
        if (mRootLayout?.getChildAt(0) is SwipeBackLayout) {
            findViewById<View>(android.R.id.content).let {
                val swipeBackLayout = (it as? ViewGroup)?.getChildAt(0) as SwipeBackLayout?
                //此处可直接禁用滑动返回
                swipeBackLayout!!.setEnableSwipeBack(false)
            }
        }
    }
}
