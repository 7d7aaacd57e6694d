/*
 * Shows the current track's cover as a circle and tints the ivMusicAnim view with a color taken
 * from the cover's palette. When the cover area is tapped, it opens an audio visualizer dialog.
 * The cover URL comes in through the fragment arguments and is pushed into the view model's
 * imgurlChange. A hosting MusicPlayerActivity replaces it whenever it publishes a new imgurl, and
 * each change reloads the image and recolors the animation. Tapping sets showDialog, whose
 * observer opens the visualizer directly if RECORD_AUDIO is granted, or otherwise a notice dialog
 * that asks for it first.
 */
package com.garlenia.chncpa.ui.main.fragment

import android.graphics.Color
import android.graphics.Paint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.palette.graphics.Palette
import com.bumptech.glide.Glide
import com.garlenia.chncpa.R
import com.garlenia.chncpa.databinding.DialogVisualizerBinding
import com.garlenia.chncpa.databinding.FmMusicInfoShowBinding
import com.garlenia.chncpa.ui.main.activity.MusicPlayerActivity
import com.garlenia.chncpa.ui.main.viewmodel.MusicPlayerMusicInfoShowViewModel
import com.garlenia.chncpa.widget.visualizer.renderer.BarGraphRenderer
import com.github.florent37.glidepalette.GlidePalette
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.km.kmbaselib.base.fragment.KmBaseLazyFragment
import com.km.kmbaselib.ext.dp
import com.km.kmbaselib.utils.GlideCircleTransform
import com.km.kmbaselib.utils.MyLogger
import com.bumptech.glide.request.RequestOptions
import com.hjq.permissions.OnPermissionCallback

class MusicPlayerMusicInfoShowFragment() : KmBaseLazyFragment<FmMusicInfoShowBinding, MusicPlayerMusicInfoShowViewModel>() {
    /**
     * Cover URL read from the arguments in initBundle; null or empty means there is no cover.
     */
    var imgeurl: String? = null

    /**
     * imgeurl travels in the arguments, so the fragment the system recreates through the no-arg
     * constructor reads it back in initBundle.
     */
    constructor(imgeurl: String) : this() {
        arguments = bundleOf("imgeurl" to imgeurl)
    }

    override fun getLayoutId(): Int {
        return R.layout.fm_music_info_show
    }

    // data binding variable id of the view model
    override fun getViewModelId(): Int {
        return 54
    }

    override fun initBundle() {
        imgeurl = arguments?.getString("imgeurl")
    }

