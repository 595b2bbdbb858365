package com.pellator.Pluang.ui.assets.crypto.cryptoWallet

/** Whether the camera permission was granted at its last request (the profile picture screens set it). */
var isQrPermissionGranted: Boolean = false
