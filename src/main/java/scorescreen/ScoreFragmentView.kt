package scorescreen

/** A satisfaction score screen, as its presenter sees it. */
interface ScoreFragmentView
