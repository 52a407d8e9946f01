package app.core2

/** The translations of a response as a plain map: [TranslationMapper.toMap]. */
fun Map<String, String?>?.toTranslationMap(): Map<String, String> = TranslationMapper.toMap(this)
