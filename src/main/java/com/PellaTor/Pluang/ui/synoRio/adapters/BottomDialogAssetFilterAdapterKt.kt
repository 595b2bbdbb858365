package com.pellator.Pluang.ui.synoRio.adapters
