/*
 * Plain local stand-in for Firebase Auth (com.google.firebase:firebase-auth is not served here, and the
 * sign-in service cannot be reached). Only the members the app calls: getInstance(), currentUser,
 * signInWithEmailAndPassword, sendPasswordResetEmail, signOut. Accounts are read from the classpath file
 * /stubs/accounts.json (stubs/src/main/resources), the same file the local backend (stubs.LocalBackend) reads.
 * The signed-in user lives in memory for the life of the process.
 */
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject

class FirebaseAuth private constructor() {

    @Volatile
    var currentUser: FirebaseUser? = null
        private set

    /**
     * Returns a Task that has already finished, where Firebase finishes it later. Failures are
     * plain Exceptions, not Firebase's own exception types.
     */
    fun signInWithEmailAndPassword(email: String, password: String): Task<AuthResult> {
        val account = findAccount(email)
            ?: return Tasks.forException(Exception("There is no account for $email"))
        if (account.get("Password").asString != password)
            return Tasks.forException(Exception("The password for $email is wrong"))
        currentUser = FirebaseUser(account.get("Email").asString, account.get("Uid").asString, account.get("Name").asString)
        return Tasks.forResult(AuthResult())
    }

    /** No mail leaves this machine: a known address succeeds, an unknown one fails as the service would. */
    fun sendPasswordResetEmail(email: String): Task<Unit> =
        if (findAccount(email) != null) Tasks.forResult(Unit)
        else Tasks.forException(Exception("There is no account for $email"))

    fun signOut() {
        currentUser = null
    }

    private fun findAccount(email: String): JsonObject? {
        val stream = FirebaseAuth::class.java.getResourceAsStream("/stubs/accounts.json") ?: return null
        val accounts = stream.reader().use { Gson().fromJson(it, JsonArray::class.java) }
        return accounts.map { it.asJsonObject }.firstOrNull { it.get("Email").asString.equals(email.trim(), true) }
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}
