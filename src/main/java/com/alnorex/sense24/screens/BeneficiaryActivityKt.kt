/*
 * Declares the string constant BENEFICIARY_DATA; Java sees it on BeneficiaryActivityKt.
 */
@file:JvmName("BeneficiaryActivityKt")

package com.alnorex.sense24.screens

const val BENEFICIARY_DATA: String = "BENEFICIARY_DATA"