    override fun initData() {
        // Feeding imgurlChange lets its observer handle this URL like every later update; the
        // direct load below still colors the view by itself.
        viewModel?.imgurlChange?.value=imgeurl
        // With no URL there is no palette color, so the animation uses the fixed #80ffffff color.
        if(TextUtils.isEmpty(imgeurl)){
            viewDataBinding?.ivMusicAnim?.setDotColor(Color.parseColor("#80ffffff"))
            viewDataBinding?.ivMusicAnim?.setColor(Color.parseColor("#80ffffff"))
        }
        viewDataBinding?.ivMusicImg?.let {
            Glide.with(it.context)
                .load(imgeurl)
                .listener(
                    GlidePalette.with(imgeurl)
                    .intoCallBack { palette ->
                        MyLogger.e("rgb:--->1111")
                        // Stays 0 if the palette has no swatch, which getColorWithAlpha turns into
                        // opaque black.
                        var rgb=0
                        palette?.let {
                            // Prefers the light muted swatch and otherwise takes whichever swatch
                            // comes first.
                            val black:Palette.Swatch?= it.lightMutedSwatch
                                ?: it.swatches.firstOrNull()
                            rgb = black?.rgb ?: 0
                            viewDataBinding?.ivMusicAnim?.setDotColor(getColorWithAlpha(1f,rgb))
                            viewDataBinding?.ivMusicAnim?.setColor(getColorWithAlpha(1f,rgb))

                        }
                    }
                )
                .apply(
                    RequestOptions()
                    .placeholder(R.mipmap.ic_defult_center_heijiao_bg)
                    .error(R.mipmap.ic_defult_center_heijiao_bg)
                )
                .transform(GlideCircleTransform(it.context))
                .into(it)
        }
    }
    /**
     * Replaces the alpha byte of baseColor. alpha is scaled to 0..255, clamped and shifted into
     * the top byte, while the mask keeps only the RGB bytes, so the sum never carries between
     * them. For alpha 0.7 and 0xFF3366CC, 0.7*255 = 178.5 truncates to 178 (0xB2), giving
     * 0xB23366CC.
     */
    fun getColorWithAlpha(alpha: Float, baseColor: Int): Int {
        val alphaBits = Math.min(255, Math.max(0, (alpha * 255).toInt())) shl 24
        val rgb = 0x00ffffff and baseColor
        return alphaBits + rgb
    }
    override fun initViewObservable() {
        // The cover area is the visualizer's button.
        viewDataBinding?.slImg?.setOnClickListener { viewModel?.showDialog?.value = true }
        // The permission is checked each time the flag is set, so a grant or revocation made in
        // settings takes effect on the next tap.
        viewModel?.showDialog?.observe(this) {
            if (XXPermissions.isGranted(requireContext(), Permission.RECORD_AUDIO)) {
                showVisualizerDialog()
            } else {
                showVisualizerNoticeDialog()
            }
        }
        // Every new URL reloads the cover and recolors the animation. An empty URL loads the
        // default drawable, so the view does not keep the previous cover.
        viewModel?.imgurlChange?.observe(this){ url ->
            MyLogger.e("rgb:-imgurlChange-->"+url)
            if(TextUtils.isEmpty(url)){
                viewDataBinding?.ivMusicAnim?.setDotColor(Color.parseColor("#80ffffff"))
                viewDataBinding?.ivMusicAnim?.setColor(Color.parseColor("#80ffffff"))
            }
            viewDataBinding?.ivMusicImg?.let { imgView ->
                Glide.with(imgView.context)
                    .load(if(!TextUtils.isEmpty(url))url else R.mipmap.ic_defult_center_heijiao_bg)
                    .listener(GlidePalette.with(url)
                        .intoCallBack { palette ->
                            MyLogger.e("rgb:--listener->1111")
                            var rgb=0
                            palette?.let {
                                // Unlike initData, this path prefers the vibrant swatch and
                                // applies it at 0.7 alpha.
                                var primary:Palette.Swatch?= it.vibrantSwatch
                                    ?: it.swatches.firstOrNull()
                                rgb = primary?.rgb ?: 0
                                // An empty URL still yields a palette from the default drawable,
                                // but that color is ignored in favor of the fixed #80ffffff color.
                                if(!TextUtils.isEmpty(url)) {
                                    viewDataBinding?.ivMusicAnim?.setDotColor(getColorWithAlpha(0.7f,rgb))
                                    viewDataBinding?.ivMusicAnim?.setColor(getColorWithAlpha(0.7f,rgb))

                                }else{
                                    viewDataBinding?.ivMusicAnim?.setDotColor(Color.parseColor("#80ffffff"))
                                    viewDataBinding?.ivMusicAnim?.setColor(Color.parseColor("#80ffffff"))
                                }
                            }
                        }
                    )
                    .apply(
                        RequestOptions()
                        .placeholder(R.mipmap.ic_defult_center_heijiao_bg)
                        .error(R.mipmap.ic_defult_center_heijiao_bg)
                    )
                    .transform(GlideCircleTransform(imgView.context))
                    .into(imgView)
            }
        }
        // Only a MusicPlayerActivity host supplies URL updates; under any other host the cover
        // stays at the argument's URL.
        if(activity is MusicPlayerActivity){
            (activity as MusicPlayerActivity).viewModel?.imgurl?.observe(this){
                // postValue delivers the value on the main thread, where imgurlChange's observer
                // then reloads the cover.
                viewModel?.imgurlChange?.postValue(it)
            }
        }


    }

