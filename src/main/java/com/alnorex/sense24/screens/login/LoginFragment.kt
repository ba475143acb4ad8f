/*
 * Login screen fragment: it signs the user in with Firebase email-and-password auth and reports
 * success to the host through loginCallback. A click on the login button trims the email, checks
 * both fields in fieldChecker, shows the shared progress dialog and then handles the Task result,
 * dismissing the dialog on either outcome. ForgotPassword also uses the companion's email regex.
 */
package com.alnorex.sense24.screens.login

import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.LogUtils
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.FirebaseAuth
import com.alnorex.sense24.databinding.HomeFragmentLoginBinding
import java.util.Objects
import java.util.regex.Pattern

class LoginFragment : Fragment() {

    private var emailText: String? = null
    private var passwordText: String? = null

    private var mAuth: FirebaseAuth? = null

    lateinit var binding: HomeFragmentLoginBinding

    companion object {
        val VALID_EMAIL_ADDRESS_REGEX: Pattern = Pattern.compile("^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$", Pattern.CASE_INSENSITIVE)
        @JvmStatic
        fun validate(emailStr: String?): Boolean {
            val matcher = VALID_EMAIL_ADDRESS_REGEX.matcher(emailStr)
            return matcher.find()
        }
    }

    /**
     * The host sets this before login; when it is null, a successful login only shows the toast.
     */
    var loginCallback: onSuccessLogin? = null

    interface onSuccessLogin {
        fun successLogin()
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = HomeFragmentLoginBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mAuth = FirebaseAuth.getInstance()

        binding.loginForgotPassword.setOnClickListener {
            // Passing scene-transition options lets ForgotPassword's explode enter transition run.
            startActivity(
                Intent(activity,ForgotPassword::class.java),
                ActivityOptions.makeSceneTransitionAnimation(activity).toBundle())
        }

        binding.loginButton.setOnClickListener {
            // Trimming with it <= ' ' strips spaces and control characters from both ends; the
            // password is kept exactly as typed.
            emailText = Objects.requireNonNull(binding.loginEmailId.text).toString().trim { it <= ' ' }
            passwordText = Objects.requireNonNull(binding.loginPassword.text).toString()
            if (fieldChecker(emailText!!, passwordText!!, view))
            {
                FullScreenProgressDialog(requireContext()).showProgresssDialog("Logging")
                mAuth!!
                    .signInWithEmailAndPassword(emailText!!, passwordText!!)
                    .addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            Toast.makeText(activity, "Logged in", Toast.LENGTH_SHORT).show()
                            FullScreenProgressDialog.progressDialogDismiss()
                            loginCallback?.successLogin()
                            // Returning here keeps the failure branch below from running after a
                            // successful sign-in.
                            return@addOnCompleteListener
                        }
                        task.exception?.printStackTrace()
                        LogUtils.d(task.exception)
                        // On failure the complete listener reports the message, and the failure
                        // listener attached after it only prints the stack trace again.
                        Toast.makeText(activity, task.exception!!.message, Toast.LENGTH_SHORT).show()
                        FullScreenProgressDialog.progressDialogDismiss()
                    }
                    .addOnFailureListener { e: Exception ->
                        e.printStackTrace()
                    }

            }

        }

    }

    private fun fieldChecker(email: String, password: String, view: View): Boolean {

        return if (validate(email))
        {
            // Any non-empty password passes; the email check runs first, so only the first failing
            // field gets a Snackbar.
            if (password.length >= 1)
            {
                true
            }
            else
            {
                Snackbar.make(view, "Please enter minimum 1 character password", Snackbar.LENGTH_LONG).show()
                false
            }
        } else
        {
            Snackbar.make(view, "Please enter valid email address ?", Snackbar.LENGTH_LONG).show()
            false
        }
    }

}
