package com.pellator.Pluang.ui.profile.identityVerification.map

import androidx.fragment.app.Fragment

/**
 * Written from its caller: the KYC step that reopens the map to pick the address
 * again. The map (MapsFragment) reads only its name; no
 * screen of the build opens it.
 */
class KycReselectFragment : Fragment()
