package com.alnorex.sense24.providers

import com.alnorex.sense24.models.BeneficiaryImage
import com.alnorex.sense24.models.MySiteVisit
import com.alnorex.sense24.models.Phase

/** What the list calls deliver: the list, and true when it stands for a failure. */
typealias OnGetMyImagesCompleted = (ArrayList<BeneficiaryImage>, Boolean) -> Unit
typealias OnGetMySiteVisitsCompleted = (ArrayList<MySiteVisit>, Boolean) -> Unit
typealias OnGetPhaseTypesApiCompleted = (ArrayList<Phase>, Boolean) -> Unit
