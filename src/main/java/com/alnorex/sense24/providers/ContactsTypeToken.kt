package com.alnorex.sense24.providers

import com.google.gson.reflect.TypeToken
import com.alnorex.sense24.models.ContactBen

// Type Token
// --------------------------------------------------
internal class ContactsTypeToken : TypeToken<ArrayList<ContactBen>>()
