/*
 * Supplies a Firebase ID token as an RxJava Single, caching it in Hawk for 50 minutes. Without a
 * signed-in user the Single emits a logged-out result; a cached token younger than 3000000 ms is
 * reused; otherwise a forced refresh stores the new token and its fetch time. The shared
 * constTOKEN field holds the last token that any of these paths produced.
 */
package com.alnorex.sense24

import com.blankj.utilcode.util.LogUtils
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.orhanobut.hawk.Hawk
import io.reactivex.Single
import java.util.concurrent.TimeUnit

class LoginUtils {

    companion object {
        data class LoginAccess(
            val user: FirebaseUser?,
            val isLoggedIn: Boolean,
            val token: String,
        )

        var constTOKEN = "sgay"
        const val TOKEN_TIMED_OUT = "TOKEN_TIMED_OUT"
        const val BLANK_TOKEN = "TOKEN_NOT_FOUND"

        val loginAccess: Single<LoginAccess>
            get() = Single.create<LoginAccess> { emitter ->
                val user = FirebaseAuth.getInstance().currentUser
                if (user == null) { emitter.onSuccess(LoginAccess(user, false, constTOKEN)); return@create }
                val currentEpoch = System.currentTimeMillis()

                // A value of -1 means no fetch time has been stored, so the cache check is
                // skipped.
                val savedEpoch = Hawk.get(EXPIRATION_TIMESTAMP, -1L)
                if (savedEpoch != -1L) {
                    /* a cached token is reused for 50 minutes (3000000 ms) */
                    if (currentEpoch - savedEpoch <= 3000000L) {
                        /* returning token that is cached */
                        constTOKEN = Hawk.get("Authorization")
                        // subSequence(0, 10) needs the cached token to have at least ten
                        // characters.
                        LogUtils.d(
                            "Returning cached token - ${constTOKEN.subSequence(0, 10)} - Expiration in ${(Hawk.get<Number>(EXPIRATION_TIMESTAMP).toLong() / 1000) * 60 * 60} Minutes",
                            Hawk.get(EXPIRATION_TIMESTAMP)
                        )
                        emitter.onSuccess(LoginAccess(user, true, constTOKEN))
                        return@create
                    }
                }

                /* getting new token */
                val task = user.getIdToken(true)
                // The stored timestamp is the fetch time, so the cache age is measured from this
                // point.
                task.addOnSuccessListener { result ->
                    result.token?.let { constTOKEN = it }
                    Hawk.put(EXPIRATION_TIMESTAMP, System.currentTimeMillis())
                    Hawk.put("Authorization", result.token)
                    emitter.onSuccess(LoginAccess(user, true, result.token ?: "NO_TOKEN_RECEIVED"))
                }.addOnFailureListener { e ->
                    e.printStackTrace()
                    // A failed fetch is emitted as a success, so only errors thrown inside create
                    // reach retry(3).
                    emitter.onSuccess(LoginAccess(user, false, BLANK_TOKEN))
                }
            }.retry(3).timeout(30, TimeUnit.SECONDS, Single.fromCallable {
                LogUtils.e("TIMEOUT LOGINACCESS")
                LoginAccess(FirebaseAuth.getInstance().currentUser, false, TOKEN_TIMED_OUT)
            })


        /**
         * The token becomes BLANK_TOKEN whenever no user is signed in at the moment the mapping
         * runs.
         */
        val accessToken: Single<String>
            get() = loginAccess.map {
                (if (FirebaseAuth.getInstance().currentUser == null) BLANK_TOKEN else it.token)
            }

        /**
         * With no stored time the default is now, giving 0 and false; a token fetched 3000000 ms
         * ago gives true.
         */
        val isTokenExpired: Boolean
            get() = System.currentTimeMillis() - Hawk.get(EXPIRATION_TIMESTAMP, System.currentTimeMillis()) >= 3000000L // 50 minutes

    }




}
