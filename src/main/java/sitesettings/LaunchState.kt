package sitesettings

enum class LaunchState {

  //- site is launched, instant platform
  LAUNCHED_INSTANT	,

  // - site is launched, not instant platform
  LAUNCHED_CUSTOM	,

  // - site is not launched, platform is known
  NOT_LAUNCHED_KNOWN,

  // - site is not launched, platform is unknown
  NOT_LAUNCHED_UNKNOWN;

  /**
   * The two not-launched states differ only in whether the platform is known.
   */
  val isLaunched get() = this == LAUNCHED_INSTANT || this == LAUNCHED_CUSTOM
}
