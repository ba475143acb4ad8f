package com.alnorex.sense24.libraries.guolindev.request

/**
 * One step of a permission request; [finish] hands the outcome back to the builder.
 */
abstract class BaseTask(@JvmField protected val pb: PermissionBuilder) {

    protected val explainScope = ExplainScope()

    /**
     * Reports the result of the whole request, not only this task's step.
     */
    fun finish() {
        pb.report()
    }

    abstract fun request()

    abstract fun requestAgain(permissions: MutableList<String>)
}
