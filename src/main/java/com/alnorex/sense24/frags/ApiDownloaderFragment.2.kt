package com.alnorex.sense24.frags
