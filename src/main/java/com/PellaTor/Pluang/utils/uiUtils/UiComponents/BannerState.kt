/*
 * Lists five banner states; the dialog passes all except NEUTRAL to setBackground.
 */
package com.pellator.Pluang.utils.uiUtils.UiComponents

enum class BannerState { NEUTRAL, SUCCESS, WARNING, ERROR, INFO }
