/*
 * Lists the apps a video can come from and maps each one to its Android package name.
 */
package app.product.video

import java.util.EnumMap

enum class VideoSourceApp {
  YOUTUBE,
  INSTAGRAM,
  TIKTOK,
  ;

  /**
   * getValue throws for an unmapped entry, but all three entries are mapped.
   */
  val appPackage: String
    get() = appPackages.getValue(this)

  companion object {
    private val appPackages =
      EnumMap<VideoSourceApp, String>(VideoSourceApp::class.java).apply {
        putAll(
          arrayOf(
            TIKTOK to "com.zhiliaoapp.musically",
            YOUTUBE to "com.google.android.youtube",
            INSTAGRAM to "com.instagram.android"
          )
        )
      }
  }
}
