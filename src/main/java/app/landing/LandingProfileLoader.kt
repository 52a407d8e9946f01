package app.landing

import app.profile3.ProfileRepository

/** The store's profile, as the shop app landing screen reads it. */
class LandingProfileLoader(val repository: ProfileRepository)
