/*
 * Declares one package-level mutable index that starts at zero.
 */
package com.pellator.Pluang.ui.synoRio.adapters.assetAdapter

var selectedAssetIndex= 0
