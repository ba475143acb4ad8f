package com.alnorex.sense24.screens.beneficiary

/**
 * Holds the activity that the upload click handlers act on.
 */
class ben_core(val activity: BeneficiaryActivityNew) {
}
