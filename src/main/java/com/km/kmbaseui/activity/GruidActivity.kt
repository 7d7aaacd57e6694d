/*
 * Shows a two-image guide pager, then moves to the main screen when the user flings left on the
 * last page. initData fills the pager and sends its touches to a GestureDetector. The detector's
 * fling callback checks the swipe distance and the current page before calling gotoMain. Each
 * lifecycle override reports to the NBS instrumentation around the base call.
 */
package com.km.kmbaseui.activity

import android.os.Bundle
import android.view.GestureDetector
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.km.kmbaselib.base.activity.KmBaseActivity
import com.km.kmbaselib.utils.MyLogger
import com.km.kmbaseui.BR
import com.km.kmbaseui.R
import com.km.kmbaseui.adapter.ImagePagerAdapter
import com.km.kmbaseui.databinding.ActivityGruidBinding
import com.km.kmbaseui.viewmodel.GruidViewModel
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit

@NBSInstrumented
class GruidActivity : KmBaseActivity<ActivityGruidBinding, GruidViewModel>() {
    @JvmField
    var _nbs_trace: NBSTraceUnit? = null

    /**
     * Scoping the provider to this activity keeps the same view model across configuration
     * changes.
     */
    override fun initViewModel(): GruidViewModel {
        return ViewModelProvider(this).get(GruidViewModel::class.java)
    }

    override fun getLayoutId(): Int = R.layout.activity_gruid

    override fun getViewModelId(): Int = BR.mGruidViewModel

    /**
     * Status bar icons are drawn dark, and content is not padded below the status bar.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .fitsSystemWindows(false)
            .init()
    }

    /**
     * 手势控制器
     */
    private lateinit var mDetector: GestureDetector

    override fun initData() {
        //添加Fragment
        var imageList = listOf<Int>(R.mipmap.ic_guide1, R.mipmap.ic_guide2)

        // The two images become the pager's only pages, at indexes 0 and 1.
        viewDataBinding?.vpGuide?.adapter = ImagePagerAdapter(supportFragmentManager, imageList)

        //手势监听
        var mDetectListener = object : GestureDetector.OnGestureListener {

            override fun onShowPress(e: MotionEvent) {
                MyLogger.e("v------", "onShowPress")
            }

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                MyLogger.e("v------", "onSingleTapUp")
                return false
            }

            override fun onDown(e: MotionEvent): Boolean {
                return false
            }

            override fun onFling(
                e1: MotionEvent?,
                e2: MotionEvent,
                velocityX: Float,
                velocityY: Float
            ): Boolean {
                // e1 can be null, so it is checked first. The test only passes for a leftward
                // swipe longer than 150 pixels: a start x of 400 and an end x of 200 gives 200,
                // which passes.
                if (e1 != null && e1.x - e2.x > 150) {
                    // Index 1 is the last of the two pages, so a left fling on that page leaves
                    // the guide.
                    if (viewDataBinding?.vpGuide?.currentItem == 1) {
                        MyLogger.i("MYTAG", "继续向左滑...")
                        gotoMain()
                    }
                }
                // Every callback returns false, so the touch listener also returns false and the
                // pager still scrolls normally.
                return false
            }

            override fun onScroll(
                e1: MotionEvent?,
                e2: MotionEvent,
                distanceX: Float,
                distanceY: Float
            ): Boolean {
                return false

            }

            override fun onLongPress(e: MotionEvent) {
                MyLogger.e("v------", "onLongPress")
            }
        }

        // mDetector is assigned here, before the touch listener can use it.
        mDetector = GestureDetector(this, mDetectListener)
        viewDataBinding?.vpGuide?.setOnTouchListener { _, event ->
            mDetector.onTouchEvent(event)
        }


    }


    /**
     * finish() closes the guide after navigation, so pressing back from the main screen does not
     * return to it.
     */
    private fun gotoMain() {
        ARouter.getInstance().build("/app/MainActivity").navigation()
        finish()
    }

    override fun initViewObservable() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate, so the trace also covers the base class setup.
        NBSTraceEngine.startTracing(javaClass.getName())
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Each touch is reported to the instrumentation before normal dispatch.
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(javaClass.getName())
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(javaClass.getName())
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(javaClass.getName());
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        // Unlike the other lifecycle methods, onStop only reports before the base call and makes
        // no end call.
        NBSApplicationStateMonitor.getInstance().activityStopped(javaClass.getName());
        super.onStop()
    }
}
