/*
 * Groups a list of wall details and a list of cutting details, and both lists start empty.
 */
package com.alnorex.sense24.models

import java.util.ArrayList

class WallAndCuttings {
    var WallDetails: ArrayList<WallDetail> = arrayListOf()
    var CuttingDetails: ArrayList<CuttingDetail> = arrayListOf()
}
