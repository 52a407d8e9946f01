/*
 * Reads float attributes from a vector XML resource and merges the changing-configuration bits of
 * each TypedArray it reads into config.
 */
package vector.android

import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import color.cam02.l

internal data class AndroidVectorParser(private val xmlParser: XmlResourceParser,
                                        var config: Int = 0) {

  fun readFloatAttribute(a: TypedArray, name: String, resId: Int,
                         defaultValue: Float): Float {
    // Falls back to defaultValue unless l.e returns true for the parser and name.
    val value = if (l.e(xmlParser, name)) a.getFloat(resId,
            defaultValue) else defaultValue
    addConfigChanges(a.changingConfigurations)
    return value
  }

  fun addConfigChanges(config: Int) {
    // Bitwise OR only adds flags: config 0x1 merged with 0x4 gives 0x5, and no bit is ever
    // cleared.
    this.config = this.config or config
  }
}
