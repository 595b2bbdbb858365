/*
 * Provides one shared SynoRioUtils instance, created on first access.
 */
package com.pellator.Pluang.ui.synoRio

import com.pellator.Pluang.ui.synoRio.helpers.SynoRioUtils

val synoRioUtils: SynoRioUtils by lazy { SynoRioUtils() }
