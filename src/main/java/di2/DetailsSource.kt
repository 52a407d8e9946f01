package di2

/** The orders sort screen's source, shared by each of its view models (DiModule). */
class DetailsSource
