/*
 * Binds the generic Converters base to Progress and adds no members of its own.
 */
package com.alnorex.sense24.models

class ProgressListConverter : Converters<Progress>()