    /**
     * Explains the need for microphone access before requesting it. Back presses and outside taps
     * cannot close this dialog; only its two buttons can.
     */
    fun showVisualizerNoticeDialog(){

        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        builder.setCancelable(false)
        val view = View.inflate(requireContext(), R.layout.dialog_visualizer_notice, null)
        builder.setView(view)
        val submit: TextView = view.findViewById(R.id.tv_normalupdate)
        val cancel: TextView = view.findViewById(R.id.tv_quit)
        val alertDialog = builder.create()
        cancel.setOnClickListener {
            alertDialog?.dismiss()
        }
        submit.setOnClickListener {
            alertDialog?.dismiss()
            XXPermissions.with(this)
                .permission(Permission.RECORD_AUDIO)
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
                        // The visualizer opens only when every requested permission was granted; a
                        // denial changes nothing.
                        if (all) {
                            showVisualizerDialog()
                        }
                    }

                    override fun onDenied(permissions: MutableList<String>?, never: Boolean) {
                    }
                })
        }
        // The window exists only once the dialog is shown, so the transparent background is set
        // afterwards.
        alertDialog.show()
        if (alertDialog.window != null)
            alertDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
    }
    /**
     * Builds a full-screen dialog whose layout is bound to this fragment's view model, using the
     * same variable id as the fragment's binding. It then attaches a bar graph renderer to the
     * dialog's visualizer view.
     */
    fun showVisualizerDialog()
    {
        var builder = AlertDialog.Builder(requireContext())
        builder.setCancelable(true)
        var dialogBinding=DataBindingUtil.inflate<DialogVisualizerBinding>(LayoutInflater.from(requireContext()), R.layout.dialog_visualizer, null, false)
        builder.setView(dialogBinding.root)
        dialogBinding?.setVariable(54, viewModel)
        val alertDialog = builder.create()
        val window = alertDialog.window
        window?.setWindowAnimations(R.style.dialogWindowAnim)
        window?.decorView?.setPadding(0, 0, 0, 0)
        val lp: WindowManager.LayoutParams? = window?.attributes
        // MATCH_PARENT in both directions, together with the zero decor padding, makes the dialog
        // fill the screen.
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp?.height = ViewGroup.LayoutParams.MATCH_PARENT
        window?.attributes = lp
        alertDialog.show()
        if (alertDialog.window != null)
            alertDialog.window!!.setBackgroundDrawableResource(R.color.color_trans)
        dialogBinding.visualizerView.isEnabled = true
        // Bars are drawn with a 2 dp anti-aliased stroke in opaque blue.
        val paint = Paint()
        paint.strokeWidth = 2f.dp
        paint.isAntiAlias = true
        paint.color = Color.argb(255, 65, 105, 225)

        val simpleWaveRender = BarGraphRenderer(2, paint,false)

        // Clearing first leaves exactly one renderer on the view.
        dialogBinding.visualizerView.clearRenderers()
        dialogBinding.visualizerView.addRenderer(simpleWaveRender)
        // Tapping anywhere on the root closes the dialog.
        dialogBinding.clRoot.setOnClickListener {
            alertDialog.dismiss()
        }
        // Any dismissal, by tap or by back, undoes the setup: renderers are removed, the view is
        // disabled, the visualizer is released and the ImmersionBar state tied to this dialog is
        // destroyed.
        alertDialog.setOnDismissListener {
            dialogBinding.visualizerView.clearRenderers()
            dialogBinding.visualizerView.isEnabled = false
            dialogBinding.visualizerView?.release()
            ImmersionBar.destroy(requireActivity(), alertDialog)
        }
        // Styles the dialog's window; the destroy call in the dismiss listener is its counterpart.
        ImmersionBar.with(requireActivity(), alertDialog)
            .navigationBarColor(R.color.black)
            .init()
    }
}
