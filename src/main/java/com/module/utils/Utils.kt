/*
 * Context extensions show two dialogs on a transparent window, each about ninety percent of the
 * screen width. One offers an ad-free purchase, and the other asks for a rating while its five
 * star images zoom in one after another. The rating dialog chains the stars: each animation's end
 * callback starts the next star, so the chain only runs once the first star's animation is
 * started. Each button dismisses its dialog, and the purchase and rate buttons also forward the
 * click to the caller's listener.
 */
package com.module.utils

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import com.common.module.utils.SCREEN_WIDTH
import com.module.R
import com.module.databinding.JskDialogBuyAdfreeBinding
import com.module.databinding.JskDialogForRateUsBinding


/**
 * Passes the chain from one star to the next: it stops the finished star's animation, makes the
 * next star visible and starts that star's animation from the beginning.
 */
private fun setAnimationData(finishedStar: ImageView, nextStar: ImageView, nextAnimation: Animation) {
    finishedStar.clearAnimation()
    nextStar.visibility = View.VISIBLE
    nextStar.clearAnimation()
    nextStar.startAnimation(nextAnimation)
}

fun Context.showDialogBuyAdFree(onClickListener: View.OnClickListener) {

    val dialog = Dialog(this)
    val binding: JskDialogBuyAdfreeBinding = JskDialogBuyAdfreeBinding.inflate(
        LayoutInflater.from(
            this
        )
    )
    dialog.setContentView(binding.root)

    val layoutParams = WindowManager.LayoutParams()
    var window = dialog.window
    if (window != null) {
        layoutParams.copyFrom(window.attributes)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT
        layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT
        // The width ends up as ninety percent of SCREEN_WIDTH using integer division, for example
        // 1080 gives 1080 - 108 = 972. The transparent background replaces the window's default
        // one, so only the inflated layout is drawn.
        layoutParams.width = SCREEN_WIDTH - SCREEN_WIDTH / 10
        window.attributes = layoutParams

    }
    // Taps outside the dialog do not close it, but Back still does, because cancelable keeps its
    // default.
    dialog.setCanceledOnTouchOutside(false)
    binding.tvBuy.setOnClickListener {
        onClickListener.onClick(it)
        // The caller's listener runs before the dialog is dismissed.
        dialog.dismiss()
    }
    binding.tvNotNow.setOnClickListener {
        dialog.dismiss()
    }
    dialog.show()

}

fun Context.showRateAppDialog(rateNowClickListener: View.OnClickListener) {
    val dialog = Dialog(this)
    val binding = JskDialogForRateUsBinding.inflate(LayoutInflater.from(this))
    dialog.setContentView(binding.root)
    // Back cancels this dialog, but taps outside it do not.
    dialog.setCancelable(true)
    dialog.setCanceledOnTouchOutside(false)

    var window = dialog.window

    val layoutParams = WindowManager.LayoutParams()


    if (window != null) {
        layoutParams.copyFrom(window.attributes)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT
        layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT
        layoutParams.width = SCREEN_WIDTH - SCREEN_WIDTH / 10
        window.attributes = layoutParams

    }

    // These are five separate Animation instances from the same resource, so each star gets its
    // own listener and its own running state.
    val animate1 = AnimationUtils.loadAnimation(this, R.anim.zoom_in_home_flag)
    val animate2 = AnimationUtils.loadAnimation(this, R.anim.zoom_in_home_flag)
    val animate3 = AnimationUtils.loadAnimation(this, R.anim.zoom_in_home_flag)
    val animate4 = AnimationUtils.loadAnimation(this, R.anim.zoom_in_home_flag)
    val animate5 = AnimationUtils.loadAnimation(this, R.anim.zoom_in_home_flag)

    // Star one is shown and animated directly, while stars two to five are made visible only when
    // the previous star's animation ends.
    binding.ivRate1.visibility = View.VISIBLE
    binding.ivRate1.clearAnimation()

    binding.ivRate1.startAnimation(animate1)
    animate1.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {}
        override fun onAnimationEnd(animation: Animation) {
            setAnimationData(binding.ivRate1, binding.ivRate2, animate2)
        }

        override fun onAnimationRepeat(animation: Animation) {}
    })
    animate2.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {}
        override fun onAnimationEnd(animation: Animation) {
            setAnimationData(binding.ivRate2, binding.ivRate3, animate3)
        }

        override fun onAnimationRepeat(animation: Animation) {}
    })
    animate3.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {}
        override fun onAnimationEnd(animation: Animation) {
            setAnimationData(binding.ivRate3, binding.ivRate4, animate4)
        }

        override fun onAnimationRepeat(animation: Animation) {}
    })
    animate4.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {}
        override fun onAnimationEnd(animation: Animation) {
            setAnimationData(binding.ivRate4, binding.ivRate5, animate5)
        }

        override fun onAnimationRepeat(animation: Animation) {}
    })
    // This is the last link of the chain, so nothing is started after the fifth star.
    animate5.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {}
        override fun onAnimationEnd(animation: Animation) {

        }

        override fun onAnimationRepeat(animation: Animation) {}
    })
    binding.tvLater.setOnClickListener {
        dialog.dismiss()
    }
    binding.tvRateNow.setOnClickListener {
        dialog.dismiss()
        // The dialog is dismissed first and then the caller's listener runs, the reverse of the
        // purchase dialog's order.
        rateNowClickListener.onClick(it)
    }

    dialog.show()
}
