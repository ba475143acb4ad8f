/*
 * Password-reset screen: once the typed address passes LoginFragment.validate, Firebase Auth is
 * asked to send a reset email. A text watcher keeps the reset button's tint and clickable flag in
 * step with whether the field is empty. The click handler shows the shared full-screen progress
 * dialog before the request and dismisses it from both the success and the failure callback.
 * Leaving the screen runs a shrinking circular reveal and finishes the activity only when that
 * animation ends.
 */
package com.alnorex.sense24.screens.login

import android.animation.Animator
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.transition.Explode
import android.view.View
import android.view.ViewAnimationUtils
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.FirebaseAuth
import com.alnorex.sense24.databinding.ForgetPasswordActivityBinding
import kotlin.math.max

class ForgotPassword : AppCompatActivity() {

    lateinit var binding: ForgetPasswordActivityBinding

    private var backButton: ImageView? = null
    private var emailId: EditText? = null
    private var resetPassButton: Button? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ForgetPasswordActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The explode is used as the enter transition when the screen is launched with
        // scene-transition options, as LoginFragment's forgot-password link does.
        val explode = Explode()
        explode.duration = 1000 // Set the duration of the transition
        window.enterTransition = explode

        binding.resetPasswordButton.isClickable = false
        binding.resetPasswordButton.backgroundTintList =
            ColorStateList.valueOf(Color.parseColor("#373948"))


        binding.imgBack.setOnClickListener {
            onBackPressed()
        }

        binding.emailIdForgotPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(
                charSequence: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Any non-empty text, even a single space, switches to the clickable tint; whether
                // it is a real address is checked only on click.
                if (charSequence.toString().isNotEmpty())
                {
                    binding.resetPasswordButton.backgroundTintList =
                        ColorStateList.valueOf(Color.parseColor("#0E79F5"))
                    binding.resetPasswordButton.isClickable = true
                } else {
                    binding.resetPasswordButton.isClickable = false
                    binding.resetPasswordButton.backgroundTintList =
                        ColorStateList.valueOf(Color.parseColor("#373948"))
                }
            }
            override fun afterTextChanged(editable: Editable) {}
        })

        // One dialog builder is prepared per click and filled in later by whichever Firebase
        // callback fires, so its title and message reflect the outcome.
        binding.resetPasswordButton.setOnClickListener { view ->
            val alertDialog: AlertDialog.Builder = AlertDialog.Builder(this)
            alertDialog.setPositiveButton(
                "OK"
            ) { dialog, _ -> dialog.dismiss() }

            // The field is validated untrimmed, so trailing spaces make the anchored regex fail
            // and the Snackbar in the else branch is shown instead.
            if (LoginFragment.validate(binding.emailIdForgotPassword.text.toString())) {

                // The dialog is stored statically, so the callbacks below can close it without
                // keeping a reference to this instance.
                FullScreenProgressDialog(this).showProgresssDialog("Please Wait")

                val resetEmail =
                    FirebaseAuth.getInstance()
                        .sendPasswordResetEmail(binding.emailIdForgotPassword.text.toString())

                resetEmail.addOnSuccessListener {
                    FullScreenProgressDialog.progressDialogDismiss()
                    alertDialog.setTitle("Password Reset Success")
                    alertDialog.setMessage("Please Check Your Email Id")
                    alertDialog.create().show()
                }.addOnFailureListener { e ->
                    FullScreenProgressDialog.progressDialogDismiss()
                    alertDialog.setTitle("Failed")
                    alertDialog.setMessage(e.message)
                    alertDialog.create().show()
                    Snackbar.make(view, e.message!!, Snackbar.LENGTH_LONG).show()
                }
            } else {
                Snackbar.make(view,"Please Enter Email Id",Snackbar.LENGTH_LONG).show()
            }
        }
    }
    /**
     * Back navigation is replaced by an exit animation: the activity finishes from the animator
     * listener rather than immediately.
     */
    override fun onBackPressed() {
        val rootView = window.decorView.rootView

        // Reveal origin: top-right corner of the root view
        val centerX = rootView.width
        // With centerX equal to the width and centerY 0, the circle is centered on the top-right
        // corner; for a 1080 by 2400 view it starts at radius 2400 and shrinks to 0.
        val centerY = 0

        // Start radius covers the whole view; the circle shrinks down to 0
        val finalRadius = max(rootView.width, rootView.height).toFloat()

        // Create the reveal animator
        val revealAnimator = ViewAnimationUtils.createCircularReveal(
            rootView,
            centerX,
            centerY,
            finalRadius,
            0f
        )

        // Set the listener to handle the animation end
        revealAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}
            // Hiding the view before finish keeps the collapsed content from reappearing at full
            // size once the reveal clip is gone.
            override fun onAnimationEnd(animator: Animator) {
                rootView.visibility = View.INVISIBLE // Hide the root view
                finish() // Close this screen

            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })

        // Set the duration and start the animation
        revealAnimator.duration = 500 // Specify the duration of the reveal animation
        revealAnimator.start()
    }
}
