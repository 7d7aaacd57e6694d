/*
 * Provides a base Fragment that inflates a data-binding layout, attaches a ViewModel to it and
 * loads data lazily on first resume. In onViewCreated the ViewModel is resolved first, either from
 * initViewModel or by reflection on the subclass's second type argument, then bound to the layout
 * variable. After that the ViewModel's UI events are observed to drive a progress dialog, activity
 * finish and back navigation. The isLoaded flag makes initData run once per view; onDestroyView
 * clears it and closes the dialog.
 */
package com.km.kmbaselib.base.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.utils.MyLogger
import com.km.kmbaselib.widget.KmProgress
import java.lang.reflect.ParameterizedType

abstract class KmBaseLazyFragment<VIEW_DATABING : ViewDataBinding, VIEW_MODEL : KmBaseViewModel> :
    Fragment() {
    /**
     * Reset in onDestroyView, so initData runs again after the view is recreated.
     */
    private var isLoaded = false
    private var dialog: KmProgress? = null
    var mContxt:Context?=null

    var viewDataBinding: VIEW_DATABING? = null
    var viewModel: VIEW_MODEL? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContxt = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MyLogger.e("KmBaseLazyFragment","--onCreate--" )
        // Runs before any view exists, so subclasses should only read arguments here.
        initBundle()
    }


    /**
     * 初始化参数
     */
    abstract fun initBundle()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        MyLogger.e("KmBaseLazyFragment","--onCreateView--" )
        //仅在尚未创建时初始化viewDataBinding
        if (viewDataBinding == null) {
            viewDataBinding =
                DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        }
        return viewDataBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isLoaded = false
        dismissDialog()

        MyLogger.e("KmBaseLazyFragment","--onDestroyView--" )
        //解除databingding绑定
        viewDataBinding?.unbind()
    }

    /**
     * 布局ID
     */
    abstract fun getLayoutId(): Int

    /**
     * 触发绑定模型ID 即：xml中的var id
     */
    abstract fun getViewModelId(): Int

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before the observers are registered, because they read viewModel; with a null
        // viewModel the safe calls skip every observer.
        initViewDataBinding()
        //关联ViewModel
        registorUIChangeLiveDataCallBack()
        //支持LiveData绑定xml，数据改变，UI自动会更新
        initViewObservable()
        MyLogger.e("KmBaseLazyFragment","--onViewCreated--" )
    }

    /**
     * 注册模型与vies的关联事件
     */

    protected fun registorUIChangeLiveDataCallBack() {
        //显示、关闭弹窗
        viewModel?.uiChangeListener?.showDialogEvent?.observe(
            viewLifecycleOwner,
        ) { s ->
            showDialog(
                s
            )
        }
        viewModel?.uiChangeListener?.dismissDialogEvent?.observe(viewLifecycleOwner) { dismissDialog() }
        viewModel?.uiChangeListener?.finishEvent?.observe(viewLifecycleOwner) {
            activity?.finish()
        }
        viewModel?.uiChangeListener?.onBackPressedEvent?.observe(
            viewLifecycleOwner
        ) { activity?.onBackPressed() }
    }

    override fun onResume() {
        super.onResume()
        //进行懒加载的逻辑，当当前fragemnt显示的时候进行数据加载，只加载一次，加载完成就不会去重新加载
        if (!isLoaded && !isHidden) {
            //显示时加载数据
            initData()
            MyLogger.e("KmBaseLazyFragment","lazyInit:!!!!!!!" )
            isLoaded = true
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * 初始化数据
     */
    abstract fun initData()

    /**
     * 初始化view的观察者如果需要使用
     */
    abstract fun initViewObservable()

    /**
     * 注入绑定
     */

    private fun initViewDataBinding() {

        viewModel = initViewModel()

        // actualTypeArguments[1] is the second type argument, available only when the concrete
        // class directly extends this class with explicit types. For example, MyFragment :
        // KmBaseLazyFragment<FooBinding, FooViewModel>() yields FooViewModel.
        if (viewModel == null) {
            //如果是，则自动赋值一个给他
            val modelClass: Class<*> =
                if (javaClass.genericSuperclass is ParameterizedType) {
                    //通过反射，获得泛型类
                    (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<VIEW_MODEL>
                } else {
                    //如果没有指定泛型参数，则默认使用BaseViewModel
                    KmBaseViewModel::class.java
                }
            // The provider is scoped to this fragment, so the same instance comes back while the
            // fragment's ViewModelStore survives.
            val vm: ViewModel = createViewModel(
                this,
                modelClass as Class<ViewModel>
            )
            viewModel = vm as VIEW_MODEL
        }

        viewDataBinding?.setVariable(getViewModelId(), viewModel)
        // The fragment itself, not viewLifecycleOwner, is the binding's lifecycle owner.
        viewDataBinding?.lifecycleOwner = this
    }

    /**
     * 子类可返回自定义的ViewModel，返回null时通过泛型参数反射创建
     */
    open fun initViewModel(): VIEW_MODEL? {
        return null
    }

    /**
     * 显示弹窗
     * @param title 内容
     */
    fun showDialog(title: String) {
        // A single KmProgress is reused; it is closed first and then reshown with the new message.
        dismissDialog()
        if (dialog == null) {
            //创建 dialog

            dialog = KmProgress(requireContext())
        }
        dialog?.setMessage(title)
        dialog?.show()
    }

    /**
     * 关闭弹窗
     */
    fun dismissDialog() {
        // Exceptions from dismissing are printed and swallowed.
        try {
            if (dialog?.isShowing==true) {
                dialog!!.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    fun refreshLayout()//刷新布局
    {
        // Re-setting the same ViewModel on the layout variable makes the binding re-read it.
        if (viewModel != null) {
            viewDataBinding?.setVariable(getViewModelId(), viewModel)
        }

    }

        /**
         * 创建ViewModel
         *
         * @param fragment
         * @param cls
         */
    fun <T : ViewModel?> createViewModel(
        fragment: Fragment,
        cls: Class<T>
    ): T {
        return ViewModelProvider(fragment).get(
            cls
        )
    }
    }
