/*
 * BeneficiaryActivity is declared as an empty class, with no supertype or body.
 */
package com.alnorex.sense24.screens

class BeneficiaryActivity
