package com.pellator.Pluang.ui.profile.identityVerification.map

import androidx.fragment.app.Fragment

/**
 * Written from its caller: the KYC form step that takes the map's address in the
 * profile-completion flow. The map (MapsFragment) reads only its name; no
 * screen of the build opens it.
 */
class KycFormWraperFragment : Fragment()
