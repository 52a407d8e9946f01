package app.variation.images

import app.analytics6.Logger2

/** Logs [format] with each {} filled by the next of [args]. */
fun Logger2.debug(format: String, vararg args: Any?) =
    debug(args.fold(format) { text, arg -> text.replaceFirst("{}", arg.toString()) })
