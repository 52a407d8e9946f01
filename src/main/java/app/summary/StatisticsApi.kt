package app.summary

/** The orders repository's handle on the statistics and invoice endpoints, handed to the invoice call. */
class StatisticsApi
