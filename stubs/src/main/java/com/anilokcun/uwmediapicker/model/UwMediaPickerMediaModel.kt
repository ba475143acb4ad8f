// Part of the UwMediaPicker stand-in (see UwMediaPicker.kt): one picked file, by its path.
package com.anilokcun.uwmediapicker.model

class UwMediaPickerMediaModel(var mediaPath: String)
