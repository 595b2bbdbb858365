package com.pellator.Pluang.utils

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Throws IllegalArgumentException if the fragment was created without an arguments Bundle.
 */
val Fragment.argumentsNotNull: Bundle
    get() = arguments ?: throw IllegalArgumentException(
        "Please use newInstance() or provide the correct arguments for ${this::class.java.simpleName}."
    )

/** The fragment's arguments, or an empty Bundle when it was created without any. */
fun Fragment.argumentsOrEmpty(): Bundle = arguments ?: Bundle()
