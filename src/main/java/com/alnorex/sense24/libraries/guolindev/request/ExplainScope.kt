package com.alnorex.sense24.libraries.guolindev.request

/**
 * Handed to the explain-reason callbacks while a task waits on them; carries no state of its own.
 */
class ExplainScope internal constructor()
