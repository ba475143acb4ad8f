package com.alnorex.sense24.providers

import com.alnorex.sense24.models.BeneficiaryImage
import com.alnorex.sense24.models.MySiteVisit
import com.alnorex.sense24.models.Phase

// Callbacks of getMyImages, getMySiteVisits and getPhaseTypes: the list, and true when it is not the server's answer.
typealias OnGetMyImagesCompleted = (ArrayList<BeneficiaryImage>, Boolean) -> Unit
typealias OnGetMySiteVisitsCompleted = (ArrayList<MySiteVisit>, Boolean) -> Unit
typealias OnGetPhaseTypesApiCompleted = (ArrayList<Phase>, Boolean) -> Unit
