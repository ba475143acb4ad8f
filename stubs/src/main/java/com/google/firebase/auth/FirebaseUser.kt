/*
 * Part of the plain local stand-in for Firebase Auth (see FirebaseAuth.kt): the signed-in account.
 * getIdToken issues an unsigned JWT (alg "none") whose claims carry the account; stubs.LocalBackend reads them.
 */
package com.google.firebase.auth

import android.util.Base64
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.JsonObject

class FirebaseUser internal constructor(private val email: String, private val uid: String, private val displayName: String) {

    /**
     * forceRefresh is ignored: every call makes a new token, where Firebase reuses its cached one.
     */
    fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> {
        val now = System.currentTimeMillis() / 1000
        val claims = JsonObject().apply {
            addProperty("iss", "local-auth-stand-in")
            addProperty("sub", uid)
            addProperty("user_id", uid)
            addProperty("email", email)
            addProperty("name", displayName)
            addProperty("iat", now)
            addProperty("exp", now + 3600)
        }
        val token = part("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." + part(claims.toString()) + "."
        return Tasks.forResult(GetTokenResult(token))
    }

    private fun part(json: String) =
        Base64.encodeToString(json.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
}

/** Part of the Firebase Auth stand-in: the result of a sign-in. */
class AuthResult internal constructor()

/** Part of the Firebase Auth stand-in: an issued ID token. */
class GetTokenResult internal constructor(val token: String?)
